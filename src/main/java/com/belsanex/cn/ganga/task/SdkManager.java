/*
 * Owns the SDK state for one application context: the channel object and the game's login
 * listener. The channel is created on first use by reflection from the sdk.channel manifest
 * meta-data. Lifecycle, login, logout, pay, charge and exit calls each post a task to a
 * main-looper Handler, so they run in order after the caller returns. initSdk asks the sdk.server
 * address through SdkRequest and HttpTask and delivers the answer on the main thread. As a login
 * listener it relays events to the game's listener and drops them when none is set.
 */
package com.belsanex.cn.ganga.task;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.belsanex.cn.ganga.base.IExitHandler;
import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.base.IPayHandler;
import com.belsanex.cn.ganga.base.ISdkHandler;
import com.belsanex.cn.ganga.base.IUserManager;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

// runs the SDK's tasks on the UI thread against the channel that the manifest setting sdk.channel names,
// and hands the channel's sign-in results on to the game's login listener
public final class SdkManager
  implements SFOnlineLoginListener
{
  private static final int INIT_COMMAND = 1;
  public final String tag = "ganga";
  public final Context context;
  /**
   * Bound to the main looper, so each posted task runs on the UI thread whatever thread called in.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final AccountHandler accountHandler = new AccountHandler(this);
  private Object channel;
  private SFOnlineLoginListener loginListener;

  public SdkManager(Context paramContext)
  {
    this.context = paramContext;
  }

  private static String getSetting(Context paramContext, String paramName)
  {
    try
    {
      return paramContext.getPackageManager().getApplicationInfo(paramContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(paramName);
    }
    catch (PackageManager.NameNotFoundException localException)
    {
      return null;
    }
  }

  private Object getChannel(Context paramContext)
  {
    // Loaded once and then reused; if loading fails the field stays null, so the next call tries
    // again.
    if (this.channel == null)
    {
      try
      {
        // Needs an accessible no-argument constructor. A missing setting hands forName a null
        // name; that failure, like any reflection failure, surfaces as IllegalStateException.
        this.channel = Class.forName(getSetting(paramContext, "sdk.channel")).getDeclaredConstructor().newInstance();
      }
      catch (Exception localException)
      {
        throw new IllegalStateException(localException);
      }
    }
    return this.channel;
  }

  public ISdkHandler getSdkHandler(Context paramContext)
  {
    // Each role getter casts the same object, so the channel class must implement every interface
    // it is used as, or the cast throws ClassCastException.
    return (ISdkHandler)getChannel(paramContext);
  }

  public IUserManager getUserManager(Context paramContext)
  {
    return (IUserManager)getChannel(paramContext);
  }

  public IPayHandler getPayHandler(Context paramContext)
  {
    return (IPayHandler)getChannel(paramContext);
  }

  public IExitHandler getExitHandler(Context paramContext)
  {
    return (IExitHandler)getChannel(paramContext);
  }

  void post(Runnable paramRunnable)
  {
    this.handler.post(paramRunnable);
  }

  // sends the init command to the SDK server named by sdk.server; false when none is set
  boolean initSdk(Context paramContext, final SFOnlineInitListener paramListener)
  {
    // With no sdk.server setting nothing is sent and false comes back at once; GameStartTest shows
    // the game then signs in without waiting.
    String address = getSetting(paramContext, "sdk.server");
    if (address == null)
      return false;
    SdkRequest request = new SdkRequest();
    request.commandId = INIT_COMMAND;
    request.listener = new IHttpListener()
    {
      public void response(final boolean paramBoolean, final IPR paramIPR, String paramString)
      {
        // The HTTP result arrives on the worker thread, so it is posted again to run the init
        // listener on the main thread.
        SdkManager.this.post(new Runnable()
        {
          public void run()
          {
            if (paramBoolean)
              paramListener.onResponse("success", new String(paramIPR.getData()));
            else
              paramListener.onResponse("fail", "");
          }
        });
      }
    };
    request.httpTask.start(address + INIT_COMMAND + "/" + paramContext.getPackageName(), request.responseBuffer, request);
    return true;
  }

  // a new or finished activity's login listener is set anew after init
  void afterCreate(Activity paramActivity)
  {
    this.loginListener = null;
  }

  /**
   * Clearing here keeps sign-in events from reaching the listener of a finished activity.
   */
  void afterDestroy(Activity paramActivity)
  {
    this.loginListener = null;
  }

  public void setLoginListener(SFOnlineLoginListener paramListener)
  {
    this.loginListener = paramListener;
  }

  public void onCreate(Activity paramActivity, SFOnlineInitListener paramListener)
  {
    post(new InitTask(this, paramActivity, paramListener));
  }

  public void onCreate(Activity paramActivity)
  {
    post(new CreateTask(this, paramActivity));
  }

  public void onResume(Activity paramActivity)
  {
    post(new ResumeTask(this, paramActivity));
  }

  public void onStop(Activity paramActivity)
  {
    post(new StopTask(this, paramActivity));
  }

  public void onDestroy(Activity paramActivity)
  {
    post(new DestroyTask(this, paramActivity));
  }

  public void login(Activity paramActivity, Object paramObject)
  {
    // Login alone goes through AccountHandler, which posts a LoginTask carrying the handler rather
    // than this manager.
    this.accountHandler.login(paramActivity, paramObject);
  }

  public void logout(Activity paramActivity, Object paramObject)
  {
    post(new LogoutTask(this, paramActivity, paramObject));
  }

  public void pay(Context paramContext, PayInfo paramPayInfo)
  {
    post(new PayTask(this, paramContext, paramPayInfo));
  }

  public void charge(Context paramContext, PayInfo paramPayInfo)
  {
    post(new ChargeTask(this, paramContext, paramPayInfo));
  }

  public void exit(Activity paramActivity, SFOnlineExitListener paramListener)
  {
    post(new ExitTask(this, paramActivity, paramListener));
  }

  public void onLoginFailed(String paramCode, Object paramObject)
  {
    // An event that arrives while no listener is set, such as between afterCreate and
    // setLoginListener, is dropped.
    if (this.loginListener != null)
      this.loginListener.onLoginFailed(paramCode, paramObject);
  }

  public void onLoginSuccess(SFOnlineUser paramUser, Object paramObject)
  {
    if (this.loginListener != null)
      this.loginListener.onLoginSuccess(paramUser, paramObject);
  }

  public void onLogout(Object paramObject)
  {
    if (this.loginListener != null)
      this.loginListener.onLogout(paramObject);
  }
}
