/*
 * Empty class with no members or behaviour.
 */
package zalvitro.zalvitro.cn.f;

public class ListenerPlaceholder {
}
