/*
 * Stand-in for the AMap 3D map SDK (a renderer): the style of the my-location layer; the layer is
 * not drawn, so it is not kept.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
