package com.vallevo.belsanex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

// Starts the app in Robolectric as a player would: the stand-in SDK server, the launcher's splash, the game
// with its permissions granted. Not a test: run it with the README's start command.
@RunWith(RobolectricTestRunner.class)
public class StartGame
{
    @Test
    public void start() throws Exception
    {
        Support.startServer();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Support.PERMISSIONS);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, next).setup().get();
        System.out.println("On screen: " + game.getClass().getName());
        System.out.println("Game URL: " + Support.waitForUrl(game));
    }
}
