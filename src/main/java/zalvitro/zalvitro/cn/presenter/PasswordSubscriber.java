/*
 * Handles the password change reply: "OK" passes the stored user name to onPasswordChanged, other
 * statuses show the server message, and transport failures show the network error string. Loading
 * is hidden on each path.
 */
package zalvitro.zalvitro.cn.presenter;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.BaseEntity;

import rx.Subscriber;

/**
 *  密码修改订阅者
 */

class PasswordSubscriber extends Subscriber<BaseEntity> {

    final private PasswordPresenter presenter;

    PasswordSubscriber(PasswordPresenter presenter) {
        this.presenter = presenter;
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
            // The name comes from the presenter's loginInfo, not from the reply.
            presenter.view.onPasswordChanged(presenter.loginInfo[0]);
        } else {
            presenter.showToast(obj.getErrorMsg());
        }
        presenter.view.dismissLoading();
    }
}
