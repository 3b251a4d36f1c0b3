/*
 * Click handler for a truck row's location text and play icon. It starts a map screen for that
 * truck. TruckListAdapter passes "s" for the location text; any other actionType, such as the "33"
 * used for the play icon, leads to trail playback.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.content.Intent;
import android.view.View;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.ui.activity.MapMarkerActivity;
import zalvitro.zalvitro.cn.ui.activity.MapTrailPlayActivity;

public class ButtonClickListener implements View.OnClickListener {
    final TruckListAdapter owner;
    private int position;
    private TruckInfoBean truck;
    private String actionType;

    ButtonClickListener(TruckListAdapter owner, String actionType, int position, TruckInfoBean truck) {
        this.owner = owner;
        this.position = position;
        this.truck = truck;
        this.actionType = actionType;
    }

    /**
     * The location opens the standalone map on this truck, the play icon its trail playback, with
     * the extras that MapMarkerActivity and MapTrailPlayActivity read.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the exact string "s" opens the marker map; every other value opens trail playback.
        if (actionType.equals("s")) {
            intent = new Intent(v.getContext(), MapMarkerActivity.class);
            intent.putExtra("typeMap", "one");
            // This compiles only because TruckInfoBean is Serializable or Parcelable, as an Intent
            // extra must be.
            intent.putExtra("data", truck);
            intent.putExtra("position", position);
        } else {
            intent = new Intent(v.getContext(), MapTrailPlayActivity.class);
            intent.putExtra("vid", truck.getLicense());
            intent.putExtra("la", truck.getLatitude());
            intent.putExtra("lo", truck.getLongitude());
            intent.putExtra("info", truck);
        }
        // Starts the activity from the clicked view's context.
        v.getContext().startActivity(intent);
    }
}
