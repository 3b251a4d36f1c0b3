package zalvitro.zalvitro.cn.ui.fragment;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

/**
 * Map marker callbacks. info carries the selected truck's details alongside the separate id and
 * position fields.
 */
public interface TruckInfoCallback {
    /**
     * 车辆标记被选中时的回调
     * @param vid 车辆唯一标识
     * @param plateNumber 车牌号
     * @param lat 纬度
     * @param lng 经度
     */
    void onMarkerSelected(String vid, String plateNumber, double lat, double lng, TruckInfoBean info);

    /**
     * 清除被选择的图标
     */
    void clearMarkers();
}
