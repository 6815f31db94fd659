/*
 * Turns one SDK server reply into a listener callback, and adds static helpers for MD5 hex digests
 * and for copying or reading streams in chunks. As a StateListener it waits for a terminal
 * TaskState. On Finished it Base64-decodes responseBuffer, parses it with a factory registered for
 * commandId, and gives the payload to the listener wrapped in an IPR. Canceled, Error and Stopped,
 * like a parse failure or a missing payload, end in listener.response(false, null, "").
 */
package com.belsanex.cn.ganga.task;

import android.util.Base64;

import com.belsanex.cn.ganga.base.IHttpListener;
import com.belsanex.cn.ganga.base.IPR;
import com.belsanex.cn.ganga.net.HttpTask;
import com.belsanex.cn.ganga.net.StateListener;
import com.belsanex.cn.ganga.net.TaskState;
import com.belsanex.cn.ganga.proto.MessageFactory;
import com.belsanex.cn.ganga.proto.MessageParser;
import com.belsanex.cn.ganga.proto.MessageSet;
import com.belsanex.cn.ganga.proto.ResponseMessage;
import com.belsanex.cn.ganga.utils.LogUtil;
import com.belsanex.cn.ganga.utils.ProgressListener;
import com.belsanex.cn.ganga.utils.ResponseBuffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public final class SdkRequest
  implements StateListener
{
  /**
   * Used both to register the parser's factory and to look up the parsed message, so it must match
   * the command this reply answers.
   */
  public int commandId;
  /**
   * Dereferenced on Canceled, Error, Stopped and Finished, so it must be set before any of those
   * states arrives.
   */
  public IHttpListener listener;
  public HttpTask httpTask = new HttpTask();
  /**
   * Raw reply body; onStateChanged reads it only on Finished, as Base64 text.
   */
  public ResponseBuffer responseBuffer = new ResponseBuffer();

  // upper-case hex MD5 of the string's default-charset bytes, null on failure
  public static String md5(String paramString)
  {
    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    try
    {
      byte[] input = paramString.getBytes();
      MessageDigest digest = MessageDigest.getInstance("MD5");
      digest.update(input);
      byte[] hash = digest.digest();
      int length = hash.length;
      char[] result = new char[length * 2];
      int k = 0;
      for (int i = 0; i < length; i++)
      {
        byte value = hash[i];
        // The mask is needed because value is sign-extended to int. For byte 0xFF (-1), >>> 4
        // gives 0x0FFFFFFF and & 0xF gives 15, so the pair is "FF". The 16 digest bytes give 32
        // characters.
        result[k++] = hexDigits[value >>> 4 & 0xF];
        result[k++] = hexDigits[value & 0xF];
      }
      return new String(result);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      // Any exception, including the NullPointerException from a null argument, becomes a null
      // return.
      return null;
    }
  }

  // copies paramLength bytes, or everything up to end of stream when paramLength is negative
  public static void copyStream(InputStream paramInputStream, long paramLength, OutputStream paramOutputStream, int paramBufferSize, ProgressListener paramListener)
      throws IOException
  {
    // A length of zero copies nothing and touches neither stream.
    if (paramLength != 0L)
    {
      if (paramBufferSize <= 0)
        paramBufferSize = 4096;
      // A known length smaller than the buffer shrinks it: a length of 100 with the default 4096
      // allocates 100 bytes.
      if ((paramLength > 0L) && (paramLength < paramBufferSize)) {
        paramBufferSize = (int)paramLength;
      }
      byte[] b = new byte[paramBufferSize];
      int j;
      // Negative length: reads run until read returns -1, which is the normal end here; zero-byte
      // reads are skipped.
      if (paramLength < 0L)
        while (true)
        {
          j = paramInputStream.read(b, 0, paramBufferSize);
          if (j < 0)
            return;
          if (j > 0)
          {
            paramOutputStream.write(b, 0, j);
            if (paramListener != null)
              paramListener.onProgress(j);
          }
        }
      // Each read asks for at most the remaining count, so nothing past paramLength is consumed.
      // With full chunks, 10000 bytes and a 4096 buffer take reads of 4096, 4096 and 1808.
      while (paramLength > 0L)
      {
        j = paramInputStream.read(b, 0, Math.min((int)paramLength, paramBufferSize));
        if (j < 0) {
          throw new IOException("unexpected end of stream");
        }
        if (j > 0) {
          paramOutputStream.write(b, 0, j);
          if (paramListener != null)
            paramListener.onProgress(j);
          paramLength -= j;
        }
      }
    }
  }

  @Override
  public final void onStateChanged(TaskState paramState)
  {
    // Started carries no result; states not named in this method are likewise ignored.
    if (paramState == TaskState.Started)
      return;
    if ((paramState == TaskState.Canceled) || (paramState == TaskState.Error) || (paramState == TaskState.Stopped))
    {
      this.listener.response(false, null, "");
    }
    else if (paramState == TaskState.Finished)
    {
      try
      {
        byte[] data = Base64.decode(this.responseBuffer.toBytes(), 7);
        MessageParser parser = new MessageParser();
        // A new parser is built for each reply and given a factory only for commandId, the same
        // key used to read the message back.
        MessageFactory factory = new MessageFactory(this.commandId);
        parser.register(this.commandId, factory);
        MessageSet messages = parser.parse(data);
        if (messages != null)
        {
          ResponseMessage message = (ResponseMessage)messages.get(this.commandId);
          // A missing set, message or payload falls out of the try to the failed response below.
          if ((message != null) && (message.payload != null))
          {
            IPR ipr = new IPR(message.payload.getData());
            this.listener.response(true, ipr, "");
            return;
          }
        }
      }
      catch (Throwable localThrowable)
      {
        localThrowable.printStackTrace();
        LogUtil.log("ga", localThrowable.toString());
      }
      this.listener.response(false, null, "");
    }
  }

  /**
   * Copies up to the end of the stream by passing length -1.
   */
  public static void copyStream(InputStream paramInputStream, OutputStream paramOutputStream, int paramBufferSize, ProgressListener paramListener)
      throws IOException
  {
    copyStream(paramInputStream, -1L, paramOutputStream, paramBufferSize, paramListener);
  }

  // reads paramLength bytes, or the whole stream when paramLength is negative
  public static byte[] readBytes(InputStream paramInputStream, int paramLength, int paramBufferSize, ProgressListener paramListener)
      throws IOException
  {
    byte[] arrayOfByte;
    if (paramLength == 0) {
      arrayOfByte = new byte[0];
    }
    else if (paramLength > 0) {
      arrayOfByte = new byte[paramLength];
      int k = 0;
      // One read may return fewer bytes than asked, so the loop repeats. The listener gets each
      // read's count, and these add up to paramLength.
      while (k < paramLength)
      {
        int n = paramInputStream.read(arrayOfByte, k, paramLength - k);
        if (n < 0) {
          throw new IOException("unpected end of stream");
        }
        k += n;
        if (paramListener != null)
          paramListener.onProgress(n);
      }
    } else {
      // Unknown length: the whole stream is drained into memory. Closing a ByteArrayOutputStream
      // keeps its contents, so toByteArray after the finally still returns every byte.
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      try {
        copyStream(paramInputStream, -1L, localByteArrayOutputStream, paramBufferSize, paramListener);
      }
      finally
      {
        localByteArrayOutputStream.close();
      }
      arrayOfByte = localByteArrayOutputStream.toByteArray();
    }

    return arrayOfByte;
  }
}
