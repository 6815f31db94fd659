/*
 * Runnable that logs and forwards an activity resume to the SDK handler's onResume.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;

final class ResumeTask
  implements Runnable
{
  private final Activity activity;
  private SdkManager manager;

  ResumeTask(SdkManager manager, Activity activity)
  {
    this.manager = manager;
    this.activity = activity;
  }

  public final void run()
  {
    try
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.resumeLog));
      this.manager.getSdkHandler(this.activity).onResume(this.activity);
    }
    catch (Exception localException)
    {
      // An Exception from the handler is logged with its text; run does not throw it on.
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.resumeLog) + " e = " + localException.toString());
    }
  }
}
