/*
 * Connects MapMarkerActivity to its layout through Butter Knife. bind finds the detail panel, the
 * playback panel, the bottom bar and the title bar in source and stores each one in a field of the
 * target, and a missing view is reported as an error. Each of the two panels also gets a click
 * listener built from this binder and the target. unbind nulls the same four fields.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class MapMarkerActivity$$ViewBinder<T extends MapMarkerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_truck_detail, "field 'mPopDetail' and method 'onClick'");
    target.mPopDetail = finder.castView(view, R.id.ll_truck_detail, "field 'mPopDetail'");
    view.setOnClickListener(new MapMarkerDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_truck_paly, "field 'mPopPaly' and method 'onClick'");
    target.mPopPaly = finder.castView(view, R.id.ll_truck_paly, "field 'mPopPaly'");
    view.setOnClickListener(new MapMarkerPlayClickListener(this, target));
    target.mBootom = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mBootom'"), R.id.ll_bottom, "field 'mBootom'");
    target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
  }

  /**
   * Nulls every field that bind assigned, so the activity stops referring to those views.
   */
  @Override public void unbind(T target) {
    target.mPopDetail = null;
    target.mPopPaly = null;
    target.mBootom = null;
    target.titleBar = null;
  }
}
