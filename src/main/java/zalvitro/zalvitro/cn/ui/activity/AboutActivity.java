/*
 * Shows the about screen, with a title bar whose back entry closes the activity.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.view.View;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

public class AboutActivity extends BaseActivity {
	@Bind(R.id.title_bar)
	TitleBar mTitle = null;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_about_me;
	}

	@Override
	protected void initListeners() {
		mTitle.initTitle(getResources().getString(R.string.about_me), "", 1, "", 0, false);
		// The back tag registered here is the string onViewClick compares against, so both must
		// use public_back.
		mTitle.setMainClickListener(this, getString(R.string.public_back), "");
	}

	@Override
	public void onViewClick(String tag, View view) {
		if (tag.equals(getString(R.string.public_back))) {
			finish();
		}
	}
}
