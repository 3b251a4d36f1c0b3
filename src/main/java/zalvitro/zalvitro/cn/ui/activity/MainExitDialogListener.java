/*
 * Dialog button handler that finishes MainActivity, whichever button index it receives.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
