// Stand-in for the map SDK's AMapNaviViewListener: the navigation view's callbacks, exactly those the app implements;
// the stand-in's AMapNaviView calls onNaviViewLoaded.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    boolean onNaviBackClick();

    void onNaviSetting();

    void onNaviCancel();

    void onNaviMapMode(int mapMode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean isLock);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int showMode);
}
