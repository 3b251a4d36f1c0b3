/*
 * Binds three trucks through the truck list adapter and checks each row's texts and what a tap
 * reports. Row text comes from the bean's status, day distance, location, stop minutes and driver.
 * A tap hands the listener the truck and an index.
 */
package zalvitro.zalvitro.cn.ui.a;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.f.TruckItemListener;

@RunWith(RobolectricTestRunner.class)
public class TruckListAdapterTest {

    /**
     * Longitude is always 116.4, so latitude is the only coordinate that varies; the tap checks
     * rely on that.
     */
    private static TruckInfoBean truck(String status, String day, String location, String stop, String driver,
                                       double lat) {
        TruckInfoBean t = new TruckInfoBean();
        t.setStatus(status);
        t.setDayDistance(day);
        t.setLocation(location);
        t.setStopTime(stop);
        t.setDriverName(driver);
        t.setLatitude(lat);
        t.setLongitude(116.4);
        return t;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowTextsAndTapFollowTheTruck() {
        Context context = RuntimeEnvironment.getApplication();
        // Starts at -2 so that a reported 2 and a reported -1 both prove the listener ran.
        final int[] tapped = {-2};
        TruckListAdapter adapter = new TruckListAdapter(context, new TruckItemListener() {
            @Override
            public void onTruckClick(TruckInfoBean truck, int index) {
                tapped[0] = index;
            }
        });
        adapter.setTrucks(Arrays.asList(
                truck("定位,ACC开", "12.50", "路0号", "1505.7", "司机0", 39.9),
                truck("定位,ACC关", "", "null", "60", "很长的司机名字", 0),
                truck("ACC熄火", null, null, "0.0", "老李", 39.9)));
        View[] rows = new View[3];
        for (int i = 0; i < 3; i++) {
            TruckViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }
        // A status containing "ACC开" gives the engine-on text. "ACC关" in row 1 and "ACC熄火" in row
        // 2 both give engine off.
        assertEquals("状态:发动机开", text(rows[0], R.id.tv_status));
        assertEquals("当日里程:12.50公里", text(rows[0], R.id.tv_milage));
        assertEquals("路0号", text(rows[0], R.id.tv_loction));
        // 1505.7 minutes reads the same here as CommonUtilsTest expects from formatMinutes.
        assertEquals("停车时长:1天1小时5分钟", text(rows[0], R.id.tv_stop));
        assertEquals("司机:司机0", text(rows[0], R.id.tv_driver));
        assertEquals("状态:发动机关", text(rows[1], R.id.tv_status));
        // An empty day distance shows as 0.0, the same as the null in row 2. The text "null" as a
        // location is treated like a real null and gives the no-location text.
        assertEquals("当日里程:0.0公里", text(rows[1], R.id.tv_milage));
        assertEquals("暂无地理位置信息", text(rows[1], R.id.tv_loction));
        assertEquals("停车时长:1小时", text(rows[1], R.id.tv_stop));
        // The long driver name is not shown; only the label remains.
        assertEquals("司机:", text(rows[1], R.id.tv_driver));
        assertEquals("状态:发动机关", text(rows[2], R.id.tv_status));
        assertEquals("当日里程:0.0公里", text(rows[2], R.id.tv_milage));
        assertEquals("暂无地理位置信息", text(rows[2], R.id.tv_loction));
        // "0.0" minutes shows as "0", matching the formatMinutes result.
        assertEquals("停车时长:0", text(rows[2], R.id.tv_stop));
        rows[2].performClick();
        assertEquals(2, tapped[0]);
        // Row 2 reports its position, 2. Row 1, whose latitude is 0, reports -1 instead of 1.
        rows[1].performClick();
        assertEquals(-1, tapped[0]);
    }
}
