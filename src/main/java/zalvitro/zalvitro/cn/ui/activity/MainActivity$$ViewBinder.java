/*
 * Binds the three bottom tabs, and the truck action bar with its detail and track rows, to the
 * activity's fields, and nulls all six on unbind. Each tab view also gets a click listener that
 * forwards to the activity's onClick, which picks the tab by view id.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabview_garage, "field 'mTabViewGarage' and method 'onClick'");
    target.mTabViewGarage = finder.castView(view, R.id.tabview_garage, "field 'mTabViewGarage'");
    // Debounced, so a rapid double tap on a tab calls onClick once; MainActivity's own fast-click
    // check then applies on top of this.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabview_message, "field 'mTabViewMessage' and method 'onClick'");
    target.mTabViewMessage = finder.castView(view, R.id.tabview_message, "field 'mTabViewMessage'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabview_personal, "field 'mTabViewPersonal' and method 'onClick'");
    target.mTabViewPersonal = finder.castView(view, R.id.tabview_personal, "field 'mTabViewPersonal'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The detail and track rows get no listener here; MainActivity sets and clears theirs as
    // markers are selected and cleared.
    view = finder.findRequiredView(source, R.id.ll_truck_detail, "field 'll_truck_detail'");
    target.ll_truck_detail = finder.castView(view, R.id.ll_truck_detail, "field 'll_truck_detail'");
    view = finder.findRequiredView(source, R.id.ll_truck_paly, "field 'll_truck_paly'");
    target.ll_truck_paly = finder.castView(view, R.id.ll_truck_paly, "field 'll_truck_paly'");
  }

  /**
   * The tab click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mTabViewGarage = null;
    target.mTabViewMessage = null;
    target.mTabViewPersonal = null;
    target.llBottom = null;
    target.ll_truck_detail = null;
    target.ll_truck_paly = null;
  }
}
