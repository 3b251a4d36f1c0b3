/*
 * Ignores its input string and returns the alarm status entity last stored by
 * AlarmStatusSubscriber, so loadAlarmStatus can show it before the network reply arrives.
 */
package zalvitro.zalvitro.cn.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import zalvitro.zalvitro.cn.dataEntity.AlarmStatusEntity;

import rx.functions.Func1;

/**
 *  从缓存中获取报警类别
 */

class CachedAlarmStatusFunc implements Func1<String, AlarmStatusEntity> {

    final private AlarmStatusPresenter presenter;

    CachedAlarmStatusFunc(AlarmStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public AlarmStatusEntity call(String o) {
        return readCache(o);
    }

    public AlarmStatusEntity readCache(String s) {
        AlarmStatusEntity obj = null;
        SharedPreferences prefs = presenter.context
                .getSharedPreferences("PushCache", Context.MODE_PRIVATE);
        // The empty default marks that nothing is cached. Both that case and a parse failure
        // return null rather than throwing, so the stream does not error.
        String cache = prefs.getString("cachedString", "");
        if (!TextUtils.isEmpty(cache)) {
            try {
                obj = JSON.parseObject(cache, AlarmStatusEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
