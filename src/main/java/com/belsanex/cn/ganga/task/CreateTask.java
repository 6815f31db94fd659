/*
 * Runnable for activity creation: it sets up Utils with the application context, runs the SDK
 * handler's onCreate, registers the SdkManager as the user manager's listener, calls the manager's
 * afterCreate and then logs.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;
import com.belsanex.cn.ganga.utils.Utils;

final class CreateTask
  implements Runnable
{
  private final Activity activity;
  private SdkManager manager;

  CreateTask(SdkManager paramSdkManager, Activity paramActivity)
  {
    this.manager = paramSdkManager;
    this.activity = paramActivity;
  }

  public final void run()
  {
    // There is no try/catch, so an exception in any step skips the steps after it and leaves run.
    Utils.init(this.activity.getApplicationContext());
    this.manager.getSdkHandler(this.activity).onCreate(this.activity);
    this.manager.getUserManager(this.activity).setUserListener(this.activity, this.manager);
    this.manager.afterCreate(this.activity);
    Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.createLog));
  }
}
