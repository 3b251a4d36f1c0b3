/*
 * Sends a debounced tap to MapMarkerFragment.onClick with the tapped view; the detail, layout and
 * play listeners all call that one method, so it must branch on the view.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder. Every click goes to MapMarkerFragment.onClick with the clicked view.
 */
class MapMarkerDetailClickListener extends DebouncingOnClickListener {
  final MapMarkerFragment$$ViewBinder binder;
  final MapMarkerFragment fragment;

  MapMarkerDetailClickListener(MapMarkerFragment$$ViewBinder binder, MapMarkerFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
