package zalvitro.zalvitro.cn.event;

/**
 * Posted on the EventBus when a bottom tab of MainActivity is tapped; MapMarkerFragment closes its
 * info window and truck bar on it. It carries nothing.
 */
public class MainTabSwitchEvent {
}
