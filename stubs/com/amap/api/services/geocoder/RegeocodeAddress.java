// Stand-in for the map SDK's RegeocodeAddress: the address of a point from the place table. The region (province, city,
// district) is the nearest place's; the street and places come from those within the query radius. A place within
// 100 m is the building.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Pois;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String building;
    private final List<AoiItem> aois = new ArrayList<>();

    RegeocodeAddress(LatLonPoint point, float radius) {
        List<PoiItem> near = Pois.near(point, radius);
        PoiItem region = Pois.near(point, Double.MAX_VALUE).get(0);
        PoiItem first = near.isEmpty() ? null : near.get(0);
        for (PoiItem p : near) aois.add(new AoiItem(p.getTitle(), p.getLatLonPoint()));
        building = first != null && Pois.distance(point, first.getLatLonPoint()) <= 100 ? first.getTitle() : "";
        formatAddress = region.getProvinceName() + region.getCityName() + region.getAdName()
                + (first != null ? first.getSnippet() + first.getTitle() : "");
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getBuilding() {
        return building;
    }

    public List<AoiItem> getAois() {
        return aois;
    }
}
