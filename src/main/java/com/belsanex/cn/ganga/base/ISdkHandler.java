/*
 * Lifecycle callbacks the channel receives, mirroring the Activity methods of the same names.
 * SFOnlineHelper forwards onPause, onRestart, onNewIntent, onActivityResult,
 * onConfigurationChanged and onRequestPermissionsResult straight to the channel through
 * SdkManager.getSdkHandler. Create, resume, stop and destroy instead go through tasks posted to
 * the main thread.
 */
package com.belsanex.cn.ganga.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

// the channel's part in the activity's lifecycle
public interface ISdkHandler
{
  public void onCreate(Activity paramActivity);

  public void onResume(Activity paramActivity);

  public void onPause(Activity paramActivity);

  public void onStop(Activity paramActivity);

  public void onRestart(Activity paramActivity);

  public void onDestroy(Activity paramActivity);

  public void onNewIntent(Activity paramActivity, Intent paramIntent);

  public void onActivityResult(Activity paramActivity, int paramRequestCode, int paramResultCode, Intent paramIntent);

  public void onConfigurationChanged(Activity paramActivity, Configuration paramConfiguration);

  public void onRequestPermissionsResult(Activity paramActivity, int paramRequestCode, String[] paramPermissions, int[] paramGrantResults);
}
