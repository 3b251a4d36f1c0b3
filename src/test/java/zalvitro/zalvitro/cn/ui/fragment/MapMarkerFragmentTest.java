/*
 * Tests the map half of the garage tab. The right title icon swaps list and map, a marker tap
 * opens an info window and shows the main bottom bar, a map tap closes both, and a search redraws
 * the markers. markers counts every marker by asking for those inside bounds that cover the whole
 * globe.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest.child;
import static zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest.mainBar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import org.junit.Test;

import java.util.List;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.activity.MainActivity;

public class MapMarkerFragmentTest extends TrackingHost {

    static List<Marker> markers(MapMarkerFragment map) {
        return map.baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build());
    }

    /** The title bar's right icon button. */
    static View rightIcon(ViewGroup titleBar) {
        // Returns the first ImageView among the bar's children.
        for (int i = 0; ; i++) {
            if (titleBar.getChildAt(i) instanceof ImageView) {
                return titleBar.getChildAt(i);
            }
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void markersInfoWindowSearchAndBackToList() throws Exception {
        final MainActivity activity = GarageFragmentTest.openGarage();
        GarageFragment garage = child(activity, GarageFragment.class);
        final MapMarkerFragment map = child(activity, MapMarkerFragment.class);
        click(rightIcon(garage.titleBar));
        assertTrue(map.isVisible() && garage.isHidden());
        assertEquals(20, markers(map).size());

        // A marker tap is ignored within 500 ms of the last one, so time passes first.
        GarageFragmentTest.pause();
        map.baiduMap.performMarkerClick(markers(map).get(1));
        assertEquals("司机:司机1", text(map.mapView, R.id.tv_driver_name));
        assertEquals("速度:41公里/小时", text(map.mapView, R.id.tv_speed));
        assertEquals("状态:发动机关", text(map.mapView, R.id.tv_status));
        assertEquals(View.VISIBLE, mainBar(activity).getVisibility());
        map.baiduMap.performMapClick(new LatLng(39, 116));
        // The map tap removed the info window, so its driver name view is gone.
        assertNull(map.mapView.findViewById(R.id.tv_driver_name));
        assertEquals(View.GONE, mainBar(activity).getVisibility());

        map.titleBar.getSearchView().getEditText().setText("京A0001");
        waitFor(() -> markers(map).size() == 10);
        map.titleBar.getSearchView().getEditText().setText("无此车");
        // A search with no match shows a toast, and the earlier 10 markers are cleared rather than
        // kept.
        waitForToast(activity.getString(R.string.no_sercher));
        assertEquals(0, markers(map).size());

        // The map's own right icon switches back to the list.
        click(rightIcon(map.titleBar));
        assertTrue(garage.isVisible() && map.isHidden());
    }
}
