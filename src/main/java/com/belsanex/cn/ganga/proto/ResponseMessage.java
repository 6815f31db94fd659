/*
 * Pairs a command id with its payload; MessageParser stores it in a MessageSet under that id.
 */
package com.belsanex.cn.ganga.proto;

import com.belsanex.cn.ganga.base.IPR;

public final class ResponseMessage
{
  public final int commandId;
  public final IPR payload;

  public ResponseMessage(int paramCommandId, IPR paramIPR)
  {
    this.commandId = paramCommandId;
    this.payload = paramIPR;
  }
}
