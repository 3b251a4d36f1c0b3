/*
 * Base class for each shown *Entity wrapper: it supplies Status and ErrorMsg, and each subclass
 * adds its own Content field.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    /**
     * Both fields start as empty strings, so reading them before any set gives "" instead of null.
     * A setter can still store null.
     */
    protected String Status = "";
    protected String ErrorMsg = "";

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }
}
