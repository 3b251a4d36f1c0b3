/*
 * Wraps a single VehicleBean as Content, with the inherited Status and ErrorMsg.
 */
package zalvitro.zalvitro.cn.dataEntity;

public class VehicleEntity extends BaseEntity {
    private VehicleBean Content;

    public VehicleBean getContent() {
        return Content;
    }

    public void setContent(VehicleBean content) {
        Content = content;
    }

}
