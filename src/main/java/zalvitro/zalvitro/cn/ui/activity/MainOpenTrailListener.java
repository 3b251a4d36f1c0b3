/*
 * Click handler that opens MapTrailPlayActivity for one truck, using the license, coordinates and
 * info bean fixed when the listener was built.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.Intent;
import android.view.View;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

class MainOpenTrailListener implements View.OnClickListener {

    final MainActivity activity;
    final double latitude;
    final double longitude;
    final TruckInfoBean bean;
    final String license;

    MainOpenTrailListener(MainActivity activity, String license, double latitude, double longitude, TruckInfoBean bean) {
        this.activity = activity;
        this.license = license;
        this.latitude = latitude;
        this.longitude = longitude;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MapTrailPlayActivity.class);
        // Here "vid" carries the license string, whereas MainOpenDetailListener uses the same key
        // for the whole bean.
        intent.putExtra("vid", license);
        // Latitude goes under "la" and longitude under "lo", both as doubles.
        intent.putExtra("la", latitude);
        intent.putExtra("lo", longitude);
        intent.putExtra("info", bean);
        activity.startActivity(intent);
    }
}
