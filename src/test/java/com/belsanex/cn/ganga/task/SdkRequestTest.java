/*
 * Unit tests of SdkRequest. The request helper preloads an answer into the buffer and records what
 * the listener hears, with "failed" for any unsuccessful outcome. The answer helper writes one
 * message in the layout MessageParser reads, then Base64-encodes it.
 */
package com.belsanex.cn.ganga.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.util.Base64;

import com.belsanex.cn.ganga.net.TaskState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkRequestTest
{
  private final List<String> answers = new ArrayList<String>();

  private SdkRequest request(byte[] answer) throws IOException
  {
    SdkRequest request = new SdkRequest();
    request.commandId = 1;
    request.listener = (ok, ipr, message) -> this.answers.add(ok ? new String(ipr.getData()) : "failed");
    request.responseBuffer.write(answer);
    return request;
  }

  private static byte[] answer(int command, String payload) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream output = new DataOutputStream(bytes);
    output.writeInt(command);
    output.writeInt(payload.length());
    output.writeBytes(payload);
    // Example: answer(1, "ok") is 10 bytes before encoding, which become 16 Base64 characters;
    // writeBytes keeps only the low byte of each char.
    return Base64.encode(bytes.toByteArray(), Base64.NO_WRAP);
  }

  @Test
  public void finishedAnswersAreDecodedForTheirCommandOnly() throws IOException
  {
    request(answer(1, "ok")).onStateChanged(TaskState.Finished);
    request(answer(2, "other")).onStateChanged(TaskState.Finished);
    request("%%not base64%%".getBytes()).onStateChanged(TaskState.Finished);
    // The first 12 of the 16 characters decode to 9 bytes, one short of the payload, so parsing
    // fails.
    request(Arrays.copyOf(answer(1, "ok"), 12)).onStateChanged(TaskState.Finished);
    assertEquals(Arrays.asList("ok", "failed", "failed", "failed"), this.answers);
  }

  @Test
  public void stoppedExchangesFail() throws IOException
  {
    // Four calls but three expected entries: Started must not notify, while each of the other
    // three states reports failure.
    request(answer(1, "ok")).onStateChanged(TaskState.Started);
    for (TaskState state : new TaskState[] { TaskState.Canceled, TaskState.Error, TaskState.Stopped })
      request(answer(1, "ok")).onStateChanged(state);
    assertEquals(Arrays.asList("failed", "failed", "failed"), this.answers);
  }

  @Test
  public void md5IsUpperCaseHex()
  {
    assertEquals("900150983CD24FB0D6963F7D28E17F72", SdkRequest.md5("abc"));
  }

  @Test
  public void streamsAreReadByLengthOrToTheirEnd() throws IOException
  {
    byte[] data = "hello stream".getBytes();
    assertArrayEquals("hello".getBytes(), SdkRequest.readBytes(new ByteArrayInputStream(data), 5, 0, null));
    // A length of -1 reads to the end, so all 12 bytes come back.
    assertArrayEquals(data, SdkRequest.readBytes(new ByteArrayInputStream(data), -1, 3, null));
    ByteArrayOutputStream copy = new ByteArrayOutputStream();
    SdkRequest.copyStream(new ByteArrayInputStream(data), 7L, copy, 2, null);
    assertEquals("hello s", copy.toString());
    try {
      // Asking for 20 bytes from a 12-byte stream must throw rather than return a short array.
      SdkRequest.readBytes(new ByteArrayInputStream(data), 20, 0, null);
      fail("read past the end");
    } catch (IOException expected) {
    }
  }
}
