/*
 * Init result: SdkManager.initSdk passes "success" with the server payload as text, or "fail" with
 * an empty code.
 */
package com.belsanex.cn.ganga.helper;

public interface SFOnlineInitListener
{
  public void onResponse(String paramStatus, String paramCode);
}
