/*
 * Vehicle detail screen contract: show one vehicle's details.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;
import zalvitro.zalvitro.cn.dataEntity.TruckDetailBean;

/**
 *  车辆详情视图
 */
public interface TruckDetailView extends BaseView {
    void showTruckDetail(TruckDetailBean truckDetailBean);
}
