/*
 * Requests the details of one vehicle by its vid and passes the reply to TruckDetailSubscriber on
 * the main thread.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;
import android.util.Log;

import zalvitro.zalvitro.cn.base.BasePresenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  车辆详情P层
 */

public class TruckDetailPresenter extends BasePresenter<TruckDetailView> {
    public TruckDetailPresenter(Activity context, TruckDetailView view) {
        super(context, view);
    }

    public void loadTruckDetail(String vid) {
        // Logs the id at error level before the network check, so it is written even when offline.
        Log.e("TruckDetail_Present", "vid===" +vid);
        if (isNetworkUnavailable()) {
            return;
        }

        view.showLoading();
        headers = new HashMap<String, String>();
        // vid is the only header; no user info is sent.
        headers.put("vid", vid);
        apiService.getVehicleDetailedInfo(headers).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TruckDetailSubscriber(this));
    }
}
