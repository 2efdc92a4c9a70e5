/*
 * Robolectric tests that log a driver in against the shared stub server and then walk through four
 * flows. The first simulates a GPS fix, opens the heat map, taps a hot spot and checks the map-app
 * navigation intents. The second pages and refreshes the message centre and opens a message as a
 * web page. The third sends a push click that opens the message centre on an empty bulletin tab.
 * The fourth decodes the driver's QR code and follows a scanned order. The helpers click and touch
 * idle the main looper after acting, so posted work has run before each assertion. The helper post
 * seeds the stub server and requires its JSON body to carry code "200".
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.WebViewActivity;
import com.taotao.driver.utils.maputils.MapUtil;
import com.taotao.driver.ui.main.activity.HoneycombHeatMapActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.main.activity.MsgCentelActivity;
import com.taotao.driver.ui.main.activity.ORCodeActivity;
import com.taotao.driver.ui.main.fragment.BulletinFragment;
import com.taotao.driver.ui.main.fragment.MsgFragment;
import com.taotao.driver.ui.main.adapter.MsgAdapter;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Heat map, message centre and web page, the QR code screen. */
public class HeatMapMessageTest extends AppTestSupport {
    /**
     * The Robolectric application, whose shadow grants permissions, installs fake packages and
     * hands back the activities the app has started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void heatMapShowsHotSpotsAndNavigates() {
        // Granted before the fix is simulated, so code that checks for the fine-location
        // permission finds it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);  // on the seed's first hot spot, weight 8
        here.setLongitude(114.0579);
        here.setTime(System.currentTimeMillis());
        // The fix is simulated before login, so it is already the device's latest position when
        // the heat map screen opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainActivity home = loginByPassword("13800000001", "123456");
        click(home.findViewById(R.id.tv_heat_map));
        HoneycombHeatMapActivity heat = next(HoneycombHeatMapActivity.class);
        TextureMapView mapView = heat.findViewById(R.id.mapview);
        AMap map = mapView.getMap();
        // The camera target is compared with == against the literal, so the map has to be centred
        // exactly on the simulated fix, not merely near it.
        waitFor("heat map layer", () -> map.getHeatMapLayers().size() == 1);
        waitFor("centred on me", () -> map.getCameraPosition().target.latitude == 22.5431);

        touch(mapView, 0);  // tap on the hot spot
        // The product of the two lengths is above zero only when both texts are non-empty. For
        // example, lengths 3 and 0 give 0 and the wait goes on.
        waitFor("hot spot info", () -> text(heat, R.id.tv_distance).length() * text(heat, R.id.tv_order_count).length() > 0);
        // The shown text is passed as the assertion message, so a failure prints what the info
        // panel actually held.
        assertTrue(text(heat, R.id.heat_item_tv), text(heat, R.id.heat_item_tv).contains("热力值：8.0"));
        assertEquals("1", text(heat, R.id.tv_order_count));  // seed order 5006 waits 1.1 km away
        // The idle-car count is expected to be "0" at this hot spot.
        assertEquals("0", text(heat, R.id.tv_idle_car_count));
        assertEquals(View.VISIBLE, heat.findViewById(R.id.tv_tab).getVisibility());

        // First attempt with no map app installed: choosing the first map app in the dialog only
        // gives the install prompt.
        click(heat.findViewById(R.id.tv_navi));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));
        assertEquals("请先安装高德地图", lastMessage());
        // Registering a package under this name in the shadow package manager makes the app treat
        // the map app as installed. The next tap then starts a VIEW intent aimed at that package.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        click(heat.findViewById(R.id.tv_navi));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "高德地图"));
        // getNextStartedActivity removes the intent from the queue, so the later Baidu check reads
        // the intent that follows it.
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The lat and lon query parameters carry the hot spot's position, within 1e-6.
        assertEquals(22.5431, Double.parseDouble(navi.getData().getQueryParameter("lat")), 1e-6);
        assertEquals(114.0579, Double.parseDouble(navi.getData().getQueryParameter("lon")), 1e-6);
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        click(heat.findViewById(R.id.tv_navi));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图"));
        // The regex keeps the text between "latlng:" and the next "|", and the split breaks it at
        // the comma. For example, "…latlng:22.5,114.0|name:…" gives ["22.5", "114.0"].
        String[] latLng = shadowOf(app).getNextStartedActivity().getDataString().replaceAll(".*latlng:([^|]*)\\|.*", "$1").split(",");
        double[] bd = MapUtil.gaoDeToBaidu(114.0579, 22.5431);  // (lon, lat) -> {lon, lat} in BD-09
        assertEquals(bd[1], Double.parseDouble(latLng[0]), 1e-9);  // latitude first
        assertEquals(bd[0], Double.parseDouble(latLng[1]), 1e-9);

        touch(mapView, 200);  // drag the map away, then recentre
        // After the drag, the camera latitude must differ from the fix by more than 1e-4, which
        // proves the map really moved.
        assertNotEquals(22.5431, map.getCameraPosition().target.latitude, 1e-4);
        // The locate button has to bring the camera back to the stored fix exactly, within 1e-9.
        click(heat.findViewById(R.id.lcv_location2));
        assertEquals(22.5431, map.getCameraPosition().target.latitude, 1e-9);
        click(heat.findViewById(R.id.iv_back));
        assertTrue(heat.isFinishing());

        // opened again with the map style not yet copied (no map is set up): the traffic button still switches
        ReflectionHelpers.setField(AppApplication.getInstance(), "mapStylePath", null);
        // The home activity from the first login is still alive, so the heat map opens again from
        // the same button.
        click(home.findViewById(R.id.tv_heat_map));
        HoneycombHeatMapActivity bare = next(HoneycombHeatMapActivity.class);
        click(bare.findViewById(R.id.iv_traffic));
        // The traffic icon's resource changes to the "on" icon, which shows the toggle ran even
        // without the map style path.
        assertEquals(R.mipmap.icon_traffic_on, shadowOf(bare.<ImageView>findViewById(R.id.iv_traffic).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void messageCentreListsPagesRefreshesAndOpensPage() throws Exception {
        // Together with what the stub server already holds, these nine messages make eleven for
        // driver 1001, which is one more than a page.
        for (int i = 1; i <= 9; i++) post("stub/message/new?type=0&driverId=1001&title=" + URLEncoder.encode("通知" + i, "UTF-8"));
        MainActivity main = loginByPassword("13800000001", "123456");
        click(main.findViewById(R.id.toolbar_right_iv));
        MsgCentelActivity centre = next(MsgCentelActivity.class);
        RecyclerView list = list(centre, MsgFragment.class);
        // A page holds ten rows plus the footer, giving eleven items.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 11);  // 10 of 11 messages and the footer
        // Scrolling to the footer at position 10 makes the list ask for the next page. That page
        // adds the eleventh message, so the count becomes 12.
        list.scrollToPosition(10);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);

        // This message is meant to appear at the head of the list after the refresh.
        post("stub/message/new?type=0&title=" + URLEncoder.encode("新通知", "UTF-8"));
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // A pull hands over to the listener at the end of the spinner's animation, which runs only when drawn
        // (never under Robolectric): hand it the pull here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout, so reflection has to open it before
        // its value can be read.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // rowTitle reads the adapter's first data item, not a drawn row, so the check does not
        // depend on layout.
        waitFor("refreshed", () -> "新通知".equals(rowTitle(list)));
        // Scrolling back and idling lays out position 0. Without this,
        // findViewHolderForAdapterPosition(0) finds no holder to click.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();

        click(list.findViewHolderForAdapterPosition(0).itemView);
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("新通知", text(page, R.id.tv_maintitle));
        // The page's WebView is the first child added to the llcontent layout.
        WebView web = (WebView) page.<LinearLayout>findViewById(R.id.llcontent).getChildAt(0);
        // The loaded URL points back at the stub server's message page and carries an id.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.baseUrl() + "stub/msg?id="));
    }

    @Test
    public void messagePushClickOpensCentreAndEmptyBulletinsShowEmptyView() throws Exception {
        // Stub messages are removed before login, so the bulletin tab is expected to come up
        // empty.
        server.removeMessages("1");
        loginByPassword("13800000001", "123456");
        // Builds the push payload shape body.custom.msgType = "message_list", with an empty
        // orderId.
        JSONObject raw = new JSONObject().put("body", new JSONObject().put("custom", new JSONObject().put("msgType", "message_list").put("orderId", "")));
        // Calls the registered notification click handler directly, as a tap on the notification
        // would. The idle then lets the activity it starts be queued.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, new UMessage(raw));
        shadowOf(Looper.getMainLooper()).idle();
        MsgCentelActivity centre = next(MsgCentelActivity.class);
        // The bulletin tab is found in the pager by its label text and tapped.
        click(find(centre.findViewById(R.id.pager), "公告"));
        RecyclerView list = list(centre, BulletinFragment.class);
        // The list is empty when it has exactly one child and that child shows "暂无数据".
        waitFor("empty view", () -> list.getChildCount() == 1 && find(list, "暂无数据") != null);
    }

    @Test
    public void qrCodeShowsDriverAndOpensTheScannedOrder() throws Exception {
        MainActivity main = loginByPassword("13800000001", "123456");
        // The second toolbar icon on the home screen stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.toolbar_right_iv2).getVisibility());
        // The test waits until the home list has loaded before it opens the QR screen.
        waitFor("home loaded", () -> main.<RecyclerView>findViewById(R.id.xrRecyclerView).getAdapter().getItemCount() > 0);
        // The QR screen is built directly with an intent from main, not through a tap.
        ORCodeActivity qr = show(Robolectric.buildActivity(ORCodeActivity.class, new Intent(main, ORCodeActivity.class)).setup().get());
        ImageView code = qr.findViewById(R.id.iv_or_code);
        waitFor("QR code", () -> code.getDrawable() != null);
        Bitmap b = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are copied row by row into one array. ZXing turns them into
        // luminance, binarizes them and decodes the QR text.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String scanned = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertEquals("TTdriverId:1001", scanned);

        // The stub order carries the decoded text as "scanned", which ties it to driver 1001. The
        // QR screen is then expected to find it as a running order.
        post("stub/order/new?passengerPhone=13900000001&startAddress=a&startLat=22.5431&startLng=114.0579"
                + "&endAddress=b&endLat=22.6093&endLng=114.0291&scanned=" + URLEncoder.encode(scanned, "UTF-8"));
        waitFor("running order found", qr::isFinishing);
        // The QR screen hands over to the pick-up screen for that order.
        assertEquals(NewPickCustomerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles the main looper after the tap, so handlers and posts triggered by the click finish
     * before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap (dy 0) or a drag down by dy pixels from the view's centre. */
    private static void touch(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // A tap happens at the view's centre. A drag always starts 10 px from the top, whatever
        // the view height.
        float x = view.getWidth() / 2f, y = dy == 0 ? view.getHeight() / 2f : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten MOVE events, 10 ms apart, each go one tenth of dy further. With dy 200, y runs 30,
        // 50 … 210. The loop is skipped for a tap.
        for (int i = 1; i <= 10 && dy != 0; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        // The UP event arrives 120 ms after DOWN, at the end of the drag or at the tap point.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return activity.<TextView>findViewById(id).getText().toString();
    }

    /**
     * Uses the adapter's data list, so it needs the adapter to be a MsgAdapter with at least one
     * item.
     */
    private static String rowTitle(RecyclerView list) {
        return ((MsgAdapter) list.getAdapter()).getData().get(0).getTitle();
    }

    private static RecyclerView list(MsgCentelActivity centre, Class<? extends Fragment> tab) {
        // Idling first lets the pager attach its fragments, so getFragments can see them.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            // Returns the list from the first attached fragment of the requested class.
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerview);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Depth-first search for the first TextView whose text exactly equals the given text. It
     * returns null when there is none.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void post(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // The whole response body is read as UTF-8. The assertion requires "code":"200" in it and
        // shows the body as the message on failure.
        String answer = new String(c.getInputStream().readAllBytes(), "UTF-8");
        assertTrue(answer, answer.contains("\"code\":\"200\""));
        c.disconnect();
    }
}
