/*
 * Callback for a truck row tap that gets the truck and its index, or -1 when the truck has no
 * usable coordinates.
 */
package zalvitro.zalvitro.cn.f;

import zalvitro.zalvitro.cn.dataEntity.TruckInfoBean;

public interface TruckItemListener {
    public void onTruckClick(TruckInfoBean truck, int index);
}
