/*
 * Turns a raw payload into a ResponseMessage tagged with the command id this factory was built
 * for; MessageParser keeps one per registered command.
 */
package com.belsanex.cn.ganga.proto;

import com.belsanex.cn.ganga.base.IPR;

public final class MessageFactory
{
  private final int commandId;

  public MessageFactory(int paramCommandId)
  {
    this.commandId = paramCommandId;
  }

  public ResponseMessage create(byte[] paramArrayOfByte)
  {
    return new ResponseMessage(this.commandId, new IPR(paramArrayOfByte));
  }
}
