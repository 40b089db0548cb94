/*
 * Stand-in for the AMap 3D map SDK (a renderer): the options of a text label: its text is kept; the
 * rest is not, as nothing is drawn.
 */
package com.amap.api.maps.model;

public final class TextOptions {

    private String text;

    public TextOptions visible(boolean visible) {
        return this;
    }

    public TextOptions position(LatLng position) {
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontSize(int size) {
        return this;
    }

    public TextOptions backgroundColor(int color) {
        return this;
    }

    public String getText() {
        return text;
    }
}
