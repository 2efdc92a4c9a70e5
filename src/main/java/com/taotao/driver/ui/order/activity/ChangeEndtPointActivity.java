/*
 * Lets the driver pick a new drop-off for an order by panning a map. The map first centres on the
 * cached device location, marked with an icon, or on the order's current drop-off when no location
 * is cached. Whenever the camera stops moving, the centre becomes the candidate point and a
 * nearby-place search fills the title and details rows. The latitude and longtitude fields hold
 * that candidate and are shared by setUpMap, caculatorAddress and ChangeEndPoint. ChangeEndPoint
 * submits them with the place title and order id and closes the screen on success. initmap creates
 * the MapView, and the activity forwards its own lifecycle calls to it.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.KLog;

public class ChangeEndtPointActivity extends BaseActivity<ReserveBillPresenter> {
    public static final String TAG = ChangeEndtPointActivity.class.getSimpleName();

    TextView tv_adtitle;
    TextView tv_addetails;
    RelativeLayout main_bg;
    TextView tv_maintitle;
    ImageView mapIndicator;
    MapView mMapView;
    double longtitude;
    double latitude;
    private AMap aMap = null;
    private RegeocodeQuery query;

    /**
     * Filled from the extras sent by ChangeEndPointActivity: getDownLat and getDownLgt are the
     * order's current drop-off, and getId is the order id.
     */
    String getDownLat="";
    String getDownLgt="";
    String getId = "";
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            new DialogUtil().showToastNormal(ChangeEndtPointActivity.this,"数据发生错误，请重试");
            finish();
            return;
        }
        getDownLat = bundle.getString("getDownLat");
        getDownLgt = bundle.getString("getDownLgt");
        getId = bundle.getString("getId");
        // init uses mMapView, which only initmap assigns, so it depends on initmap having run
        // earlier.
        init();//初始化地图
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.changeaims);
    }

    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
            case R.id.tv_subtitle:
                finish();
                break;
            case R.id.btn_receive:
                ChangeEndPoint();
                break;
        }
    }
    public  void  ChangeEndPoint(){
        // Submitting requires a cached device location, which is sent as longitude and latitude
        // alongside the new drop-off.
        if(TextUtils.isEmpty(CacheInfo.getLongitude())||TextUtils.isEmpty(CacheInfo.getLatitude())){
            new DialogUtil().showToastNormal(ChangeEndtPointActivity.this,"经纬度为空");
            return;
        }
        // Refuses when no place title was found, or when the candidate latitude printed with
        // String.valueOf equals the old drop-off string. For example, an old value of "30.5"
        // matches a centre at 30.5, while "30.50" does not.
        if(TextUtils.isEmpty(tv_adtitle.getText().toString())||(String.valueOf(latitude).equals(getDownLat))){
            new DialogUtil().showToastNormal(ChangeEndtPointActivity.this,"地址选择失败请重新选择地址");
            return;
        }
        BaseParamMap map = new BaseParamMap();
        map.putStringParam("longitude", CacheInfo.getLongitude());
        map.putStringParam("latitude", CacheInfo.getLatitude());
        // The candidate comes from the last camera stop or the starting centre, not from the
        // coordinates of the place the search found.
        map.putStringParam("downLat",  String.valueOf(latitude));
        map.putStringParam("downLgt",  String.valueOf(longtitude));
        map.putStringParam("downAddress",  tv_adtitle.getText().toString());
        map.putStringParam("orderId",  getId);
        getPresenter().ChangeEndPoint(map.toMap(), new ResultCallback<String>() {
            @Override
            public void onSuccess(String s, int code) {
                // Closing on success returns to whatever lies below, since the detail screen
                // finished itself when it opened this one.
                finish();
            }

            @Override
            public void onError(String errorMsg,int code) {
                new DialogUtil().showToastNormal(ChangeEndtPointActivity.this,errorMsg);
            }
        });
    }
    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_endt_point;
    }
    private void init() {
        // The style is applied before the aMap null check, so it runs on every call, while the
        // camera and listener setup runs only once.
        mMapView.getMap().setCustomMapStyle(this.getCustomMapStyle());
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }

    }
    private void setUpMap() {
        // With no cached location the map starts at the old drop-off, which must parse as numbers
        // or Double.valueOf throws. Zoom 18 is applied after the position move.
        if(TextUtils.isEmpty(CacheInfo.getLongitude())||TextUtils.isEmpty(CacheInfo.getLatitude())){
            aMap.showIndoorMap(true);
            LatLng latLng1 = new LatLng(Double.valueOf(getDownLat), Double.valueOf(getDownLgt));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng1));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            latitude=latLng1.latitude;
            longtitude =latLng1.longitude;
            doSearchQuery(latLng1);
        }else{
            // With a cached location the map centres there and drops a marker, which stays at that
            // spot while the camera moves.
            aMap.showIndoorMap(true);
            LatLng latLng = new LatLng(Double.valueOf(CacheInfo.getLatitude()), Double.valueOf(CacheInfo.getLongitude()));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            latitude=latLng.latitude;
            longtitude =latLng.longitude;
            final MarkerOptions positionMarker = new MarkerOptions();
            positionMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_nowlocation));
            positionMarker.position(latLng);
            aMap.addMarker(positionMarker);
            doSearchQuery(latLng);
        }
        // Registered after the first search, so every later search comes from a camera move.
        aMap.setOnCameraChangeListener(new MyCameraChangeListener());
    }
    class MyCameraChangeListener implements AMap.OnCameraChangeListener {

        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

            // Fired repeatedly while the camera moves, and passing false makes caculatorAddress
            // ignore these calls.
            caculatorAddress(cameraPosition, false);
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            caculatorAddress(cameraPosition, true);
        }
    }
    private void caculatorAddress(CameraPosition cameraPosition, boolean isFinished) {
        if (isFinished) {
              KLog.d("测试啊");
            // Only the query's point is read back: the new centre becomes the candidate
            // coordinates before the place search starts.
            query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 1000, GeocodeSearch.AMAP);
            latitude=query.getPoint().getLatitude();
            longtitude = query.getPoint().getLongitude();
            LatLng latLng = new LatLng(latitude, longtitude);
            doSearchQuery(latLng);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the listener so no further camera callbacks start searches during teardown,
        // then destroys the map view.
        if(aMap != null){
            aMap.setOnCameraChangeListener(null);
        }
        if(mMapView!=null){
            mMapView.onDestroy();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void initmap(Bundle savedInstanceState) {
        super.initmap(savedInstanceState);
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            // Lets the map restore its state when mMapView.onCreate receives this bundle in
            // initmap.
            mMapView.onSaveInstanceState(outState);
        }
    }
    /**
     * 检索坐标附近的地点
     *
     * @param latLng
     */
    protected void doSearchQuery(LatLng latLng){
        // An empty keyword, type and city, bounded by a 2000 m circle around the point, searches
        // for any place near it. Page size 1 keeps only the first hit.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(1);
        query.setPageNum(0);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);

        LatLonPoint lp = new LatLonPoint(latLng.latitude,latLng.longitude);
        // The third argument asks for results sorted by distance, so the single hit is the closest
        // place.
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 2000, true));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    // With page size 1 this loop sets the text at most once. An empty list leaves
                    // the address cleared, so ChangeEndPoint refuses to submit.
                    tv_adtitle.setText("");
                    tv_addetails.setText("");
                    for(int i=0;i<poiResult.getPois().size();i++){
                        tv_adtitle.setText(poiResult.getPois().get(i).getTitle());
                        tv_addetails.setText(poiResult.getPois().get(i).getProvinceName()
                                +poiResult.getPois().get(i).getCityName()
                                +poiResult.getPois().get(i).getAdName()
                                +poiResult.getPois().get(i).getSnippet());
                    }
                }else{
                    // A failed search clears both rows, which also blocks ChangeEndPoint until a
                    // later search succeeds.
                    tv_adtitle.setText("");
                    tv_addetails.setText("");
                    new DialogUtil().showToastNormal(ChangeEndtPointActivity.this,"地址检索失败请重试！");
                }
            }
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // The search is asynchronous, so results arrive in onPoiSearched. A quick second camera
        // stop can start another search before the first returns, and the rows then show whichever
        // answer arrives last.
        poiSearch.searchPOIAsyn();
   }
}
