/*
 * Holds the view references of one truck row. TruckListAdapter.createTruckHolder fills them after
 * inflation, and bindTruckItem writes to them on every bind.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TruckViewHolder extends RecyclerView.ViewHolder {
    TextView driverText;
    TextView statusText;
    TextView plateText;
    TextView locationText;
    TextView speedText;
    TextView mileageText;
    TextView stopText;
    RelativeLayout itemLayout;
    TextView timeText;
    ImageView playIcon;
    final TruckListAdapter owner;

    public TruckViewHolder(TruckListAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
    }
}
