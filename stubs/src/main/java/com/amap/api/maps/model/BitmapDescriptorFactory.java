/*
 * Stand-in for the AMap 3D map SDK (a renderer): makes icons from a bitmap or a drawable resource.
 * Resources are decoded with the application context that the SDK keeps statically; here it is
 * handed over by the first TextureMapView created (init).
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {

    private static volatile Context sContext;

    private BitmapDescriptorFactory() {
    }

    /** Called by TextureMapView's constructor: the context resources are decoded with. */
    public static void init(Context context) {
        if (sContext == null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromResource(int resId) {
        if (sContext == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(sContext.getResources(), resId);
        return fromBitmap(bitmap);
    }
}
