/*
 * Hosts the three bottom tabs and swaps their fragments in one content area. switchTab hides every
 * fragment created so far and resets all tab icons and colours. It then styles the chosen tab and
 * either adds that tab's fragment under the tag "0", "1" or "2" or shows the existing one, all in
 * one transaction. Tab clicks reach switchTab through onClick, and marker selection arrives
 * through TruckInfoCallback, which shows or hides a bottom bar whose two rows get listeners
 * carrying the selected truck's data. The back key asks for confirmation before exiting, unless
 * the message tab is in edit mode.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.event.MainTabSwitchEvent;
import zalvitro.zalvitro.cn.ui.fragment.GarageMapFragment;
import zalvitro.zalvitro.cn.ui.fragment.MessageFragment;
import zalvitro.zalvitro.cn.ui.fragment.PersonalFragment;
import zalvitro.zalvitro.cn.ui.fragment.TruckInfoCallback;
import zalvitro.zalvitro.cn.ui.widget.AlertDialogBuilder;
import zalvitro.zalvitro.cn.ui.widget.MainTabView;
import zalvitro.zalvitro.cn.g.CommonUtils;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements TruckInfoCallback {
	@Bind(R.id.tabview_garage)
	MainTabView mTabViewGarage;
	@Bind(R.id.tabview_message)
	MainTabView mTabViewMessage;
	@Bind(R.id.tabview_personal)
	MainTabView mTabViewPersonal;
	@Bind(R.id.ll_bottom)
	LinearLayout llBottom;
	@Bind(R.id.ll_truck_detail)
	LinearLayout ll_truck_detail;
	@Bind(R.id.ll_truck_paly)
	LinearLayout ll_truck_paly;

	/**
	 * All tab fragments go into this one container; switchTab only hides and shows them, so each
	 * keeps its state while another tab is open.
	 */
	private final int contentId = R.id.main_tab_content;
	private final int themeColor = R.color.theme_color;
	private final int unselectedColor = R.color.search_cancel;

	private GarageMapFragment garageFragment;

	private MessageFragment messageFragment;//通知信息界面
	private PersonalFragment personalFragment;//个人中心界面

	/**
	 * Indexed by tab number to match switchTab's cases and the fragment tags, so the order set in
	 * initViews must stay 0 garage, 1 message, 2 personal.
	 */
	private MainTabView[] tabViews = null;

	private int currentTab = 0;

	private boolean restoreFlag = false;
	/**
	 * Static, so it can be read without an instance; it is reset to true whenever this activity
	 * builds its views, since tab 0 is opened first.
	 */
	public static boolean isGarageTab = true;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_main;
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		isGarageTab = true;
		//友盟更新设置
		com.umeng.update.UmengUpdateAgent.c(false);
		com.umeng.update.UmengUpdateAgent.b(this);
		com.umeng.update.UmengUpdateAgent.b(false);

		tabViews = new MainTabView[3];
		tabViews[0] = mTabViewGarage;
		tabViews[1] = mTabViewMessage;
		tabViews[2] = mTabViewPersonal;
		// Tab fragments restored with the saved state are taken up again, so none is added twice.
		garageFragment = (GarageMapFragment) getSupportFragmentManager().findFragmentByTag("0");
		messageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("1");
		personalFragment = (PersonalFragment) getSupportFragmentManager().findFragmentByTag("2");
		currentTab = 0;
		switchTab(currentTab);
	}

	private void switchTab(int tab) {
		currentTab = tab;

		setRestoreFlag(restoreFlag);

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		// Hiding every existing fragment first leaves only the one shown or added below visible.
		hideFragments(transaction);
		//重置所有菜单图标和文字颜色
		resetTabIcons();
		//需要被选中的tab改变颜色
		tabViews[tab].setTextColor(getResources().getColor(themeColor));
		String title = "";
		switch (tab) {
			case 0:
				//清除红点文字
				tabViews[0].setDotText("");
				tabViews[0].setIconDrable(R.mipmap.nav_car_sel);
				title = getResources().getString(R.string.tab_garage);
				// The null check records whether this tab was opened before (or restored).
				if (garageFragment == null) {
					garageFragment = new GarageMapFragment();
					transaction.add(contentId, garageFragment, "0");
				} else {
					transaction.show(garageFragment);

				}
				break;

			case 1:
				tabViews[1].setIconDrable(R.mipmap.nav_mes_sel);
				title = getResources().getString(R.string.tab_message);
				if (messageFragment == null) {
					messageFragment = new MessageFragment();
					transaction.add(contentId, messageFragment, "1");
				} else {
					transaction.show(messageFragment);
				}
				break;

			case 2:
				tabViews[2].setIconDrable(R.mipmap.nav_user_sel);
				title = getResources().getString(R.string.tab_personal);
				if (personalFragment == null) {
					personalFragment = new PersonalFragment();
					transaction.add(contentId, personalFragment, "2");
				} else {
					transaction.show(personalFragment);

				}
				break;
		}
		// The hide, add and show steps take effect together on commit, so the switch is applied as
		// one step.
		transaction.commit();
		updateTitle(title);
	}

	private void updateTitle(String title) {
	}
	/**
	 * 重置所有菜单图标和文字颜色
	 */
	private void resetTabIcons() {
		// Runs before switchTab styles the chosen tab, which then overrides that tab's icon and
		// colour; in the other order the selection would be undone.
		tabViews[0].setIconDrable(R.drawable.tab_grap);
		tabViews[1].setIconDrable(R.drawable.tab_waybill);
		tabViews[2].setIconDrable(R.drawable.tab_tool);


		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setTextColor(getResources().getColor(unselectedColor));
		}
	}

	/**
	 * 将非销毁界面对应的Fragment，设置为hidden状态
	 */
	private void hideFragments(FragmentTransaction transaction) {

		if (garageFragment != null) {
			transaction.hide(garageFragment);
		}

		if (messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if (personalFragment != null) {
			transaction.hide(personalFragment);
		}
	}

	@Override
	protected void initListeners() {
	}

	@OnClick({R.id.tabview_garage, R.id.tabview_message, R.id.tabview_personal})
	public void onClick(View view) {
		EventBus.getDefault().post(new MainTabSwitchEvent());
		// Tabs switch unless checkFastClick(true) reports a fast click and fastClickFlag is unset.
		// The MainTabSwitchEvent above is posted even when the switch is skipped.
		if (!CommonUtils.checkFastClick(true) || CommonUtils.fastClickFlag) {
			switch (view.getId()) {
				case R.id.tabview_garage:
					isGarageTab = true;
					switchTab(0);
					break;

				case R.id.tabview_message:
					isGarageTab = false;
					switchTab(1);
					break;
				case R.id.tabview_personal:
					isGarageTab = false;
					switchTab(2);
					break;

			}
		}
	}

	public void setRestoreFlag(boolean flag){
		this.restoreFlag = flag;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rval = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// messageFragment is non-null here because reaching tab 1 goes through switchTab(1),
			// which creates it. A back press while editing only leaves edit mode.
			if (currentTab == 1 && messageFragment.editing) {
				messageFragment.resetToNormalMode();
			} else {
				AlertDialogBuilder builder = new AlertDialogBuilder(MainActivity.this);
				builder.setMessage("确定退出应用！");
				builder.setTitle("退出");
				builder.setPositiveButton("确定", new MainExitDialogListener(this));

				builder.setNegativeButton("取消", new MainDismissDialogListener(this));
				builder.create().show();
			}

		} else {
			// Only a back key-down is consumed here; every other key event goes to the default
			// handling.
			rval = super.onKeyDown(keyCode, event);
		}
		return rval;
	}

	/**
	 * Left empty so the default back action does not finish the activity; exiting goes through the
	 * dialog from onKeyDown.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onViewClick(String tag, View view) {

	}

	@Override
	public void onMarkerSelected(String vid, String license, double lat, double lon, TruckInfoBean truckData) {
		// Each selection replaces both row listeners, so the rows always act on the data of the
		// latest selected truck.
		llBottom.setVisibility(View.VISIBLE);
		ll_truck_detail.setOnClickListener(new MainOpenDetailListener(this, truckData));
		ll_truck_paly.setOnClickListener(new MainOpenTrailListener(this, license, lat, lon, truckData));
	}
	@Override
	public void clearMarkers() {
		llBottom.setVisibility(View.GONE);
		// Removing the listeners as well as hiding the bar keeps the rows from acting on a truck
		// that is no longer selected.
		ll_truck_detail.setOnClickListener(null);
		ll_truck_paly.setOnClickListener(null);
	}

}
