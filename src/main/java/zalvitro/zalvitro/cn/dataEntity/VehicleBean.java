/*
 * Holds vehicle totals: a vehicle count plus daily and monthly distances. VehicleEntity carries
 * one of these as Content.
 */
package zalvitro.zalvitro.cn.dataEntity;

import java.io.Serializable;

public class VehicleBean implements Serializable {

    private int VehicleCount;
    /**
     * Both distances are doubles here, unlike the String DayDistance in TruckInfoBean, and they
     * read 0.0 when unset.
     */
    private double DayDistance;
    private double MonthDistance;

    public int getVehicleCount() {
        return VehicleCount;
    }

    /**
     * The parameter shares the field's name, so this. is what changes the field.
     */
    public void setVehicleCount(int VehicleCount) {
        this.VehicleCount = VehicleCount;
    }

    public double getDayDistance() {
        return DayDistance;
    }

    public void setDayDistance(double DayDistance) {
        this.DayDistance = DayDistance;
    }

    public double getMonthDistance() {
        return MonthDistance;
    }

    public void setMonthDistance(double MonthDistance) {
        this.MonthDistance = MonthDistance;
    }
}
