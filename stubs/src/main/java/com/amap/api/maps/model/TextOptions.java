/*
 * Stand-in for the AMap 3D map SDK (a renderer): the options of a text label, kept as set.
 */
package com.amap.api.maps.model;

public final class TextOptions {

    private boolean visible = true;
    private LatLng position;
    private String text;
    private int fontSize = 20;
    private int backgroundColor = 0xFFFFFFFF;

    public TextOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public int getFontSize() {
        return fontSize;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
