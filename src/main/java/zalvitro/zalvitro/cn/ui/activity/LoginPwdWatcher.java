/*
 * Text watcher that clears LoginActivity's mPwd field whenever the watched text changes.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class LoginPwdWatcher implements TextWatcher {
  final LoginActivity activity;

  LoginPwdWatcher(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable editable) {

  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Fires on every edit, deletions included; the before and after callbacks are left empty.
    activity.mPwd.setText("");
  }
}
