/*
 * Sends user name, password and app version to the login endpoint and hands the reply to
 * LoginSubscriber. mode and rememberFlag are not sent, but they are passed along and decide how
 * LoginSubscriber stores the result.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;
import android.content.Context;

import zalvitro.zalvitro.cn.base.BasePresenter;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Package-visible so LoginSubscriber can reach LoginPrefs with it.
     */
    Context context;
    public LoginPresenter(Activity context, LoginView view){
        super(context, view);
        this.context = context;
    }

    public void showMessage(String outputInfo){
        view.showError(outputInfo);
    }

    public void login(String userName,String userPwd,String mode,String rememberFlag){

        if(isNetworkUnavailable()){
            return;
        }
        view.showLoading();
        // Unlike the other presenters, no userInfo values are sent.
        headers = new HashMap<String,String>();
        headers.put("Username",userName);
        headers.put("Password",userPwd);
        headers.put("version", CommonUtils.getVersionTag(context));
        apiService.login(headers )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, mode, userName, userPwd, rememberFlag));
    }
}
