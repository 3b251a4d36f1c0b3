/*
 * Holds one trail point: time, longitude, latitude, direction, speed, two strings named Ss and Lc,
 * and a distance. TrailEntity collects these as a list.
 */
package zalvitro.zalvitro.cn.dataEntity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TrailBean implements Serializable {

    @JSONField(name = "Time")
    private String Time;
    @JSONField(name = "Lng")
    private double Lng;
    /**
     * Lng and Lat are primitive doubles, so a point missing either one reads 0.0 rather than null.
     */
    @JSONField(name = "Lat")
    private double Lat;
    @JSONField(name = "Dir")
    private int Dir;
    @JSONField(name = "Spd")
    private int Spd;
    @JSONField(name = "Ss")
    private String Ss;
    @JSONField(name = "Lc")
    private String Lc;
    private int Distance;


    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double Lng) {
        this.Lng = Lng;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public int getDir() {
        return Dir;
    }

    public void setDir(int Dir) {
        this.Dir = Dir;
    }

    public int getSpd() {
        return Spd;
    }

    public void setSpd(int Spd) {
        this.Spd = Spd;
    }

    public String getSs() {
        return Ss;
    }

    public void setSs(String Ss) {
        this.Ss = Ss;
    }

    public int getDistance() {
        return Distance;
    }

    /**
     * The parameter is lower case here, unlike the other setters, so no this. prefix is needed.
     */
    public void setDistance(int distance) {
        Distance = distance;
    }
    public String getLc() {
        return Lc;
    }

    public void setLc(String lc) {
        Lc = lc;
    }
}
