/*
 * Wraps a list of TruckInfoBean rows as Content, beside the inherited Status and ErrorMsg. Note
 * the lower-case "info" in the class name.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.util.List;

public class TruckinfoEntity extends BaseEntity{

    private List<TruckInfoBean> Content;

    public List<TruckInfoBean> getContent() {
        return Content;
    }

    public void setContent(List<TruckInfoBean> Content) {
        this.Content = Content;
    }


}
