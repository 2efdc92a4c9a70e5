// Stand-in for the map SDK's search AMapException: holds the search success code that callbacks report.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
