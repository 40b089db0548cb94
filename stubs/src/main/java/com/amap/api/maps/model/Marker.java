/*
 * Stand-in for the AMap 3D map SDK (a renderer): a marker on the map, made by AMap.addMarker. It keeps
 * its options; remove() takes it off its map, hideInfoWindow() takes its info window off the map view.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }
}
