/*
 * Wraps a list of TrailBean points as Content, beside the inherited Status and ErrorMsg.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.util.List;

public class TrailEntity  extends BaseEntity{
    private List<TrailBean> Content;

    public List<TrailBean> getContent() {
        return Content;
    }

    public void setContent(List<TrailBean> Content) {
        this.Content = Content;
    }
}
