/*
 * Butter Knife click listener that hands each click on its view to the garage fragment's onClick.
 * The debouncing base class drops rapid repeat clicks.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GarageClickListener extends DebouncingOnClickListener {
  final GarageFragment$$ViewBinder binder;
  final GarageFragment fragment;

  GarageClickListener(GarageFragment$$ViewBinder binder, GarageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
