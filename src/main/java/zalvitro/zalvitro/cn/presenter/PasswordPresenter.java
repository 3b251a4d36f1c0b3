/*
 * Sends the old and new password for the logged-in user, named by loginInfo[0] with the type from
 * userInfo[1], and lets PasswordSubscriber report the result. showMessage forwards text to
 * showError.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BasePresenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  密码修改P层
 */

public class PasswordPresenter extends BasePresenter<PasswordView> {
    public PasswordPresenter(Activity context, PasswordView view) {
        super(context, view);
    }

    public void showMessage(String s) {
        view.showError(s);
    }

    public void changePassword(String oldPwd, String newPwd) {
        if (isNetworkUnavailable()) {
            return;
        }
        view.showLoadingWithText(resources.getString(R.string.personal_change));
        // A fresh map each call, so keys from another request made through the shared headers
        // field are not sent.
        headers = new HashMap<String, String>();
        headers.put("uname", loginInfo[0]);
        headers.put("usertype", userInfo[1]);
        headers.put("newpwd", newPwd);
        headers.put("oldpwd", oldPwd);

        apiService.changePassword(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PasswordSubscriber(this));
    }
}
