/*
 * Stand-in for the AMap 3D map SDK (a renderer): a text label on the map, made by AMap.addText.
 * It keeps its options; remove() takes it off its map.
 */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Text {

    private final AMap map;
    private final TextOptions options;

    public Text(AMap map, TextOptions options) {
        this.map = map;
        this.options = options;
    }

    public String getText() {
        return options.getText();
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
