/*
 * Wraps a payload byte array and hands back the very same array, without copying it.
 */
package com.belsanex.cn.ganga.base;

public final class IPR
{
  private final byte[] data;

  public IPR(byte[] paramArrayOfByte)
  {
    this.data = paramArrayOfByte;
  }

  public byte[] getData()
  {
    return this.data;
  }
}
