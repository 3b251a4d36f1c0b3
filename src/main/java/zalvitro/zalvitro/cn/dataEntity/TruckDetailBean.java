/*
 * Holds one vehicle's detail record: phone, SIM number, Avl_no, Avl_type, Avl_dep, two times,
 * length, load, driver ID card, department, license, driver name and vehicle type.
 * TruckDetailEntity carries one of these as Content. It is Serializable, and every member is a
 * plain field with a getter and setter and no checks.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class TruckDetailBean implements Serializable {

    private String Tel;
    private String SimNO;
    private String Avl_no;
    private String Avl_type;
    /**
     * Avl_dep is typed Object, so a deserializer keeps whatever value shape it finds, such as a
     * string, number or nested object. Callers must test the type before casting.
     */
    private Object Avl_dep;
    /**
     * Both times stay as raw Strings. Nothing here parses or orders them.
     */
    private String Avl_time;
    private String AvlEndTime;
    /**
     * Length and load are single-precision floats that default to 0 when absent, so they keep
     * fewer significant digits than a double.
     */
    private float VehicleLength;
    private float VehicleLoad;
    /**
     * These String fields differ from the fields above only in spacing, and they behave the same
     * way.
     */
    private String  DriverIDCard;
    private String  DepName;
    private String  License;
    private String  DriverName;
    private String  VehicleTypeName;

    public float getVehicleLength() {
        return VehicleLength;
    }

    /**
     * Setter parameters here are lower camel case while the fields are capitalized, so the plain
     * assignment writes the field without this.
     */
    public void setVehicleLength(float vehicleLength) {
        VehicleLength = vehicleLength;
    }

    public float getVehicleLoad() {
        return VehicleLoad;
    }

    public void setVehicleLoad(float vehicleLoad) {
        VehicleLoad = vehicleLoad;
    }

    public String getDriverIDCard() {
        return DriverIDCard;
    }

    public void setDriverIDCard(String driverIDCard) {
        DriverIDCard = driverIDCard;
    }

    public String getDepName() {
        return DepName;
    }

    public void setDepName(String depName) {
        DepName = depName;
    }

    public String getLicense() {
        return License;
    }

    public void setLicense(String license) {
        License = license;
    }

    public String getDriverName() {
        return DriverName;
    }

    public void setDriverName(String driverName) {
        DriverName = driverName;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        VehicleTypeName = vehicleTypeName;
    }


    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getSimNO() {
        return SimNO;
    }

    public void setSimNO(String simNO) {
        SimNO = simNO;
    }

    public String getAvl_no() {
        return Avl_no;
    }

    public void setAvl_no(String avl_no) {
        Avl_no = avl_no;
    }

    public String getAvl_type() {
        return Avl_type;
    }

    public void setAvl_type(String avl_type) {
        Avl_type = avl_type;
    }

    /**
     * The getter returns the stored Object as is, so a caller needs an instanceof check before
     * treating it as any specific type.
     */
    public Object getAvl_dep() {
        return Avl_dep;
    }

    public void setAvl_dep(Object avl_dep) {
        Avl_dep = avl_dep;
    }

    public String getAvl_time() {
        return Avl_time;
    }

    public void setAvl_time(String avl_time) {
        Avl_time = avl_time;
    }

    public String getAvlEndTime() {
        return AvlEndTime;
    }

    public void setAvlEndTime(String avlEndTime) {
        AvlEndTime = avlEndTime;
    }
}
