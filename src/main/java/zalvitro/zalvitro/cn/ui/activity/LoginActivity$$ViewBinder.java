/*
 * Binds the login screen's inputs, buttons, call link, error hint and remember-password checkbox
 * to the activity's fields, and clears every one of them on unbind. Four of the views also get a
 * click listener that forwards to the activity's single onClick, which tells them apart by view
 * id.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_user, "field 'mUser'");
    target.mUser = finder.castView(view, R.id.edit_user, "field 'mUser'");
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mPwd'");
    target.mPwd = finder.castView(view, R.id.edit_pwd, "field 'mPwd'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'mCommit' and method 'onClick'");
    target.mCommit = finder.castView(view, R.id.btn_commit, "field 'mCommit'");
    // The debouncing listener ignores a click that comes in right after another, so a rapid double
    // tap on a button reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_demo, "field 'mDemo' and method 'onClick'");
    target.mDemo = finder.castView(view, R.id.btn_demo, "field 'mDemo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_call, "field 'mCall' and method 'onClick'");
    target.mCall = finder.castView(view, R.id.tv_call, "field 'mCall'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red_hint, "field 'mErrorHint'");
    target.mErrorHint = finder.castView(view, R.id.tv_red_hint, "field 'mErrorHint'");
    // The checkbox goes through the same onClick, which reads its checked state after the toggle
    // to set the remember flag.
    view = finder.findRequiredView(source, R.id.cb_rember_pwd, "field 'mRemberPwd' and method 'onClick'");
    target.mRemberPwd = finder.castView(view, R.id.cb_rember_pwd, "field 'mRemberPwd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field bound above; the click listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.mUser = null;
    target.mPwd = null;
    target.mCommit = null;
    target.mDemo = null;
    target.mCall = null;
    target.mErrorHint = null;
    target.mRemberPwd = null;
  }
}
