/*
 * Stand-in for the AMap 3D map SDK (a renderer): the options of a multi-point overlay (the icon
 * every point is drawn with and its anchor), kept as set.
 */
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {

    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MultiPointOverlayOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
