/*
 * Sign-in and player-data contract of the channel. SFOnlineHelper calls setData and setRoleData on
 * it directly on the caller's thread, while login and logout travel through tasks that SdkManager
 * posts.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;

import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;

// the channel's sign-in and player data
public interface IUserManager
{
  public void setUserListener(Activity paramActivity, SFOnlineLoginListener paramListener);

  public void login(Activity paramActivity, Object paramObject);

  public void logout(Activity paramActivity, Object paramObject);

  public void setData(Activity paramActivity, String paramName, String paramData);

  public void setRoleData(Activity paramActivity, String paramRoleId, String paramRoleName, String paramRoleLevel, String paramZoneId, String paramZoneName);
}
