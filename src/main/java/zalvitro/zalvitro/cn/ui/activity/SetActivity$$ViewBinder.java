/*
 * Binds SetActivity's views: each required view is looked up by id in the source and cast into its
 * matching field, and the feedback, update and about rows get debounced click handlers that all
 * call the activity's onClick. unbind nulls the same five fields so the activity stops holding the
 * views.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.zalvitro.clgl.R;

public class SetActivity$$ViewBinder<T extends zalvitro.zalvitro.cn.ui.activity.SetActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a missing view
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_bar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'mFeedback' and method 'onClick'");
    target.mFeedback = finder.castView(view, R.id.rl_feedback, "field 'mFeedback'");
    // Debounced, so rapid repeated taps on a row collapse into one call; onClick then switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_update, "field 'mUpdate' and method 'onClick'");
    target.mUpdate = finder.castView(view, R.id.rl_update, "field 'mUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_me, "field 'mAbout' and method 'onClick'");
    target.mAbout = finder.castView(view, R.id.rl_about_me, "field 'mAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.tv_version, "field 'mVersion'");
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mFeedback = null;
    target.mUpdate = null;
    target.mAbout = null;
    target.mVersion = null;
  }
}
