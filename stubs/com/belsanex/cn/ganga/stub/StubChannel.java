// Stand-in for a store's channel SDK (its sign-in, billing and exiter), which is not rebuilt here.
// SdkManager creates it from the manifest setting sdk.channel. Sign-in answers with the user it
// holds, billing answers unpaid unless a test sets paid, and it provides no exiter.
package com.belsanex.cn.ganga.stub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.belsanex.cn.ganga.base.IExitHandler;
import com.belsanex.cn.ganga.base.IPayHandler;
import com.belsanex.cn.ganga.base.ISdkHandler;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.util.HashMap;
import java.util.Map;

public class StubChannel
  implements ISdkHandler, IUserManager, IPayHandler, IExitHandler
{
  public static SFOnlineUser user = new SFOnlineUser("player", "10001", "stub-session", "stub", "security");
  public static boolean paid;
  public static final Map<String, String> data = new HashMap<String, String>();
  private SFOnlineLoginListener listener;

  public void onCreate(Activity paramActivity) {}

  public void onResume(Activity paramActivity) {}

  public void onPause(Activity paramActivity) {}

  public void onStop(Activity paramActivity) {}

  public void onRestart(Activity paramActivity) {}

  public void onDestroy(Activity paramActivity) {}

  public void onNewIntent(Activity paramActivity, Intent paramIntent) {}

  public void onActivityResult(Activity paramActivity, int paramRequestCode, int paramResultCode, Intent paramIntent) {}

  public void onConfigurationChanged(Activity paramActivity, Configuration paramConfiguration) {}

  public void onRequestPermissionsResult(Activity paramActivity, int paramRequestCode, String[] paramPermissions, int[] paramGrantResults) {}

  public void setUserListener(Activity paramActivity, SFOnlineLoginListener paramListener)
  {
    this.listener = paramListener;
  }

  public void login(Activity paramActivity, Object paramObject)
  {
    this.listener.onLoginSuccess(user, paramObject);
  }

  public void logout(Activity paramActivity, Object paramObject)
  {
    this.listener.onLogout(paramObject);
  }

  public void setData(Activity paramActivity, String paramName, String paramData)
  {
    data.put(paramName, paramData);
  }

  public void setRoleData(Activity paramActivity, String paramRoleId, String paramRoleName, String paramRoleLevel, String paramZoneId, String paramZoneName)
  {
    data.put("roleId", paramRoleId);
    data.put("roleName", paramRoleName);
    data.put("roleLevel", paramRoleLevel);
    data.put("zoneId", paramZoneId);
    data.put("zoneName", paramZoneName);
  }

  public void pay(Context paramContext, PayInfo paramPayInfo)
  {
    if (!paid)
    {
      paramPayInfo.listener.onFailed("unpaid: " + paramPayInfo.productName);
      return;
    }
    String orderNo = paramPayInfo.productCode + "-" + paramPayInfo.price * paramPayInfo.count;
    paramPayInfo.listener.onOderNo(orderNo);
    paramPayInfo.listener.onSuccess(orderNo);
  }

  public void charge(Context paramContext, PayInfo paramPayInfo)
  {
    pay(paramContext, paramPayInfo);
  }

  public void exit(Activity paramActivity, SFOnlineExitListener paramListener)
  {
    paramListener.onNoExiterProvide();
  }
}
