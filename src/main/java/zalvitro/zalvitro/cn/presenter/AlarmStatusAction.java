/*
 * Applies an alarm status entity read from the local cache to the view on the main thread.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.dataEntity.AlarmStatusEntity;

import rx.functions.Action1;

/**
 *  报警类别回调类
 */

class AlarmStatusAction implements Action1<AlarmStatusEntity> {

    final private AlarmStatusPresenter presenter;

    AlarmStatusAction(AlarmStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(AlarmStatusEntity o) {
        showStatus(o);
    }

    public void showStatus(AlarmStatusEntity obj) {
        // readCache returns null when nothing is cached or parsing fails, so that case is skipped.
        if (obj != null) {
            presenter.view.showAlarmStatus(obj.getContent());
        }
    }
}
