/*
 * Exit contract that a channel implements; SdkManager.getExitHandler casts the loaded channel
 * object to this type.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;

// the channel's exiter
public interface IExitHandler
{
  public void exit(Activity paramActivity, SFOnlineExitListener paramListener);
}
