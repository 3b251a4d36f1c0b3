/*
 * Requests vehicle statistics for the stored user and app version and hands the reply to
 * VehicleSubscriber, which gives the whole entity to the view.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;
import android.content.Context;

import zalvitro.zalvitro.cn.base.BasePresenter;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  车辆P层
 */

public class VehiclePresenter extends BasePresenter<VehicleView> {

    private Context context;

    public VehiclePresenter(Activity context, VehicleView view) {
        super(context, view);
        this.context = context;
    }

    public void loadVehicle() {
        // No loading indicator is shown for this request, and the subscriber never hides one.
        if (isNetworkUnavailable()) {
            return;
        }
        // A new map per call replaces the shared headers field.
        headers = new HashMap<String, String>();
        headers.put("userId", userInfo[0]);
        headers.put("userType", userInfo[1]);
        headers.put("version", CommonUtils.getVersionTag(context));

        apiService.getVehicleStatistics(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleSubscriber(this));
    }
}
