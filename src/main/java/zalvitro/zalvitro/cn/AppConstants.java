/*
 * The base URL is read from system properties once, at class initialization; the public field
 * stays reassignable.
 */
package zalvitro.zalvitro.cn;

public final class AppConstants {
	/** The tracking web service's base URL; a run or test points it elsewhere with -Dtracking.server=... */
	public static String BASE_URL = System.getProperty("tracking.server", "http://tracking.example/WebService/");
}
