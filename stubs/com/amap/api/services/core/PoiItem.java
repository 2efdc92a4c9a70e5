// Stand-in for the map SDK's PoiItem: a place (name, position, province, city, district, street address).
package com.amap.api.services.core;

public class PoiItem {
    private final String title, provinceName, cityName, adName, snippet;
    private final LatLonPoint point;

    /**
     * Package-private here, with other arguments than the SDK's public PoiItem(id, point, title,
     * snippet) constructor.
     */
    PoiItem(String title, LatLonPoint point, String provinceName, String cityName, String adName, String snippet) {
        this.title = title;
        this.point = point;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getSnippet() {
        return snippet;
    }
}
