/** Stand-in for the map SDK's PolylineOptions: keeps what is set; the Polyline takes the points. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;
    private int width = 5;
    private int color = 0xFF000000;
    private BitmapDescriptor customTexture;
    private boolean dottedLine;
    private boolean visible = true;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        customTexture = texture;
        return this;
    }

    public PolylineOptions dottedLine(boolean dotted) {
        dottedLine = dotted;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay create() {
        // Only a copy of the points reaches the Polyline, and the style set above is dropped,
        // whereas the SDK draws the line with that style.
        return new Polyline(new ArrayList<LatLng>(points));
    }
}
