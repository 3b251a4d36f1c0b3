/*
 * Login screen contract: error text and a success callback.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;

/**
 *  登录视图
 */
public interface LoginView extends BaseView {
    void showError(String s);
    void onLoginSuccess();
}
