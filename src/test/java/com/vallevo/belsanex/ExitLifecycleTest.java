/*
 * Robolectric tests of the game activity's back-key dialog and of how its lifecycle reaches the
 * channel. The settings point sdk.channel at RecordingChannel and remove sdk.server, so SdkManager
 * loads the recorder and skips the server. Idling the looper after each step lets posted tasks run
 * before the next step, so the recorded order can be checked.
 */
package com.vallevo.belsanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.belsanex.cn.ganga.helper.SFOnlineHelper;
import com.belsanex.cn.ganga.stub.StubChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vallevo.com.R;

@RunWith(RobolectricTestRunner.class)
public class ExitLifecycleTest
{
    // a channel that records the lifecycle calls it gets
    public static class RecordingChannel extends StubChannel
    {
        /**
         * Static because SdkManager creates the channel by reflection and the test never holds the
         * instance; cleared at the start of the test.
         */
        static final List<String> calls = new ArrayList<String>();

        public void onCreate(Activity activity) { calls.add("create"); }
        public void onResume(Activity activity) { calls.add("resume"); }
        public void onPause(Activity activity) { calls.add("pause"); }
        public void onStop(Activity activity) { calls.add("stop"); }
        public void onRestart(Activity activity) { calls.add("restart"); }
        public void onDestroy(Activity activity) { calls.add("destroy"); }
    }

    @Test
    public void backKeyAsksBeforeLeaving()
    {
        WebGameActivity game = Support.launchGame();
        // Back must only ask; the negative button closes the dialog and leaves the activity
        // running.
        game.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.exit_game), shadowOf(dialog).getMessage().toString());
        assertEquals(game.getString(R.string.confirm), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals(game.getString(R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannel()
    {
        Support.settings().putString("sdk.channel", RecordingChannel.class.getName());
        Support.settings().remove("sdk.server");
        RecordingChannel.calls.clear();
        // Granting the permissions in advance lets setup() go on to set the game up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Support.PERMISSIONS);
        ActivityController<WebGameActivity> controller = Robolectric.buildActivity(WebGameActivity.class).setup();
        Runnable[] steps = { controller::pause, controller::stop, controller::restart, controller::start,
                controller::resume, () -> SFOnlineHelper.onCreate(controller.get()), controller::pause,
                controller::stop, controller::destroy };
        for (Runnable step : steps) {
            step.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Setup gives the first create and resume; start adds nothing because ISdkHandler has no
        // onStart; the middle create comes from the explicit SFOnlineHelper.onCreate step.
        assertEquals(Arrays.asList("create", "resume", "pause", "stop", "restart", "resume", "create", "pause",
                "stop", "destroy"), RecordingChannel.calls);
    }
}
