/*
 * Holds one process-wide Context set by init; it stays null until init runs.
 */
package com.belsanex.cn.ganga.utils;

import android.content.Context;

public final class Utils
{
  public static Context context;

  public static void init(Context paramContext)
  {
    context = paramContext;
  }
}
