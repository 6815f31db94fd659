/*
 * Runnable that passes the activity and the caller's SFOnlineExitListener to the exit handler from
 * the SdkManager and then logs; whether and how the exit is reported is up to that handler and
 * listener.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.utils.LogStrings;

final class ExitTask
  implements Runnable
{
  private final Activity mActivity;
  private final SFOnlineExitListener mExitListener;
  private SdkManager manager;

  ExitTask(SdkManager paramSdkManager, Activity paramActivity, SFOnlineExitListener paramExitListener)
  {
    this.manager = paramSdkManager;
    this.mActivity = paramActivity;
    this.mExitListener = paramExitListener;
  }

  public final void run()
  {
    try
    {
      this.manager.getExitHandler(this.mActivity).exit(this.mActivity, this.mExitListener);
      // The exit log is written only if exit returns without throwing; otherwise the catch logs
      // the exception text instead.
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.exitLog));
    }
    catch (Exception localException)
    {
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.exitLog) + " e=" + localException.toString());
    }
  }
}
