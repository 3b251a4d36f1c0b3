/*
 * Delivers an alarm page fetched by AlarmListPresenter.loadAlarms to the view, picking the target
 * list by the mode string params[4] carried over from the request. Non-"OK" statuses become a
 * toast, and transport failures go to showError with the same mode. The loading indicator is
 * hidden on every path.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoEntity;

import rx.Subscriber;

/**
 * 报警信息订阅者
 */
class AlarmListSubscriber extends Subscriber<AlarmInfoEntity>{
    final private AlarmListPresenter presenter;
    final private String[] params;

     AlarmListSubscriber(AlarmListPresenter presenter, String[] params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onNext(AlarmInfoEntity alarmInfoEntity) {
        handleResult(alarmInfoEntity);
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissLoading();
        presenter.view.showError(params[4]);
    }


    public void handleResult(AlarmInfoEntity obj) {
        if (obj.getStatus().equals("OK")) {
            // Mode "1" goes to the full list, "2" to handled and "3" to pending. Any other value
            // shows nothing but still dismisses loading.
            switch (params[4]) {
                case "1":
                    presenter.view.showAlarms(obj.getContent());
                    break;
                case "2":
                    presenter.view.showHandledAlarms(obj.getContent());
                    break;
                case "3":
                    presenter.view.showPendingAlarms(obj.getContent());
                    break;
            }
        } else {
            presenter.showToast(obj.getErrorMsg());
        }
        presenter.view.dismissLoading();
    }
}
