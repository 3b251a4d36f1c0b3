/*
 * Checks that the truck detail screen fills its fields from the server's answer, reaching it the
 * way a user does through the garage list and the bottom bar, and that an unreachable server shows
 * a network toast.
 */
package zalvitro.zalvitro.cn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zalvitro.zalvitro.cn.TrackingHost;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragment;
import zalvitro.zalvitro.cn.ui.fragment.GarageFragmentTest;

public class TruchDetailActivityTest extends TrackingHost {

    private static String text(TruchDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bottomBarDetailShowsServerDetail() throws Exception {
        MainActivity main = GarageFragmentTest.openGarage();
        GarageFragment garage = GarageFragmentTest.child(main, GarageFragment.class);
        RecyclerView list = garage.getView().findViewById(R.id.garage_recyclerview);
        // pause lets enough time pass that the row tap is not dropped as a fast repeat.
        GarageFragmentTest.pause();
        click(list.findViewHolderForAdapterPosition(0).itemView);
        click(main.ll_truck_detail);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Robolectric only records the started intent, so the detail activity is built from it
        // here.
        final TruchDetailActivity detail = Robolectric.buildActivity(TruchDetailActivity.class, intent).setup().get();
        // The wait is on one field from the server's answer; the others are asserted right after,
        // with no wait of their own.
        waitFor(() -> text(detail, R.id.tv_info_contact).equals("13910000000"));
        assertEquals("京A00000", text(detail, R.id.tv_info_plate));
        assertEquals("货车", text(detail, R.id.tv_info_type));
        assertEquals("司机0", text(detail, R.id.tv_info_name));
        assertEquals("110105198001010000", text(detail, R.id.tv_info_id));
        assertEquals("GT0", text(detail, R.id.tv_info_deviceId));
        assertEquals("GT06", text(detail, R.id.tv_info_device));
        assertEquals("14400000000", text(detail, R.id.tv_info_sim));
        assertEquals("2027-01-01 10:00:00", text(detail, R.id.tv_info_due));
        assertEquals("9.6", text(detail, R.id.tv_info_leng));
        assertEquals("18.0", text(detail, R.id.tv_info_load));
    }

    @Test
    public void unreachableServerShowsNetworkMessage() throws Exception {
        loggedIn("test2", "DEMO_PASSWORD", 1001, 2);
        TruckInfoBean truck = new TruckInfoBean();
        truck.setVID(200);
        stopHost();
        // The truck goes in under the vid extra; with the host stopped the request fails.
        Robolectric.buildActivity(TruchDetailActivity.class, new Intent().putExtra("vid", truck)).setup();
        waitForToast("请求失败，请检查您的网络");
    }
}
