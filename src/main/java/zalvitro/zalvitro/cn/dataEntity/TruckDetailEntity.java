/*
 * Wraps a single TruckDetailBean as Content, with the inherited Status and ErrorMsg.
 */
package zalvitro.zalvitro.cn.dataEntity;

public class TruckDetailEntity extends BaseEntity{
    private TruckDetailBean Content;

    public TruckDetailBean getContent() {
        return Content;
    }

    public void setContent(TruckDetailBean content) {
        Content = content;
    }
}
