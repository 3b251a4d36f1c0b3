/*
 * Base for tests that need the app's server. Before each test, startHost starts a TrackingServer
 * with the JSON resource, points BASE_URL at it and nulls two static fields; after each test, the
 * server stops and RxJava's plugins are reset. Static helpers let a test save a login, count
 * RxJava errors and drive the main looper until a condition or a toast holds.
 */
package zalvitro.zalvitro.cn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import java.util.concurrent.Callable;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;
import trackingstub.TrackingServer;
import zalvitro.zalvitro.cn.g.LoginPrefs;
import zalvitro.zalvitro.cn.g.ToastUtils;

/**
 * Runs each test against a fresh stand-in tracking server (test data in tracking-data.json) on one port,
 * to which the app's server setting points, with the app's singletons reset to the test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TrackingHost {
    /**
     * Static, so each start is passed the port the previous server reported; it is 0 before the
     * first start.
     */
    private static int port;
    protected static TrackingServer server;

    @Before
    public void startHost() throws Exception {
        serve(testData());
        reset(LoginPrefs.class, "instance");
        reset(ToastUtils.class, "toast");
    }

    /** The text of the test data file. */
    protected static String testData() {
        InputStream in = TrackingHost.class.getResourceAsStream("/tracking-data.json");
        // The \A delimiter makes the whole stream one token. A missing resource gives a null
        // stream and the Scanner constructor throws; an empty file makes next throw.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    /** Starts the stand-in server with this data on the tests' port, and points the app's server setting at it. */
    protected static void serve(String dataJson) throws IOException {
        server = TrackingServer.start(port, dataJson);
        port = server.port();
        // Rebuilt from the port the new server reports; an ApiService built earlier keeps its old
        // address.
        AppConstants.BASE_URL = "http://127.0.0.1:" + port + "/WebService/";
    }

    @After
    public void stopHost() {
        server.stop();
    }

    @After
    public void resetRxErrors() {
        RxJavaPlugins.getInstance().reset();
    }

    /** From now to the test's end, counts the errors RxJava reports (a request that fails reaches onError). */
    protected static int[] rxErrors() {
        // A one-slot array, so the anonymous handler can add to a count that the test still reads.
        final int[] errors = {0};
        // RxJava lets only one error handler be registered and throws on a second, so any earlier
        // one is cleared first; resetRxErrors clears this one after the test.
        RxJavaPlugins.getInstance().reset();
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                errors[0]++;
            }
        });
        return errors;
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        // The null target only works for a static field; for an instance field this would throw
        // NullPointerException.
        field.set(null, null);
    }

    /** Saves a typed login of this user as LoginSubscriber does, with its avatar on the stand-in server. */
    protected static LoginPrefs loggedIn(String user, String password, int id, int type) {
        LoginPrefs prefs = LoginPrefs.getInstance(RuntimeEnvironment.getApplication());
        zalvitro.zalvitro.cn.dataEntity.LoginBean bean = new zalvitro.zalvitro.cn.dataEntity.LoginBean();
        bean.setUser_ID(id);
        bean.setUser_Type(type);
        bean.setNick_Name(user + "-nick");
        bean.setCompany_Name(user + "-company");
        // Built from BASE_URL, so call this only after startHost has run.
        bean.setUser_Image(AppConstants.BASE_URL + "avatar/" + user + ".png");
        prefs.saveUserInfo(bean);
        prefs.saveLoginInfo(user, password, "yes", "yes");
        return prefs;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 10 s deadline in real time; the sleep between rounds lets answers from other threads
        // arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }

    /** A tap, then the main looper runs (ButterKnife's click debounce is lifted by a posted message). */
    protected static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // With no toast yet this gives null, and text.equals(null) is false, so the wait
                // goes on.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
