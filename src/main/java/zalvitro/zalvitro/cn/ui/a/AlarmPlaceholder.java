/*
 * Empty package-private class with no members.
 */
package zalvitro.zalvitro.cn.ui.a;

class AlarmPlaceholder {
}
