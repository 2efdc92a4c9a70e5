// Stand-in for the map SDK's BitmapDescriptor: names the drawable resource a marker or line is drawn with.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
