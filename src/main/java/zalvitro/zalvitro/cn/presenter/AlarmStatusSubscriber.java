/*
 * Shows freshly loaded alarm status settings and stores the whole reply as JSON, which
 * CachedAlarmStatusFunc reads back on a later load with needCache set.
 */
package zalvitro.zalvitro.cn.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import zalvitro.zalvitro.cn.dataEntity.AlarmStatusEntity;

import rx.Subscriber;

/**
 *  报警类别订阅者
 */

class AlarmStatusSubscriber extends Subscriber<AlarmStatusEntity> {

    final private AlarmStatusPresenter presenter;

    AlarmStatusSubscriber(AlarmStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(AlarmStatusEntity alarmStatusEntity) {
        handleResult(alarmStatusEntity);
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Failures only hide the loading indicator; any cached data already shown stays on screen.
        presenter.view.dismissLoading();
    }

    public void handleResult(AlarmStatusEntity obj) {
        if (obj.getStatus().equals("OK")) {
            presenter.view.showAlarmStatus(obj.getContent());

            // The preference file and key must match those read in CachedAlarmStatusFunc. commit
            // writes synchronously on the main thread.
            SharedPreferences cache = presenter.context
                    .getSharedPreferences("PushCache", Context.MODE_PRIVATE);
            cache.edit()
                    .putString("cachedString", JSON.toJSONString(obj))
                    .commit();

        } else {
            presenter.showToast(obj.getErrorMsg());
        }

        presenter.view.dismissLoading();
    }
}
