// Stand-in for the update service's listener: told the outcome of a check.
package com.umeng.update;

public interface d {
	/** status 1: no newer version. */
	void a(int status, UpdateResponse response);
}
