// Stand-in for the update service's agent. No update server exists here: every check finds no newer
// version and tells the listener so at once, on the calling thread.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	private static d listener;

	/** Sets (or, with null, clears) the listener told of each check's outcome. */
	public static void a(d updateListener) {
		listener = updateListener;
	}

	/** A check asked for by the user. */
	public static void a(Context context) {
		check();
	}

	/** A check at start-up. */
	public static void b(Context context) {
		check();
	}

	/** A check option of the real service; without a server it changes nothing. */
	public static void a(int option) {
	}

	/** A check option of the real service; without a server it changes nothing. */
	public static void b(boolean option) {
	}

	/** A check option of the real service; without a server it changes nothing. */
	public static void c(boolean option) {
	}

	private static void check() {
		d current = listener;
		if (current != null) {
			current.a(1, new UpdateResponse());
		}
	}
}
