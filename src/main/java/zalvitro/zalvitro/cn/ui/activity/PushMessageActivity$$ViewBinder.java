/*
 * Wires PushMessageActivity's title bar and six alarm checkboxes for ButterKnife. Each view is
 * looked up by id and cast into its field, and each checkbox also gets a debouncing click listener
 * that forwards the click to the activity's onClick. unbind clears only the seven field
 * references.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class PushMessageActivity$$ViewBinder<T extends PushMessageActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is missing, so the layout must
    // contain all seven ids.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.cb_fence, "field 'mFence' and method 'onClick'");
    target.mFence = finder.castView(view, R.id.cb_fence, "field 'mFence'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous one
    // has been processed, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The captured target is the bound activity; passing the clicked view lets onClick
          // switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = finder.castView(view, R.id.cb_speed, "field 'mSpeed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_stop, "field 'mStop' and method 'onClick'");
    target.mStop = finder.castView(view, R.id.cb_stop, "field 'mStop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_urgent, "field 'mUrgent' and method 'onClick'");
    target.mUrgent = finder.castView(view, R.id.cb_urgent, "field 'mUrgent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_offline, "field 'mOffline' and method 'onClick'");
    target.mOffline = finder.castView(view, R.id.cb_offline, "field 'mOffline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cb_keep, "field 'mKeep' and method 'onClick'");
    target.mKeep = finder.castView(view, R.id.cb_keep, "field 'mKeep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mFence = null;
    target.mSpeed = null;
    target.mStop = null;
    target.mUrgent = null;
    target.mOffline = null;
    target.mKeep = null;
  }
}
