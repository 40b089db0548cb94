/*
 * Stand-in for the AMap 3D map SDK (a renderer): a multi-point overlay, made by
 * AMap.addMultiPointOverlay. It keeps its options, its points and whether it is enabled.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiPointOverlay {

    private final MultiPointOverlayOptions options;
    private volatile List<MultiPointItem> items = Collections.emptyList();
    private volatile boolean enabled = true;

    public MultiPointOverlay(MultiPointOverlayOptions options) {
        this.options = options;
    }

    public void setItems(List<MultiPointItem> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public List<MultiPointItem> getItems() {
        return items;
    }

    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }
}
