// Stand-in for the map SDK's place database (no SDK class of its own): a small table of places in Beijing and Shenzhen
// that reverse geocoding and POI search read.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Pois {
    // name | latitude | longitude | province | city | district | street address
    private static final String[] ROWS = {
            "天安门广场|39.903179|116.397755|北京市|北京市|东城区|东长安街",
            "北京站|39.902780|116.427040|北京市|北京市|东城区|毛家湾胡同甲13号",
            "北京西站|39.894660|116.321450|北京市|北京市|丰台区|莲花池东路118号",
            "北京南站|39.865120|116.378590|北京市|北京市|丰台区|永外大街车站路12号",
            "国家体育场|39.992910|116.396520|北京市|北京市|朝阳区|国家体育场南路1号",
            "中关村广场|39.983420|116.316220|北京市|北京市|海淀区|中关村大街",
            "北京大学|39.992900|116.305900|北京市|北京市|海淀区|颐和园路5号",
            "国贸大厦|39.908720|116.459520|北京市|北京市|朝阳区|建国门外大街1号",
            "望京SOHO|39.996600|116.480600|北京市|北京市|朝阳区|阜通东大街1号",
            "首都国际机场T3航站楼|40.053500|116.610000|北京市|北京市|顺义区|首都机场路",
            "深圳北站|22.609600|114.029300|广东省|深圳市|龙华区|致远中路",
            "深圳站|22.531600|114.117800|广东省|深圳市|罗湖区|建设路1003号",
            "深圳市民中心|22.543100|114.057900|广东省|深圳市|福田区|福中三路",
            "华强北|22.544600|114.085300|广东省|深圳市|福田区|华强北路",
            "深圳湾公园|22.513300|113.953600|广东省|深圳市|南山区|滨海大道",
            "深圳宝安国际机场|22.639300|113.810700|广东省|深圳市|宝安区|机场路",
    };
    private static final List<PoiItem> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            ALL.add(new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[1]), Double.parseDouble(f[2])), f[3], f[4], f[5], f[6]));
        }
    }

    private Pois() {
    }

    public static List<PoiItem> all() {
        return new ArrayList<>(ALL);
    }

    public static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /** The places within radius metres of a point, nearest first. */
    public static List<PoiItem> near(final LatLonPoint p, double radius) {
        List<PoiItem> out = new ArrayList<>();
        for (PoiItem item : ALL) {
            if (distance(p, item.getLatLonPoint()) <= radius) out.add(item);
        }
        Collections.sort(out, Comparator.comparingDouble(item -> distance(p, item.getLatLonPoint())));
        return out;
    }
}
