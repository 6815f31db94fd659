/*
 * Splits a binary answer into messages and keeps those whose command id has a registered factory.
 * Each step reads two big-endian ints with DataInputStream and then exactly that many payload
 * bytes. Messages with unknown commands are read and skipped. A later message with the same id
 * replaces an earlier one.
 */
package com.belsanex.cn.ganga.proto;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

// an answer is a run of messages, each a 4-byte command id, a 4-byte length and that many bytes
public final class MessageParser
{
  private final HashMap<Integer, MessageFactory> factories = new HashMap<Integer, MessageFactory>();

  public void register(int paramCommandId, MessageFactory paramFactory)
  {
    this.factories.put(paramCommandId, paramFactory);
  }

  public MessageSet parse(byte[] paramArrayOfByte)
    throws IOException
  {
    DataInputStream input = new DataInputStream(new ByteArrayInputStream(paramArrayOfByte));
    MessageSet messages = new MessageSet();
    while (input.available() > 0)
    {
      int command = input.readInt();
      // Example: the bytes 00 00 00 01 00 00 00 02 6F 6B give command 1, length 2 and payload
      // "ok", after which available() is 0. Input cut short throws EOFException.
      byte[] data = new byte[input.readInt()];
      input.readFully(data);
      MessageFactory factory = this.factories.get(command);
      if (factory != null)
      {
        ResponseMessage message = factory.create(data);
        messages.put(message.commandId, message);
      }
    }
    return messages;
  }
}
