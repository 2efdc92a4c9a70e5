// Stand-in for the map SDK's UiSettings: remembers which on-map controls are switched on.
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true, scaleControls, compass;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
