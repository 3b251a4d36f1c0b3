/*
 * Processes the login reply. On an "OK" status it saves the returned user info, shows a success
 * toast, stores the credentials unless mode is "test", and calls onLoginSuccess; otherwise it
 * shows the server message. The credentials and flags are captured at request time, so they match
 * what was sent.
 */
package zalvitro.zalvitro.cn.presenter;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.LoginEntity;
import zalvitro.zalvitro.cn.g.LoginPrefs;

import rx.Subscriber;

/**
 * 请求订阅者
 */
class LoginSubscriber extends Subscriber<LoginEntity> {

    final private LoginPresenter presenter;
    /**
     * Compared with "test" to decide whether to skip storing the credentials; it is never sent to
     * the server.
     */
    final String mode;
    final String username;
    final String password;
    final String rememberFlag;

    LoginSubscriber(LoginPresenter presenter,
                           String mode,
                           String username,
                           String password,
                           String rememberFlag) {
        this.presenter = presenter;
        this.mode = mode;
        this.username = username;
        this.password = password;
        this.rememberFlag = rememberFlag;
    }

    @Override
    public void onNext(LoginEntity loginEntity) {
        handleResult(loginEntity);
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(
                presenter.resources.getString(R.string.network_error));
    }

    public void handleResult(LoginEntity obj) {
        if (obj.getStatus().equals("OK")) {
            // User info is saved before the view is told, so onLoginSuccess can rely on it being
            // stored.
            LoginPrefs.getInstance(presenter.context).saveUserInfo(obj.getContent());
            presenter.view.showToast(
                    presenter.resources.getString(R.string.login_ok));

            if (!mode.equals("test")) {
                LoginPrefs.getInstance(presenter.context)
                        .saveLoginInfo(username, password, rememberFlag, "yes");
            }
            presenter.view.onLoginSuccess();
        } else {
            // handleResult never dismisses loading; only onCompleted or onError does.
            presenter.view.showMessage(obj.getErrorMsg());
        }
    }
}
