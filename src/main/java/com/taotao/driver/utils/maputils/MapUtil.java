/*
 * Map helpers built on the AMap SDK. They turn a coordinate into a formatted address and copy a
 * bundled style file from assets into internal storage, then apply it to an AMap. They check by
 * package name whether the Baidu, AMap or Tencent map apps are installed, convert between BD09 and
 * GCJ02 coordinates, and launch navigation in an external map app. openBaiduMap takes GCJ02
 * strings and runs them through gaoDeToBaidu before building its intent; the other methods stand
 * alone.
 */
package com.taotao.driver.utils.maputils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 地图工具类
 */

public class MapUtil {




    public static String getAddress(Context mContext, LatLonPoint point) {
        // The one-element array lets the anonymous listener assign into a local, but the value
        // returned is what the synchronous getFromLocation call below writes.
        final String[] addrend = {""};

        //获取地理位置的监听
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                String address = result.getRegeocodeAddress().getFormatAddress();
                addrend[0] = address;
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                List<GeocodeAddress> addressList = result.getGeocodeAddressList();
                GeocodeAddress address = addressList.get(0);
                String addressStr = address.getFormatAddress();
            }
        });

        //同步查询（需在子线程调用），返回时结果已写入；查询失败时返回""
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        try {
            addrend[0] = geocodeSearch.getFromLocation(query).getFormatAddress();
        } catch (AMapException e) {
            e.printStackTrace();
        }
        return addrend[0];
    }



    /**
     * <p>
     * 设置地图自定义样式文件
     * </p>
     */
    public static void setMapCustomStyleFile(Context mContext, AMap aMap) {


        InputStream inputStream = null;
        FileOutputStream fos = null;

        String customStyleFilePath = null;

        try {

            inputStream = mContext.getAssets().open("mystyle_sdk_1511154978_0100.data");

            // The whole asset is buffered in memory, with the buffer sized by available(), before
            // anything is written out.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            customStyleFilePath = mContext.getFilesDir().getAbsolutePath();
            File file = new File( customStyleFilePath+"/mystyle_sdk_1511154978_0100.data");
            // Any earlier copy is deleted and recreated, so the map reads freshly copied bytes
            // rather than a stale file.
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();

            fos = new FileOutputStream(file);
            fos.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes both streams whether the copy finished or threw.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // setCustomMapStylePath takes a filesystem path, which is why the asset is first copied
        // out to getFilesDir.
        aMap.setCustomMapStylePath(customStyleFilePath+"/mystyle_sdk_1511154978_0100.data");
    }


    /*
     * 判断是否安装百度地图APP
     */
    public static boolean isHaveBaiduMap(Context context) {
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            return true;
        } else {
            return false;
        }
    }


    /*
     * 判断是否安装高德地图APP
     */
    public static boolean isHaveGaodeMap(Context context) {
        if (isAvilible(context, "com.autonavi.minimap")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Unlike the two checks above, this one is an instance method, so calling it needs a MapUtil
     * object.
     */
    public boolean isHaveTencentMap(Context context) {
        if (isAvilible(context, "com.tencent.map")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 抽取方法判断是否有某个APP地图
     * @param context
     * @param packageName
     * @return
     */
    private static boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //逐一比较包名
        for(int i = 0; i < packageInfos.size(); i++){
            // Walks the installed packages and returns on the first case-insensitive name match;
            // an empty list gives false.
            String packName = packageInfos.get(i).packageName;
            if(packName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * BD09 -> GCJ02
     * @param bdLat
     * @param bdLon
     * @return
     */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        // The result is ordered [longitude, latitude] although the arguments come latitude first.
        // x and y hold lon and lat after removing the 0.0065 and 0.006 offsets, z and theta get
        // small sine and cosine corrections, and gd[0] comes from cos(theta).
        double[] gd = new double[2];
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        gd[0] = z * Math.cos(theta);
        gd[1] = z * Math.sin(theta);

        return gd;
    }

    /**GCJ02 -> BD09
     *
     * @param gg_lon 经度
     * @param gg_lat 纬度
     * @return
     */
    public static double[] gaoDeToBaidu(double gg_lon,double gg_lat){
        // This is the inverse of bdToGaoDe. It takes longitude first, returns [lon, lat] and adds
        // the offsets back. Example: (0, 0) gives z = 0 and theta = 0.000003, so the result is
        // [0.0065, 0.006].
        double[] bd_lat_lon = new double[2];
        double z = Math.sqrt(gg_lon * gg_lon + gg_lat * gg_lat) + 0.00002 * Math.sin(gg_lat * 52.35987755982988);
        double theta = Math.atan2(gg_lat, gg_lon) + 0.000003 * Math.cos(gg_lon * 52.35987755982988);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * 使用高德地图导航
     * @param lat_gcj_02  //高德地址
     * @param lon_gcj_02
     */
    public static void openGaoDeMap(Activity mContext,String lat_gcj_02,String lon_gcj_02) {
        try {
            // An empty latitude or longitude makes the call do nothing; the coordinates go to AMap
            // unchanged, as GCJ02.
            if(TextUtils.isEmpty(lat_gcj_02)||TextUtils.isEmpty(lon_gcj_02)){
            }else {

                StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append("我的位置")
                        .append("&poiname=").append("车的位置")
                        .append("&lat=").append(lat_gcj_02)
                        .append("&lon=").append(lon_gcj_02)
                        .append("&dev=").append(0)
                        .append("&style=").append(1);
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse(stringBuffer.toString()));
                intent.setPackage("com.autonavi.minimap");
                mContext.startActivity(intent);
            }
        }catch (Exception e){

        }

    }

    /**
     * 使用百度地图导航
     * @param mContext
     */
    public static void openBaiduMap(Activity mContext,String lat_gcj_02,String lon_gcj_02) {
        try {
            if(TextUtils.isEmpty(lat_gcj_02)||TextUtils.isEmpty(lon_gcj_02)){

            }else {

                // Longitude is passed first. Non-numeric strings throw NumberFormatException,
                // which the outer catch swallows, so nothing launches.
                double[] bd_lat_lon = gaoDeToBaidu(Double.parseDouble(lon_gcj_02),Double.parseDouble(lat_gcj_02));

                // latlng is written latitude first, so bd_lat_lon[1] (lat) comes before
                // bd_lat_lon[0] (lon).
                StringBuffer stringBuffer = new StringBuffer("intent://map/direction?")
                        .append("destination=").append("latlng:").append(bd_lat_lon[1]).append(",").append(bd_lat_lon[0]).append("|name:").append("车的位置")
                        .append("&mode=driving&")
                        .append("region=").append("我的位置")
                        .append("&src=").append("我的位置").append("#Intent;")
                        .append("scheme=bdapp;package=com.baidu.BaiduMap;end");
                // parseUri reads the #Intent;...;end suffix and sets the bdapp scheme and the
                // Baidu Maps package on the intent.
                Intent intent = Intent.parseUri(stringBuffer.toString(), 0);
                mContext.startActivity(intent); //启动调用
            }

        }catch (Exception e){

        }

    }
}
