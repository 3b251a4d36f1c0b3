/*
 * Requests one page of vehicles from a positional params array and hands the reply to
 * TruckListSubscriber, which routes it by params[4].
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;

import zalvitro.zalvitro.cn.base.BasePresenter;
import zalvitro.zalvitro.cn.g.Logger;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  车辆列表P层
 */

public class TruckListPresenter extends BasePresenter<TruckListView> {

    public TruckListPresenter(Activity context, TruckListView view) {
        super(context, view);
    }

    public void loadTrucks(String[] params) {
        if (isNetworkUnavailable()) {
            // The mode params[4] goes to the view so it knows which list failed, and it is also
            // logged.
            view.showError(params[4]);
            Logger.logError("Garage_Present", "parm[4]===" +params[4]);
            return;
        }

        headers = new HashMap<String, String>();
        headers.put("userId", userInfo[0]);
        headers.put("userType", userInfo[1]);
        // pageIndex and pageSize are put even when null, unlike status and filter, which are added
        // only when set.
        headers.put("pageIndex", params[0]);
        headers.put("pageSize", params[1]);
        if (params[2] != null)
            headers.put("status", params[2]);
        if (params[3] != null)
            headers.put("filter", params[3]);

        apiService.getVehicleInfo(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TruckListSubscriber(this, params));
    }
}
