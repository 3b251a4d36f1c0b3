/*
 * Sends feedback from the feedback screen under a logged-in account and checks each outcome. A
 * send is either thanked and closed, refused locally for blank text or no network, answered with
 * the server's own message, or met with the network error once the host is gone.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalvitro.zalvitro.cn.TrackingHost;

public class FeedbackActivityTest extends TrackingHost {

    /**
     * The network is switched off after the screen starts but before the send tap on title-bar
     * child 3, so only the tap's check sees it.
     */
    private FeedbackActivity send(String text, boolean online) {
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((TextView) activity.findViewById(R.id.edit_feedback)).setText(text);
        if (!online) {
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        }
        click(((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(3));
        return activity;
    }

    @Test
    public void sentFeedbackIsThankedAndCloses() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        final FeedbackActivity activity = send("请加夜间模式", true);
        waitFor(() -> activity.isFinishing());
        assertEquals(activity.getString(R.string.feedback_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrOfflineSendsNothing() {
        loggedIn("lee", "pw1", 1002, 1);
        // Three spaces count as blank. The red hint appears, and neither a loading dialog nor a
        // toast follows.
        FeedbackActivity activity = send("   ", true);
        assertEquals(activity.getString(R.string.feedback_null), ((TextView) activity.findViewById(R.id.tv_red_hint)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        // A second screen is opened for the offline case. The latest dialog is still null, which
        // shows neither send created one.
        activity = send("夜间模式", false);
        assertEquals(activity.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void notOkAnswerShowsServerMessage() throws Exception {
        loggedIn("lee", "pw1", 1002, 2);
        FeedbackActivity activity = send("类型不符", true);
        // The toast text is the server's own message, and the screen stays open for another try.
        waitForToast("用户不存在");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerEndsLoadingAndSaysSo() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        stopHost();
        FeedbackActivity activity = send("无人接收", true);
        // Waiting for a dialog that exists but no longer shows means the loading dialog was opened
        // and then closed when the request failed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
