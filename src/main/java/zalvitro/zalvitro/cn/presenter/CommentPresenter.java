/*
 * Sends a user's feedback text to the server and reports the outcome through CommentSubscriber;
 * showMessage simply forwards text to the view's showError.
 */
package zalvitro.zalvitro.cn.presenter;

import android.app.Activity;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BasePresenter;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  留言P层
 */

public class CommentPresenter extends BasePresenter<CommentView> {

    public CommentPresenter(Activity context, CommentView view) {
        super(context, view);
    }

    public void showMessage(String s) {
        view.showError(s);
    }

    /**
     * 保存留言
     *
     * @param s 留言内容
     */
    public void saveComment(String s) {
        if (isNetworkUnavailable()) {
            return;
        }
        view.showLoadingWithText(resources.getString(R.string.loading));

        // A fresh map per request. The user name comes from loginInfo while the user type comes
        // from userInfo, and no version header is sent here.
        headers = new HashMap<String, String>();
        headers.put("uname", loginInfo[0]);
        headers.put("comment", s);
        headers.put("usertype", userInfo[1]);

        apiService.saveFeedback(headers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentSubscriber(this));
    }
}
