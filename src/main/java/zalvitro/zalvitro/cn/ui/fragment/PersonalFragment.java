/*
 * Shows the stored user's avatar and two saved texts, plus the vehicle count and daily and monthly
 * distances loaded through the presenter. Stored user info fills the header. loadVehicle runs when
 * the views are made and again each time the fragment is unhidden, and showVehicle writes its
 * result. The three rows and the title bar's settings button open other screens, and logout asks
 * for confirmation first.
 */
package zalvitro.zalvitro.cn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.zalvitro.clgl.R;

import de.hdodenhof.circleimageview.CircleImageView;

import zalvitro.zalvitro.cn.base.BaseFragment;
import zalvitro.zalvitro.cn.f.ViewClickListener;
import zalvitro.zalvitro.cn.dataEntity.VehicleEntity;
import zalvitro.zalvitro.cn.presenter.VehicleView;
import zalvitro.zalvitro.cn.presenter.VehiclePresenter;
import zalvitro.zalvitro.cn.ui.activity.PushMessageActivity;
import zalvitro.zalvitro.cn.ui.activity.SetActivity;
import zalvitro.zalvitro.cn.ui.activity.UpdatePwdActivity;
import zalvitro.zalvitro.cn.ui.widget.AlertDialogBuilder;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;
import zalvitro.zalvitro.cn.g.ImageUtils;
import zalvitro.zalvitro.cn.g.LoginPrefs;

public class PersonalFragment extends BaseFragment<VehiclePresenter> implements VehicleView, ViewClickListener {
    @Bind(R.id.title_bar)
    TitleBar titleBar;
    @Bind(R.id.personal_iv_avatar)
    CircleImageView mHead;
    @Bind(R.id.tv_plate)
    TextView mPlate;
    @Bind(R.id.tv_plate_name)
    TextView mPlateName;
    @Bind(R.id.tv_plate_number)
    TextView mPlateNumber;
    @Bind(R.id.tv_mile_day)
    TextView mMileDay;
    @Bind(R.id.tv_mile_moth)
    TextView mMileMoth;

    /**
     * Trims trailing zeros, then a bare trailing dot, but only when a dot appears after the first
     * character. For example, "12.50" gives "12.5", and "12.00" gives "12." and then "12". "100"
     * has no dot and stays "100". A null argument throws.
     */
    public static String formatDistance(String distance) {
        if(distance.indexOf(".") > 0){
            //正则表达
            distance = distance.replaceAll("0+?$", "");//去掉多余的0
            distance = distance.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return distance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initListeners() {
        // The array must hold at least five entries: index 4 is the avatar source, and indexes 2
        // and 3 fill the two header texts.
        String [] userInfo= LoginPrefs.getInstance(getContext()).getUserInfo();
        ImageUtils.getInstance().loadImage(getContext(),userInfo[4],mHead);
        mPlate.setText(userInfo[2]);
        mPlateName.setText(userInfo[3]);

    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new VehiclePresenter(getActivity(), this);
    }

    @Override
    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {

        //初始化标题栏
        titleBar.initTitle(getString(R.string.personal_title), "",
                0, "", R.mipmap.user_icon_set, false);
        titleBar.setMainClickListener(this, "", getString(R.string.personal_set));

        // The first vehicle load happens here, and onHiddenChanged repeats it each time the
        // fragment is shown again.
        presenter.loadVehicle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // presenter is only assigned in initData, so before that an unhide sends no request.
            if (presenter != null) {
                presenter.loadVehicle();
            }
        }
    }

    @Override
    public void showVehicle(VehicleEntity vehicleEntity) {
        // getContent must be non-null. Each number becomes a string through + "" before
        // formatting, and both distances get the 公里 (kilometre) suffix.
        mPlateNumber.setText(vehicleEntity.getContent().getVehicleCount()+"");
        mMileDay.setText(formatDistance(vehicleEntity.getContent().getDayDistance()+"")+"公里");
        mMileMoth.setText(formatDistance(vehicleEntity.getContent().getMonthDistance()+"")+"公里");
    }

    @Override
    public void onViewClick(String btnTag, View view) {
        // The tag compared here is the string that initViews registers with setMainClickListener.
        if (btnTag.equals(getString(R.string.personal_set))) {
            openActivity(SetActivity.class);
        }
    }


    @OnClick({R.id.rl_update_pwd, R.id.rl_push_message, R.id.tv_login_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_update_pwd://修改密码
                openActivity(UpdatePwdActivity.class);
                break;
            case R.id.rl_push_message://推送消息
                openActivity(PushMessageActivity.class);
                break;
            // Logout only shows a dialog. LogoutConfirmListener does the navigation, and
            // DialogDismissListener just closes the dialog.
            case R.id.tv_login_out:
                AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                builder.setMessage("确定退出登录！");
                builder.setTitle("退出");
                builder.setPositiveButton("确定", new LogoutConfirmListener(this));
                builder.setNegativeButton("取消", new DialogDismissListener(this));
                builder.create().show();
                break;
        }
    }
}
