/*
 * On an "OK" status, passes the full statistics entity, not just its content, to showVehicle.
 * Error statuses and transport failures show a toast.
 */
package zalvitro.zalvitro.cn.presenter;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.VehicleEntity;

import rx.Subscriber;

/**
 *  车辆订阅者
 */
class VehicleSubscriber extends Subscriber<VehicleEntity> {

    final private VehiclePresenter presenter;

    VehicleSubscriber(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(VehicleEntity vehicleEntity) {
        handleResult(vehicleEntity);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Shows the network error resource text; nothing else on the view is changed.
        presenter.showToast(presenter.resources.getString(R.string.network_error));
    }

    public void handleResult(VehicleEntity obj) {
        if (obj.getStatus().equals("OK")) {
            presenter.view.showVehicle(obj);
        } else {
            presenter.showToast(obj.getErrorMsg());
        }
    }
}
