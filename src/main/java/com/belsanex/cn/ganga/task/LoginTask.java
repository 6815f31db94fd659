/*
 * Runnable that starts a login. It reaches the SdkManager through the AccountHandler's manager
 * field, logs, registers the manager as user listener and calls login with the activity and extra
 * value.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.utils.LogStrings;

final class LoginTask
  implements Runnable
{
  private final Activity activity;
  private AccountHandler accountHandler;
  private final Object extra;

  LoginTask(AccountHandler paramAccountHandler, Activity paramActivity, Object paramObject)
  {
    this.accountHandler = paramAccountHandler;
    this.activity = paramActivity;
    this.extra = paramObject;
  }

  public final void run()
  {
    Log.w(this.accountHandler.manager.tag, IUtils.bytesToString(LogStrings.loginLog));
    // Registering first means the listener is in place before login starts; nothing here catches
    // exceptions.
    this.accountHandler.manager.getUserManager(this.activity).setUserListener(this.activity, this.accountHandler.manager);
    this.accountHandler.manager.getUserManager(this.activity).login(this.activity, this.extra);
  }
}
