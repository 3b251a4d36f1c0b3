/*
 * Vehicle list screen contract: four lists filled by request mode, and a showError that receives
 * the mode string of a failed request.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;
import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

import java.util.List;

/**
 *  车辆列表视图
 */
public interface TruckListView extends BaseView {
    void showTrucks(List<TruckInfoBean> truckList);
    void showFilteredTrucks(List<TruckInfoBean> truckList);
    void showStoppedTrucks(List<TruckInfoBean> truckList);
    void showIdleTrucks(List<TruckInfoBean> truckList);
    /** 视图提示 */
    void showError(String status);
}
