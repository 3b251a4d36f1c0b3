/*
 * Opens the marker map from the garage list and from hand-built intents, and checks what it draws.
 * It expects all twenty trucks as markers, the tapped truck's details in the bottom bar for
 * typeMap one, and no details for more. It also checks that a search narrows the markers and that
 * the list and bottom bar start the right trail-play intents.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragment;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest;

public class MapMarkerActivityTest extends TrackingHost {

    /**
     * The intent goes straight to the activity, so each test chooses typeMap, data and position
     * itself.
     */
    private static MapMarkerActivity open(Intent intent) {
        return Robolectric.buildActivity(MapMarkerActivity.class, intent).setup().get();
    }

    /**
     * Bounds spanning the whole globe count every marker on the map.
     */
    private static int markers(MapMarkerActivity map) {
        return map.baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build()).size();
    }

    @Test
    public void oneShowsTheTruckMoreShowsMarkersOnly() throws Exception {
        MainActivity main = GarageFragmentTest.openGarage();
        RecyclerView list = (RecyclerView) GarageFragmentTest.child(main, GarageFragment.class).getView()
                .findViewById(R.id.garage_recyclerview);
        // Idling the main looper for 100 ms lets the list lay out, so holders exist at positions 0
        // and 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_loction));
        // Each getNextStartedActivity call takes one started intent off the queue, so each intent
        // is read right after its own click.
        MapMarkerActivity one = open(shadowOf(main).getNextStartedActivity());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_paly));
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MapTrailPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("京A00000", play.getStringExtra("vid"));
        assertEquals(20, markers(one));
        // Row 1's driver and status appear, so the map opened for the truck whose row was tapped.
        assertEquals("司机:司机1", ((TextView) one.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("状态:发动机关", ((TextView) one.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_bottom).getVisibility());
        MapMarkerActivity more = open(new Intent().putExtra("typeMap", "more"));
        assertEquals(20, markers(more));
        // The more map has no driver-name view at all; it is not merely hidden.
        assertNull(more.findViewById(R.id.tv_driver_name));
        assertEquals(View.GONE, more.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void shortSearchNoTypeAndNoPosition() throws Exception {
        GarageFragmentTest.openGarage();
        TruckInfoBean truck = GarageFragment.truckInfoList.get(15);
        // the truck at position 15, then a search that finds 10 trucks: they show, and no error
        int[] errors = rxErrors();
        MapMarkerActivity one = open(new Intent().putExtra("typeMap", "one").putExtra("data", truck)
                .putExtra("position", 15));
        one.titleBar.getSearchView().getEditText().setText("京A0000");
        // The search text matches 10 of the 20 trucks. The extra 100 ms afterwards gives any late
        // error time to be counted before errors is checked.
        waitFor(() -> markers(one) == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, errors[0]);
        // without typeMap a cleared search shows the garage's trucks
        MapMarkerActivity none = open(new Intent());
        none.titleBar.getSearchView().getEditText().setText("京A0000");
        waitFor(() -> markers(none) == 10);
        none.titleBar.getSearchView().getEditText().setText("");
        // Clearing the search restores all 20 markers at once, with no wait.
        assertEquals(20, markers(none));
        // "one" without position: the bottom bar plays that truck's trail
        MapMarkerActivity noPosition = open(new Intent().putExtra("typeMap", "one").putExtra("data", truck));
        click(noPosition.findViewById(R.id.ll_truck_paly));
        // The vid is the license of the truck passed as data, the one at index 15.
        assertEquals("京A00015", shadowOf(noPosition).getNextStartedActivity().getStringExtra("vid"));
    }
}
