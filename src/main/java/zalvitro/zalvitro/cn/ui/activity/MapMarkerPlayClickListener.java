/*
 * Same forwarding as the detail listener, for its own bound view: MapMarkerActivity.onClick
 * receives the view and must branch on it, since both listeners call the same method.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click to MapMarkerActivity.onClick; repeat taps within the debounce window are
 * dropped.
 */
class MapMarkerPlayClickListener extends DebouncingOnClickListener {
  final MapMarkerActivity$$ViewBinder binder;

  final MapMarkerActivity activity;

  MapMarkerPlayClickListener(MapMarkerActivity$$ViewBinder binder, MapMarkerActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
