/*
 * Hands the tapped view to MapMarkerFragment.onClick; both references are final and set once in
 * the constructor, so a listener always reports to the fragment it was made for.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Behaves like MapMarkerDetailClickListener: each click goes to MapMarkerFragment.onClick with the
 * clicked view.
 */
class MapMarkerPlayClickListener extends DebouncingOnClickListener {
  final MapMarkerFragment$$ViewBinder binder;
  final MapMarkerFragment fragment;

  MapMarkerPlayClickListener(MapMarkerFragment$$ViewBinder binder, MapMarkerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
