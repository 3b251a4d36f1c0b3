/*
 * Shows the app version and routes taps on the feedback, update and about rows to their screens or
 * to an update check. The title bar's back entry is handled through onViewClick, which closes the
 * screen.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import com.umeng.update.UmengUpdateAgent;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.g.CommonUtils;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

/**
 * @desc 设置页面
 */

public class SetActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitle = null;

    @Bind(R.id.rl_feedback)
    RelativeLayout mFeedback;
    @Bind(R.id.rl_update)
    RelativeLayout mUpdate;
    @Bind(R.id.rl_about_me)
    RelativeLayout mAbout;
    @Bind(R.id.tv_version)
    TextView mVersion;

    /**
     * Returns the layout resource this screen inflates (activity_set).
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Prefixes the version name, so for example "1.2" is shown as "当前版本1.2".
        mVersion.setText("当前版本"+CommonUtils.getVersionName(this));
    }

    @Override
    protected void initListeners() {
        mTitle.initTitle(getResources().getString(R.string.personal_set), "", 1, "",
                0, false);
        // The back tag registered here is the string onViewClick compares against, so both places
        // must use R.string.public_back.
        mTitle.setMainClickListener(this, getString(R.string.public_back), "");
    }

    @Override
    public void onViewClick(String tag, View v){
        if (tag.equals(getString(R.string.public_back))) {
            finish();
        }
    }

    /**
     * These ids must match the ones the binder wires to onClick; a clicked view whose id is not in
     * the switch is ignored.
     */
    @OnClick({R.id.rl_feedback, R.id.rl_update, R.id.rl_about_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                openActivity(FeedbackActivity.class);
                break;
            case R.id.rl_update:
                //检查更新
                checkUpdate();
                break;
            case R.id.rl_about_me:
                openActivity(AboutActivity.class);
                break;
        }
    }

    //友盟判断
    private void checkUpdate() {
        // Configures the update agent and registers a fresh SetUpdateListener tied to this
        // activity, whose callback hides the loading indicator and reports an up-to-date result as
        // a toast.
        UmengUpdateAgent.b(false);
        UmengUpdateAgent.a(new SetUpdateListener(this));
        UmengUpdateAgent.b(false);
        UmengUpdateAgent.a(0);
        UmengUpdateAgent.a(this);
    }

}
