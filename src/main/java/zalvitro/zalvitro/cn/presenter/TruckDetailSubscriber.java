/*
 * Shows vehicle details when the reply status is "OK"; other statuses show nothing.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.dataEntity.TruckDetailEntity;

import rx.Subscriber;

/**
 *  车辆详情订阅者
 */

class TruckDetailSubscriber extends Subscriber<TruckDetailEntity> {

    final private TruckDetailPresenter presenter;

    TruckDetailSubscriber(TruckDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(TruckDetailEntity truckDetailEntity) {
        handleResult(truckDetailEntity);
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissLoading();
        // Uses a fixed message string rather than a resource, shown through the view's
        // showMessage.
        presenter.view.showMessage("请求失败，请检查您的网络");
    }

    public void handleResult(TruckDetailEntity obj) {
        // The loading indicator started by loadTruckDetail is hidden only in onCompleted or
        // onError, not here.
        if (obj.getStatus().equals("OK")) {
            presenter.view.showTruckDetail(obj.getContent());
        }
    }
}
