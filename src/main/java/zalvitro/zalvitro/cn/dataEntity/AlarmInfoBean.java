/*
 * Holds one alarm record, with its name, time, phone, plate, type ID, speed, location, alarm ID,
 * driver and remark, as fields with getter and setter pairs. It is Serializable so the whole
 * record can be written out or passed along, and AlarmInfoEntity carries a list of these as
 * Content.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class AlarmInfoBean implements Serializable{

    /**
     * Field names start with a capital letter, while setter parameters are lower camel case. The
     * assignments need no this. prefix because the names differ.
     */
    private String AlarmName;
    private String AlarmTime;
    private String Mobile;
    private String LicensePlate;
    /**
     * This is a primitive int, so a record where it was never set reads 0, not null. Nothing shown
     * here maps it to an AlarmType constant.
     */
    private int AlarmTypeID;
    /**
     * Speed is an int with no unit or range check, so any value given is stored as is.
     */
    private int Speed;
    private String Location;
    /**
     * AlarmID defaults to 0 until it is set, so 0 cannot tell an unset record from one whose ID
     * really is 0.
     */
    private int AlarmID;
    private String DriverName;
    private String Remark;

    public int getAlarmID() {
        return AlarmID;
    }

    public void setAlarmID(int alarmID) {
        AlarmID = alarmID;
    }

    public int getAlarmTypeID() {
        return AlarmTypeID;
    }

    public void setAlarmTypeID(int alarmTypeID) {
        AlarmTypeID = alarmTypeID;
    }

    public String getAlarmName() {
        return AlarmName;
    }

    public void setAlarmName(String alarmName) {
        AlarmName = alarmName;
    }

    public String getLicensePlate() {
        return LicensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        LicensePlate = licensePlate;
    }

    public String getAlarmTime() {
        return AlarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        AlarmTime = alarmTime;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
