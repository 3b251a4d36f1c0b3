/*
 * Shows one truck's details. The TruckInfoBean passed in the "vid" extra fills plate, type and
 * driver name at once, and its VID is handed to TruckDetailPresenter to load the full record. When
 * the presenter returns that record through showTruckDetail, all eleven text fields are filled,
 * overwriting the three set early. The title bar's back tag closes the screen.
 */
package zalvitro.zalvitro.cn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.zalvitro.clgl.R;

import zalvitro.zalvitro.cn.base.BaseActivity;
import zalvitro.zalvitro.cn.dataEntity.TruckDetailBean;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;
import zalvitro.zalvitro.cn.presenter.TruckDetailPresenter;
import zalvitro.zalvitro.cn.presenter.TruckDetailView;
import zalvitro.zalvitro.cn.ui.widget.TitleBar;

/**
 * @desc 车辆信息
 */

public class TruchDetailActivity extends BaseActivity<TruckDetailPresenter> implements TruckDetailView {

    @Bind(R.id.title_bar)
    TitleBar mTitle = null;
    @Bind(R.id.tv_info_contact)
    TextView mContact;
    @Bind(R.id.tv_info_plate)
    TextView mPlate;
    @Bind(R.id.tv_info_type)
    TextView mPlateType;
    @Bind(R.id.tv_info_leng)
    TextView mLeng;
    @Bind(R.id.tv_info_load)
    TextView mLoad;
    @Bind(R.id.tv_info_name)
    TextView mName;
    @Bind(R.id.tv_info_id)
    TextView mId;
    @Bind(R.id.tv_info_deviceId)
    TextView mDeviceId;
    @Bind(R.id.tv_info_device)
    TextView mDevice;
    @Bind(R.id.tv_info_sim)
    TextView mSim;
    @Bind(R.id.tv_info_due)
    TextView mDue;

    //传值
    private String truckVid;
    private TruckInfoBean truckInfo;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        //获取传来的车辆信息并加载详情
        if (getIntent() != null) {
            // The extra must hold a TruckInfoBean, as MainOpenDetailListener supplies it; if the
            // extra is missing, truckInfo is left null.
            truckInfo = (TruckInfoBean) getIntent().getSerializableExtra("vid");
            // String concatenation turns the VID into text, so for example 42 becomes "42".
            truckVid = truckInfo.getVID()+"";
            // presenter is assigned in initData, which has to run before this point for the call
            // to reach a presenter.
            presenter.loadTruckDetail(truckVid);
            mPlateType.setText(truckInfo.getVehicleTypeName());
            mPlate.setText(truckInfo.getLicense());
            mName.setText(truckInfo.getDriverName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        presenter = new TruckDetailPresenter(this, this);
    }

    @Override
    protected void initListeners() {
        mTitle.initTitle("车辆详情", "", 1, "",
                0, false);
        mTitle.setMainClickListener(this, getString(R.string.public_back), "");
    }

    @Override
    public void onViewClick(String tag, View v) {
        // Only the back tag is handled; any other tag from the title bar is ignored.
        if (tag.equals(getString(R.string.public_back))) {
            finish();
        }
    }

    @Override
    public void showTruckDetail(TruckDetailBean bean) {
        mContact.setText(bean.getTel());
        mDevice.setText(bean.getAvl_type());
        mDeviceId.setText(bean.getAvl_no());
        mDue.setText(bean.getAvlEndTime());
        mPlateType.setText(bean.getVehicleTypeName());
        mPlate.setText(bean.getLicense());
        mSim.setText(bean.getSimNO());
        mName.setText(bean.getDriverName());
        mId.setText(bean.getDriverIDCard());
        // Length and load are turned into strings by concatenation before setText, so for example
        // 9.6 becomes "9.6".
        mLeng.setText(bean.getVehicleLength()+"");
        mLoad.setText(bean.getVehicleLoad()+"");
    }
}
