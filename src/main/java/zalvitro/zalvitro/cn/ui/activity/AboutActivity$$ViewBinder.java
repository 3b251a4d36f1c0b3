/*
 * Looks up the title bar by id, casts it and assigns it to the activity's mTitle field when
 * binding, and clears that field again when unbinding.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
