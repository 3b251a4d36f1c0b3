/*
 * Handles the feedback save reply: "OK" calls onCommentSaved, other statuses show the server
 * message, and a transport error shows the network error string.
 */
package zalvitro.zalvitro.cn.presenter;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.dataEntity.BaseEntity;

import rx.Subscriber;

/**
 *  留言订阅者
 */
class CommentSubscriber extends Subscriber<BaseEntity> {

    final private CommentPresenter presenter;

    CommentSubscriber(CommentPresenter presenter) {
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
            presenter.view.onCommentSaved();
        } else {
            presenter.showToast(obj.getErrorMsg());
        }
        // onCompleted also calls this, so after a normal reply dismissLoading runs twice.
        presenter.view.dismissLoading();
    }
}
