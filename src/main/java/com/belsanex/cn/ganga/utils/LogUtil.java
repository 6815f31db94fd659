/*
 * Writes each SDK log line at warning level under the given tag.
 */
package com.belsanex.cn.ganga.utils;

import android.util.Log;

public final class LogUtil
{
  public static void log(String paramTag, String paramString)
  {
    Log.w(paramTag, paramString);
  }
}
