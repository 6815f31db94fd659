/*
 * Callback that receives one integer progress value.
 */
package com.belsanex.cn.ganga.utils;

public interface ProgressListener
{
  public void onProgress(int paramInt);
}
