/*
 * Loads and switches per-type alarm prompt settings. loadAlarmStatus can first show a cached copy
 * through CachedAlarmStatusFunc and AlarmStatusAction, then always requests fresh data when
 * online. AlarmStatusSubscriber shows that fresh data and writes it back to the cache. switchAlarm
 * sends a change, and its subscriber reloads the list without the cache on success.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;
import android.content.Context;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BasePresenter;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  报警类别P层
 */

public class AlarmStatusPresenter extends BasePresenter<AlarmStatusView> {

    /**
     * Package-visible so the subscriber and the cache reader can open the shared preferences
     * through it.
     */
    Context context;

    public AlarmStatusPresenter(Activity context, AlarmStatusView view) {
        super(context, view);
        this.context = context;
    }

    /**
     * 切换报警类别
     * @param alarmTypeId 报警类别id
     * @param switchFlag 切换标志
     */
    public void switchAlarm(String alarmTypeId, String switchFlag) {
        if (isNetworkUnavailable()) {
            return;
        }

        headers = new HashMap<String, String>();
        headers.put("userId", userInfo[0]);
        headers.put("userType", userInfo[1]);
        headers.put("alarmTypeId", alarmTypeId);
        headers.put("switchFlag", switchFlag);
        headers.put("version", CommonUtils.getVersionTag(context));

        view.showLoadingWithText(resources.getString(R.string.personal_change));
        apiService.setAlarmPrompt(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmSwitchSubscriber(this));
    }

    public void loadAlarmStatus(final boolean needCache) {
        // With no subscribeOn, the cache read runs on the calling thread and only delivery moves
        // to the main thread. A missing cache yields null, which the action ignores.
        if (needCache) {
            Observable
                    .just("")
                    .map(new CachedAlarmStatusFunc(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlarmStatusAction(this));
        }
        // The cache path above runs even when offline, so cached data can still appear.
        if (isNetworkUnavailable()) {
            return;
        }

        headers = new HashMap<String, String>();
        view.showLoadingWithText(resources.getString(R.string.loading));
        headers.put("userId", userInfo[0]);
        headers.put("userType", userInfo[1]);
        headers.put("version", CommonUtils.getVersionTag(context));

        apiService.getAlarmPrompt(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AlarmStatusSubscriber(this));
    }
}
