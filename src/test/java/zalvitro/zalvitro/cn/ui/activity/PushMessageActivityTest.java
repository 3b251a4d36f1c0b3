/*
 * Exercises the push-switch screen under Robolectric against the host server of TrackingHost:
 * cached switches show first, the server's answer replaces and re-caches them, a tap saves one
 * switch, and failed or refused requests end in a toast. shown turns the six check boxes into a
 * string of 1s and 0s. Waits pair that string with loading(), so a check only passes once the
 * progress dialog is gone. Tests seed cachedString in the PushCache preferences before the screen
 * is built.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalvitro.zalvitro.cn.TrackingHost;

public class PushMessageActivityTest extends TrackingHost {
    /**
     * This order fixes the meaning of shown: character k is alarm type k+1, so a cached entry of
     * type 4 with switchFlag 1 reads 000100.
     */
    private static final int[] BOXES = {R.id.cb_fence, R.id.cb_speed, R.id.cb_stop, R.id.cb_urgent, R.id.cb_offline, R.id.cb_keep};

    /** The switches as "1"/"0" in type order 1..6. */
    private static String shown(PushMessageActivity activity) {
        String s = "";
        for (int id : BOXES) s += ((CheckBox) activity.findViewById(id)).isChecked() ? "1" : "0";
        return s;
    }

    private static PushMessageActivity showsSwitches(final String expected) throws Exception {
        final PushMessageActivity activity = Robolectric.setupActivity(PushMessageActivity.class);
        waitFor(() -> expected.equals(shown(activity)) && !loading());
        return activity;
    }

    private static boolean loading() {
        // No dialog yet, or a latest dialog that is already dismissed, both count as not loading.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** The switches' cache. */
    private static SharedPreferences cache() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PushCache", Context.MODE_PRIVATE);
    }

    @Test
    public void cacheFirstThenServerAndTapSavesOne() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 1001, 2);
        cache().edit().putString("cachedString", "{\"content\":[{\"alarmTypeID\":3,\"switchFlag\":0},"
                + "{\"alarmTypeID\":4,\"switchFlag\":1}],\"errorMsg\":\"\",\"status\":\"OK\"}").commit();
        final PushMessageActivity activity;
        // TrackingServer.handle and ContextImpl.getSharedPreferences take these locks: the server's answer,
        // and a cache read on another thread, wait until the blocks end
        synchronized (server) {
            synchronized (Class.forName("android.app.ContextImpl")) {
                activity = Robolectric.setupActivity(PushMessageActivity.class);
                // While both locks are held the server cannot answer, so only the seeded cache
                // shows: type 3 off and type 4 on.
                assertEquals("000100", shown(activity));
            }
        }
        waitFor(() -> "101010".equals(shown(activity)) && !loading());
        click(activity.findViewById(R.id.cb_speed));
        waitForToast(activity.getString(R.string.push_ok));
        // A new screen reads the saved state: the tapped speed box, type 2, turns 101010 into
        // 111010.
        showsSwitches("111010");
    }

    @Test
    public void cacheShownWhileServerDownAndServerAnswerCached() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 1001, 2);
        cache().edit().putString("cachedString", "{\"content\":[{\"alarmTypeID\":1,\"switchFlag\":0},"
                + "{\"alarmTypeID\":6,\"switchFlag\":1}],\"errorMsg\":\"\",\"status\":\"OK\"}").commit();
        stopHost();
        PushMessageActivity down = showsSwitches("000001");
        // a tap while the server is down: the loading ends, the network error is reported
        click(down.findViewById(R.id.cb_speed));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !loading());
        assertEquals(down.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        startHost();
        showsSwitches("101010");
        // the server's answer was cached
        stopHost();
        // With the host stopped again the screen shows the server's 101010, not the seeded 000001,
        // so the answer overwrote the cache.
        showsSwitches("101010");
    }

    @Test
    public void notOkAnswersShowServerMessage() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 9999, 2);
        PushMessageActivity activity = Robolectric.setupActivity(PushMessageActivity.class);
        waitForToast("用户不存在");
        // Clearing the toasts makes the next wait need a new toast from the tap, not the one left
        // by loading.
        ShadowToast.reset();
        click(activity.findViewById(R.id.cb_fence));
        waitForToast("用户不存在");
    }
}
