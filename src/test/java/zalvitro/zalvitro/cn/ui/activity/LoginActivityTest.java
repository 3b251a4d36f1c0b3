/*
 * Logs in through the login screen against the test host and checks navigation and what LoginPrefs
 * keeps. A successful typed login starts the main screen and saves user, password and the remember
 * flag. Blank fields and a wrong password save nothing. An unremembered login keeps only the user
 * for the next start. The demo button stores a user id without saving a login.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.g.LoginPrefs;

public class LoginActivityTest extends TrackingHost {

    /**
     * Remember is ticked by a click on the checkbox, before the commit tap.
     */
    private LoginActivity typeAndLogin(String user, String password, boolean remember) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.edit_user)).setText(user);
        ((TextView) activity.findViewById(R.id.edit_pwd)).setText(password);
        if (remember) {
            click(activity.findViewById(R.id.cb_rember_pwd));
        }
        click(activity.findViewById(R.id.btn_commit));
        return activity;
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Index 0 is the user, 1 the password and 2 the remember flag, as the assertions read them. An
     * empty user at index 0 means no login was saved.
     */
    private static String[] savedLogin() {
        return LoginPrefs.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    @Test
    public void typedLoginOpensMainAndRemembersAccount() throws Exception {
        final LoginActivity activity = typeAndLogin("lee", "pw1", true);
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String[] saved = savedLogin();
        assertEquals("lee", saved[0]);
        assertEquals("pw1", saved[1]);
        assertEquals("yes", saved[2]);
    }

    @Test
    public void emptyUserOrPasswordShowsRedHintAndSendsNothing() {
        LoginActivity activity = typeAndLogin("  ", "pw1", true);
        assertEquals(activity.getString(R.string.login_input_user), text(activity, R.id.tv_red_hint));
        activity = typeAndLogin("lee", "", true);
        assertEquals(activity.getString(R.string.login_input_pwd), text(activity, R.id.tv_red_hint));
        // The loading dialog comes just before a request: none was shown, nothing was saved.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        // Both screens read the same preferences, so this empty user covers both refused attempts.
        assertEquals("", savedLogin()[0]);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = typeAndLogin("lee", "bad", true);
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());
        // The server's message comes as a toast. Because the login failed, no account is saved
        // even with remember ticked.
        assertEquals("", savedLogin()[0]);
    }

    @Test
    public void unrememberedPasswordIsNotFilledNextStart() throws Exception {
        final LoginActivity activity = typeAndLogin("lee", "pw1", false);
        waitFor(() -> activity.isFinishing());
        LoginActivity next = Robolectric.setupActivity(LoginActivity.class);
        // The user name survives a login without remember; only the password and the tick are
        // dropped.
        assertEquals("lee", text(next, R.id.edit_user));
        assertEquals("", text(next, R.id.edit_pwd));
        assertFalse(((android.widget.CheckBox) next.findViewById(R.id.cb_rember_pwd)).isChecked());
    }

    @Test
    public void demoLoginOpensMainWithoutSavingLogin() throws Exception {
        final LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.edit_user)).setText("lee");
        click(activity.findViewById(R.id.btn_demo));
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", savedLogin()[0]);
        // The demo login leaves the saved login empty but stores user info whose first entry is
        // 1001, whatever name was typed.
        assertEquals("1001", LoginPrefs.getInstance(activity).getUserInfo()[0]);
    }
}
