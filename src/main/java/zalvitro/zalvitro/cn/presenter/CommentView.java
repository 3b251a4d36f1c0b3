/*
 * View contract for the feedback screen: a success callback and error text.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;

public interface CommentView extends BaseView {
    void onCommentSaved();
    void showError(String s);
}
