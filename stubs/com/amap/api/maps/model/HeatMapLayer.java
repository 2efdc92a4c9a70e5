// Stand-in for the map SDK's HeatMapLayer: a heat-map layer on the map; a tapped point is looked up in its data.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

import java.util.ArrayList;
import java.util.List;

public final class HeatMapLayer {
    private final HeatMapLayerOptions options;

    /** Made by AMap.addHeatMapLayer. */
    public HeatMapLayer(HeatMapLayerOptions options) {
        this.options = options;
    }

    /**
     * The cell at a point: the data points (null entries skipped) within half the cell size of it, with their summed
     * weight and weighted centre; null when there are none.
     */
    public HeatMapItem getHeatMapItem(LatLng point) {
        List<Integer> hits = new ArrayList<>();
        double sum = 0, lat = 0, lng = 0;
        for (int i = 0; i < options.data.size(); i++) {
            WeightedLatLng w = options.data.get(i);
            if (w != null && AMapUtils.calculateLineDistance(point, w.latLng) <= options.size / 2) {
                hits.add(i);
                sum += w.intensity;
                lat += w.latLng.latitude * w.intensity;
                lng += w.latLng.longitude * w.intensity;
            }
        }
        if (hits.isEmpty()) {
            return null;
        }
        int[] indexes = new int[hits.size()];
        for (int i = 0; i < indexes.length; i++) indexes[i] = hits.get(i);
        LatLng center = sum != 0 ? new LatLng(lat / sum, lng / sum) : options.data.get(indexes[0]).latLng;
        return new HeatMapItem(center, sum, indexes);
    }
}
