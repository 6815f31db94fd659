/*
 * Billing contract of the channel; SdkManager.getPayHandler casts the channel to it, and a PayInfo
 * describes each purchase.
 */
package com.belsanex.cn.ganga.base;

import android.content.Context;

// the channel's billing
public interface IPayHandler
{
  public void pay(Context paramContext, PayInfo paramPayInfo);

  public void charge(Context paramContext, PayInfo paramPayInfo);
}
