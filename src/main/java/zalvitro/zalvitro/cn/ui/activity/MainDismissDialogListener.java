/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed, leaving
 * MainActivity running.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.DialogInterface;

class MainDismissDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
