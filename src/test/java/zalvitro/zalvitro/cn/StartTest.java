/*
 * Checks that a saved account fills the login fields of LoginActivity, and that the application
 * created MyApplication.requestQueue on start.
 */
package zalvitro.zalvitro.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zalvitro.zalvitro.cn.g.LoginPrefs;
import zalvitro.zalvitro.cn.ui.activity.LoginActivity;

public class StartTest extends TrackingHost {
    @Test
    public void launcherShowsSavedAccount() {
        // Saved before the activity is built, since setupActivity runs onCreate through onResume
        // right away.
        LoginPrefs.getInstance(RuntimeEnvironment.getApplication()).saveLoginInfo("lee", "pw1", "yes", "no");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertNotNull(MyApplication.requestQueue);
        assertEquals("lee", ((EditText) activity.findViewById(R.id.edit_user)).getText().toString());
        assertEquals("pw1", ((EditText) activity.findViewById(R.id.edit_pwd)).getText().toString());
    }
}
