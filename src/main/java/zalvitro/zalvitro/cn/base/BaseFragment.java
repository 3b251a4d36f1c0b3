/*
 * Base fragment that mirrors BaseActivity. onCreateView inflates the subclass layout, binds it,
 * loads the preferences handle, runs initData, initViews and initListeners, and only then creates
 * the loading dialog. Loading requests go through the host activity's UI thread and are skipped
 * while the dialog is null. Bindings are released in onDestroyView, and the fragment logs its
 * class name each time it becomes visible.
 */
package zalvitro.zalvitro.cn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.g.LoginPrefs;
import zalvitro.zalvitro.cn.g.Logger;
import zalvitro.zalvitro.cn.g.ToastUtils;
import zalvitro.zalvitro.cn.ui.widget.LoadingDialog;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;
    protected ViewGroup rootView;
    protected LoadingDialog loadingDialog = null;
    private boolean loadingEnabled = true;
    protected Context context;
    protected LoginPrefs config;

    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A layout id of zero or less falls back to the default Fragment view, which is null for a
        // plain Fragment. Binding, config and the hooks are then skipped, and the dialog stays
        // null, so every loading call does nothing.
        if (getLayoutId() > 0) {
            // The layout is inflated without a parent, so the MATCH_PARENT params set below
            // replace any params the layout root would have taken from a container.
            rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ButterKnife.bind(this, rootView);
            context = getActivity();
            config = LoginPrefs.getInstance(context);
            initData();
            initViews(inflater, savedInstanceState);
            initListeners();
            // The dialog is created after the hooks, so a showLoading call made inside initData,
            // initViews or initListeners is silently skipped by the null check in
            // showLoadingMessage.
            loadingDialog = new LoadingDialog(getContext());
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    protected abstract void initViews(LayoutInflater inflater, Bundle savedInstanceState);

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logger.logError("fragment:" + getClass().getSimpleName());
        }
    }

    protected abstract int getLayoutId();

    public void openActivity(Class<?> cls) {
        startActivityWithBundle(cls, null);
    }

    protected abstract void initListeners();

    protected void startActivityWithBundle(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    public void showToast(String text) {
        ToastUtils.showShortToast(this.context, text);
    }

    public void showMessage(String text) {
        ToastUtils.showLongToast(this.context, text);
    }

    public void showLoading() {
        showLoadingWithText(getResources().getString(R.string.loading_normal_str));
    }

    /**
     * Any visible dialog is dismissed first. Both requests are queued on the UI thread in order,
     * so the dismiss always runs before the new show.
     */
    public void showLoadingWithText(String s) {
        dismissLoading();
        showLoadingMessage(10002);
    }

    public void dismissLoading() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView once the view hierarchy has been torn down.
        ButterKnife.unbind(this);
    }


    public void showLoadingMessage(final int type) {
        if (this.loadingEnabled && this.loadingDialog != null) {
            try {
                // If getActivity() is null at post time, the exception is caught and printed. The
                // runnable looks up the activity again when it runs.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BaseFragment.this.loadingDialog.show(getActivity().getSupportFragmentManager(), type);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideLoading() {
        if (this.loadingDialog != null) {
            try {
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        BaseFragment.this.loadingDialog.dismiss();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
