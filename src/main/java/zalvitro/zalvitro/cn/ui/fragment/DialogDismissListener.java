package zalvitro.zalvitro.cn.ui.fragment;

import android.content.DialogInterface;

/**
 * Negative button of the call dialog. It only dismisses; the fragment reference is held but not
 * used.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final MessageFragment fragment;

    DialogDismissListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
