/*
 * Lets the user change the password: the title bar's right-hand text triggers validateInput, and
 * when the three trimmed inputs pass, PasswordPresenter.changePassword receives the old and new
 * values. On success the screen opens LoginActivity with userType 1 and closes itself. showError
 * writes messages into the red hint.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.g.CommonUtils;
import zalvitro.zalvitro.cn.presenter.PasswordPresenter;
import zalvitro.zalvitro.cn.presenter.PasswordView;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

/**
 * @desc 修改密码
 */

public class UpdatePwdActivity extends BaseActivity<PasswordPresenter> implements PasswordView{

    @Bind(R.id.title_bar)
     TitleBar titleBar;
    @Bind(R.id.edt_old_pwd)
     EditText mEditOldPwd;
    @Bind(R.id.edt_new_pwd)
     EditText mEditNewPwd;
    @Bind(R.id.edt_again_pwd)
     EditText mEditSurePwd;
    @Bind(R.id.tv_red_hint)
    TextView mRedHint;

    // 密码
    private String oldPwd;
    private  String newPwd;
    private  String surePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter=new PasswordPresenter(this,this);
    }

    @Override
    protected void initListeners() {
        titleBar.initTitle(getString(R.string.change_pwd_title), "", 1,
                getString(R.string.change_pwd_ok), 0, false);
        titleBar.setMainClickListener(this, getString(R.string.public_back),
                getString(R.string.change_pwd_ok));
        titleBar.setRightTextColor(getResources().getColor(R.color.defaultColor));
    }

    @Override
    public void onViewClick(String tag, View v) {
        // Any tag other than back is treated as the confirm action registered in initListeners.
        if (tag.equals(getString(R.string.public_back))) {
            finish();
        } else {
            if (validateInput()) {
                presenter.changePassword(oldPwd, newPwd);
            }
        }
    }

    @Override
    public void onPasswordChanged(String result) {
        startActivity(new Intent(this,LoginActivity.class).putExtra("userType",1));
        finish();
    }

    @Override
    public void showError(String error) {
        mRedHint.setText(error);
    }

    // 修改账号密码之前的输入验证
    public boolean validateInput() {
        // Inputs are trimmed, so an input made only of spaces becomes the empty string before the
        // checks.
        oldPwd = mEditOldPwd.getText().toString().trim();
         newPwd = mEditNewPwd.getText().toString().trim();

         surePwd = mEditSurePwd.getText().toString().trim();

        if (CommonUtils.isEmptyString(oldPwd)) {
            presenter.showMessage(getResources().getString(R.string.change_pwd_old_pwd_hint));
            return false;
        } else if(CommonUtils.isEmptyString(newPwd)&&CommonUtils.isEmptyString(surePwd)) {
            presenter.showMessage(getResources().getString(R.string.change_pwd_new_pwd_hint));
            return false;
        } else if (!newPwd.equals(surePwd)){
            presenter.showMessage(getResources().getString(R.string.change_pwd_old_new_sure));
            return false;
        }else{
            // On success a two-space message goes to the presenter before true is returned, and
            // onViewClick then calls changePassword.
            presenter.showMessage("  ");
            return true;
        }
    }
}
