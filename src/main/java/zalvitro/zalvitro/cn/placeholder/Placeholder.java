/*
 * Declares no members, so it holds no state and no behavior.
 */
package zalvitro.zalvitro.cn.placeholder;

public class Placeholder {
}
