/*
 * Butter Knife binder for MessageFragment. bind finds the title bar, list, empty view and search
 * box by id in the source and stores each one, cast, in the fragment's matching field. unbind
 * clears all four fields. findRequiredView fails with the given field description when an id is
 * absent, so these ids must stay in step with the layout.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.zalvitro.clgl.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zalvitro.zalvitro.cn.ui.widget.SearchView;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

// Generated code from Butter Knife. Do not modify!
public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.garage_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.garage_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.null_view, "field 'nullView'");
    target.nullView = finder.castView(view, R.id.null_view, "field 'nullView'");
    view = finder.findRequiredView(source, R.id.searchview, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.searchview, "field 'mSearchView'");
  }

  /**
   * After this the fragment holds no view references until bind runs again.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerView = null;
    target.nullView = null;
    target.mSearchView = null;
  }
}
