/*
 * Binds UpdatePwdActivity's title bar, three password inputs and red hint text by required lookup
 * and cast into the same-named fields; unbind nulls those five fields again.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

public class UpdatePwdActivity$$ViewBinder<T extends zalvitro.zalvitro.cn.ui.activity.UpdatePwdActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field description, so the layout
    // and the fields must agree.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.edt_old_pwd, "field 'mEditOldPwd'");
    target.mEditOldPwd = finder.castView(view, R.id.edt_old_pwd, "field 'mEditOldPwd'");
    view = finder.findRequiredView(source, R.id.edt_new_pwd, "field 'mEditNewPwd'");
    target.mEditNewPwd = finder.castView(view, R.id.edt_new_pwd, "field 'mEditNewPwd'");
    // The confirmation field mEditSurePwd comes from the id edt_again_pwd, so a rename on either
    // side must update this pair.
    view = finder.findRequiredView(source, R.id.edt_again_pwd, "field 'mEditSurePwd'");
    target.mEditSurePwd = finder.castView(view, R.id.edt_again_pwd, "field 'mEditSurePwd'");
    view = finder.findRequiredView(source, R.id.tv_red_hint, "field 'mRedHint'");
    target.mRedHint = finder.castView(view, R.id.tv_red_hint, "field 'mRedHint'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mEditOldPwd = null;
    target.mEditNewPwd = null;
    target.mEditSurePwd = null;
    target.mRedHint = null;
  }
}
