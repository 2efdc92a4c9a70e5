// Stand-in for the map SDK's AMapNaviViewOptions: navigation view settings (keeping the screen on).
package com.amap.api.navi;

public class AMapNaviViewOptions {
    boolean screenAlwaysBright;

    public void setScreenAlwaysBright(boolean bright) {
        screenAlwaysBright = bright;
    }
}
