/*
 * RecyclerView adapter for truck rows. It inflates truck_item, keeps the row views in
 * TruckViewHolder, and on each bind fills in speed, engine state, GPS time, daily mileage,
 * location, stop duration and driver, then attaches click handlers. Taps on the location text and
 * play icon go to ButtonClickListener, which opens map screens. Taps on the whole row go to
 * TruckItemClickListener and then to the outside TruckItemListener.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.f.TruckItemListener;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TruckListAdapter extends RecyclerView.Adapter<TruckViewHolder> {
    /**
     * Package-private so that TruckItemClickListener can report row taps to it.
     */
    TruckItemListener listener;
    private List<TruckInfoBean> trucks = new ArrayList<>();
    private Context context;

    public TruckListAdapter(Context context, TruckItemListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public TruckViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTruckHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TruckViewHolder viewHolder, int position) {
        bindTruckItem(viewHolder, position);
    }

    public TruckViewHolder createTruckHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.truck_item, parent, false);
        TruckViewHolder viewHolder = new TruckViewHolder(this, itemView);
        viewHolder.speedText = (TextView) itemView.findViewById(R.id.tv_speed);
        viewHolder.mileageText = (TextView) itemView.findViewById(R.id.tv_milage);
        viewHolder.timeText = (TextView) itemView.findViewById(R.id.tv_time);
        viewHolder.stopText = (TextView) itemView.findViewById(R.id.tv_stop);
        viewHolder.locationText = (TextView) itemView.findViewById(R.id.tv_loction);
        viewHolder.plateText = (TextView) itemView.findViewById(R.id.tv_truck_plate);
        viewHolder.plateText.getPaint().setFakeBoldText(true);
        viewHolder.statusText = (TextView) itemView.findViewById(R.id.tv_status);
        viewHolder.driverText = (TextView) itemView.findViewById(R.id.tv_driver);
        viewHolder.itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        viewHolder.playIcon = (ImageView) itemView.findViewById(R.id.iv_paly);
        return viewHolder;
    }

    /**
     * Same behaviour as replaceTrucks: clear, refill, then redraw every row.
     */
    public void setTrucks(List<TruckInfoBean> trucks) {
        if (!this.trucks.isEmpty()) {
            this.trucks.clear();
        }

        this.trucks.addAll(trucks);
        notifyDataSetChanged();
    }

    /**
     * Adds to the end and redraws every row, not just the new ones.
     */
    public void appendTrucks(List<TruckInfoBean> trucks) {
        this.trucks.addAll(trucks);
        notifyDataSetChanged();
    }

    public void replaceTrucks(List<TruckInfoBean> trucks) {
        if (!this.trucks.isEmpty()) {
            this.trucks.clear();
        }
        this.trucks.addAll(trucks);
        notifyDataSetChanged();
    }

    public void bindTruckItem(TruckViewHolder viewHolder, int position) {
        TruckInfoBean truck = trucks.get(position);
        viewHolder.speedText.setText("速度:" + truck.getSpeed() + "公里/小时");
        viewHolder.plateText.setText(truck.getLicense());
        String statusText = "发动机开";
        // The engine shows as off when the status text contains either ACC-off marker, and as on
        // otherwise.
        if (truck.getStatus().contains("ACC关") || truck.getStatus().contains("ACC熄火")) {
            statusText = "发动机关";
        } else {
            statusText = "发动机开";
        }
        viewHolder.statusText.setText("状态:" + statusText);
        viewHolder.timeText.setText(truck.getGpsTime());

        // TextUtils.isEmpty treats null and "" alike, and both show a mileage of 0.0 km.
        if (TextUtils.isEmpty(truck.getDayDistance())) {
            viewHolder.mileageText.setText("当日里程:0.0公里");
        } else {
            viewHolder.mileageText.setText("当日里程:" + truck.getDayDistance() + "公里");
        }
        // Shows a "no location info" placeholder for null, empty or the literal text "null".
        if (CommonUtils.isEmptyString(truck.getLocation()) || truck.getLocation().equals("null")) {
            viewHolder.locationText.setText("暂无地理位置信息");

        } else {
            viewHolder.locationText.setText(truck.getLocation());
        }
        // Stop time is a count of minutes. For example, "90" becomes "1小时30分钟".
        viewHolder.stopText.setText("停车时长:" + CommonUtils.formatMinutes(truck.getStopTime()));

        // "s" makes ButtonClickListener open the marker map for this truck.
        viewHolder.locationText.setOnClickListener(new ButtonClickListener(this, "s", position, truck));
        // Names longer than five characters show only the "司机:" label, with no name.
        if (truck.getDriverName().length() > 5) {
            viewHolder.driverText.setText("司机:");
        } else {
            viewHolder.driverText.setText("司机:"+truck.getDriverName());
        }

        // "33" is not "s", so this opens trail playback.
        viewHolder.playIcon.setOnClickListener(new ButtonClickListener(this, "33", position, truck));
        // Tapping the whole row reports to the outside listener, not to a map screen.
        viewHolder.itemLayout.setOnClickListener(new TruckItemClickListener(this, truck, position));
    }

    @Override
    public int getItemCount() {
        return trucks.size();
    }


}
