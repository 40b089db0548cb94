/*
 * Stand-in for the AMap 3D map SDK (a renderer): turns a point of the map view into a LatLng.
 * The view's centre is the camera target; the scale is Web Mercator's at the camera zoom
 * (the world is 256 * 2^zoom pixels wide). Tilt and bearing are not drawn, so not used.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {

    private static final double TILE_SIZE = 256.0;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        double worldSize = TILE_SIZE * Math.pow(2, camera.zoom);
        double sinLat = Math.sin(Math.toRadians(camera.target.latitude));
        double centerX = (camera.target.longitude + 180.0) / 360.0 * worldSize;
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double x = centerX + point.x - width / 2.0;
        double y = centerY + point.y - height / 2.0;
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }
}
