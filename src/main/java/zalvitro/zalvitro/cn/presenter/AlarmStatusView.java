/*
 * View contract for alarm status settings: fill the list, and react after a switch succeeds.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;
import zalvitro.zalvitro.cn.dataEntity.AlarmStatusBean;

import java.util.List;

/**
 *  报警类别视图
 */
public interface AlarmStatusView extends BaseView{

    void showAlarmStatus(List<AlarmStatusBean> alarmStatusBeanList);

    void onSwitchSuccess();
}
