/**
 * Stand-in for the map SDK's Projection: web-mercator, 256 * 2^zoom pixels per world, with the
 * map's target at the centre of the view.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private final MapStatus status;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng p) {
        double world = 256 * Math.pow(2, status.zoom);
        return new Point((int) Math.round((x(p) - x(status.target)) * world + width / 2.0),
                (int) Math.round((y(p) - y(status.target)) * world + height / 2.0));
    }

    private static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double y(LatLng p) {
        double sin = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
