/*
 * Stand-in for the AMap 3D map SDK (a renderer): the map's gesture and control settings; nothing
 * is drawn or dragged here, so they are not kept.
 */
package com.amap.api.maps;

public final class UiSettings {

    /** Where the zoom buttons sit: bottom right, the SDK's default. */
    private static final int ZOOM_POSITION_RIGHT_BOTTOM = 2;

    UiSettings() {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public int getZoomPosition() {
        return ZOOM_POSITION_RIGHT_BOTTOM;
    }

    public void setLogoBottomMargin(int margin) {
    }
}
