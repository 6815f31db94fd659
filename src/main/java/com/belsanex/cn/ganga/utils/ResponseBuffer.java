/*
 * In-memory buffer that HttpTask fills with a response body; toBytes returns a copy of what was
 * written.
 */
package com.belsanex.cn.ganga.utils;

import java.io.ByteArrayOutputStream;

public final class ResponseBuffer
  extends ByteArrayOutputStream
{
  public byte[] toBytes()
  {
    return toByteArray();
  }
}
