/*
 * Receives the TaskState changes that HttpTask reports on its worker thread; SdkRequest is passed
 * in as one.
 */
package com.belsanex.cn.ganga.net;

public interface StateListener
{
  public void onStateChanged(TaskState paramState);
}
