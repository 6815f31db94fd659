/*
 * HttpTask itself sends only Started, Finished and Error; SdkRequestTest also feeds Canceled and
 * Stopped to a request.
 */
package com.belsanex.cn.ganga.net;

public enum TaskState
{
  Started, Finished, Canceled, Error, Stopped
}
