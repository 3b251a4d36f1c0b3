/*
 * Wraps a single LoginBean as Content, plus the inherited Status and ErrorMsg.
 */
package zalvitro.zalvitro.cn.dataEntity;

public class LoginEntity  extends BaseEntity{
    private LoginBean Content;

    public LoginBean getContent() {
        return Content;
    }

    public void setContent(LoginBean content) {
        Content = content;
    }

}
