// Stand-in for the pull-to-refresh RecyclerView library: a pull down at the top asks for a refresh,
// scrolling down to the last row asks for more while no refresh is under way (a list whose rows all fit
// never asks); each is asked once until its complete call. No header or footer views are drawn.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
	/** How far (in dp) a pull at the top must go before it asks for a refresh. */
	private static final int PULL_DP = 50;

	public interface LoadingListener {
		void onRefresh();

		void onLoadMore();
	}

	private LoadingListener loadingListener;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean pulling;
	private float pullStartY;

	public XRecyclerView(Context context) {
		super(context);
	}

	public XRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLoadingListener(LoadingListener listener) {
		loadingListener = listener;
	}

	public void refreshComplete() {
		refreshing = false;
	}

	public void loadMoreComplete() {
		loadingMore = false;
	}

	/** Watches every gesture (also those a row takes) for a downward drag that starts at the top. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			if (action == MotionEvent.ACTION_DOWN || canScrollVertically(-1)) {
				pulling = false;
			}
			if (!pulling && !canScrollVertically(-1)) {
				pulling = true;
				pullStartY = event.getY();
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			if (action == MotionEvent.ACTION_UP && pulling && !refreshing && loadingListener != null
					&& event.getY() - pullStartY > PULL_DP * getResources().getDisplayMetrics().density) {
				refreshing = true;
				loadingListener.onRefresh();
			}
			pulling = false;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (state != SCROLL_STATE_IDLE || loadingMore || refreshing || loadingListener == null
				|| getAdapter() == null || !(getLayoutManager() instanceof LinearLayoutManager)
				|| !canScrollVertically(-1)) {
			return;
		}
		int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
		if (last >= 0 && last == getAdapter().getItemCount() - 1) {
			loadingMore = true;
			loadingListener.onLoadMore();
		}
	}
}
