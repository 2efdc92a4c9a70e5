// Stand-in for the map SDK's WeightedLatLng: a heat-map data point with its weight.
package com.amap.api.maps.model;

public final class WeightedLatLng {
    final LatLng latLng;
    final double intensity;

    public WeightedLatLng(LatLng latLng, double intensity) {
        this.latLng = latLng;
        this.intensity = intensity;
    }
}
