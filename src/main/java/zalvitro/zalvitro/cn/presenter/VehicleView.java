/*
 * Vehicle statistics screen contract: receive the whole reply entity.
 */
package zalvitro.zalvitro.cn.presenter;

import zalvitro.zalvitro.cn.base.BaseView;
import zalvitro.zalvitro.cn.dataEntity.VehicleEntity;

/**
 *  车辆视图
 */
public interface VehicleView extends BaseView {
    void showVehicle(VehicleEntity entity);
}
