/*
 * Hands out one shared ApiService, which ServiceFactory creates lazily on the first getInstance
 * call.
 */
package zalvitro.zalvitro.cn.service;

import zalvitro.zalvitro.cn.api.ApiService;

public class ServiceHolder {
    public static ApiService instance;
    protected static final Object lock = new Object();

    // Creates the shared service on first use.
    public static ApiService getInstance() {
        // The null check and the assignment run under the same lock, so two threads calling
        // together cannot both run create. If create returns null, the next call tries again.
        synchronized (lock) {
            if (instance == null) {
                instance = ServiceFactory.create();
            }
            return instance;
        }
    }
}
