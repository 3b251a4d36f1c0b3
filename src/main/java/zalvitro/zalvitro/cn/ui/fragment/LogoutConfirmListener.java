/*
 * Positive button of the logout dialog. It opens the login screen, then finishes the hosting
 * activity, so going back does not return there.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.content.DialogInterface;

import zalvitro.zalvitro.cn.ui.activity.LoginActivity;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final PersonalFragment fragment;

    LogoutConfirmListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openActivity(LoginActivity.class);
        fragment.getActivity().finish();
    }
}
