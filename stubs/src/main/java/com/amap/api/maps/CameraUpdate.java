/*
 * Stand-in for the AMap 3D map SDK (a renderer): a change of the camera, made by
 * CameraUpdateFactory and applied by AMap.moveCamera / animateCamera.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;

    CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        LatLng newTarget = target != null ? target : current.target;
        return new CameraPosition(newTarget, zoom, current.tilt, current.bearing);
    }
}
