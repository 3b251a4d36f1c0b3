/*
 * Opens the about screen and checks that the title bar's second child shows the about title and
 * that tapping its first child finishes the screen.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalvitro.zalvitro.cn.TrackingHost;

public class AboutActivityTest extends TrackingHost {
    @Test
    public void showsTitleAndBackFinishes() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        ViewGroup title = (ViewGroup) activity.findViewById(R.id.title_bar);
        assertEquals(activity.getString(R.string.about_me), ((TextView) title.getChildAt(1)).getText().toString());
        click(title.getChildAt(0));
        assertTrue(activity.isFinishing());
    }
}
