/*
 * Holds one vehicle's position and state row: ID, license, GPS time, fuel, location, type,
 * department, distances, speed, status, direction, coordinates, driver, stop time and department
 * ID or number. TruckinfoEntity carries a list of these. Every member is a plain field with a
 * getter and setter.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class TruckInfoBean implements Serializable {

    /**
     * VID and DepID are primitive ints, so a missing value reads 0.
     */
    private int VID;
    private String License;
    private String GpsTime;
    /**
     * Fuel, DepName and DepNO are typed Object, so they keep whatever JSON shape arrives and must
     * be type-checked before use.
     */
    private Object Fuel;
    private String Location;
    private String VehicleTypeName;
    private Object DepName;
    /**
     * TotalDistance and DayDistance are Strings here, while VehicleBean holds DayDistance as a
     * double. Numeric work on them needs parsing first.
     */
    private String TotalDistance;
    private String DayDistance;
    private int Speed;
    /**
     * This Status belongs to the bean itself. TruckInfoBean does not extend BaseEntity, so it is
     * unrelated to BaseEntity's Status.
     */
    private String Status;
    private int Direction;
    /**
     * Longitude and Latitude are doubles that read 0.0 when unset, so a zero pair cannot be told
     * apart from a real point at 0,0.
     */
    private double Longitude;
    private double Latitude;
    private String DriverName;
    /**
     * StopTime stays a raw String and is not parsed.
     */
    private String StopTime;
    private int DepID;
    private Object DepNO;

    public String getDayDistance() {
        return DayDistance;
    }

    /**
     * This setter's parameter is lower camel case, so no this. prefix is needed. Setters whose
     * parameter matches the field name, such as setLicense, need this. to change the field.
     */
    public void setDayDistance(String dayDistance) {
        DayDistance = dayDistance;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public int getVID() {
        return VID;
    }

    public void setVID(int VID) {
        this.VID = VID;
    }

    public int getDepID() {
        return DepID;
    }

    public void setDepID(int depID) {
        DepID = depID;
    }

    public Object getDepName() {
        return DepName;
    }

    /**
     * The setter accepts any Object, so a caller may store a value of a different type than the
     * one a later reader expects.
     */
    public void setDepName(Object depName) {
        DepName = depName;
    }

    public Object getDepNO() {
        return DepNO;
    }

    public void setDepNO(Object depNO) {
        DepNO = depNO;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String License) {
        this.License = License;
    }

    public String getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(String GpsTime) {
        this.GpsTime = GpsTime;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public void setVehicleTypeName(String VehicleTypeName) {
        this.VehicleTypeName = VehicleTypeName;
    }

    public String getTotalDistance() {
        return TotalDistance;
    }

    public void setTotalDistance(String TotalDistance) {
        this.TotalDistance = TotalDistance;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int Speed) {
        this.Speed = Speed;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public String getStopTime() {
        return StopTime;
    }

    public void setStopTime(String stopTime) {
        StopTime = stopTime;
    }

    public Object getFuel() {
        return Fuel;
    }

    public void setFuel(Object Fuel) {
        this.Fuel = Fuel;
    }
}
