/*
 * Checks the main screen's three bottom tabs and its exit prompt, and that a recreated screen
 * reuses the restored fragments instead of adding copies. For each tab, assertSelected checks
 * whether a visible fragment of its class exists, its label colour and the resource its icon was
 * created from. It reads these through four parallel arrays indexed by tab.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragment;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest;
import zalvitro.zalvitro.cn.ui.fragment.GarageMapFragment;
import zalvitro.zalvitro.cn.ui.fragment.MapMarkerFragment;
import zalvitro.zalvitro.cn.ui.fragment.MessageFragment;
import zalvitro.zalvitro.cn.ui.fragment.PersonalFragment;

public class MainActivityTest extends TrackingHost {
    /**
     * Index i of TABS, FRAGMENTS, SELECTED and UNSELECTED all describe the same tab, so the four
     * arrays must keep the same order.
     */
    private static final int[] TABS = {R.id.tabview_garage, R.id.tabview_message, R.id.tabview_personal};
    private static final Class<?>[] FRAGMENTS = {GarageMapFragment.class, MessageFragment.class, PersonalFragment.class};
    private static final int[] SELECTED = {R.mipmap.nav_car_sel, R.mipmap.nav_mes_sel, R.mipmap.nav_user_sel};
    private static final int[] UNSELECTED = {R.drawable.tab_grap, R.drawable.tab_waybill, R.drawable.tab_tool};

    /** Only the selected tab's fragment shows, its label has the theme colour and its icon the selected one. */
    private static void assertSelected(MainActivity activity, int selected) {
        for (int i = 0; i < 3; i++) {
            Fragment shown = null;
            // A tab counts as shown when a fragment of its class is present and not hidden. Hidden
            // fragments stay in the manager, so being present is not enough.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (FRAGMENTS[i].isInstance(f) && !f.isHidden()) {
                    shown = f;
                }
            }
            assertEquals("tab " + i, i == selected, shown != null);
            // Each tab view holds one column, with the icon as child 0 and the label as child 1.
            ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(TABS[i])).getChildAt(0);
            assertEquals(activity.getResources().getColor(i == selected ? R.color.theme_color : R.color.search_cancel),
                    ((TextView) column.getChildAt(1)).getCurrentTextColor());
            assertEquals((i == selected ? SELECTED : UNSELECTED)[i],
                    shadowOf(((ImageView) column.getChildAt(0)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tabsSwitchFragmentsAndBackAsksToExit() throws Exception {
        loggedIn("lee", "pw1", 1002, 1);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertSelected(activity, 0);
        // The order 1, 2, 0, 2 goes back to tabs whose fragments already exist. Switching must
        // hide and show them, not only add new ones.
        for (int tab : new int[]{1, 2, 0, 2}) {
            click(activity.findViewById(TABS[tab]));
            assertSelected(activity, tab);
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown returns true, so the back key is consumed and the dialog decides. Its negative
        // button only dismisses it.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出应用！", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A second back press opens a new dialog, and its positive button finishes the screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenTakesUpItsTabsAgain() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 1001, 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(TABS[1]));
        controller.recreate();
        MainActivity activity = controller.get();
        int tabs = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the garage and message tabs were opened before recreation. A count of 2 means
            // each restored fragment was taken up once and no second copy was added.
            tabs += f instanceof GarageMapFragment || f instanceof MessageFragment ? 1 : 0;
        }
        assertEquals(2, tabs);
        // After recreation the garage tab is selected again, not the message tab that was selected
        // before.
        assertSelected(activity, 0);
        // in the garage tab the list shows, the map is hidden
        assertTrue(GarageFragmentTest.child(activity, MapMarkerFragment.class).isHidden());
        assertFalse(GarageFragmentTest.child(activity, GarageFragment.class).isHidden());
        click(activity.findViewById(TABS[1]));
        assertSelected(activity, 1);
    }
}
