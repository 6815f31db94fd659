package com.belsanex.cn.ganga.base;

public final class IUtils
{
  // the SDK's log texts stay hidden: nothing is decoded
  public static String bytesToString(byte[] paramArrayOfByte)
  {
    return "";
  }
}
