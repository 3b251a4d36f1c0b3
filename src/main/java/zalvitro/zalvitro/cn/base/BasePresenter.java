/*
 * Shared state for presenters. It holds the activity and view, a Gson instance, the preferences
 * singleton, the resources, and user and login info arrays read at construction. One ApiService
 * from ServiceHolder is shared by every presenter. isNetworkUnavailable lets a presenter stop
 * before sending a request, and defaultRetryPolicy gives Volley requests a common timeout and
 * retry setting.
 */
package zalvitro.zalvitro.cn.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zalvitro.clgl.R;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.gson.Gson;

import zalvitro.zalvitro.cn.api.ApiService;
import zalvitro.zalvitro.cn.g.LoginPrefs;
import zalvitro.zalvitro.cn.g.ToastUtils;
import zalvitro.zalvitro.cn.service.ServiceHolder;

import java.util.HashMap;

public abstract class BasePresenter<Iview extends BaseView> {
    public static final ApiService apiService = ServiceHolder.getInstance();
    protected HashMap<String, String> headers;
    protected Activity activity;
    public Iview view;
    protected Gson gson;
    protected LoginPrefs config;
    public Resources resources;
    protected String[] userInfo;
    public String[] loginInfo;

    public BasePresenter(Activity activity, Iview view) {
        this.activity = activity;
        this.view = view;
        this.gson = new Gson();
        this.config = LoginPrefs.getInstance(this.activity);
        this.resources = activity.getResources();
        // Both arrays are read once here, and nothing in this class refreshes them afterwards.
        this.userInfo = this.config.getUserInfo();
        this.loginInfo = this.config.getLoginInfo();
    }

    // Returns true (and shows a toast) when no network connection is available.
    public boolean isNetworkUnavailable() {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if (netinfo != null) {
                // The loop stops at the first network of any type in the CONNECTED state. With no
                // ConnectivityManager or no entries, connected stays false, so the method returns
                // true and shows the toast.
                for (int i = 0; i < netinfo.length; i++) {
                    if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        if (connected) {
            return false;
        }
        showToast(this.resources.getString(R.string.toast_no_network));
        return true;
    }

    public void showToast(String msg) {
        ToastUtils.showShortToast(this.activity, msg);
    }

    public static RetryPolicy defaultRetryPolicy() {
        // The first attempt times out after 20000 ms. On a retry, Volley adds timeout ×
        // multiplier, so with 1.0 the single retry waits 40000 ms, about 60 s in all before the
        // request fails.
        return new DefaultRetryPolicy(20000, 1, 1.0f);
    }
}
