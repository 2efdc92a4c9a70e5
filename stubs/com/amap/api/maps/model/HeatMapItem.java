// Stand-in for the map SDK's HeatMapItem: one heat-map cell (its centre, summed weight and the indexes of its data points).
package com.amap.api.maps.model;

public final class HeatMapItem {
    private final LatLng center;
    private final double intensity;
    private final int[] indexes;

    HeatMapItem(LatLng center, double intensity, int[] indexes) {
        this.center = center;
        this.intensity = intensity;
        this.indexes = indexes;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getIntensity() {
        return intensity;
    }

    public int[] getIndexes() {
        return indexes;
    }
}
