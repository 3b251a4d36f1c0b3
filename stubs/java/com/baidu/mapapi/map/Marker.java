/** Stand-in for the map SDK's Marker: a position and a rotation. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private float rotate;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * The rotation is only stored and nothing reads it, whereas the SDK turns the marker's icon by
     * it.
     */
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
