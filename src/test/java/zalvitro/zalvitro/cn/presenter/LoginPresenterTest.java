/*
 * Drives the login screen through its presenter's two failure paths, no network and an unreachable
 * server. Each test checks what the user sees and that the screen stays open.
 */
package zalvitro.zalvitro.cn.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.activity.LoginActivity;

public class LoginPresenterTest extends TrackingHost {

    /**
     * Starts a fresh login screen, fills in user and password, then taps commit. Any change to the
     * network must come before this call, since the tap is what sends.
     */
    private LoginActivity typeAndLogin() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.edit_user)).setText("lee");
        ((TextView) activity.findViewById(R.id.edit_pwd)).setText("pw1");
        click(activity.findViewById(R.id.btn_commit));
        return activity;
    }

    @Test
    public void noNetworkToastsAndSendsNothing() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // With the default network inactive the presenter stops before sending. No loading dialog
        // is ever created, so the latest dialog is null.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        LoginActivity activity = typeAndLogin();
        assertEquals(activity.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unreachableServerTakesErrorPath() throws Exception {
        // With the host stopped the request fails. The loading dialog that was shown must then be
        // dismissed, so it is present but not showing.
        stopHost();
        LoginActivity activity = typeAndLogin();
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
