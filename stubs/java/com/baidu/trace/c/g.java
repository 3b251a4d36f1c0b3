// Stand-in for the trace SDK's device facts that c.a appends to each request (os, sdk_version, cuid, pcn).
package com.baidu.trace.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

final class g {
	private static String cuid;

	/** The os version, e.g. android_15. */
	static String b() {
		return "android_" + Build.VERSION.RELEASE;
	}

	/** This SDK's version. */
	static String c() {
		return "1.0";
	}

	/** The client id: made once, then kept in the app's preferences (or for this process if no app is running). */
	static synchronized String f() {
		if (cuid == null) {
			Context context = h();
			SharedPreferences prefs = context == null ? null : context.getSharedPreferences("trace_sdk", Context.MODE_PRIVATE);
			cuid = prefs == null ? null : prefs.getString("cuid", null);
			if (cuid == null) {
				cuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
				if (prefs != null) {
					prefs.edit().putString("cuid", cuid).apply();
				}
			}
		}
		return cuid;
	}

	/** The running app's package name, or "" if no app is running. */
	static String g() {
		Context context = h();
		return context == null ? "" : context.getPackageName();
	}

	/** The running application, asked of the framework (its ActivityThread), or null. */
	private static Context h() {
		try {
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}
}
