/*
 * Declares the tracking web service endpoints as Retrofit GET calls, each path resolved against
 * the base URL the Retrofit instance is built with. Every method sends the given map entries as
 * query parameters and returns an RxJava Observable that emits the parsed entity. Login, feedback,
 * vehicle, alarm and password calls all share this shape. Adding an endpoint therefore needs only
 * one annotated method with its path and response type.
 */
package zalvitro.zalvitro.cn.api;

import zalvitro.zalvitro.cn.dataEntity.AlarmInfoEntity;
import zalvitro.zalvitro.cn.dataEntity.AlarmStatusEntity;
import zalvitro.zalvitro.cn.dataEntity.BaseEntity;
import zalvitro.zalvitro.cn.dataEntity.LoginEntity;
import zalvitro.zalvitro.cn.dataEntity.TruckDetailEntity;
import zalvitro.zalvitro.cn.dataEntity.TruckinfoEntity;
import zalvitro.zalvitro.cn.dataEntity.VehicleEntity;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {
    @GET("LoginForComAndPer.ashx")
    Observable<LoginEntity> login(@QueryMap HashMap<String, String> map);
    @GET("SaveFeedback.ashx")
    Observable<BaseEntity> saveFeedback(@QueryMap HashMap<String, String> map);
    @GET("GetVehicleInfo.ashx")
    Observable<TruckinfoEntity> getVehicleInfo(@QueryMap HashMap<String, String> map);
    @GET("GetAlarmInfo.ashx")
    Observable<AlarmInfoEntity> getAlarmInfo(@QueryMap HashMap<String, String> map);
    @GET("GetVehicleDetailedInfo.ashx")
    Observable<TruckDetailEntity> getVehicleDetailedInfo(@QueryMap HashMap<String, String> map);
    @GET("SetAlarmFlag.ashx")
    Observable<BaseEntity> setAlarmFlag(@QueryMap HashMap<String, String> map);
    @GET("GetVehicleStatistics.ashx")
    Observable<VehicleEntity> getVehicleStatistics(@QueryMap HashMap<String, String> map);
    @GET("ChangePwd.ashx")
    Observable<BaseEntity> changePassword(@QueryMap HashMap<String, String> map);
    @GET("SetAlarmPrompt.ashx")
    Observable<BaseEntity> setAlarmPrompt(@QueryMap HashMap<String, String> map);
    @GET("GetAlarmPrompt.ashx")
    Observable<AlarmStatusEntity> getAlarmPrompt(@QueryMap HashMap<String, String> map);


}
