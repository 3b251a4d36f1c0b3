/*
 * Each call builds a fresh Retrofit client from AppConstants.BASE_URL as it stands then, so a
 * caller holding an older ApiService keeps the older address; Retrofit rejects a base URL whose
 * path lacks a trailing slash.
 */
package zalvitro.zalvitro.cn.service;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import zalvitro.zalvitro.cn.AppConstants;
import zalvitro.zalvitro.cn.api.ApiService;

/**
 * Builds the web service client: JSON answers through Gson, calls as RxJava Observables, at AppConstants.BASE_URL.
 */
public class ServiceFactory {
    public static ApiService create() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }
}
