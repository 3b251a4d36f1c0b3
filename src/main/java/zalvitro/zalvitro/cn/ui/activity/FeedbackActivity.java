/*
 * Collects a feedback comment and hands it to a CommentPresenter. Title-bar clicks arrive in
 * onViewClick, where the back tag closes the screen and any other tag validates the trimmed text
 * and asks the presenter to save it. Results come back through the CommentView methods:
 * onCommentSaved shows a toast and closes the screen, and showError writes into the red hint line.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.presenter.CommentPresenter;
import zalvitro.zalvitro.cn.presenter.CommentView;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.CommonUtils;

public class FeedbackActivity extends BaseActivity<CommentPresenter> implements CommentView {
	@Bind(R.id.title_bar)
	TitleBar mTitle = null;
	@Bind(R.id.edit_feedback)
	EditText mComment;
	@Bind(R.id.tv_red_hint)
	TextView mRedhind;

	private String feedbackText = "";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initData() {
		super.initData();
		// Created here so that it exists before any title-bar click calls into it.
		presenter = new CommentPresenter(this, this);
	}

	@Override
	protected void initListeners() {
		mTitle.initTitle(
				getString(R.string.feedback_title),
				"",
				1,
				getString(R.string.feedback_sned),
				0,
				false);
		mTitle.setMainClickListener(this, getString(R.string.public_back), getString(R.string.feedback_sned));
	}

	@Override
	public void onViewClick(String tag, View view) {
		if (tag.equals(getString(R.string.public_back))) {
			finish();
		} else {
			if (validateInput()) {
				presenter.saveComment(feedbackText);
			}
		}
	}

	/**
	 * 验证输入框内容
	 */
	public boolean validateInput() {
		boolean rval = true;
		// Kept in the field so onViewClick sends the same trimmed text that was checked; for
		// example "  ok " is sent as "ok".
		feedbackText = mComment.getText().toString().trim();
		if (CommonUtils.isEmptyString(feedbackText)) {
			presenter.showMessage(getResources().getString(R.string.feedback_null));
			rval = false;
		} else {
			presenter.showMessage(" ");
		}
		return rval;
	}

	@Override
	public void onCommentSaved() {
		showToast(getResources().getString(R.string.feedback_ok));
		this.finish();
	}

	@Override
	public void showError(String msg) {
		mRedhind.setText(msg);
	}
}
