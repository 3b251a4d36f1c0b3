/*
 * Checks under Robolectric that the personal tab shows the logged-in account's nickname, company,
 * vehicle count, day and month mileage and a bitmap avatar, and that confirming logout opens
 * LoginActivity and finishes MainActivity. It also checks that PersonalFragment.formatDistance
 * drops only trailing fractional zeros. The first test seeds an account with loggedIn before
 * building the activity, then drives the views with click and waits for late-arriving values with
 * waitFor, both from TrackingHost.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.activity.LoginActivity;
import zalvitro.zalvitro.cn.ui.activity.MainActivity;

public class PersonalFragmentTest extends TrackingHost {
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAccountAvatarAndStatisticsThenLogsOut() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(activity.findViewById(R.id.tabview_personal));
        assertEquals("lee-nick", text(activity, R.id.tv_plate));
        assertEquals("lee-company", text(activity, R.id.tv_plate_name));
        // The count field stays empty until the statistics arrive, so the test waits for it. The
        // two mileage fields below are read without their own wait, so they must be filled no
        // later than the count.
        waitFor(() -> text(activity, R.id.tv_plate_number).length() > 0);
        assertEquals("1", text(activity, R.id.tv_plate_number));
        assertEquals("12.5公里", text(activity, R.id.tv_mile_day));
        assertEquals("50公里", text(activity, R.id.tv_mile_moth));
        // The avatar's answer replaces the layout's user_pic with a bitmap not made from a resource.
        final ImageView head = (ImageView) activity.findViewById(R.id.personal_iv_avatar);
        waitFor(() -> shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.user_pic);
        Drawable avatar = head.getDrawable();
        assertTrue(avatar instanceof BitmapDrawable);
        assertEquals(-1, shadowOf(avatar).getCreatedFromResId());

        click(activity.findViewById(R.id.tv_login_out));
        // This is the most recent dialog shown, which is the logout confirmation opened by the
        // click above.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出登录！", shadowOf(dialog).getMessage().toString());
        // Only the positive button leads to logout. getNextStartedActivity then takes the intent
        // that the activity started.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void formatDistanceTrimsOnlyFractionZeros() {
        // Zeros are trimmed only after a decimal point that has digits before it. "12.50" becomes
        // "12.5". "12.00" and "0.0" lose the point as well. "1200" has no point, so it keeps its
        // zeros. ".50" has nothing before the point and comes back unchanged.
        assertEquals("12.5", PersonalFragment.formatDistance("12.50"));
        assertEquals("12", PersonalFragment.formatDistance("12.00"));
        assertEquals("100", PersonalFragment.formatDistance("100.0"));
        assertEquals("1200", PersonalFragment.formatDistance("1200"));
        assertEquals("0", PersonalFragment.formatDistance("0.0"));
        assertEquals(".50", PersonalFragment.formatDistance(".50"));
    }
}
