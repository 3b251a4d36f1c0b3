/*
 * Binds MapMarkerFragment's layout views into its fields through ButterKnife's Finder, and
 * attaches click listeners to the detail, playback and map-layout views; unbind later nulls the
 * same five fields.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class MapMarkerFragment$$ViewBinder<T extends MapMarkerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, when the id is missing from
    // source, so every id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.ll_truck_detail, "field 'mPopDetail' and method 'onClick'");
    target.mPopDetail = finder.castView(view, R.id.ll_truck_detail, "field 'mPopDetail'");
    // The view variable is reused for the next lookup, so the listener has to be attached before
    // view is reassigned.
    view.setOnClickListener(new MapMarkerDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_truck_paly, "field 'mPopPaly' and method 'onClick'");
    target.mPopPaly = finder.castView(view, R.id.ll_truck_paly, "field 'mPopPaly'");
    view.setOnClickListener(new MapMarkerPlayClickListener(this, target));
    target.mBootom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'mBootom'"), R.id.ll_bottom, "field 'mBootom'");
    view = finder.findRequiredView(source, R.id.mapview_main_layout, "field 'mapview_main_layout' and method 'onClick'");
    target.mapview_main_layout = finder.castView(view, R.id.mapview_main_layout, "field 'mapview_main_layout'");
    view.setOnClickListener(new MapMarkerLayoutClickListener(this, target));
    target.titleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
  }

  /**
   * Clears the five fields that bind set, so the fragment keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mPopDetail = null;
    target.mPopPaly = null;
    target.mBootom = null;
    target.mapview_main_layout = null;
    target.titleBar = null;
  }
}
