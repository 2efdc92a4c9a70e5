// Stand-in for the map SDK's HeatMapLayerOptions: the data and look of a heat-map layer; size is the cell size in metres.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Look settings are only stored; the SDK draws with them, while this stub's HeatMapLayer reads
 * just data and size.
 */
public final class HeatMapLayerOptions {
    final List<WeightedLatLng> data = new ArrayList<>();
    float size = 2000;
    Gradient gradient;
    float gap, minZoom, maxZoom, opacity = 1, zIndex;
    int type;

    public HeatMapLayerOptions weightedData(Collection<WeightedLatLng> points) {
        data.clear();
        data.addAll(points);
        return this;
    }

    public HeatMapLayerOptions gradient(Gradient gradient) {
        this.gradient = gradient;
        return this;
    }

    public HeatMapLayerOptions size(float size) {
        this.size = size;
        return this;
    }

    public HeatMapLayerOptions gap(float gap) {
        this.gap = gap;
        return this;
    }

    public HeatMapLayerOptions minZoom(float minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    public HeatMapLayerOptions maxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public HeatMapLayerOptions opacity(float opacity) {
        this.opacity = opacity;
        return this;
    }

    public HeatMapLayerOptions type(int type) {
        this.type = type;
        return this;
    }

    public HeatMapLayerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
