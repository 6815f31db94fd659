/*
 * Purchase outcome callback; BridgeTest expects a paid charge to report onOderNo before onSuccess.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlinePayResultListener
{
  public void onFailed(String paramString);

  public void onOderNo(String paramString);

  public void onSuccess(String paramString);
}
