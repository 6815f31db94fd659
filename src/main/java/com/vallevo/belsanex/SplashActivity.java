/*
 * Splash screen on the SDK's splash base class: it paints a white background and, when the splash
 * stops, starts WebGameActivity and finishes itself, so back does not return to it.
 */
package com.vallevo.belsanex;

import android.content.Intent;
import android.graphics.Color;

import com.belsanex.cn.ganga.helper.SFOnlineSplashActivity;

public class SplashActivity extends SFOnlineSplashActivity
{
    @Override
    public int getBackgroundColor()
    {
        return Color.WHITE;
    }
    
    @Override
    public void onSplashStop()
    {
        Intent intent = new Intent(SplashActivity.this,
                WebGameActivity.class);
        startActivity(intent);
        
        finish();
    }
}
