/*
 * Positive button of the call dialog that MessageFragment shows. It places the call through the
 * fragment once the user confirms.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallConfirmListener implements DialogInterface.OnClickListener {
    final MessageFragment fragment;
    final String phoneNumber;

    CallConfirmListener(MessageFragment fragment, String phoneNumber) {
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ACTION_CALL dials at once without a dialer step, and Android requires the CALL_PHONE
        // permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        fragment.startActivity(intent);
    }
}
