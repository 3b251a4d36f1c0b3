/*
 * Click handler bound to one view of one alarm row. It switches on the view id to toggle the row's
 * expanded flag, record the checkbox state, or pass the deal and contact actions to the adapter's
 * AlarmActionListener. The flags are kept in the adapter's maps, keyed by the position captured at
 * bind time.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.view.View;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;

public class AlarmItemClickListener implements View.OnClickListener {
    final AlarmListAdapter owner;
    private AlarmInfoBean alarm;
    private int position;
    private AlarmViewHolder holder;

    AlarmItemClickListener(AlarmListAdapter owner, AlarmInfoBean alarm, int position, AlarmViewHolder holder) {
        this.owner = owner;
        this.position = position;
        this.alarm = alarm;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            // Toggles this row's own stored state.
            case R.id.ll_alarm:
                if (owner.expandedStates.get(position)) {
                    owner.expandedStates.put(position, false);
                } else {
                    owner.expandedStates.put(position, true);
                }
                // Redraws only this holder; the full list is not notified.
                owner.updateItemState(holder, position);
                break;
            case R.id.cb_check:
                // The CheckBox has already toggled itself before onClick runs, so isChecked
                // returns the new state.
                if (holder.checkBox.isChecked()) {
                    owner.checkedStates.put(position, true);
                } else {
                    owner.checkedStates.put(position, false);
                }
                break;
            case R.id.btn_deal:
                owner.listener.onDeal(alarm);
                break;
            case R.id.btn_contact:
                owner.listener.onContact(alarm.getMobile());
                break;

            // Clicks from any other view id are ignored.
            default:
        }
    }
}
