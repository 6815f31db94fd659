package com.belsanex.cn.ganga.utils;

import android.util.Base64;

public final class Codec
{
  // the server's answers are Base64; paramInt takes android.util.Base64's flags
  public static byte[] decode(byte[] paramArrayOfByte, int paramInt)
  {
    return Base64.decode(paramArrayOfByte, paramInt);
  }
}
