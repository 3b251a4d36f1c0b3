/*
 * Butter Knife click listener on the logout row. It forwards each click to
 * PersonalFragment.onClick, which picks the logout case by the view's id.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
  final PersonalFragment$$ViewBinder binder;
  final PersonalFragment fragment;

  LogoutClickListener(PersonalFragment$$ViewBinder binder, PersonalFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
