/*
 * Stand-in for the AMap 3D map SDK (a renderer): the options of a multi-point overlay (the icon
 * every point is drawn with and its anchor); nothing is drawn, so they are not kept.
 */
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        return this;
    }
}
