/*
 * Password screen contract: error text and a success callback with the user name.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;

/**
 *  密码修改页视图
 */
public interface PasswordView extends BaseView {
    void showError(String s);
    void onPasswordChanged(String uName);
}
