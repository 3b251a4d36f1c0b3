/*
 * Screen contract for the alarm list: three lists filled by mode, a callback after alarms are
 * marked handled, and a showError that receives the failing mode.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;
import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;

import java.util.List;

/**
 * 报警视图
 */
public interface AlarmListView extends BaseView {
    void showAlarms(List<AlarmInfoBean> alarmInfoBeanList);

    void showHandledAlarms(List<AlarmInfoBean> alarmInfoBeanList);

    void showPendingAlarms(List<AlarmInfoBean> alarmInfoBeanList);

    /** 报警处理回调*/
    void onAlarmsDealt(List<AlarmInfoBean> alarmInfoBeanList);

    /** 视图提示 */
    void showError(String s);
}
