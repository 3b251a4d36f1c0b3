/*
 * RecyclerView adapter for alarm rows. Each row has an expanded flag and a checked flag, kept in
 * two maps keyed by list index. setAlarms, setSearchResults and removeAlarms reset both maps
 * through refreshStates. appendAlarms keeps the flags of existing rows and gives new rows the
 * remembered select-all state. Every bind reads the flags and attaches fresh
 * AlarmItemClickListeners that write them back. Every index must have an entry in both maps before
 * binding or reading, so each list change calls refreshStates before notifyDataSetChanged.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.data.AlarmType;
import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;
import zalvitro.zalvitro.cn.f.AlarmActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmViewHolder> {
    /**
     * Package-private so that AlarmItemClickListener can send deal and contact actions to it.
     */
    AlarmActionListener listener;
    /**
     * Package-private maps written directly by AlarmItemClickListener. Indexes 0 to size-1 must
     * all be present, because reads unbox the stored Boolean.
     */
    HashMap<Integer, Boolean> expandedStates = new HashMap<>();
    HashMap<Integer, Boolean> checkedStates = new HashMap<>();
    private List<AlarmInfoBean> alarms = new ArrayList<>();
    private Context context;
    /**
     * Scratch maps rebuilt on each refreshStates call; they are used only on the append path.
     */
    private HashMap<Integer, Boolean> tempExpandedStates = new HashMap<>();
    private HashMap<Integer, Boolean> tempCheckedStates = new HashMap<>();
    /**
     * Edit-mode switches applied to every row at bind time.
     */
    private Boolean checkBoxVisible = false;
    private Boolean clickable = true;
    /**
     * Set by setAllChecked and cleared by every refreshStates call except append.
     */
    private boolean allChecked = false;

    public AlarmListAdapter(Context context, AlarmActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlarmHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder viewHolder, int position) {
        bindAlarm(viewHolder, position);
    }

    public AlarmViewHolder createAlarmHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        AlarmViewHolder viewHolder = new AlarmViewHolder(this, itemView);
        viewHolder.plateText = (TextView) itemView.findViewById(R.id.tv_plate);
        viewHolder.plateText.getPaint().setFakeBoldText(true);
        viewHolder.timeText = (TextView) itemView.findViewById(R.id.tv_time);
        viewHolder.speedText = (TextView) itemView.findViewById(R.id.tv_speed);
        viewHolder.alarmTypeText = (TextView) itemView.findViewById(R.id.tv_alarm);
        viewHolder.locationText = (TextView) itemView.findViewById(R.id.tv_location);
        viewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.cb_check);
        viewHolder.buttonLayout = (LinearLayout) itemView.findViewById(R.id.ll_btn_show);
        viewHolder.dealButton = (Button) itemView.findViewById(R.id.btn_deal);
        viewHolder.contactButton = (Button) itemView.findViewById(R.id.btn_contact);
        viewHolder.itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_alarm);
        return viewHolder;
    }

    public void bindAlarm(AlarmViewHolder viewHolder, int position) {
        AlarmInfoBean alarm = alarms.get(position);
        viewHolder.plateText.setText(alarm.getLicensePlate());
        viewHolder.timeText.setText(alarm.getAlarmTime());
        viewHolder.speedText.setText(alarm.getSpeed() + "km/h");
        viewHolder.locationText.setText(alarm.getLocation());
        // Alarm type IDs start at 1, so ID 1 selects AlarmType.values()[0]. The order of the enum
        // constants must match the server IDs.
        viewHolder.alarmTypeText.setText(context.getResources().getString(AlarmType.values()[alarm.getAlarmTypeID() - 1].getNameResId()));
        // New listeners are created on every bind, so a recycled holder acts on its current
        // position and alarm.
        viewHolder.itemLayout.setOnClickListener(new AlarmItemClickListener(this, alarm, position, viewHolder));
        viewHolder.checkBox.setOnClickListener(new AlarmItemClickListener(this, alarm, position, viewHolder));
        viewHolder.dealButton.setOnClickListener(new AlarmItemClickListener(this, alarm, position, viewHolder));
        viewHolder.contactButton.setOnClickListener(new AlarmItemClickListener(this, alarm, position, viewHolder));

        updateItemState(viewHolder, position);
        updateCheckBoxVisibility(viewHolder);
        // Must run after setOnClickListener on itemLayout, because setting a listener makes the
        // view clickable again.
        updateClickableState(viewHolder);

    }

    private void updateCheckBoxVisibility(AlarmViewHolder viewHolder) {
        if (checkBoxVisible) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Only the row layout is switched. The checkbox and the two buttons stay clickable.
     */
    private void updateClickableState(AlarmViewHolder viewHolder) {
        if (clickable) {
            viewHolder.itemLayout.setClickable(true);
        } else {
            viewHolder.itemLayout.setClickable(false);
        }
    }

    /**
     * Loops over checkedStates.size(), which matches the list size after refreshStates. allChecked
     * is remembered so that rows appended later start checked, until a reset of the list.
     */
    public void setAllChecked(Boolean checked) {
        // For example, after appendAlarms with allChecked true, rows beyond the old count are
        // already checked when they arrive.
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.put(i, checked);
        }
        allChecked = checked;
        notifyDataSetChanged();

    }

    /**
     * Returns the checked alarms in list order.
     */
    public List<AlarmInfoBean> getCheckedAlarms() {
        List<AlarmInfoBean> checked = new ArrayList<>();
        for (int i = 0; i < alarms.size(); i++) {
            if (checkedStates.get(i)) {
                checked.add(alarms.get(i));
            }
        }

        return checked;
    }

    public void removeAlarms(List<AlarmInfoBean> alarms) {
        if (!alarms.isEmpty()) {
            // List.removeAll drops every element equal to any given alarm, so this depends on
            // AlarmInfoBean.equals.
            this.alarms.removeAll(alarms);
        }
        // The "remove" type resets state, so rows that stay also lose their expansion and checks.
        refreshStates(this.alarms, "remove");
        notifyDataSetChanged();
    }

    void updateItemState(AlarmViewHolder viewHolder, int position) {
        // Drives the visibility of the deal and contact buttons, so a collapsed row hides them.
        if (expandedStates.get(position)) {
            viewHolder.buttonLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.buttonLayout.setVisibility(View.GONE);
        }
        if (checkedStates.get(position)) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
    }

    /**
     * Replaces the whole list. The "top" type resets all flags and the select-all state.
     */
    public void setAlarms(List<AlarmInfoBean> alarms) {
        if (!this.alarms.isEmpty()) {
            this.alarms.clear();
        }
        this.alarms.addAll(alarms);
        refreshStates(this.alarms, "top");
        notifyDataSetChanged();
    }

    // "last" keeps the states of existing items; any other type resets them
    public void refreshStates(List<AlarmInfoBean> alarms, String type) {
        tempExpandedStates = new HashMap<>();
        tempCheckedStates = new HashMap<>();
        if (!"last".equals(type)) {
            expandedStates.clear();
            checkedStates.clear();
            allChecked = false;
        }
        // Worked example for "last": with three old rows where row 1 is expanded, and two rows
        // appended while allChecked is true, rows 0–2 copy their flags, rows 3 and 4 get checked
        // true, and all new rows get expanded false.
        for (int i = 0; i < alarms.size(); i++) {
            if ("last".equals(type)) {
                // The size of the expanded map, taken before rebuilding, decides which rows are
                // old. Both maps are read for those indexes.
                if (i < expandedStates.size()) {
                    if (expandedStates.get(i)) {
                        tempExpandedStates.put(i, true);
                    } else {
                        tempExpandedStates.put(i, false);
                    }
                    if (checkedStates.get(i)) {
                        tempCheckedStates.put(i, true);
                    } else {
                        tempCheckedStates.put(i, false);
                    }
                } else {
                    if (allChecked) tempCheckedStates.put(i, true);
                    else tempCheckedStates.put(i, false);
                    tempExpandedStates.put(i, false);
                }

            } else {
                // The reset path refills the cleared maps for indexes 0 to size-1, so no flag of a
                // row beyond the new size is left for rows appended later.
                expandedStates.put(i, false);
                checkedStates.put(i, false);
            }

        }
        // On the reset path the temp maps stay empty, so the refilled maps are kept. On the append
        // path with an empty list, the old maps are kept unchanged.
        if (!tempExpandedStates.isEmpty()) {
            // A new map object is installed instead of the old one being cleared.
            expandedStates = new HashMap<>();
            expandedStates.putAll(tempExpandedStates);
        }
        if (!tempCheckedStates.isEmpty()) {
            checkedStates = new HashMap<>();
            checkedStates.putAll(tempCheckedStates);
        }

    }

    public void appendAlarms(List<AlarmInfoBean> alarms) {
        this.alarms.addAll(alarms);
        refreshStates(this.alarms, "last");
        notifyDataSetChanged();
    }

    /**
     * Changes only take effect when rows rebind, which notifyDataSetChanged triggers.
     */
    public void setCheckBoxAndClickable(boolean checkBoxVisible, boolean clickable) {
        this.checkBoxVisible = checkBoxVisible;
        this.clickable = clickable;
        notifyDataSetChanged();
    }

    /**
     * Same as setAlarms. "search" takes the reset path because only "last" keeps flags.
     */
    public void setSearchResults(List<AlarmInfoBean> alarms) {
        if (!this.alarms.isEmpty()) {
            this.alarms.clear();
        }
        this.alarms.addAll(alarms);
        refreshStates(this.alarms, "search");
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }
}
