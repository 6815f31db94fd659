/*
 * Exit callback that SFOnlineHelper.exit passes on to the task SdkManager.exit posts.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineExitListener
{
  public void onSDKExit(boolean paramBoolean);

  public void onNoExiterProvide();
}
