/*
 * Passes a truck row tap to the adapter's TruckItemListener. The row index is sent only when
 * latitude and longitude are both nonzero; otherwise it sends -1. For example, a truck at (0, 30)
 * reports -1.
 */
package zalvitro.zalvitro.cn.ui.a;

import android.view.View;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

class TruckItemClickListener implements View.OnClickListener {
    final TruckListAdapter owner;
    final TruckInfoBean truck;
    final int position;

    TruckItemClickListener(TruckListAdapter owner, TruckInfoBean truck, int position) {
        this.owner = owner;
        this.truck = truck;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (truck.getLatitude() != 0 && truck.getLongitude() != 0) {
            owner.listener.onTruckClick(truck, position);
        } else {
            owner.listener.onTruckClick(truck, -1);
        }

    }
}
