/*
 * Binds the layout's title bar into MapTrailPlayActivity's mTitle field for ButterKnife, and
 * unbind sets that field back to null.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class MapTrailPlayActivity$$ViewBinder<T extends MapTrailPlayActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when R.id.title_bar is absent, so the
    // activity's layout must contain that id.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
