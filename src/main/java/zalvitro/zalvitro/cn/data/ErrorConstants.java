/*
 * Holds one shared error text that any code can read or change.
 */
package zalvitro.zalvitro.cn.data;

public class ErrorConstants {

    /**
     * The field is not final, so a reassignment anywhere changes it for every reader.
     */
    public static String errorText = "Error";
}
