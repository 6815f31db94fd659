/*
 * Runs one HTTP GET on a new background thread and streams the body into a ResponseBuffer. A
 * StateListener hears Started first, then Finished once the body is copied, or Error if an
 * IOException occurs. These callbacks arrive on the worker thread, so a listener that touches the
 * UI must post back itself, as SdkManager.initSdk does.
 */
package com.belsanex.cn.ganga.net;

import com.belsanex.cn.ganga.task.SdkRequest;
import com.belsanex.cn.ganga.utils.ResponseBuffer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpTask
{
  // fetches paramUrl into paramBuffer off the UI thread, reporting each state to paramListener
  public void start(final String paramUrl, final ResponseBuffer paramBuffer, final StateListener paramListener)
  {
    new Thread(new Runnable()
    {
      public void run()
      {
        paramListener.onStateChanged(TaskState.Started);
        try
        {
          HttpURLConnection connection = (HttpURLConnection)new URL(paramUrl).openConnection();
          InputStream input = connection.getInputStream();
          try
          {
            SdkRequest.copyStream(input, paramBuffer, 0, null);
          }
          finally
          {
            // Closing in finally releases the connection even when the copy throws; that
            // IOException still reaches the Error branch, and Finished is not sent.
            input.close();
            connection.disconnect();
          }
        }
        catch (IOException localIOException)
        {
          paramListener.onStateChanged(TaskState.Error);
          return;
        }
        paramListener.onStateChanged(TaskState.Finished);
      }
    }).start();
  }
}
