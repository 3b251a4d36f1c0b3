/*
 * Holds the view references of one alarm row. AlarmListAdapter.createAlarmHolder fills them right
 * after inflation. The fields are package-private so the adapter and AlarmItemClickListener can
 * read them directly.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class AlarmViewHolder extends RecyclerView.ViewHolder {
    LinearLayout buttonLayout;

    TextView plateText;
    TextView alarmTypeText;
    TextView timeText;
    TextView locationText;
    TextView speedText;
    CheckBox checkBox;
    Button dealButton;
    Button contactButton;
    LinearLayout itemLayout;

    final AlarmListAdapter owner;

    public AlarmViewHolder(AlarmListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
