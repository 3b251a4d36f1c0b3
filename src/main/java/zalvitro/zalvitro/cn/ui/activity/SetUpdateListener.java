/*
 * Update-check callback bound to one SetActivity: it hides the loading indicator and, only for
 * status 1, shows the up-to-date toast; other statuses get no message.
 */
package zalvitro.zalvitro.cn.ui.activity;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class SetUpdateListener implements com.umeng.update.d {
  final SetActivity activity;

  SetUpdateListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int status, UpdateResponse response) {
    UmengUpdateAgent.a((com.umeng.update.d) null);
    activity.dismissLoading();
    if (status == 1) {
      activity.showToast("已经是最新版本");
    }
  }
}
