/*
 * Hosts the web game in a WebView and links it to the SFOnlineHelper SDK. Start-up runs onCreate,
 * then a runtime permission check, then initView. initView sets up the WebView, exposes
 * jsInterface to page scripts and starts SDK init. A successful init installs the login listener
 * and logs in, and only a successful login loads the game page, with the user's details in its
 * query string. Page calls go to the SDK, and logout and payment results come back as calls to
 * page functions through jsCallback. Lifecycle, result, intent, configuration and permission
 * callbacks are forwarded to SFOnlineHelper after the superclass call.
 */
package com.vallevo.belsanex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import vallevo.com.R;

import com.belsanex.cn.ganga.helper.SFOnlineExitListener;
import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.helper.SFOnlineInitListener;
import com.belsanex.cn.ganga.helper.SFOnlineLoginListener;
import com.belsanex.cn.ganga.helper.SFOnlinePayResultListener;
import com.belsanex.cn.ganga.helper.SFOnlineUser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebGameActivity extends Activity
{
    /**
     * Ties the request made in checkPermissions to the check in onRequestPermissionsResult;
     * results with other codes only go to the SDK.
     */
    private static final int REQUEST_CODE = 100;

    /**
     * Base of the login entry URL and the prefix the WebViewClient lets the WebView load itself.
     */
    private static final String GAME_URL = "https://game.example/";
    
    /**
     * Null until initView runs; the login listener and jsCallback both use it.
     */
    private WebView webGame;

    private JsInterface jsInterface = new JsInterface()
    {
        @Override
        @JavascriptInterface
        public void jsLogin()
        {
            login();
        }

        @Override
        @JavascriptInterface
        public void jsLogout()
        {
            SFOnlineHelper.logout(WebGameActivity.this, "LoginOut");
        }

        @Override
        @JavascriptInterface
        public void jsPay(int totalPrice, String productCode,
                String productName, String productDesc)
        {
            SFOnlineHelper.pay(WebGameActivity.this, totalPrice, productCode, 1,
                    productName, productDesc, payListener);
        }

        @Override
        @JavascriptInterface
        public void jsSetData(String dataName, String data)
        {
            SFOnlineHelper.setData(WebGameActivity.this, dataName, data);
        }
        
        @Override
        @JavascriptInterface
        public void jsSetRoleData(String roleId, String roleName,
                String roleLevel, String zoneId, String zoneName) {
            SFOnlineHelper.setRoleData(WebGameActivity.this, roleId, roleName,
                    roleLevel, zoneId, zoneName);
        }
    };

    private SFOnlineInitListener initListener = new SFOnlineInitListener()
    {
        @Override
        public void onResponse(String status, String code) {
            // Status is compared ignoring case; any other status is ignored, so no login starts
            // and no page is loaded.
            if ("success".equalsIgnoreCase(status)) {
                // The login listener is set before login() so the result has a receiver.
                SFOnlineHelper.setLoginListener(WebGameActivity.this,
                        loginListener);

                login();
            }
        }
    };

    private SFOnlineLoginListener loginListener = new SFOnlineLoginListener()
    {
        @Override
        public void onLoginFailed(String code, Object desc)
        {
        }

        @Override
        public void onLoginSuccess(SFOnlineUser user, Object desc)
        {
            String channelUserId = user.getChannelUserId();
            String token = user.getToken();
            String channel = user.getChannelId();
            String product = user.getProductCode();
            String userName = user.getUserName();

            // Each value is URL-encoded so an & or = in a name or token cannot split the query.
            String url = GAME_URL + "entries/sdk1/?nickname="
                    + encode(userName) + "&app=" + encode(product) + "&uin="
                    + encode(channelUserId) + "&sess=" + encode(token)
                    + "&sdk=" + encode(channel);

            webGame.loadUrl(url);
        }

        @Override
        public void onLogout(Object desc)
        {
            // Calls the page's global onLogout; desc goes through String.valueOf, so a null desc
            // arrives as 'null'.
            jsCallback("onLogout('" + escapeJs(desc) + "')");
        }
    };

    private SFOnlinePayResultListener payListener = new SFOnlinePayResultListener()
    {
        @Override
        public void onFailed(String str)
        {
            jsCallback("onPayFailed('" + escapeJs(str) + "')");
        }

        @Override
        public void onOderNo(String str)
        {
        }

        @Override
        public void onSuccess(String orderNo)
        {
            // Calls the page's global onPaySuccess with the order number as a string argument.
            jsCallback("onPaySuccess('" + escapeJs(orderNo) + "')");
        }
    };

    private SFOnlineExitListener exitListener = new SFOnlineExitListener()
    {
        @Override
        public void onSDKExit(boolean isSDKExit)
        {
            // false leaves the activity running; true finishes it and ends the whole process with
            // System.exit(0).
            if (isSDKExit) {
                WebGameActivity.this.finish();
                System.exit(0);
            }
        }

        @Override
        public void onNoExiterProvide()
        {
            // Used when the SDK gives no exit screen. The positive button ends the process; the
            // cancel button has a null listener and only closes the dialog.
            new AlertDialog.Builder(WebGameActivity.this).setMessage(R.string.exit_game)
                    .setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    WebGameActivity.this.finish();
                                    System.exit(0);
                                }
                            })
                    .setNegativeButton(R.string.cancel, null)
                    .create().show();
        }
    };
    
    private void checkPermissions() {
        // Below API 23 permissions are granted at install, so the check is skipped and initView
        // runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[] {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION };

            for (String permission : permissions) {
                // All four are requested together as soon as one is missing, and initView then
                // waits for onRequestPermissionsResult.
                if (checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(permissions, REQUEST_CODE);
                    return;
                }
            }
        }
        
        initView();
    }

    private void initView() {
        webGame = findViewById(R.id.web_game);
        webGame.setWebChromeClient(new WebChromeClient());
        webGame.setWebViewClient(new WebViewClient()
        {
            // the bridge is for the game's own pages: other sites are not opened here
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                return !url.startsWith(GAME_URL);
            }
        });

        webGame.setVerticalScrollBarEnabled(false);
        webGame.setHorizontalScrollBarEnabled(false);
        webGame.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);

        WebSettings webSettings = webGame.getSettings();
        // Page scripts need JavaScript enabled to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);

        // Page scripts see jsInterface as the global object vallevo, e.g. vallevo.jsLogin().
        webGame.addJavascriptInterface(jsInterface, "vallevo");

        // SDK init starts only after the WebView and bridge are ready, because its success path
        // ends in a login whose result loads the page into webGame.
        SFOnlineHelper.onCreate(this, initListener);
    }
    
    private String encode(String str) {
        String encode = null;
        try {
            // Form encoding in UTF-8: a space becomes + and & becomes %26, so "a b&c" yields
            // "a+b%26c".
            encode = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return encode;
    }

    /**
     * Backslashes are doubled first, so the backslashes added for quotes and newlines are not
     * doubled again; e.g. it's becomes it\'s.
     */
    private static String escapeJs(Object value)
    {
        // keeps SDK-supplied text inside a single-quoted JS string literal
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    private void login()
    {
        // Used both by the bridge's jsLogin and by the init success path; the result arrives
        // through the listener that initListener installs.
        SFOnlineHelper.login(WebGameActivity.this, "Login");
    }

    private void newDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("权限提示");
        dialog.setMessage("必须授予相应权限才可正常游戏");
        // It cannot be cancelled, so back or an outside touch cannot dismiss it; its one button
        // finishes the activity and ends the process.
        dialog.setCancelable(false)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(
                                   DialogInterface dialoginterface,
                                   int i)
                                   {
                              // 按钮事件
                                    WebGameActivity.this.finish();
                                    System.exit(0);
                           }
                        }).create().show();
    }

    private void jsCallback(final String result)
    {
        // loadUrl needs the javascript: prefix. evaluateJavascript also gets it, and JavaScript
        // reads javascript: as a statement label, so the call still runs.
        final String js = "javascript:" + result;
        // evaluateJavascript exists from API 19 on; older versions load a javascript: URL instead.
        // The returned value is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webGame.evaluateJavascript(js, new ValueCallback<String>()
            {
                @Override
                public void onReceiveValue(String value)
                {
                }
            });
        }
        else {
            webGame.loadUrl(js);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        SFOnlineHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back never closes the activity by itself; exitListener decides.
        SFOnlineHelper.exit(this, exitListener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        SFOnlineHelper.onConfigurationChanged(this, newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_game);
        
        // initView is called from here only when no permission is missing; otherwise
        // onRequestPermissionsResult calls it.
        checkPermissions();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        SFOnlineHelper.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        SFOnlineHelper.onNewIntent(this, intent);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        SFOnlineHelper.onPause(this);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK gets every permission result before this activity checks its own request code.
        SFOnlineHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        
        if (requestCode == REQUEST_CODE) {
            // One denial shows the blocking dialog and skips initView; an empty grantResults array
            // skips the loop and reaches initView.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    newDialog();
                    return;
                }
            }

            initView();
        }
    }
    
    @Override
    protected void onRestart()
    {
        super.onRestart();
        SFOnlineHelper.onRestart(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        SFOnlineHelper.onResume(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        SFOnlineHelper.onStop(this);
    }
}
