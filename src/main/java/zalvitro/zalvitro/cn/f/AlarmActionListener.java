/*
 * Receives the deal action for an alarm row and the alarm's mobile number for contacting.
 */
package zalvitro.zalvitro.cn.f;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoBean;

public interface AlarmActionListener {
    public void onDeal(AlarmInfoBean alarm);
    public void onContact(String mobile);
}
