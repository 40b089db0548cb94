/*
 * Stand-in for the AMap 3D map SDK (a renderer): tile overlay options. The app only declares a
 * field of this type, so the class has no members.
 */
package com.amap.api.maps.model;

public class TileOverlayOptions {
}
