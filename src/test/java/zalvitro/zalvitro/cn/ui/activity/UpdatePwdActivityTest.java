/*
 * Drives the change-password screen. submit fills the three fields, taps the title bar's confirm
 * label and returns the red hint, so local input checks are read at once, while server answers
 * arrive later as a toast or a finish. A success ends at the login screen with the user name kept
 * and the password cleared.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import zalvitro.zalvitro.cn.TrackingHost;

public class UpdatePwdActivityTest extends TrackingHost {

    /** Types the three fields and taps the title bar's confirm text; returns the red hint. */
    private static String submit(UpdatePwdActivity activity, String old, String fresh, String again) {
        ((TextView) activity.findViewById(R.id.edt_old_pwd)).setText(old);
        ((TextView) activity.findViewById(R.id.edt_new_pwd)).setText(fresh);
        ((TextView) activity.findViewById(R.id.edt_again_pwd)).setText(again);
        // The confirm button is found by its label, taking the first match inside the title bar.
        ArrayList<View> confirm = new ArrayList<View>();
        activity.findViewById(R.id.title_bar).findViewsWithText(confirm,
                activity.getString(R.string.change_pwd_ok), View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));
        return ((TextView) activity.findViewById(R.id.tv_red_hint)).getText().toString();
    }

    @Test
    public void changedPasswordReturnsToLoginWithEmptyPassword() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        final UpdatePwdActivity activity = Robolectric.setupActivity(UpdatePwdActivity.class);
        submit(activity, "pw1", "pw2", "pw2");
        // Finishing marks the accepted change; by then the activity has also started the login
        // screen.
        waitFor(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("lee", ((TextView) login.findViewById(R.id.edit_user)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.edit_pwd)).getText().toString());
    }

    @Test
    public void inputChecksThenServerMessageThenNetworkError() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        UpdatePwdActivity activity = Robolectric.setupActivity(UpdatePwdActivity.class);
        assertEquals(activity.getString(R.string.change_pwd_old_pwd_hint), submit(activity, " ", "pw2", "pw2"));
        // A blank-only old password failed like an empty one; here the new password is empty, so
        // its hint shows.
        assertEquals(activity.getString(R.string.change_pwd_new_pwd_hint), submit(activity, "pw1", "", " "));
        assertEquals(activity.getString(R.string.change_pwd_old_new_sure), submit(activity, "pw1", "pw2", "pw3"));
        // An empty confirm field gets the mismatch hint, not the new-password hint, so that check
        // looks at the new field alone.
        assertEquals(activity.getString(R.string.change_pwd_old_new_sure), submit(activity, "pw1", "pw2", ""));
        // A wrong old password passes the local checks and is refused by the server, which leaves
        // the screen open.
        submit(activity, "bad", "pw2", "pw2");
        waitForToast("原密码错误");
        assertFalse(activity.isFinishing());
        stopHost();
        submit(activity, "pw1", "pw2", "pw2");
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(activity.isFinishing());
    }
}
