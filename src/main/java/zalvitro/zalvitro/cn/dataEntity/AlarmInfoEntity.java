/*
 * Wraps a list of AlarmInfoBean records as Content, beside the status and error text inherited
 * from BaseEntity.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.util.List;

public class AlarmInfoEntity  extends BaseEntity{
    private List<AlarmInfoBean> Content;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity.
     */
    public List<AlarmInfoBean> getContent() {
        return Content;
    }

    public void setContent(List<AlarmInfoBean> content) {
        Content = content;
    }
}
