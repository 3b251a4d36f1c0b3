/*
 * Tests the garage tab of the main screen. The truck list loads more pages when dragged past its
 * end, refreshes when dragged down, narrows by search, and hands a chosen truck to the map
 * fragment. openGarage, child, pause, mainBar and drag are static so that other tests can reuse
 * them to reach the same state. open fills the activity, garage and map fields that the test
 * methods then share.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.activity.MainActivity;

public class GarageFragmentTest extends TrackingHost {
    MainActivity activity;
    GarageFragment garage;
    MapMarkerFragment map;

    /** Opens the garage tab of test2 and waits for the first page of trucks. */
    public static MainActivity openGarage() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 1001, 2);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GarageFragment garage = child(activity, GarageFragment.class);
        // Page 1 holds 20 trucks, so 20 adapter items means the first answer has been shown.
        waitFor(() -> garage.recyclerView.getAdapter().getItemCount() == 20);
        return activity;
    }

    /** The list or the map fragment of the garage tab. */
    public static <T extends Fragment> T child(MainActivity activity, Class<T> type) {
        Fragment parent = activity.getSupportFragmentManager().getFragments().get(0);
        // The garage tab is taken as the first fragment, and its children are found by their
        // simple class names used as tags.
        return type.cast(parent.getChildFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** A user's pause: CommonUtils.checkFastClick ignores a marker tap within 500 ms of the last. */
    public static void pause() throws Exception {
        // 600 ms gives a margin over the 500 ms window.
        final long end = System.currentTimeMillis() + 600;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private void open() throws Exception {
        activity = openGarage();
        garage = child(activity, GarageFragment.class);
        map = child(activity, MapMarkerFragment.class);
    }

    int rows() {
        return garage.recyclerView.getAdapter().getItemCount();
    }

    /** MainActivity's own bottom bar (the map fragment's layout holds another ll_bottom). */
    static View mainBar(MainActivity activity) {
        // The bar is the second child of the tab content's parent; finding it that way means the
        // map's ll_bottom is never matched.
        return ((ViewGroup) activity.findViewById(R.id.main_tab_content).getParent()).getChildAt(1);
    }

    /** A slow finger drag from y0 to y1 that ends at rest (no fling). */
    static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        // Ten moves 200 ms apart, then an eleventh at the end point, so the finger is at rest on
        // release and no fling follows.
        for (int i = 1; i <= 11; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 100,
                    y0 + (y1 - y0) * Math.min(i, 10) / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 2400, MotionEvent.ACTION_UP, 100, y1, 0));
    }

    @Test
    public void listPagesRefreshesSearchesAndShowsTruckOnMap() throws Exception {
        open();
        assertTrue(garage.isVisible() && map.isHidden());
        drag(garage.recyclerView, 300, -30000);
        // Page 2 adds the last 3 trucks: 20 + 3 = 23.
        waitFor(() -> rows() == 23);
        // a search, then the cleared search shows page 1, and load more asks for page 2 again
        garage.titleBar.getSearchView().getEditText().setText("京A0001");
        // Ten plates, 京A00010 to 京A00019, contain the search text.
        waitFor(() -> rows() == 10);
        garage.titleBar.getSearchView().getEditText().setText("");
        waitFor(() -> rows() == 20);
        drag(garage.recyclerView, 300, -30000);
        waitFor(() -> rows() == 23);
        drag(garage.recyclerView, 300, -30000);
        // Row 22 is the last truck of page 2; it has no location, so the tap shows a toast instead
        // of opening the map.
        click(garage.recyclerView.findViewHolderForAdapterPosition(22).itemView);
        assertEquals("未获取该司机定位信息，无法查看地图", ShadowToast.getTextOfLatestToast());
        // A drag down from the top refreshes the list, back to page 1's 20 rows.
        drag(garage.recyclerView, 0, 30000);
        waitFor(() -> rows() == 20);
        garage.titleBar.getSearchView().getEditText().setText("京A0001");
        waitFor(() -> rows() == 10);
        RecyclerView.ViewHolder row = garage.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("京A00010", ((TextView) row.itemView.findViewById(R.id.tv_truck_plate)).getText().toString());
        click(row.itemView);
        assertTrue(map.isVisible() && garage.isHidden());
        assertEquals("司机:司机10", ((TextView) map.mapView.findViewById(R.id.tv_driver_name)).getText().toString());
        // Opening a truck on the map shows the main bottom bar.
        assertEquals(View.VISIBLE, mainBar(activity).getVisibility());
        // clearing the search shows page 1 again, and the map marks those 20 trucks alone
        garage.titleBar.getSearchView().getEditText().setText("");
        waitFor(() -> rows() == 20);
        assertEquals(20, map.baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build()).size());
    }

    @Test
    public void loadMoreAndRefreshWorkAgainAfterUnreachableServer() throws Exception {
        open();
        // errors[0] is read as the count of failed requests, one per drag below.
        final int[] errors = rxErrors();
        stopHost();
        drag(garage.recyclerView, 0, 30000);
        waitFor(() -> errors[0] == 1);
        drag(garage.recyclerView, 300, -30000);
        waitFor(() -> errors[0] == 2);
        startHost(); // the failed page 2 is asked for again
        drag(garage.recyclerView, 300, -30000);
        // A refresh after the retried page 2 again gives page 1 alone.
        waitFor(() -> rows() == 23);
        drag(garage.recyclerView, 0, 30000);
        waitFor(() -> rows() == 20);
    }

    @Test
    public void notOkAnswerShowsServerMessage() throws Exception {
        // The server does not know this id, so opening the main screen ends in the server's
        // message.
        loggedIn("ghost", "pw", 999, 2);
        Robolectric.setupActivity(MainActivity.class);
        waitForToast("用户不存在");
    }
}
