/*
 * Binds the feedback screen's title bar, comment input and red hint text to the activity's fields,
 * and nulls all three on unbind.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so each
    // of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_feedback, "field 'mComment'");
    target.mComment = finder.castView(view, R.id.edit_feedback, "field 'mComment'");
    view = finder.findRequiredView(source, R.id.tv_red_hint, "field 'mRedhind'");
    target.mRedhind = finder.castView(view, R.id.tv_red_hint, "field 'mRedhind'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mComment = null;
    target.mRedhind = null;
  }
}
