/*
 * Runnable that pays with the stored PayInfo: after logging under the manager's tag, it calls pay
 * on the pay handler the SdkManager returns for the stored context.
 */
package com.belsanex.cn.ganga.task;

import android.content.Context;
import android.util.Log;

import com.belsanex.cn.ganga.base.IUtils;
import com.belsanex.cn.ganga.base.PayInfo;
import com.belsanex.cn.ganga.utils.LogStrings;

final class PayTask
  implements Runnable
{
  private final Context context;
  private final PayInfo mPayInfo;
  private SdkManager manager;

  PayTask(SdkManager paramSdkManager, Context paramContext, PayInfo paramPayInfo)
  {
    this.manager = paramSdkManager;
    this.context = paramContext;
    this.mPayInfo = paramPayInfo;
  }

  public final void run()
  {
    Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.payLog));

    try
    {
      this.manager.getPayHandler(this.context).pay(this.context, this.mPayInfo);
    }
    catch (Exception localException)
    {
      // An Exception from getting the handler or from paying is logged with its text and is not
      // rethrown.
      Log.w(this.manager.tag, IUtils.bytesToString(LogStrings.payLog) + " e = " + localException.toString());
    }
  }
}
