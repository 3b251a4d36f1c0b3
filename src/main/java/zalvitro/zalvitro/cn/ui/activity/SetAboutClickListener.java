/*
 * Forwards debounced clicks to SetActivity.onClick, which opens a screen or starts an update check
 * depending on the clicked view's id.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetAboutClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;

  final SetActivity activity;

  SetAboutClickListener(SetActivity$$ViewBinder binder, SetActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
