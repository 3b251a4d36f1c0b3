/*
 * Butter Knife click listener on the push-message row. It forwards each debounced click to
 * PersonalFragment.onClick, which opens the push message screen by view id.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushMessageClickListener extends DebouncingOnClickListener {
  final PersonalFragment$$ViewBinder binder;
  final PersonalFragment fragment;

  PushMessageClickListener(PersonalFragment$$ViewBinder binder, PersonalFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
