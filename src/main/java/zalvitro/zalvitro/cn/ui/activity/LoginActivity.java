/*
 * Runs the login screen. It fills the inputs from the account cached by LoginPrefs, then sends
 * button clicks through onClick to a LoginPresenter. Commit validates the typed name and password
 * and logs in in "formal" mode, while the demo button logs in with fixed credentials in "test"
 * mode. The presenter answers through showError, shown in the red hint, or onLoginSuccess, which
 * opens MainActivity and closes this screen.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.presenter.LoginPresenter;
import zalvitro.zalvitro.cn.presenter.LoginView;
import zalvitro.zalvitro.cn.g.CommonUtils;
import zalvitro.zalvitro.cn.g.LoginPrefs;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {
	@Bind(R.id.edit_user)
	EditText mUser;
	@Bind(R.id.edit_pwd)
	EditText mPwd;
	@Bind(R.id.btn_commit)
	Button mCommit;
	@Bind(R.id.btn_demo)
	Button mDemo;
	@Bind(R.id.tv_call)
	TextView mCall;
	@Bind(R.id.tv_red_hint)
	TextView mErrorHint;
	@Bind(R.id.cb_rember_pwd)
	CheckBox mRemberPwd;
	/**
	 * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
	 * always shows it.
	 */
	private long lastBackPressTime = 0;

	private String userName;
	private String password;
	private String demoUser = "test2";
	private String demoPassword = "DEMO_PASSWORD";
	private String autoLogin = "no";
	private String rememberFlag = "no";
	private String[] savedAccount;
	private String serverMode = "test";
	//0：显示缓存密码；1：清空密码
	private int userType = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
		presenter = new LoginPresenter(this, this);
	}
	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);

		//点击launcher重启app，如果app未退出，则仅把app返到前台。避免多个Activity堆叠
		if(!isTaskRoot())
		{
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			// The app was restarted from the launcher while the task already holds other
			// activities, so this copy closes and returns before any fields are filled.
			if(mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)){
				finish();
				return;
			}
		}
		//把缓存的帐号密码展示在登陆界面中
		savedAccount = LoginPrefs.getInstance(LoginActivity.this).getLoginInfo();
		if (getIntent() != null) {
			userType = getIntent().getIntExtra("userType", 0);
		}
		fillSavedAccount();
		// Attached after the fill so the watcher does not react to the cached user name being set.
		mUser.addTextChangedListener(new LoginPwdWatcher(this));
	}

	@Override
	public void showError(String msg) {
		mErrorHint.setText(msg);
	}
	@Override
	public void onLoginSuccess() {
		openActivity(MainActivity.class);
		finish();
	}
	@Override
	public void onViewClick(String tag, View view) {

	}
	@OnClick({R.id.cb_rember_pwd, R.id.btn_commit, R.id.btn_demo, R.id.tv_call})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cb_rember_pwd:
				if (mRemberPwd.isChecked()) {
					rememberFlag = "yes";
				} else {
					rememberFlag = "no";
				}
				break;

			case R.id.btn_commit:
				if (validateInput()) {
					serverMode = "formal";
					presenter.login(userName, password, serverMode, rememberFlag);
				}
				break;

			case R.id.btn_demo:
				serverMode = "test";
				presenter.login(demoUser, demoPassword, serverMode, rememberFlag);
				break;
		}
	}

	/**
	 * 判断填写的帐号和密码是否符合规则
	 */
	private boolean validateInput() {
		boolean rval = true;
		userName = mUser.getText().toString().trim();
		password = mPwd.getText().toString().trim();

		// The name is checked before the password, so when both are empty only the user-name
		// prompt is shown.
		if (CommonUtils.isEmptyString(userName)) {
			presenter.showMessage(getResources().getString(R.string.login_input_user));
			rval = false;
		} else if (CommonUtils.isEmptyString(password)) {
			presenter.showMessage(getResources().getString(R.string.login_input_pwd));
			rval = false;
		} else {
			presenter.showMessage(getResources().getString(R.string.login_input_ok));
			rval = true;
		}

		return rval;
	}
	/**
	 * 把缓存的帐号密码填入输入框
	 */
	public void fillSavedAccount() {
		// savedAccount must hold at least four entries: the name, the password, the remember flag,
		// and a flag that hides the demo button when it is "yes".
		mUser.setText(savedAccount[0]);
		mUser.setSelection(savedAccount[0].length());

		if(savedAccount[3].equals("yes")){
			mDemo.setVisibility(View.GONE);
		}else{
			mDemo.setVisibility(View.VISIBLE);
		}
		if (savedAccount[2].equals("yes")) {
			mRemberPwd.setChecked(true);
			rememberFlag = "yes";
			mPwd.setText(savedAccount[1]);
		} else {
			mRemberPwd.setChecked(false);
				mPwd.setText("");
		}
		// userType 1 clears the password after the remember branch has run, so it wins even when a
		// password was restored.
		if(1 == userType){
			mPwd.setText("");
		}
	}
	@Override
	public void onBackPressed() {
		// For example, a press at 10000 ms shows the hint and stores 10000. A second press at
		// 11500 ms is 1500 ms later, which is not over 2000, so the default back handling runs.
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			showToast("再按一次退出");
			lastBackPressTime = System.currentTimeMillis();
		} else {
			super.onBackPressed();
		}
	}
}
