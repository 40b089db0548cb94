/*
 * Stand-in for the AMap 3D map SDK (a renderer): a polygon on the map, made by AMap.addPolygon.
 * It keeps its options; remove() takes it off its map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final AMap map;
    private final PolygonOptions options;

    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
