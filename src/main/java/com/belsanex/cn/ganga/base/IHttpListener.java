/*
 * Callback for one SDK server exchange, carrying a success flag, the payload and a text.
 */
package com.belsanex.cn.ganga.base;

public interface IHttpListener
{
  public void response(boolean paramBoolean, IPR paramIPR, String paramString);
}
