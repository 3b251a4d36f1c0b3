/*
 * Shows the alarm list with pull-to-refresh, paging, keyword search and an edit mode for marking
 * alarms as dealt. Each load goes to the presenter as five strings: page, page size, two optional
 * slots and a code. Results come back through the AlarmListView callbacks, which swap between the
 * rows and the empty view and reset edit mode. Edit mode is driven by the title bar button's text
 * and shows a bottom popup whose select-all box and deal button act on the adapter's checked rows.
 * The three list callbacks set emptyList, which blocks entering edit mode while nothing is shown.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import zalvitro.zalvitro.cn.base.BaseFragment;
import zalvitro.zalvitro.cn.f.AlarmActionListener;
import zalvitro.zalvitro.cn.f.ViewClickListener;
import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;
import zalvitro.zalvitro.cn.presenter.AlarmListPresenter;
import zalvitro.zalvitro.cn.presenter.AlarmListView;
import zalvitro.zalvitro.cn.ui.a.AlarmListAdapter;
import zalvitro.zalvitro.cn.ui.widget.AlertDialogBuilder;
import zalvitro.zalvitro.cn.ui.widget.ItemDividerDecoration;
import zalvitro.zalvitro.cn.ui.widget.SearchView;
import zalvitro.zalvitro.cn.ui.widget.SearchViewListener;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<AlarmListPresenter>
        implements View.OnClickListener, XRecyclerView.LoadingListener, AlarmListView, ViewClickListener, AlarmActionListener, SearchViewListener {
    @Bind(R.id.null_view)
    protected LinearLayout nullView;
    @Bind(R.id.garage_recyclerview)
    XRecyclerView recyclerView;
    @Bind(R.id.title_bar)
    TitleBar titleBar;

    private AlarmListAdapter alarmAdapter;
    private PopupWindow popupWindow;
    private CheckBox allChoiceBox;
    private TextView dealView;
    private LayoutInflater inflater;
    @Bind(R.id.searchview)
    SearchView mSearchView = null;
    /**
     * Page last asked for, starting at 1. onRefresh and initListeners reset it, onLoadMore
     * advances it before sending, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Rows per page for refresh and load-more. Search asks for a fixed 50 instead.
     */
    private int pageSize = 20;
    public boolean editing = false;
    /**
     * True while the last list result was empty. onViewClick then ignores both the edit and the
     * finish tap.
     */
    public boolean emptyList = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initListeners() {
        // Always asks for the first page at pageSize, and paging starts again from it. The last
        // element is the same code onRefresh sends; onLoadMore sends "2" and searchAlarms sends "3".
        pageIndex = 1;
        String[] request = {"1", "" + pageSize, null, null, "1"};
        presenter.loadAlarms(request);
    }

    @Override
    protected void initData() {
        super.initData();
        // Built with this fragment as its view, so the presenter's results come back through the
        // callbacks below.
        presenter = new AlarmListPresenter(getActivity(), this);
    }

    public SearchView
    getSearchView() {
        return mSearchView;
    }

    @Override
    protected void initViews(final LayoutInflater inflater, Bundle savedInstanceState) {
        //初始化标题栏
        titleBar.initTitle(getString(R.string.alram_title), "", 0,
                getString(R.string.alram_edit), 0, false);
        titleBar.setMainClickListener(this, "", getString(R.string.alram_edit));
        getSearchView().setSearchListener(this, true);
        // Kept so that createPopup can inflate the edit popup later.
        this.inflater = inflater;
        mSearchView.setVisibility(View.VISIBLE);
        titleBar.setTitleBackGroud(R.color.white_color);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new ItemDividerDecoration(
                context, 0, 8,
                getResources().getColor(R.color.backgroud_color)));
        // The adapter is handed this fragment. It holds the rows that the callbacks replace,
        // append to or remove from.
        alarmAdapter = new AlarmListAdapter(getActivity(), this);
        recyclerView.setAdapter(alarmAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLoadingListener(this);
    }

    @Override
    public void onSearchTextChanged(String text) {
        // text must be non-null. Clearing the box goes back to the unfiltered first page, which
        // also resets pageIndex.
        if (!text.equals("")) {
            searchAlarms(text);
        } else {
            initListeners();
        }
    }

    public void searchAlarms(String keyword) {
        // Always the first 50 matches, with the keyword in the fourth slot. pageIndex is left as
        // it was.
        String[] request = {"1", "50", null, keyword, "3"};
        presenter.loadAlarms(request);
    }

    @Override
    public void showAlarms(List<AlarmInfoBean> alarms) {
        // A null list falls to the else branch and is treated as non-empty. An empty list shows
        // the empty view, hides search and leaves edit mode while keeping the right button shown.
        if (alarms != null && alarms.size() == 0){
            nullView.setVisibility(View.VISIBLE);
            mSearchView.setVisibility(View.GONE);
            this.titleBar.setRightTextBtnShow(true);
            emptyList = true;
            resetToNormalMode();
        } else {
            emptyList = false;
            nullView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSearchView.setVisibility(View.VISIBLE);
            exitEditMode();
        }
        // Runs for both branches: the rows are replaced, then the pull-to-refresh indicator stops.
        alarmAdapter.setAlarms(alarms);
        recyclerView.refreshComplete();
    }

    /**
     * Does what resetToNormalMode does and also hides the title bar's right text button. It is
     * used when rows stay on screen.
     */
    private void exitEditMode() {
        this.titleBar.setRightTextBtnShow(false);
        titleBar.setRightBtnText(getString(R.string.alram_edit));
        titleBar.setMainClickListener(this, "", getString(R.string.alram_edit));
        alarmAdapter.setCheckBoxAndClickable(false, true);
        dismissPopup();
        editing = false;
    }

    @Override
    public void showHandledAlarms(List<AlarmInfoBean> alarms) {
        // emptyList follows the whole list: an empty page appended to shown rows leaves it false.
        // alarms must be non-null.
        if(alarms.size() == 0 && alarmAdapter.getItemCount() == 0){
            emptyList = true;
        } else{
            emptyList = false;
        }
        // Rows are appended, not replaced, and only the load-more indicator is stopped.
        alarmAdapter.appendAlarms(alarms);
        recyclerView.loadMoreComplete();
    }

    @Override
    public void showError(String des) {
        // Only "2" is handled apart: it undoes onLoadMore's page advance. "1" and any other value
        // just stop the refresh indicator.
        switch (des) {
            case "1":
                recyclerView.refreshComplete();
                break;
            case "2":
                // The failed page is asked for again by the next load-more.
                pageIndex--;
                recyclerView.loadMoreComplete();
                break;
            default:
                recyclerView.refreshComplete();
                break;
        }
    }

    @Override
    public void showPendingAlarms(List<AlarmInfoBean> alarms) {
        // Search results replace the rows. Neither branch stops the refresh indicator or hides the
        // search box, and a non-empty result leaves edit mode as it is.
        if (alarms != null && alarms.size() != 0) {
            nullView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            alarmAdapter.setSearchResults(alarms);
            mSearchView.setVisibility(View.VISIBLE);
            this.titleBar.setRightTextBtnShow(false);
            emptyList = false;
        } else {
            nullView.setVisibility(View.VISIBLE);
            this.titleBar.setRightTextBtnShow(true);
            alarmAdapter.setSearchResults(alarms);
            emptyList = true;
            resetToNormalMode();
        }
    }

    @Override
    public void onAlarmsDealt(List<AlarmInfoBean> alarms) {
        // Dealt rows are taken out of the adapter, then edit mode ends and the popup closes.
        alarmAdapter.removeAlarms(alarms);
        exitEditMode();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        String[] request = {"" + pageIndex, "" + pageSize, null, null, "1"};
        presenter.loadAlarms(request);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        String[] request = {"" + pageIndex, "" + pageSize, null, null, "2"};
        presenter.loadAlarms(request);
    }

    @Override
    public void onDeal(AlarmInfoBean alarm) {
        // Wraps the single alarm so that one presenter call serves both a row's own deal action
        // and the popup's batch deal.
        List<AlarmInfoBean> alarms = new ArrayList<>();
        alarms.add(alarm);
        presenter.dealAlarms(alarms);
    }

    @Override
    public void onContact(String phoneNumber) {
        // Only a number that passes CommonUtils.isPhoneNumber gets the confirm dialog. Its
        // positive button dials through CallConfirmListener and its negative button only
        // dismisses.
        if (CommonUtils.isPhoneNumber(phoneNumber)){
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.setMessage("呼叫" + phoneNumber);
            builder.setType(1);
            builder.setPositiveButton("确定", new CallConfirmListener(this, phoneNumber));
            builder.setNegativeButton("取消", new DialogDismissListener(this));
            builder.create().show();
        } else {
            showToast("请检查电话号码是否正确");
        }
    }

    @Override
    public void onViewClick(String btnTag, View view) {
        if (!emptyList) {
            // The tag is the button's current text. The edit text enters edit mode, sets the
            // adapter to (true, false) and swaps the text to the finish string. The finish text
            // calls exitEditMode, which sets (false, true) and restores the edit text.
            if (btnTag.equals(getString(R.string.alram_edit))) {
                titleBar.setRightBtnText(context.getString(R.string.alarm_finish));
                titleBar.setMainClickListener(this, "", getString(R.string.alarm_finish));
                alarmAdapter.setCheckBoxAndClickable(true, false);
                showEditPopup();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                editing = true;
            } else if (btnTag.equals(context.getString(R.string.alarm_finish))) {
                exitEditMode();
            }
        }
    }

    /**
     * With no popup it creates one. A popup that is showing is dismissed and dropped, and one that
     * exists but is not showing is kept for reuse. Trace: the first edit finds null, so a popup is
     * created and then shown. Finish dismisses it and nulls it, and the next edit creates a fresh
     * one.
     */
    public void showEditPopup() {
        if (popupWindow != null) {
            dismissPopup();
        } else {
            createPopup();
        }
    }

    private void createPopup() {
        View customView=inflater.inflate(R.layout.view_popwind, null,true);
        // The final false makes the popup not focusable.
        popupWindow = new PopupWindow(customView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        allChoiceBox = (CheckBox)customView.findViewById(R.id.cb_all_choice);
        dealView = (TextView)customView.findViewById(R.id.tv_deal);

        //全部标记处理
        allChoiceBox.setOnClickListener(this);
        dealView.setOnClickListener(this);
        // A touch that reaches the popup's root view closes it through PopupTouchListener.
        customView.setOnTouchListener(new PopupTouchListener(this));
    }

    /**
     * popupWindow is cleared only when it was showing. Once cleared, the next showEditPopup builds
     * a new popup.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_deal:
                // Sends every checked row in one batch, through the same presenter call that
                // onDeal uses for a single row.
                List<AlarmInfoBean> list = alarmAdapter.getCheckedAlarms();
                presenter.dealAlarms(list);
                break;
            case R.id.cb_all_choice:
                // Copies the select-all box's new state onto every row.
                if (allChoiceBox.isChecked()) {
                    alarmAdapter.setAllChecked(true);
                } else {
                    alarmAdapter.setAllChecked(false);
                }
                break;
        }
    }

    /**
     * Like exitEditMode, but it leaves the title bar's right text button alone, so the empty-list
     * paths can show that button just before calling this.
     */
    public void resetToNormalMode() {
        this.titleBar.setRightBtnText(getString(R.string.alram_edit));
        titleBar.setMainClickListener(this, "", getString(R.string.alram_edit));
        alarmAdapter.setCheckBoxAndClickable(false, true);
        dismissPopup();

        editing = false;
    }

}
