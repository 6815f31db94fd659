/*
 * Base splash screen that shows one plain view in the color the subclass gives. After a fixed
 * delay on the main looper it calls onSplashStop. GameStartTest expects the app's splash to be
 * white and, two seconds later, to have started the game activity and be finishing.
 */
package com.belsanex.cn.ganga.helper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class SFOnlineSplashActivity
  extends Activity
{
  private static final long SPLASH_MILLIS = 1500L;

  public abstract int getBackgroundColor();

  public abstract void onSplashStop();

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    View view = new View(this);
    view.setBackgroundColor(getBackgroundColor());
    setContentView(view);
    // The posted runnable keeps a reference to this activity and calls onSplashStop 1500 ms later,
    // whatever happens to the activity in between.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
    {
      public void run()
      {
        SFOnlineSplashActivity.this.onSplashStop();
      }
    }, SPLASH_MILLIS);
  }
}
