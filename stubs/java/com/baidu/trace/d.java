// Stand-in for the trace SDK's entity callback: c.e hands it each entity answer, c.a/c.e their failures.
package com.baidu.trace;

import android.util.Log;

public final class d {
	/** A failure message from the request code, logged under "trace". */
	public static void a(String message) {
		Log.w("trace", message);
	}

	/** An entity answer (request id 0 for a failed request), logged under "entity". */
	public static void a(int requestId, String answer) {
		Log.i("entity", requestId + " " + answer);
	}
}
