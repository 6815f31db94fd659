/*
 * Keeps its SdkManager and turns each login request into a LoginTask posted on the manager's
 * main-thread handler.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;

final class AccountHandler
{
  final SdkManager manager;

  AccountHandler(SdkManager paramSdkManager)
  {
    this.manager = paramSdkManager;
  }

  void login(Activity paramActivity, Object paramObject)
  {
    this.manager.post(new LoginTask(this, paramActivity, paramObject));
  }
}
