package zalvitro.zalvitro.cn.ui.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

/**
 * Negative button of the call and logout dialogs. It only dismisses; the fragment reference is held but not
 * used.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final Fragment fragment;

    DialogDismissListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
