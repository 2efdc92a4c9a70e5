// Stand-in for the map SDK's CameraUpdateFactory: builds camera moves (to a position, a point, a zoom, or fitted to bounds).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((from, w, h) -> position);
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, w, h) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres on the bounds and picks the largest zoom (3..20) at which they fit inside the view less the paddings. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds b, final int left, final int right, final int top, final int bottom) {
        return new CameraUpdate((from, w, h) -> {
            LatLng sw = b.southwest, ne = b.northeast;
            double fitW = Math.max(w - left - right, 1), fitH = Math.max(h - top - bottom, 1);
            double dx = (ne.longitude - sw.longitude) / 360, dy = (AMap.mercatorY(ne.latitude) - AMap.mercatorY(sw.latitude));
            double zoom = Math.min(dx > 0 ? log2(fitW / (256 * dx)) : 20, dy > 0 ? log2(fitH / (256 * dy)) : 20);
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            return new CameraPosition(centre, (float) Math.max(3, Math.min(20, zoom)), from.tilt, from.bearing);
        });
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
