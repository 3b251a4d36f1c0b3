/*
 * Base screen class. onCreate sets up a window with no title bar and pan soft-input mode, inflates
 * the subclass layout, binds its views, and creates the preferences handle and the loading dialog.
 * It then calls the subclass hooks initData, initListeners and initViews, in that order. Show and
 * hide requests for the loading dialog are posted to the UI thread, so a presenter may make them
 * from any thread. Resume and pause are reported to MobclickAgent analytics, and the dialog is
 * dismissed in onDestroy.
 */
package zalvitro.zalvitro.cn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

import zalvitro.zalvitro.cn.f.ViewClickListener;
import zalvitro.zalvitro.cn.g.LoginPrefs;
import zalvitro.zalvitro.cn.g.Logger;
import zalvitro.zalvitro.cn.g.ToastUtils;
import zalvitro.zalvitro.cn.ui.widget.LoadingDialog;

public abstract class BaseActivity<P extends BasePresenter> extends AutoLayoutActivity implements ViewClickListener {
    protected LoginPrefs config;
    protected Context context;
    protected LoadingDialog loadingDialog = null;
    private boolean loadingEnabled = true;
    protected P presenter;

    protected void initData() {
    }

    protected abstract int getLayoutId();

    protected abstract void initListeners();

    protected void initViews(Bundle savedInstanceState) {
    }

    /**
     * The show call is posted to the UI thread and type is passed through to LoadingDialog.show
     * unchanged. loadingDialog is only assigned in onCreate, so this must not be called before
     * that.
     */
    public void showLoadingMessage(final int type) {
        if (this.loadingEnabled) {
            try {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BaseActivity.this.loadingDialog.show(getSupportFragmentManager(), type);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideLoading() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    BaseActivity.this.loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logError("start:" + getClass().getSimpleName());
        // Window features have to be requested before any content is added, so this stays ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(getLayoutId());
        // Binding comes after setContentView so the annotated views already exist in the inflated
        // hierarchy.
        ButterKnife.bind(this);
        this.context = this;
        this.config = LoginPrefs.getInstance(this.context);
        this.loadingDialog = new LoadingDialog(this);
        // The hooks run only after context, config and loadingDialog are set, so subclasses may
        // use all three inside them.
        initData();
        initListeners();
        initViews(savedInstanceState);
    }

    public void showToast(String text) {
        ToastUtils.showShortToast(this.context, text);
    }

    public void showMessage(String text) {
        ToastUtils.showLongToast(this.context, text);
    }

    public void showLoading() {
        showLoadingMessage(10002);
    }

    public void showLoadingWithText(String s) {
        showLoadingMessage(10002);
    }

    public void dismissLoading() {
        hideLoading();
    }

    protected void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Posts a dismiss to the UI thread so the dialog does not outlive the destroyed activity.
        dismissLoading();
    }
}
