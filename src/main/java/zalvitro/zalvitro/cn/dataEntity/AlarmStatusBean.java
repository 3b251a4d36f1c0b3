/*
 * Holds one alarm setting row: the user ID and type, the alarm type ID and name, and an integer
 * switch flag. All of them are plain fields with getter and setter pairs.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class AlarmStatusBean implements Serializable {

    private int UserID;
    private int UserType;
    private int AlarmTypeID;
    private String AlarmName;
    /**
     * The switch flag is an int rather than a boolean, and no value is checked here, so any
     * integer is kept as given.
     */
    private int SwitchFlag;

    public int getUserID() {
        return UserID;
    }

    /**
     * The parameter has the same spelling as the field, so this. is required. Without it, the
     * parameter would be assigned to itself and the field would not change.
     */
    public void setUserID(int UserID) {
        this.UserID = UserID;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public int getAlarmTypeID() {
        return AlarmTypeID;
    }

    public void setAlarmTypeID(int AlarmTypeID) {
        this.AlarmTypeID = AlarmTypeID;
    }

    public String getAlarmName() {
        return AlarmName;
    }

    public void setAlarmName(String AlarmName) {
        this.AlarmName = AlarmName;
    }

    public int getSwitchFlag() {
        return SwitchFlag;
    }

    public void setSwitchFlag(int SwitchFlag) {
        this.SwitchFlag = SwitchFlag;
    }
}
