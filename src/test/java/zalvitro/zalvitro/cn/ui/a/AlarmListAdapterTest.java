/*
 * Checks that the alarm list adapter keeps each row's expanded and checked state across appends
 * and removals. rows() binds a fresh holder for every position and encodes the two states. Every
 * assertion therefore reads state the adapter recorded, not a view left over from an earlier bind.
 */
package zalvitro.zalvitro.cn.ui.a;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;
import zalvitro.zalvitro.cn.f.AlarmActionListener;

@RunWith(RobolectricTestRunner.class)
public class AlarmListAdapterTest {
    private final LinearLayout parent = new LinearLayout(RuntimeEnvironment.getApplication());
    /**
     * The listener does nothing, because only row state is under test.
     */
    private final AlarmListAdapter adapter = new AlarmListAdapter(RuntimeEnvironment.getApplication(),
            new AlarmActionListener() {
                @Override
                public void onDeal(AlarmInfoBean alarm) {
                }

                @Override
                public void onContact(String mobile) {
                }
            });

    /**
     * Alarms differ only by id; every one has type 1.
     */
    private static AlarmInfoBean alarm(int id) {
        AlarmInfoBean bean = new AlarmInfoBean();
        bean.setAlarmID(id);
        bean.setAlarmTypeID(1);
        return bean;
    }

    /**
     * A new holder is made on every call. A click on an earlier holder shows up here only if the
     * adapter itself stored it.
     */
    private AlarmViewHolder bound(int position) {
        AlarmViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** Each row as shown: E when expanded, C when checked, '-' otherwise. */
    private String rows() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AlarmViewHolder holder = bound(i);
            out.append(holder.buttonLayout.getVisibility() == View.VISIBLE ? 'E' : '-')
                    .append(holder.checkBox.isChecked() ? 'C' : '-').append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void expandedAndCheckedStatesAcrossAppendAndRemove() {
        AlarmInfoBean a = alarm(1), b = alarm(2), c = alarm(3), d = alarm(4);
        adapter.setAlarms(Arrays.asList(a, b, c));
        bound(0).itemLayout.performClick();
        bound(1).itemLayout.performClick(); // another row opens too
        bound(2).checkBox.performClick();
        adapter.appendAlarms(Collections.singletonList(d));
        // After the append both expanded rows stay open and c stays checked. The new row d starts
        // collapsed and unchecked.
        assertEquals("E- E- -C --", rows());
        assertEquals(Collections.singletonList(c), adapter.getCheckedAlarms());
        adapter.removeAlarms(Arrays.asList(c, d));
        // Removing c and d also collapses a and b, so a removal resets expansion on every row.
        assertEquals("-- --", rows());
        adapter.appendAlarms(Arrays.asList(alarm(5), alarm(6)));
        assertEquals("-- -- -- --", rows());
        assertEquals(Collections.emptyList(), adapter.getCheckedAlarms());
        adapter.setAllChecked(true);
        AlarmInfoBean g = alarm(7);
        adapter.appendAlarms(Collections.singletonList(g));
        // Select-all also covers g, which was appended after setAllChecked(true), so all five rows
        // read checked.
        assertEquals("-C -C -C -C -C", rows());
        // a removal ends select-all: rows appended after it start unchecked
        adapter.removeAlarms(Collections.singletonList(g));
        adapter.appendAlarms(Collections.singletonList(alarm(8)));
        // The empty result means the removal unchecked the four earlier rows too, not only the new
        // one.
        assertEquals(Collections.emptyList(), adapter.getCheckedAlarms());
    }
}
