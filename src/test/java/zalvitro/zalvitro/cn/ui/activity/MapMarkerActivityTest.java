package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragment;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest;

public class MapMarkerActivityTest extends TrackingHost {

    private static MapMarkerActivity open(String type) {
        Intent intent = new Intent().putExtra("typeMap", type).putExtra("position", 3)
                .putExtra("data", GarageFragment.truckInfoList.get(3));
        return Robolectric.buildActivity(MapMarkerActivity.class, intent).setup().get();
    }

    private static int markers(MapMarkerActivity map) {
        return map.baiduMap.getMarkersInBounds(new LatLngBounds.Builder()
                .include(new LatLng(-90, -180)).include(new LatLng(90, 180)).build()).size();
    }

    @Test
    public void oneShowsTheTruckMoreShowsMarkersOnly() throws Exception {
        GarageFragmentTest.openGarage();
        MapMarkerActivity one = open("one");
        assertEquals(20, markers(one));
        assertEquals("司机:司机3", ((TextView) one.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("状态:发动机关", ((TextView) one.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, one.findViewById(R.id.ll_bottom).getVisibility());
        MapMarkerActivity more = open("more");
        assertEquals(20, markers(more));
        assertNull(more.findViewById(R.id.tv_driver_name));
        assertEquals(View.GONE, more.findViewById(R.id.ll_bottom).getVisibility());
    }
}
