/*
 * Runnable that logs and asks the SdkManager's user manager to log out with the stored activity
 * and extra value.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;

final class LogoutTask
  implements Runnable
{
  private final Activity activity;
  private final Object extra;
  private SdkManager manager;

  LogoutTask(SdkManager paramSdkManager, Activity paramActivity, Object paramObject)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
    this.extra = paramObject;
  }

  public final void run()
  {
    try
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.logoutLog));
      this.manager.getUserManager(this.activity).logout(this.activity, this.extra);
    }
    catch (Throwable localThrowable)
    {
      // Throwable is caught, so Errors as well as Exceptions are logged with their text and do not
      // leave run.
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.logoutLog) + " e = " + localThrowable.toString());
    }
  }
}
