/*
 * Shared helpers for the Robolectric tests and the start entry. They read the app's manifest
 * meta-data, start the local SDK server, launch the game activity with its permissions, and drive
 * the main looper until its WebView loads a page. startServer takes its address from settings(),
 * so the manifest must carry sdk.server. launchGame grants PERMISSIONS before setup, so permission
 * checks made while the activity is created find them granted.
 */
package com.vallevo.belsanex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.belsanex.cn.ganga.stub.StubSdkServer;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import vallevo.com.R;

// what the tests and the start share: the app's settings, the stand-in server, the game on screen
final class Support
{
    static final String[] PERMISSIONS = { Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION };

    /**
     * Static so the server starts at most once per JVM and every later caller reuses it, instead
     * of binding a second server to the same address.
     */
    private static HttpServer server;

    static Bundle settings()
    {
        Application app = RuntimeEnvironment.getApplication();
        // The meta-data comes from Robolectric's package record of this app, which holds the
        // manifest's meta-data entries.
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    static void startServer() throws Exception
    {
        if (server == null) {
            server = StubSdkServer.start(settings().getString("sdk.server"));
        }
    }

    static WebGameActivity launchGame()
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return Robolectric.buildActivity(WebGameActivity.class).setup().get();
    }

    static WebView web(WebGameActivity activity)
    {
        return (WebView) activity.findViewById(R.id.web_game);
    }

    // runs the UI thread until the game view has loaded a page, or five seconds have passed
    static String waitForUrl(WebGameActivity activity) throws InterruptedException
    {
        // The loop stops at the first non-null URL. If no page loads within 100 rounds, the final
        // read below returns null.
        for (int i = 0; i < 100 && shadowOf(web(activity)).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(web(activity)).getLastLoadedUrl();
    }
}
