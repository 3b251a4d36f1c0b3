/*
 * Shows the user's trucks in a pull-to-refresh list inside a parent GarageMapFragment. It mirrors
 * the list's contents into the static truckInfoList, then asks the parent to refreshMap. Every
 * request goes through presenter.loadTrucks with a five-slot string array. Slot [4] is 1 from
 * initListeners, 2 from onLoadMore, 3 from searchTrucks and 4 from onRefresh. The presenter
 * answers through the TruckListView callbacks, which fill or extend the adapter. pageIndex holds
 * the last page asked for: the first load and refresh reset it to 1, load-more raises it, and a
 * load-more error lowers it.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zalvitro.zalvitro.cn.base.BaseFragment;
import zalvitro.zalvitro.cn.f.TruckItemListener;
import zalvitro.zalvitro.cn.f.ViewClickListener;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.presenter.TruckListPresenter;
import zalvitro.zalvitro.cn.presenter.TruckListView;
import zalvitro.zalvitro.cn.ui.a.TruckListAdapter;
import zalvitro.zalvitro.cn.ui.widget.ItemDividerDecoration;
import zalvitro.zalvitro.cn.ui.widget.SearchViewListener;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.Logger;
import zalvitro.zalvitro.cn.g.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GarageFragment extends BaseFragment<TruckListPresenter> implements XRecyclerView.LoadingListener, TruckListView, TruckItemListener, ViewClickListener, SearchViewListener {
    /**
     * The list is public and static, so all instances share it; onCreate empties it so a new
     * fragment does not start with an earlier fragment's trucks.
     */
    public static List<TruckInfoBean> truckInfoList = new ArrayList<>();
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    @Bind(R.id.garage_recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.root_LinearLayout)
    LinearLayout root_LinearLayout;

    private TruckListAdapter adapter;
    /**
     * The last page number requested; pages are counted from 1.
     */
    private int pageIndex = 1;
    /**
     * First load, refresh and load-more use this size, while searches ask for 50 rows instead.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_garage;
    }

    /**
     * Loads page 1 with request type 1. onSearchTextChanged also calls it to return to the full
     * list when the search box is emptied.
     */
    @Override
    protected void initListeners() {
        // request parameters: [0] page, [1] page size, [3] search key, [4] request type
        String[] params = new String[5];
        // Always asks for page 1 and sets pageIndex back to it, so a later load-more asks for
        // page 2.
        pageIndex = 1;
        params[0] = "1";
        params[1] = "" + pageSize;
        params[4] = "1";
        presenter.loadTrucks(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        truckInfoList.clear();
    }

    @Override
    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        titleBar.initTitle("", "", 0, "", R.mipmap.home_icon_map, true);
        // The tag given here is the personal_map string, which onViewClick compares against to
        // switch the parent to tab 1.
        titleBar.setMainClickListener(this, "", getResources().getString(R.string.personal_map));
        // Typing in the search box reaches onSearchTextChanged.
        titleBar.getSearchView().setSearchListener(this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ItemDividerDecoration(context, 0, 8, getResources().getColor(R.color.backgroud_color)));
        // This fragment is the adapter's item listener, so taps on rows arrive at onTruckClick.
        adapter = new TruckListAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // A pull-down reaches onRefresh and scrolling to the end reaches onLoadMore.
        recyclerView.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initListeners, searchTrucks, onRefresh and onLoadMore all call the presenter, so they
        // depend on it being created here first.
        presenter = new TruckListPresenter(getActivity(), this);
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Any non-empty text, even a single space, starts a search; only the empty string reloads
        // the first page.
        if (!text.equals("")) {
            searchTrucks(text);
        } else {
            initListeners();
        }
    }

    /**
     * 查询车辆方法
     *
     * @param text 输入的关键字
     */
    public void searchTrucks(String text) {
        // A search asks for page 1 with 50 rows and type 3, and leaves pageIndex unchanged.
        String[] params = new String[5];
        params[0] = "1";
        params[1] = "50";
        params[3] = text;
        params[4] = "3";
        presenter.loadTrucks(params);
    }

    /**
     * Moves the parent map to the truck and hides the keyboard. A position of -1 is treated as
     * having no location and only shows a toast saying the driver's position is unavailable.
     */
    @Override
    public void onTruckClick(TruckInfoBean truck, int position) {
        if (position != -1) {
            ((GarageMapFragment) getParentFragment()).moveToLocation(truck.getLatitude(), truck.getLongitude());
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root_LinearLayout.getWindowToken(), 0);
            Logger.logError("GarageFragment", "22222222222");
        } else {
            ToastUtils.showLongToast(context, "未获取该司机定位信息，无法查看地图");
        }
    }

    @Override
    public void showTrucks(List<TruckInfoBean> trucks) {
        // A null or empty reply returns at once, so the list, truckInfoList and the map keep their
        // earlier contents.
        if (trucks == null || trucks.size() == 0) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setTrucks(trucks);
        // The shared list is cleared first, as in showIdleTrucks, so that it matches what the
        // adapter shows.
        truckInfoList.clear();
        truckInfoList.addAll(trucks);
        recyclerView.refreshComplete();
        notifyParentLoaded();
    }

    /**
     * Does the same as showTrucks; the two differ only in which callback the presenter chooses.
     */
    @Override
    public void showIdleTrucks(List<TruckInfoBean> trucks) {
        if (trucks == null || trucks.size() == 0) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setTrucks(trucks);
        truckInfoList.clear();
        truckInfoList.addAll(trucks);
        recyclerView.refreshComplete();
        notifyParentLoaded();
    }

    /**
     * Skips the map refresh when getParentFragment() returns null; otherwise the parent must be a
     * GarageMapFragment, or the cast throws.
     */
    private void notifyParentLoaded() {
        if (getParentFragment() != null) {
            ((GarageMapFragment) getParentFragment()).refreshMap();
        }
    }

    /**
     * Appends rather than replaces, in both the adapter and truckInfoList, and ends the load-more
     * footer instead of the refresh header.
     */
    @Override
    public void showStoppedTrucks(List<TruckInfoBean> trucks) {
        adapter.appendTrucks(trucks);
        recyclerView.loadMoreComplete();
        truckInfoList.addAll(trucks);
        notifyParentLoaded();
    }

    /**
     * Codes 1, 3 and 4 only stop the refresh indicator, code 2 stops the load-more footer, and any
     * other code does nothing.
     */
    @Override
    public void showError(String errorType) {
        switch (errorType) {
            case "1":
                recyclerView.refreshComplete();
                break;
            case "2":
                // The failed page is asked for again by the next load-more.
                pageIndex--;
                recyclerView.loadMoreComplete();
                break;
            case "4":
                recyclerView.refreshComplete();
                break;
            case "3":
                recyclerView.refreshComplete();
                break;
        }
    }

    @Override
    public void showFilteredTrucks(List<TruckInfoBean> trucks) {
        // Unlike showTrucks, an empty result is displayed: the adapter and truckInfoList are
        // emptied, the list is hidden, and the map is still refreshed from the empty list.
        if (trucks == null || trucks.size() == 0) {
            truckInfoList.clear();
            adapter.replaceTrucks(new ArrayList<TruckInfoBean>());
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceTrucks(trucks);
            truckInfoList.clear();
            truckInfoList.addAll(trucks);
        }
        recyclerView.refreshComplete();
        notifyParentLoaded();
    }

    @Override
    public void onRefresh() {
        // When the search box holds text, a refresh repeats that search instead of reloading all
        // trucks.
        if (titleBar.getSearchView().getEditText().getText().toString().length() > 0) {
            String searchKey = titleBar.getSearchView().getEditText().getText().toString();
            //车辆查询
            searchTrucks(searchKey);
            Logger.logError("GarageFragment", "onRefresh====key=" + searchKey);
        } else {
            // Example: after two load-mores pageIndex is 3; a refresh sets it to 1, so the next
            // load-more asks for page 2.
            pageIndex = 1;
            String[] params = new String[5];
            params[0] = "" + pageIndex;
            params[1] = "" + pageSize;
            params[4] = "4";
            presenter.loadTrucks(params);
            Logger.logError("GarageFragment", "onRefresh1111111111111111111111111");
        }
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, so from pageIndex 1 this asks for page 2. If
        // that request fails, showError's code 2 lowers it back to 1, and the next load-more asks
        // for page 2 again.
        pageIndex++;
        String[] params = new String[5];
        params[0] = "" + pageIndex;
        params[1] = "" + pageSize;
        params[4] = "2";
        presenter.loadTrucks(params);
    }

    /**
     * Tapping the root layout hides the soft keyboard; the view binder attaches the click listener
     * to this view.
     */
    @OnClick(R.id.root_LinearLayout)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.root_LinearLayout:
                Logger.logError("GarageFrament", "root_LinearLayout root_LinearLayout");
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    /**
     * Only the title bar's main button, tagged with the personal_map string in initViews, is
     * handled; it switches the parent GarageMapFragment to tab 1.
     */
    @Override
    public void onViewClick(String tag, View view) {
        if (tag.equals(getString(R.string.personal_map))) {
            ((GarageMapFragment) getParentFragment()).switchTab(1);
        }
    }
}
