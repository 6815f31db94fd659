/*
 * Sign-in events; SdkManager implements this and relays each event to the game's registered
 * listener, if one is set.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineLoginListener
{
  public void onLoginFailed(String paramCode, Object paramObject);

  public void onLoginSuccess(SFOnlineUser paramUser, Object paramObject);

  public void onLogout(Object paramObject);
}
