/*
 * Initializes the Baidu map SDK and a shared Volley request queue when the app process starts;
 * requestQueue stays null until onCreate runs.
 */
package zalvitro.zalvitro.cn;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.SDKInitializer;

public class MyApplication extends Application {
	public static RequestQueue requestQueue=null;
	@Override
	public void onCreate() {
		super.onCreate();
		SDKInitializer.initialize(getApplicationContext());

		requestQueue = Volley.newRequestQueue(this);


	}
	
}
