/*
 * Delivers a vehicle page to the view list chosen by params[4], and shows the server message on a
 * non-"OK" status. On a transport failure it passes params[4] to showError. No loading indicator
 * is touched, matching loadTrucks, which never shows one.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.dataEntity.TruckinfoEntity;

import rx.Subscriber;

/**
 *  车辆列表订阅者
 */

class TruckListSubscriber extends Subscriber<TruckinfoEntity> {

    final private TruckListPresenter presenter;
    /**
     * Kept whole so the mode at index 4 is the one sent with this request.
     */
    final private String[] params;

    TruckListSubscriber(TruckListPresenter presenter, String[] params) {
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onNext(TruckinfoEntity truckinfoEntity) {
        handleResult(truckinfoEntity);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showError(params[4]);
    }

    public void handleResult(TruckinfoEntity obj) {
        if (obj.getStatus().equals("OK")) {
            // Mode "1" fills the full list, "2" stopped, "4" idle and "3" filtered; other values
            // are ignored.
            switch (params[4]) {
                case "1":
                    presenter.view.showTrucks(obj.getContent());
                    break;
                case "2":
                    presenter.view.showStoppedTrucks(obj.getContent());
                    break;
                case "4":
                    presenter.view.showIdleTrucks(obj.getContent());
                    break;
                case "3":
                    presenter.view.showFilteredTrucks(obj.getContent());
                    break;
            }
        } else {
            presenter.showToast(obj.getErrorMsg());
        }
    }
}
