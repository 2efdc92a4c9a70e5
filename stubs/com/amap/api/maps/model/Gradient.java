// Stand-in for the map SDK's Gradient: heat-map colours and the intensity fractions where each starts.
package com.amap.api.maps.model;

public final class Gradient {
    final int[] colors;
    final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        this.colors = colors;
        this.startPoints = startPoints;
    }
}
