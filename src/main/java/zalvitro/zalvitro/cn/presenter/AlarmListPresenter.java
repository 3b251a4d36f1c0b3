/*
 * Fetches one page of alarms, or marks a selection of alarms as handled. Each method builds a
 * header map from the stored user info and the caller's arguments and sends it through apiService
 * on an IO thread. Results are observed on the main thread and delivered by AlarmListSubscriber or
 * AlarmDealSubscriber, which call back into this presenter's view.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;
import android.content.Context;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BasePresenter;
import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 报警视图P层
 */
public class AlarmListPresenter extends BasePresenter<AlarmListView> {
    /**
     * Kept as a Context so CommonUtils.getVersionTag can be called while building request headers.
     */
    private Context context;

    public AlarmListPresenter(Activity act, AlarmListView view) {
        super(act, view);
        context = act;
    }

    /**
     * 加载报警信息
     * 用订阅者对象接收结果，以便返回回调
     * @param params 接口参数
     */
    public void loadAlarms(String[] params) {
        // params[4] is the list mode that AlarmListSubscriber later switches on; passing it to
        // showError tells the view which list failed.
        if(isNetworkUnavailable()) {
            view.showError(params[4]);
        }else{
            view.showLoading();
            // headers is a shared field, so a fresh map per request keeps keys from an earlier
            // call, such as filter, out of this one.
            headers = new HashMap<String, String>();
            headers.put("userId", userInfo[0]);
            headers.put("userType", userInfo[1]);
            if (params[0] != null) {
                headers.put("pageIndex", params[0]);
            }
            if (params[1] != null) {
                headers.put("pageSize", params[1]);
            }
            if (params[3] != null) {
                headers.put("filter", params[3]);
            }

            apiService.getAlarmInfo(headers)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmListSubscriber(this, params));
        }
    }


    /**
     * 处理多个报警
     *
     * @param alarms 需处理的报警
     */

    public void dealAlarms(List<AlarmInfoBean> alarms) {
        // Unlike loadAlarms, this method itself shows nothing on the view when it returns here.
        if(isNetworkUnavailable()){
            return;
        }
        if(alarms.isEmpty()){
            view.showToast(resources.getString(R.string.alarm_choice));
            return;
        }

        headers = new HashMap<String, String>();
        headers.put("userId", userInfo[0]);
        headers.put("userType", userInfo[1]);
        headers.put("version", CommonUtils.getVersionTag(context));
        headers.put("alarmId", joinAlarmIds(alarms));

        view.showLoadingWithText(resources.getString(R.string.alarm_deal));
        apiService.setAlarmFlag(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmDealSubscriber(this, alarms));
    }

    /**
     * Appends each id followed by a comma, so ids 7 and 9 give "7,9,". An empty list would give an
     * empty string, but dealAlarms rejects that case before calling this.
     */
    private String joinAlarmIds(List<AlarmInfoBean> alarms) {
        String alarmIDs = "";
        for (int i = 0; i < alarms.size(); i++) {
            alarmIDs += (alarms.get(i).getAlarmID() + ",");
        }
        return alarmIDs;
    }
}
