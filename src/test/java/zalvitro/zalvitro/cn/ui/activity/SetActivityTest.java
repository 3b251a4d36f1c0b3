/*
 * Checks the settings screen: the version label, the feedback and about rows starting their
 * activities, the update row showing a toast, and the back button finishing the screen. Each
 * started intent is read from the activity's shadow, since Robolectric records it without
 * launching it.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zalvitro.zalvitro.cn.TrackingHost;

public class SetActivityTest extends TrackingHost {
    @Test
    public void versionFeedbackUpdateAboutAndBack() {
        SetActivity activity = Robolectric.setupActivity(SetActivity.class);
        assertEquals("当前版本2.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        click(activity.findViewById(R.id.rl_feedback));
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_update));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.rl_about_me));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The title bar's first child serves as the back button here.
        click(((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(0));
        assertTrue(activity.isFinishing());
    }
}
