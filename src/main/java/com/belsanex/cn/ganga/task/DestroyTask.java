/*
 * Runnable that passes activity destruction to the SDK handler's onDestroy, logs it and then calls
 * the manager's afterDestroy.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;

final class DestroyTask
  implements Runnable
{
  private final Activity activity;
  private SdkManager manager;

  DestroyTask(SdkManager paramSdkManager, Activity paramActivity)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
  }

  public final void run()
  {
    try
    {
      this.manager.getSdkHandler(this.activity).onDestroy(this.activity);
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.destroyLog));
      // afterDestroy runs only if onDestroy returns normally; an Exception skips it and is logged
      // with its text.
      this.manager.afterDestroy(this.activity);
    }
    catch (Exception localException)
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.destroyLog) + " e=" + localException.toString());
    }
  }
}
