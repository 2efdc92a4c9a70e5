// Stand-in for the map SDK's NaviInfo: navigation progress (metres left, current step, link in the step, point in the link).
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance, curStep, curLink, curPoint;

    public NaviInfo(int pathRetainDistance, int curStep, int curLink, int curPoint) {
        this.pathRetainDistance = pathRetainDistance;
        this.curStep = curStep;
        this.curLink = curLink;
        this.curPoint = curPoint;
    }

    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getCurLink() {
        return curLink;
    }

    public int getCurPoint() {
        return curPoint;
    }
}
