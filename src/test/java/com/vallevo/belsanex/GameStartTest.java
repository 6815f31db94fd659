/*
 * Robolectric tests of starting the game: the splash screen, the permission check that gates the
 * WebView setup, and init with the SDK server up, down or not set. A good start ends with the
 * WebView loading the game entry URL, with the user's fields as query parameters.
 * Support.waitForUrl returns that URL, or null when nobody signs in.
 */
package com.vallevo.belsanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.belsanex.cn.ganga.helper.SFOnlineUser;
import com.belsanex.cn.ganga.stub.StubChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest
{
    @Before
    public void startServer() throws Exception
    {
        Support.startServer();
    }

    @Test
    public void splashShowsWhiteThenOpensTheGame()
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        // Two seconds covers the 1500 ms splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(WebGameActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedPermissionsSetUpTheGameView()
    {
        WebGameActivity game = Support.launchGame();
        assertNotNull(shadowOf(Support.web(game)).getJavascriptInterface("vallevo"));
        assertTrue(Support.web(game).getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(Support.web(game)).getWebViewClient();
        // Only game entry URLs stay in the WebView; the client takes over loading any other
        // address.
        assertFalse(client.shouldOverrideUrlLoading(Support.web(game), "https://game.example/entries/sdk1/?a=1"));
        assertTrue(client.shouldOverrideUrlLoading(Support.web(game), "https://other.example/"));
    }

    @Test
    public void aDeniedPermissionShowsTheDialog()
    {
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertArrayEquals(Support.PERMISSIONS, request.requestedPermissions);

        // One denied permission out of four is enough to show the dialog and skip the bridge
        // setup.
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message says the permissions must be granted to play normally.
        assertEquals("必须授予相应权限才可正常游戏", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(Support.web(game)).getJavascriptInterface("vallevo"));
    }

    @Test
    public void initThroughTheServerSignsTheUserIn() throws Exception
    {
        SFOnlineUser standIn = StubChannel.user;
        // A space and &, plus = and / in the ids, show each value form-encoded: space becomes +, &
        // becomes %26, = becomes %3D and / becomes %2F.
        StubChannel.user = new SFOnlineUser("玩家 a&b", "u=1", "s/2", "stub", "security");
        try {
            assertEquals("https://game.example/entries/sdk1/?nickname=%E7%8E%A9%E5%AE%B6+a%26b"
                    + "&app=security&uin=u%3D1&sess=s%2F2&sdk=stub", Support.waitForUrl(Support.launchGame()));
        } finally {
            StubChannel.user = standIn;
        }
    }

    @Test
    public void initWithTheServerDownSignsNobodyIn() throws Exception
    {
        // Opening and closing a socket on port 0 yields a free local port with nothing listening,
        // so the init request cannot connect.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        Support.settings().putString("sdk.server", "http://localhost:" + socket.getLocalPort() + "/");
        assertNull(Support.waitForUrl(Support.launchGame()));
    }

    @Test
    public void initWithNoServerSetSignsInAtOnce()
    {
        // With no server set, initSdk returns false at once and sign-in goes ahead without a
        // network answer.
        Support.settings().remove("sdk.server");
        WebGameActivity game = Support.launchGame();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Support.web(game)).getLastLoadedUrl().contains("nickname=player"));

        // a permission request of the SDK's own does not set the game up and sign in again
        Support.web(game).loadUrl("about:blank");
        // Request code 7 is not the game's own, so these results must not reload the page, even
        // though new int[4] holds zeros, which equal PERMISSION_GRANTED.
        game.onRequestPermissionsResult(7, Support.PERMISSIONS, new int[4]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(Support.web(game)).getLastLoadedUrl());
    }
}
