/*
 * Shows and edits the per-type alarm push switches. initData creates the AlarmStatusPresenter, and
 * initViews then asks it to load the current settings. showAlarmStatus sets each checkbox from the
 * returned type id and flag. Tapping a checkbox sends that type and its new state back through the
 * presenter, and onSwitchSuccess confirms with a toast.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.dataEntity.AlarmStatusBean;
import zalvitro.zalvitro.cn.presenter.AlarmStatusPresenter;
import zalvitro.zalvitro.cn.presenter.AlarmStatusView;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

import java.util.List;

public class PushMessageActivity extends BaseActivity<AlarmStatusPresenter> implements AlarmStatusView {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.cb_fence)
    CheckBox mFence;
    @Bind(R.id.cb_speed)
    CheckBox mSpeed;
    @Bind(R.id.cb_stop)
    CheckBox mStop;
    @Bind(R.id.cb_urgent)
    CheckBox mUrgent;
    @Bind(R.id.cb_offline)
    CheckBox mOffline;
    @Bind(R.id.cb_keep)
    CheckBox mKeep;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_message;
    }

    @Override
    protected void initListeners() {
        // 显示“返回”按钮及右侧确认按钮的标题栏
        titleBar.initTitle(getString(R.string.push_title), "", 1,
                "", 0, false);
        // The right title button gets a label here, but onViewClick reacts only to the back tag.
        titleBar.setMainClickListener(this, getString(R.string.public_back), getString(R.string.change_pwd_ok));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        super.initViews(savedInstanceState);
        // Uses the presenter assigned in initData, which must therefore have run before this call.
        presenter.loadAlarmStatus(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity is passed for both constructor arguments.
        presenter = new AlarmStatusPresenter(this, this);
    }

    @Override
    public void onViewClick(String viewTag, View view) {
        if (viewTag.equals(getString(R.string.public_back))) {
            finish();
        }
    }

    @Override
    public void onSwitchSuccess() {
        // 已成功提交推送设置
        showToast(getResources().getString(R.string.push_ok));
    }

    /**
     * 显示报警开关的设置情况
     */
    @Override
    public void showAlarmStatus(List<AlarmStatusBean> list) {
        // Type ids 1 to 6 map to fence, speed, stop, urgent, offline and keep, and other ids are
        // skipped. If an id appears twice, the later entry wins; a null list throws at size().
        for (int index = 0; index < list.size(); index++) {
            // 按报警类型编号设置开关状态
            switch (list.get(index).getAlarmTypeID()) {
                case 1:
                    mFence.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                case 2:
                    mSpeed.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                case 3:
                    mStop.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                case 4:
                    mUrgent.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                case 5:
                    mOffline.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                case 6:
                    mKeep.setChecked(isSwitchOn(list.get(index).getSwitchFlag()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only a flag of exactly 1 counts as on; 0, 2 or -1 all give false.
     */
    public boolean isSwitchOn(int num) {
        boolean result = false;
        if (num == 1) {
            result = true;
        }
        return result;
    }

    @OnClick({R.id.cb_fence, R.id.cb_speed, R.id.cb_stop, R.id.cb_urgent, R.id.cb_offline, R.id.cb_keep})
    public void onClick(View view) {
        // The CheckBox has already toggled itself when this runs, so isChecked in setAlarmSwitch
        // gives the state the user just chose.
        switch (view.getId()) {
            case R.id.cb_fence:
                setAlarmSwitch(mFence, 1);
                break;
            case R.id.cb_speed:
                setAlarmSwitch(mSpeed, 2);
                break;
            case R.id.cb_stop:
                setAlarmSwitch(mStop, 3);
                break;
            case R.id.cb_urgent:
                setAlarmSwitch(mUrgent, 4);
                break;
            case R.id.cb_offline:
                setAlarmSwitch(mOffline, 5);
                break;
            case R.id.cb_keep:
                setAlarmSwitch(mKeep, 6);
                break;
        }
    }


    /**
     * 提交报警开关设置
     *
     * @param cbView    对应的开关控件
     * @param alarmType 推送类型
     */
    public void setAlarmSwitch(CheckBox cbView, int alarmType) {
        if (cbView.isChecked()) {
            // Type and flag go out as strings: turning the speed box on sends ("2", "1"), and
            // turning it off sends ("2", "0").
            presenter.switchAlarm(alarmType + "", 1 + "");
        } else {
            presenter.switchAlarm(alarmType + "", 0 + "");
        }
    }
}
