/*
 * Wraps a list of AlarmStatusBean rows as Content, next to the inherited Status and ErrorMsg.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.util.List;

public class AlarmStatusEntity extends BaseEntity{

    private List<AlarmStatusBean> Content;

    public List<AlarmStatusBean> getContent() {
        return Content;
    }

    public void setContent(List<AlarmStatusBean> Content) {
        this.Content = Content;
    }
}
