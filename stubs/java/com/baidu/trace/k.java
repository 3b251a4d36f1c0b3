// Stand-in for the trace SDK's track callback: c.e hands it each track answer.
package com.baidu.trace;

import android.util.Log;

public final class k {
	/** A track answer (request id 0 for a failed request), logged under "track". */
	public static void a(int requestId, String answer) {
		Log.i("track", requestId + " " + answer);
	}
}
