/*
 * Stand-in for the AMap 3D map SDK (a renderer): one point of a multi-point overlay, with its
 * title and snippet.
 */
package com.amap.api.maps.model;

public class MultiPointItem {

    private String title;
    private String snippet;

    public MultiPointItem(LatLng latLng) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
