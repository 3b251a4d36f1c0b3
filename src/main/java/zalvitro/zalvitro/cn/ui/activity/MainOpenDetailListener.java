/*
 * Click handler that opens TruchDetailActivity for one truck, passing the captured TruckInfoBean
 * under the "vid" extra.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.Intent;
import android.view.View;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

class MainOpenDetailListener implements View.OnClickListener {

    final MainActivity activity;
    final TruckInfoBean bean;

    MainOpenDetailListener(MainActivity activity, TruckInfoBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, TruchDetailActivity.class);
        // TruchDetailActivity reads this key with getSerializableExtra and casts it to
        // TruckInfoBean, so the bean has to stay serializable.
        intent.putExtra("vid", bean);
        activity.startActivity(intent);
    }
}
