/*
 * Runnable for SDK start-up: it sets up Utils, runs the manager's initSdk with the caller's
 * listener, then runs the SDK handler's onCreate and the manager's afterCreate, and finally logs.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.utils.LogStrings;
import com.belsanex.cn.ganga.utils.Utils;

final class InitTask
  implements Runnable
{
  private final Activity activity;
  private final SFOnlineInitListener initListener;
  private SdkManager manager;

  InitTask(SdkManager paramSdkManager, Activity paramActivity, SFOnlineInitListener paramInitListener)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
    this.initListener = paramInitListener;
  }

  public final void run()
  {
    Utils.init(this.activity.getApplicationContext());
    boolean bResult = this.manager.initSdk(this.activity, this.initListener);
    // onCreate and afterCreate run whatever initSdk returned. Only the direct success call depends
    // on the result, and it comes after both, so the listener hears "success" once creation is
    // done.
    this.manager.getSdkHandler(this.activity).onCreate(this.activity);
    this.manager.afterCreate(this.activity);
    // when initSdk reports no pending response, signal success directly
    if (!bResult)
      this.initListener.onResponse("success", "");
    Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.createLog));
  }
}
