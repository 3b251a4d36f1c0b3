package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.g.LoginPrefs;

public class LoginActivityTest extends TrackingHost {

    private LoginActivity typeAndLogin(String user, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.edit_user)).setText(user);
        ((TextView) activity.findViewById(R.id.edit_pwd)).setText(password);
        click(activity.findViewById(R.id.cb_rember_pwd));
        click(activity.findViewById(R.id.btn_commit));
        return activity;
    }

    @Test
    public void typedLoginOpensMainAndRemembersAccount() throws Exception {
        final LoginActivity activity = typeAndLogin("lee", "pw1");
        waitFor(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String[] saved = LoginPrefs.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
        assertEquals("lee", saved[0]);
        assertEquals("pw1", saved[1]);
        assertEquals("yes", saved[2]);
    }
}
