// Stand-in for the map SDK's BitmapDescriptorFactory: makes a BitmapDescriptor for a drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
