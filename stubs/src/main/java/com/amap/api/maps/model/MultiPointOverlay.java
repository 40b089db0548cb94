/*
 * Stand-in for the AMap 3D map SDK (a renderer): a multi-point overlay, made by
 * AMap.addMultiPointOverlay. It keeps its points; its options and
 * whether it is enabled make no difference, as nothing is drawn.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiPointOverlay {

    private volatile List<MultiPointItem> items = Collections.emptyList();

    public MultiPointOverlay(MultiPointOverlayOptions options) {
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void setEnable(boolean enabled) {
    }
}
