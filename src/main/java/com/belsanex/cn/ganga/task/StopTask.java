/*
 * Runnable that passes an Activity's stop to the SDK handler that SdkManager returns for that
 * Activity, logging a warning under the manager's tag first.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;

final class StopTask
  implements Runnable
{
  private final Activity activity;
  private SdkManager manager;

  StopTask(SdkManager paramSdkManager, Activity paramActivity)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
  }

  public final void run()
  {
    // Any Exception from the handler lookup or onStop is caught and logged with its text, so it
    // never reaches whoever runs this task.
    try
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.stopLog));
      this.manager.getSdkHandler(this.activity).onStop(this.activity);
    }
    catch (Exception localException)
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.stopLog) + " e = " + localException.toString());
    }
  }
}
