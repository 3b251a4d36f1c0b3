/** Stand-in for the map SDK's UiSettings: keeps the gesture switches (no gestures exist here). */
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean zoomGestures = true;
    private boolean allGestures = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
        zoomGestures = enabled;
    }
}
