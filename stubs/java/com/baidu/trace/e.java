// Stand-in for the trace SDK's geofence callback: c.e hands it each geofence answer.
package com.baidu.trace;

import android.util.Log;

public final class e {
	/** A geofence answer (request id 0 for a failed request), logged under "geofence". */
	public static void a(int requestId, String answer) {
		Log.i("geofence", requestId + " " + answer);
	}
}
