/*
 * Tests the alarm tab of the main screen. Rows list alarms by plate, a tapped row opens its deal
 * and contact buttons, edit mode deals checked alarms through a popup, and the list pages,
 * refreshes and filters by search. The helpers act on the fields main and fragment, which open or
 * messageTab set. drag, settle and pull act as a finger, with settle driving the main looper's
 * clock until a fling stops. Waits on loading use loading(), and several tests hold the server
 * lock to catch the progress dialog before an answer arrives.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalvitro.zalvitro.cn.AppConstants;
import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.activity.MainActivity;

/**
 * At 800dp tall the three alarm rows fit on screen; one test overrides this to make them overflow.
 */
@Config(qualifiers = "h800dp")
public class MessageFragmentTest extends TrackingHost {
    private MainActivity main;
    private MessageFragment fragment;

    /** Opens the message tab of the main screen for a saved login. */
    private void open(String user, int id, int type) {
        loggedIn(user, "pw", id, type);
        main = Robolectric.setupActivity(MainActivity.class);
        messageTab();
    }

    private void messageTab() {
        click(main.findViewById(R.id.tabview_message));
        // The last MessageFragment among the manager's fragments is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                fragment = (MessageFragment) f;
            }
        }
    }

    private void openTest2() throws Exception {
        open("test2", 1001, 2);
        waitFor(() -> plates().size() == 3);
    }

    private List<String> plates() {
        List<String> out = new ArrayList<>();
        // Reads the laid-out child rows, not the adapter's items, so it gives what is on screen.
        for (int i = 0; i < fragment.recyclerView.getChildCount(); i++) {
            out.add(((TextView) fragment.recyclerView.getChildAt(i).findViewById(R.id.tv_plate)).getText().toString());
        }
        return out;
    }

    private View row(int position, int id) {
        // position is a child index, which equals the adapter position only while the list sits at
        // its top.
        return fragment.recyclerView.getChildAt(position).findViewById(id);
    }

    private static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a ProgressDialog counts, so an AlertDialog such as the call prompt is never taken
        // for loading.
        return d instanceof ProgressDialog && d.isShowing();
    }

    /** A finger's drag on the list from y1 to y2 over ten frames, let go in motion (down: pull to refresh). */
    private void drag(float y1, float y2) {
        long t = SystemClock.uptimeMillis();
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y1, 0));
        // Moves 16 ms apart and a release at the last moving point give the list a nonzero
        // velocity, so it flings.
        for (int i = 1; i <= 10; i++) {
            fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20,
                    y1 + (y2 - y1) * i / 10, 0));
        }
        fragment.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 160, MotionEvent.ACTION_UP, 20, y2, 0));
    }

    /** Runs the main looper, its clock going on, until the list's fling has come to rest. */
    private void settle() {
        while (fragment.recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // Each pass moves the clock one 16 ms frame so the fling's animation can run; the loop
            // ends only at idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private void pull() {
        // 300dp is converted to pixels, so the pull covers the same distance at any density.
        drag(5, 5 + 300 * main.getResources().getDisplayMetrics().density);
    }

    /** A fast drag up that flings the list down to its last row, and the list at rest. */
    private void toBottom() {
        drag(300, -30000);
        settle();
    }

    /** Serves the test data (the server stopped) with n more alarms on test2's truck 京A00003. */
    private static void serveMoreAlarms(int n) throws Exception {
        JsonObject data = new JsonParser().parse(testData()).getAsJsonObject();
        for (int i = 0; i < n; i++) {
            JsonObject alarm = new JsonObject();
            // Ids run from 600 up, so with n of 19 they are 600 to 618.
            alarm.addProperty("AlarmID", 600 + i);
            alarm.addProperty("AlarmTypeID", 2);
            alarm.addProperty("LicensePlate", "京A00003");
            data.getAsJsonArray("Alarms").add(alarm);
        }
        serve(data.toString());
    }

    private int rows() {
        return fragment.recyclerView.getAdapter().getItemCount();
    }

    /** The shown title bar buttons labelled text. */
    private List<View> titleButtons(String text) {
        ArrayList<View> found = new ArrayList<>();
        // The list is empty when no such button shows, as for a user with no alarms.
        fragment.titleBar.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void listsAlarmsAndDealsOne() throws Exception {
        openTest2();
        assertEquals(Arrays.asList("京A00000", "京A00001", "京A00002"), plates());
        assertEquals("围栏报警", ((TextView) row(0, R.id.tv_alarm)).getText().toString());
        click(row(0, R.id.ll_alarm));
        // Tapping a row opens its button bar.
        assertEquals(View.VISIBLE, row(0, R.id.ll_btn_show).getVisibility());
        click(row(0, R.id.btn_deal));
        waitForToast("处理成功");
        // The dealt alarm's row leaves the list, and the two others move up.
        waitFor(() -> plates().equals(Arrays.asList("京A00001", "京A00002")));
    }

    @Test
    @Config(qualifiers = "h560dp") // the three rows, one of them open, overflow the list
    public void loadMoreKeepsRowsRefreshResetsThemSearchFilters() throws Exception {
        openTest2();
        click(row(0, R.id.ll_alarm));
        synchronized (server) { // the server answers once the list has come to rest and asked for more
            drag(300, 20);
            settle();
            // The held lock keeps the load-more answer back, so the dialog is still showing here.
            assertTrue(loading());
        }
        waitFor(() -> !loading());
        assertEquals(3, plates().size());
        // Load more keeps the rows as they were, with the first one still open.
        assertEquals(View.VISIBLE, row(0, R.id.ll_btn_show).getVisibility());
        pull();
        assertTrue(loading());
        // A pull rebuilds the rows, so the open button bar closes.
        waitFor(() -> !loading() && row(0, R.id.ll_btn_show).getVisibility() == View.GONE);
        // The search narrows the rows to the one plate; clearing it brings all three back.
        fragment.mSearchView.getEditText().setText("京A00002");
        waitFor(() -> plates().equals(Arrays.asList("京A00002")));
        fragment.mSearchView.getEditText().setText("");
        waitFor(() -> plates().size() == 3);
    }

    @Test
    public void editModeDealsCheckedAlarms() throws Exception {
        openTest2();
        // a finger's pull: page 1's answer shows while the fling goes on, then the list comes to rest; a list
        // that fits the screen asks for page 1 alone, so 编辑 still opens edit mode
        pull();
        waitFor(() -> !loading());
        settle();
        waitFor(() -> !loading());
        click(titleButtons("编辑").get(0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Edit mode shows a check box on every row, here the third.
        assertEquals(View.VISIBLE, row(2, R.id.cb_check).getVisibility());
        click(popup.getContentView().findViewById(R.id.tv_deal));
        // Dealing with nothing checked only shows a toast.
        waitForToast("请选择要处理的报警");
        click(popup.getContentView().findViewById(R.id.cb_all_choice));
        // Select all checked every row, the second one included.
        assertTrue(((android.widget.CheckBox) row(1, R.id.cb_check)).isChecked());
        click(popup.getContentView().findViewById(R.id.tv_deal));
        waitForToast("处理成功");
        waitFor(() -> plates().isEmpty());
        // Once every alarm is dealt the popup is closed.
        assertFalse(popup.isShowing());
        pull();
        // A refresh with nothing left shows the empty view.
        waitFor(() -> fragment.nullView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void contactCallsOnlyAValidMobile() throws Exception {
        openTest2();
        click(row(0, R.id.ll_alarm));
        click(row(0, R.id.btn_contact));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Contact first asks in a dialog; confirming starts ACTION_CALL with a tel: URI of that
        // number.
        assertEquals("呼叫13910000000", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13910000000", call.getDataString());
        // Row 0 is closed, then row 1 is opened; its number is not a valid mobile, so contact only
        // shows a toast.
        click(row(0, R.id.ll_alarm));
        click(row(1, R.id.ll_alarm));
        click(row(1, R.id.btn_contact));
        waitForToast("请检查电话号码是否正确");
    }

    @Test
    public void userWithoutAlarmsSeesEmptyView() throws Exception {
        open("lee", 1002, 1);
        waitFor(() -> fragment.nullView.getVisibility() == View.VISIBLE);
        assertEquals(0, plates().size());
        // With no alarms the edit button is not shown.
        assertTrue(titleButtons("编辑").isEmpty());
    }

    @Test
    public void unreachableServerEndsLoadingAndKeepsRows() throws Exception {
        openTest2();
        stopHost();
        click(row(0, R.id.ll_alarm));
        click(row(0, R.id.btn_deal));
        // With the host stopped the deal fails with the network toast and closes its loading
        // dialog.
        waitForToast(main.getString(R.string.network_error));
        assertFalse(loading());
        pull();
        // Each pull shows loading and ends it on failure.
        assertTrue(loading());
        waitFor(() -> !loading());
        pull();
        assertTrue(loading());
        waitFor(() -> !loading());
        // Failed refreshes leave the three rows in place.
        assertEquals(3, plates().size());
        assertEquals(1, ShadowToast.shownToastCount()); // the pulls' failures show none
    }

    @Test
    public void notOkAnswersShowTheServersMessage() throws Exception {
        openTest2();
        // another client deals alarm 501 first
        new URL(AppConstants.BASE_URL + "SetAlarmFlag.ashx?userId=1001&userType=2&alarmId=501").openStream().close();
        click(row(0, R.id.ll_alarm));
        click(row(0, R.id.btn_deal));
        // The toast carries the server's message with the alarm id, and the three rows stay.
        waitForToast("报警不存在或已处理：501");
        assertEquals(3, plates().size());
        // an account the server no longer knows (saved after the garage tab has asked for its trucks)
        main = Robolectric.setupActivity(MainActivity.class);
        loggedIn("gone", "pw", 1999, 2);
        messageTab();
        waitForToast("用户不存在");
    }

    @Test
    public void pagesAfterFailedLoadMoreEmptyLastPageAndClearedSearch() throws Exception {
        stopHost();
        serveMoreAlarms(19); // 22 alarms: pages of 20 and 2
        open("test2", 1001, 2);
        // Page 1 is full at 20 of the 22 alarms.
        waitFor(() -> rows() == 20);
        final int[] errors = rxErrors();
        stopHost();
        // With the host stopped again, reaching the bottom asks for page 2 and fails once.
        toBottom();
        waitFor(() -> errors[0] == 1 && !loading());
        serveMoreAlarms(19);
        toBottom();
        waitFor(() -> rows() == 22); // the failed page 2, asked for again
        synchronized (server) { // page 3 is empty: the rows stay, and so does edit mode's button
            toBottom();
            // The held lock keeps page 3's answer back, so the load is seen in progress.
            assertTrue(loading());
        }
        waitFor(() -> !loading());
        // Edit mode still opens after the empty page, and the button labelled 完成 closes it.
        click(titleButtons("编辑").get(0));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        click(titleButtons("完成").get(0));
        // a cleared search shows page 1, and load more asks for page 2 again
        fragment.mSearchView.getEditText().setText("京A00000");
        // One plate matches 京A00000, so one row shows.
        waitFor(() -> rows() == 1);
        fragment.mSearchView.getEditText().setText("");
        waitFor(() -> rows() == 20);
        toBottom();
        // Page 2 is loaded again after the cleared search: 20 + 2 = 22.
        waitFor(() -> rows() == 22);
    }
}
