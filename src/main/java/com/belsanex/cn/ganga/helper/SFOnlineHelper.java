/*
 * Static facade the game calls for all SDK work. Each method resolves one SdkManager for the
 * application context. It then either forwards to the manager, which posts the work to the main
 * thread as a task, or calls the channel directly through getSdkHandler or getUserManager. The
 * manager lives in a static field and is replaced when the application context differs. Whichever
 * call comes first creates it, and the channel is not loaded until some call needs it. The payment
 * calls wrap their arguments in a PayInfo first.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.task.SdkManager;

// the game's entry to the SDK: each call goes to the application's SdkManager and on to the channel
public final class SFOnlineHelper
{
  /**
   * Created lazily by getManager; a replacement starts with no channel and no login listener.
   */
  private static SdkManager manager;

  private static SdkManager getManager(Context paramContext)
  {
    // Keying on the application context lets every activity in the process share one manager, so
    // the login listener and the loaded channel outlive activity changes.
    Context context = paramContext.getApplicationContext();
    if ((manager == null) || (manager.context != context))
      manager = new SdkManager(context);
    return manager;
  }

  public static void onCreate(Activity paramActivity, SFOnlineInitListener paramListener)
  {
    getManager(paramActivity).onCreate(paramActivity, paramListener);
  }

  public static void onCreate(Activity paramActivity)
  {
    getManager(paramActivity).onCreate(paramActivity);
  }

  public static void setLoginListener(Activity paramActivity, SFOnlineLoginListener paramListener)
  {
    getManager(paramActivity).setLoginListener(paramListener);
  }

  public static void login(Activity paramActivity, Object paramObject)
  {
    getManager(paramActivity).login(paramActivity, paramObject);
  }

  public static void logout(Activity paramActivity, Object paramObject)
  {
    getManager(paramActivity).logout(paramActivity, paramObject);
  }

  public static void pay(Context paramContext, int paramPrice, String paramProductCode, int paramCount, String paramProductName, String paramProductDesc, SFOnlinePayResultListener paramListener)
  {
    getManager(paramContext).pay(paramContext, new PayInfo(paramPrice, paramProductCode, paramCount, paramProductName, paramProductDesc, paramListener));
  }

  public static void charge(Context paramContext, int paramPrice, String paramProductCode, int paramCount, String paramProductName, String paramProductDesc, SFOnlinePayResultListener paramListener)
  {
    getManager(paramContext).charge(paramContext, new PayInfo(paramPrice, paramProductCode, paramCount, paramProductName, paramProductDesc, paramListener));
  }

  public static void setData(Activity paramActivity, String paramName, String paramData)
  {
    // setData and setRoleData run at once on the calling thread. The first of them may load the
    // channel named by sdk.channel, which throws IllegalStateException if that fails.
    getManager(paramActivity).getUserManager(paramActivity).setData(paramActivity, paramName, paramData);
  }

  public static void setRoleData(Activity paramActivity, String paramRoleId, String paramRoleName, String paramRoleLevel, String paramZoneId, String paramZoneName)
  {
    getManager(paramActivity).getUserManager(paramActivity).setRoleData(paramActivity, paramRoleId, paramRoleName, paramRoleLevel, paramZoneId, paramZoneName);
  }

  public static void exit(Activity paramActivity, SFOnlineExitListener paramListener)
  {
    getManager(paramActivity).exit(paramActivity, paramListener);
  }

  public static void onResume(Activity paramActivity)
  {
    // onResume, onStop and onDestroy are posted as tasks, so the channel sees them only when the
    // main looper runs them.
    getManager(paramActivity).onResume(paramActivity);
  }

  public static void onPause(Activity paramActivity)
  {
    // Direct call: the channel is cast to ISdkHandler here, so a channel class that does not
    // implement it throws ClassCastException.
    getManager(paramActivity).getSdkHandler(paramActivity).onPause(paramActivity);
  }

  public static void onStop(Activity paramActivity)
  {
    getManager(paramActivity).onStop(paramActivity);
  }

  public static void onRestart(Activity paramActivity)
  {
    getManager(paramActivity).getSdkHandler(paramActivity).onRestart(paramActivity);
  }

  public static void onDestroy(Activity paramActivity)
  {
    getManager(paramActivity).onDestroy(paramActivity);
  }

  public static void onNewIntent(Activity paramActivity, Intent paramIntent)
  {
    getManager(paramActivity).getSdkHandler(paramActivity).onNewIntent(paramActivity, paramIntent);
  }

  public static void onActivityResult(Activity paramActivity, int paramRequestCode, int paramResultCode, Intent paramIntent)
  {
    getManager(paramActivity).getSdkHandler(paramActivity).onActivityResult(paramActivity, paramRequestCode, paramResultCode, paramIntent);
  }

  public static void onConfigurationChanged(Activity paramActivity, Configuration paramConfiguration)
  {
    getManager(paramActivity).getSdkHandler(paramActivity).onConfigurationChanged(paramActivity, paramConfiguration);
  }

  public static void onRequestPermissionsResult(Activity paramActivity, int paramRequestCode, String[] paramPermissions, int[] paramGrantResults)
  {
    getManager(paramActivity).getSdkHandler(paramActivity).onRequestPermissionsResult(paramActivity, paramRequestCode, paramPermissions, paramGrantResults);
  }
}
