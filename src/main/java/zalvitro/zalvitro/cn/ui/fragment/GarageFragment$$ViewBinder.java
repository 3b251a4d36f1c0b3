/*
 * Finds GarageFragment's three bound views in the inflated layout, assigns them to its fields, and
 * attaches a GarageClickListener to the root layout; unbind clears the fields again.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

public class GarageFragment$$ViewBinder<T extends GarageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // ButterKnife's findRequiredView throws when the ID is missing from the layout, naming the
        // field in its message.
        target.titleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'"), R.id.title_bar, "field 'titleBar'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.garage_recyclerview, "field 'recyclerView'"), R.id.garage_recyclerview, "field 'recyclerView'");
        View view = finder.findRequiredView(source, R.id.root_LinearLayout, "field 'root_LinearLayout' and method 'onClick'");
        target.root_LinearLayout = finder.castView(view, R.id.root_LinearLayout, "field 'root_LinearLayout'");
        view.setOnClickListener(new GarageClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.recyclerView = null;
        target.root_LinearLayout = null;
    }
}
