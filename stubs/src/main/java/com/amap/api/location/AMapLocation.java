/*
 * Stand-in for the AMap location SDK (a device): a location fix, as Android's Location. The SDK
 * looks the address up on its servers; here there are none, so the address is "".
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public String getAddress() {
        return address;
    }
}
