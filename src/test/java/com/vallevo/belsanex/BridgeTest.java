/*
 * Robolectric tests of the JavaScript bridge that the game page reaches through the interface
 * named vallevo. Each test starts the local server, launches the game, waits for its signed-in URL
 * and then drives the bridge. The results are read from the last script the WebView evaluated or
 * the last URL it loaded. StubChannel's static fields set the channel's answers and are reset in
 * finally blocks.
 */
package com.vallevo.belsanex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.stub.StubChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest
{
    private WebGameActivity game;
    private WebView web;
    private JsInterface page;

    @Before
    public void signIn() throws Exception
    {
        Support.startServer();
        game = Support.launchGame();
        Support.waitForUrl(game);
        web = Support.web(game);
        page = (JsInterface) shadowOf(web).getJavascriptInterface("vallevo");
    }

    private String evaluated()
    {
        // Bridge results are posted to the main looper, so it is drained before the last evaluated
        // script is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    @Test
    public void jsLoginSignsInAgain()
    {
        // Blanking the page first proves that login loads the game URL again.
        web.loadUrl("about:blank");
        page.jsLogin();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://game.example/entries/sdk1/?nickname=player&app=security&uin=10001"
                + "&sess=stub-session&sdk=stub", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void jsLogoutTellsThePage()
    {
        page.jsLogout();
        assertEquals("javascript:onLogout('LoginOut')", evaluated());
        SFOnlineHelper.logout(game, "it's\nover");
        // The apostrophe becomes \' and the newline \n, so the argument stays one valid JavaScript
        // string literal.
        assertEquals("javascript:onLogout('it\\'s\\nover')", evaluated());
    }

    @Test
    public void jsPayIsUnpaidUnlessTheChannelPays()
    {
        page.jsPay(600, "gem01", "Gems", "60 gems");
        // While StubChannel.paid is false the failure text names the product: "unpaid: Gems".
        assertEquals("javascript:onPayFailed('unpaid: Gems')", evaluated());
        StubChannel.paid = true;
        try {
            page.jsPay(600, "gem01", "Gems", "60 gems");
            assertEquals("javascript:onPaySuccess('gem01-600')", evaluated());
        } finally {
            StubChannel.paid = false;
        }
    }

    @Test
    public void chargeReportsTheOrderNumberThenSuccess()
    {
        final List<String> results = new ArrayList<String>();
        SFOnlinePayResultListener listener = new SFOnlinePayResultListener()
        {
            public void onFailed(String str) { results.add("failed " + str); }
            public void onOderNo(String str) { results.add("order " + str); }
            public void onSuccess(String str) { results.add("success " + str); }
        };
        StubChannel.paid = true;
        try {
            // The order text is the product code, a dash and the price times the count: 300 × 2
            // gives gem02-600.
            SFOnlineHelper.charge(game, 300, "gem02", 2, "Gems", "30 gems", listener);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            StubChannel.paid = false;
        }
        SFOnlineHelper.charge(game, 300, "gem02", 2, "Gems", "30 gems", listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The paid charge gives the order number then success; the unpaid one adds only a failure,
        // in that order.
        assertEquals(Arrays.asList("order gem02-600", "success gem02-600", "failed unpaid: Gems"), results);
    }

    @Test
    public void dataReachesTheChannel()
    {
        page.jsSetData("level", "7");
        page.jsSetRoleData("r1", "Hero", "12", "z3", "East");
        // Checked without draining the looper, which matches SFOnlineHelper calling setData and
        // setRoleData directly.
        assertEquals("7", StubChannel.data.get("level"));
        assertEquals(Arrays.asList("r1", "Hero", "12", "z3", "East"), Arrays.asList(StubChannel.data.get("roleId"),
                StubChannel.data.get("roleName"), StubChannel.data.get("roleLevel"),
                StubChannel.data.get("zoneId"), StubChannel.data.get("zoneName")));
    }
}
