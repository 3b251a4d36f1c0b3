/*
 * Handles the reply to AlarmListPresenter.dealAlarms on the main thread. When the status is "OK"
 * it hands the alarms that were sent back to the view, and it hides the loading indicator on every
 * path.
 */
package zalvitro.zalvitro.cn.presenter;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;
import zalvitro.zalvitro.cn.dataEntity.BaseEntity;

import java.util.List;

import rx.Subscriber;

/**
 * 报警处理订阅者
 *
 */
class AlarmDealSubscriber extends Subscriber<BaseEntity> {

    /**
     * The same list whose ids were joined into the request, so the view learns exactly which
     * alarms were marked.
     */
    final private List<AlarmInfoBean> alarms;
    final private AlarmListPresenter presenter;

    AlarmDealSubscriber(AlarmListPresenter presenter, List<AlarmInfoBean> alarms) {
        this.presenter = presenter;
        this.alarms = alarms;
    }

    @Override
    public void onNext(BaseEntity baseEntity) {
        handleResult(baseEntity);
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissLoading();
        presenter.showToast(presenter.resources.getString(R.string.network_error));
    }

    public void handleResult(BaseEntity obj) {
        if (obj.getStatus().equals("OK")) {
            presenter.view.onAlarmsDealt(alarms);
        }
        // Runs for both "OK" and failed replies, so the server's message is shown in either case.
        presenter.showToast(obj.getErrorMsg());
        presenter.view.dismissLoading();
    }
}
