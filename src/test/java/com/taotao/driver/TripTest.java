/*
 * Runs a driver's trip end to end under Robolectric. runningOrder sets a GPS fix, logs in, starts
 * the location service by hand and goes on duty. It then has the server assign one order per
 * passenger and returns the running-order screen. Tests move the order through its steps with
 * slide, which drags the screen's slide knob. They wait on the step label in tv_message, on the
 * fare and on the screens the app opens next. passenger sends passenger-side requests straight to
 * the server, and moveTo replaces the device's last known fix.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taotao.driver.ui.main.activity.MainActivity;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taotao.driver.entity.RunningBillEntity;
import com.taotao.driver.ui.order.activity.BillInfoActivity;
import com.taotao.driver.ui.order.activity.CancleBillActivity;
import com.taotao.driver.ui.order.activity.CancleBillReasonActivity;
import com.taotao.driver.ui.order.activity.ChangeEndPointActivity;
import com.taotao.driver.ui.order.activity.ChangeEndtPointActivity;
import com.taotao.driver.ui.order.activity.CheckBillActivity;
import com.taotao.driver.ui.order.activity.EvaluateActivity;
import com.taotao.driver.ui.order.activity.GPSNaviActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.ui.order.activity.OverReserveActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;
import com.taotao.driver.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Trip jobs: the running order from acceptance to the evaluation of the passenger. */
public class TripTest extends AppTestSupport {

    @Test
    public void slideStepsTheOrderWithLiveFare() {
        NewPickCustomerActivity pick = runningOrder();
        toTrip(pick);
        // The live fare appears once the trip is under way, so the wait is on its currency unit.
        TextView fare = pick.findViewById(R.id.tv_money);
        waitFor("the live fare", () -> fare.getText().toString().endsWith("元"));
        // The monitoring settings reach the MMKV store after the trip starts, so the test waits
        // until monitorConfig is present.
        waitFor("the monitor config", () -> !MMKVTools.getInstance().getAPPInfoMMKV().decodeString("monitorConfig", "").isEmpty());
        assertTrue(((TextView) pick.findViewById(R.id.tv_diatance)).getText().toString().startsWith("全程"));
        View knob = pick.findViewById(R.id.rl_mark_layout);
        // end is the knob's left edge when it sits at the far end of its track.
        int end = ((View) knob.getParent()).getWidth() - knob.getWidth();
        drag(knob, knob.getWidth() - 5, end);  // gripped at its right side, the knob stops short of the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the short drag the knob is still visible, meaning the step was not submitted.
        // slide next drags it the whole way.
        assertEquals("not submitted", View.VISIBLE, knob.getVisibility());
        slide(pick);
        CheckBillActivity bill = waitForScreen(CheckBillActivity.class);
        // The bill screen's title comes from the app's check_bill string.
        assertEquals(pick.getString(R.string.check_bill), ((TextView) bill.findViewById(R.id.tv_maintitle)).getText().toString());
    }

    @Test
    public void severalCarpoolOrders() {
        // Product type "1" with two passengers creates two orders, both shown in the customer
        // strip.
        NewPickCustomerActivity pick = runningOrder("1", "13900000001", "13900000002");
        RecyclerView strip = pick.findViewById(R.id.rv_customer);
        waitFor("both passengers", () -> strip.getAdapter().getItemCount() == 2 && strip.getVisibility() == View.VISIBLE);
        // The strip is measured unspecified (spec 0) and laid out by hand at 1000 by 200 pixels,
        // so both rows get views that can be tapped.
        settle();
        strip.measure(0, 0);
        strip.layout(0, 0, 1000, 200);
        // Selecting the second passenger makes the next slide act on that passenger's order.
        tap(strip.getChildAt(1).findViewById(R.id.ll_item));
        slide(pick);
        BaseQuickAdapter<RunningBillEntity, ?> customers = (BaseQuickAdapter<RunningBillEntity, ?>) strip.getAdapter();
        // Only the second passenger advances to 去接乘客, while the first keeps 已接单.
        waitFor("the second passenger's step", () -> "去接乘客".equals(customers.getData().get(1).getCustomer().getCarpoolMemberStateName()));
        assertEquals("已接单", customers.getData().get(0).getCustomer().getCarpoolMemberStateName());
    }

    @Test
    public void callAndAlarmDial() {
        NewPickCustomerActivity pick = runningOrder();
        waitFor("the order", () -> "去接他".equals(label(pick)));
        // The call icon opens a confirmation dialog first. The dial intent is started only by its
        // positive button.
        tap(pick.findViewById(R.id.iv_call));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertEquals("tel:13900000001", shadowOf(pick).getNextStartedActivity().getData().toString());
        // The alarm also asks for confirmation before dialling.
        tap(pick.findViewById(R.id.iv_alarm));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Intent dial = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getData().toString());
    }

    @Test
    public void stepOutOfOrderIsRefused() {
        NewPickCustomerActivity pick = runningOrder();
        waitFor("the order", () -> "去接他".equals(label(pick)));
        // The navigation screen has its own slide control on the same order.
        tap(pick.findViewById(R.id.tv_navigation));
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        waitFor("the navigation", () -> "去接他".equals(label(navi)));
        // Advancing the order from the navigation screen leaves the running-order screen showing
        // an older step, so its next slide is refused.
        slide(navi);
        waitFor("state 4 in the navigation", () -> "到达上车地点".equals(label(navi)));
        slide(pick);
        waitFor("the refusal", () -> lastMessage() != null && lastMessage().contains("不能执行此操作"));
    }

    @Test
    public void navigationStepsAndAlerts() {
        NewPickCustomerActivity pick = runningOrder();
        toTrip(pick);
        waitFor("the monitor config", () -> !MMKVTools.getInstance().getAPPInfoMMKV().decodeString("monitorConfig", "").isEmpty());
        tap(pick.findViewById(R.id.tv_navigation));
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        waitFor("the navigation", () -> "到达目的地".equals(label(navi)));
        for (int i = 1; i <= 4; i++) {  // off the route four times: one more than the configured 3
            // Each fix is 0.01 degrees further south than the one before, for example 22.52 then
            // 22.51. Two seconds of looper time follow each move.
            moveTo(22.53 - i * 0.01, 113.95);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // The app records the deviation alert as a flag in MMKV, and the test reads it there.
        waitFor("the deviation alert", () -> MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isPathChangeMonitor", 0) == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(7));  // standing: longer than the configured 5 minutes
        waitFor("the stay alert", () -> MMKVTools.getInstance().getAPPInfoMMKV().decodeInt("isStayWarningMonitor", 0) == 1);
        slide(navi);
        waitForScreen(CheckBillActivity.class);
    }

    @Test
    public void changeDestinationOnTheMap() {
        NewPickCustomerActivity pick = runningOrder();
        toTrip(pick);
        // From the trip step the right toolbar text opens the change-destination screen. In
        // cancelWithAReason, before pick-up, it opens the cancel screen.
        tap(pick.findViewById(R.id.toolbar_right_tv));
        ChangeEndPointActivity detail = next(ChangeEndPointActivity.class);
        waitFor("the order's details", () -> !((TextView) detail.findViewById(R.id.tv_endpoint)).getText().toString().isEmpty());
        tap(detail.findViewById(R.id.btn_jumpcanclepickcustomer));
        ChangeEndtPointActivity map = next(ChangeEndtPointActivity.class);
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.5333, 114.0547)));
        TextView title = map.findViewById(R.id.tv_adtitle);
        waitFor("the place", () -> !title.getText().toString().isEmpty());
        tap(map.findViewById(R.id.btn_receive));
        waitFor("the change", map::isFinishing);
        // Calls the screen's reload directly so that tv_downaddress is fetched again from the
        // server.
        pick.getOrdelRuning();
        // The new destination has to equal the place title picked on the map.
        waitFor("the new destination", () -> title.getText().toString().equals(((TextView) pick.findViewById(R.id.tv_downaddress)).getText().toString()));
    }

    @Test
    public void cancelWithAReason() {
        NewPickCustomerActivity pick = runningOrder();
        waitFor("the order", () -> "去接他".equals(label(pick)));
        tap(pick.findViewById(R.id.toolbar_right_tv));
        CancleBillActivity detail = next(CancleBillActivity.class);
        tap(detail.findViewById(R.id.btn_jumpcanclepickcustomer));
        CancleBillReasonActivity reasons = next(CancleBillReasonActivity.class);
        RecyclerView list = reasons.findViewById(R.id.xrRecyclerView);
        // More than one laid-out row is needed because row 1 is clicked next.
        waitFor("the reasons", () -> list.getChildCount() > 1);
        // linear_no in the second row picks that reason.
        list.getChildAt(1).findViewById(R.id.linear_no).performClick();
        tap(reasons.findViewById(R.id.tv_makesurecancle));
        // Confirming the cancel finishes both the reasons screen and the running-order screen.
        waitFor("home", pick::isFinishing);
        assertTrue(reasons.isFinishing());
    }

    @Test
    public void billTripFinishedFareAndEvaluation() {
        NewPickCustomerActivity pick = runningOrder();
        toTrip(pick);
        slide(pick);
        CheckBillActivity bill = waitForScreen(CheckBillActivity.class);
        // Each key is inserted at the cursor, as typing would insert it, so the screen sees each
        // change on its own.
        EditText toll = bill.findViewById(R.id.ed_money1);
        for (String key : new String[]{".", "5"}) toll.getText().insert(toll.getSelectionStart(), key);  // typed: the screen rewrites "." as "0."
        // Typing "." gives "0." and then "5" is appended, giving 0.5.
        assertEquals("0.5", toll.getText().toString());
        ((TextView) bill.findViewById(R.id.ed_money1)).setText("10");
        ((TextView) bill.findViewById(R.id.ed_money2)).setText("5");
        // Sliding the bill screen submits the entered fees and opens the finished-trip screen.
        slide(bill);
        OverReserveActivity over = waitForScreen(OverReserveActivity.class);
        TextView state = over.findViewById(R.id.btn_state);
        waitFor("the trip", () -> "未支付".equals(state.getText().toString()));
        tap(over.findViewById(R.id.jump_money));
        // The fare screen is built from the started intent with a controller, so it can be paused
        // and resumed.
        ActivityController<BillInfoActivity> info = Robolectric.buildActivity(BillInfoActivity.class, shadowOf(over).getNextStartedActivity()).setup();
        LinearLayout rows = info.get().findViewById(R.id.ll_chargeFees);
        waitFor("the fare breakdown", () -> rows.getChildCount() == 2);
        // A pause and resume must not add the fee rows again. After the requests settle there are
        // still 2 rows.
        info.pause().resume();
        settle();
        assertEquals(2, rows.getChildCount());
        tap(over.findViewById(R.id.jump_evaluate));
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        RecyclerView tags = evaluate.findViewById(R.id.xrRecyclerView);
        // the stars show the tags only once the screen has loaded them; until then a tap shows none
        waitFor("the five-star tags", () -> {
            // The tap is repeated inside the wait until the tags have loaded.
            tap(evaluate.findViewById(R.id.rb_star5));
            return tags.getAdapter().getItemCount() > 0;
        });
        // Laid out by hand so that child 0 exists to be clicked.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        tags.getChildAt(0).findViewById(R.id.btn_key).performClick();
        tap(evaluate.findViewById(R.id.tv_makesure));
        waitFor("the evaluation", evaluate::isFinishing);
        // This button takes the driver off duty, driving state "1".
        tap(over.findViewById(R.id.lcv_dispearcar));
        waitFor("off duty", () -> "1".equals(CacheInfo.getDrivingState()));
    }

    /** Slides the order from "go to the passenger" to "under way". */
    private static void toTrip(NewPickCustomerActivity pick) {
        // Each slide advances one step, and the label in tv_message shows the step reached.
        waitFor("the order", () -> "去接他".equals(label(pick)));
        for (String next : new String[]{"到达上车地点", "接到乘客", "到达目的地"}) {
            slide(pick);
            waitFor(next, () -> next.equals(label(pick)));
        }
        // Fails with the last message shown if the screen closed during the steps.
        assertFalse(lastMessage(), pick.isFinishing());
    }

    /** Clicks like a user: the click handlers bound by ButterKnife take the next click only after the main looper ran. */
    private static void tap(View view) {
        // Unlike tap in OrderDispatchTest, nothing is idled before the click.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's requests finish. */
    private static void settle() {
        // The condition ignores the app state, so the wait lasts about 1.5 seconds of wall-clock
        // time.
        long end = System.currentTimeMillis() + 1500;
        waitFor("nothing", () -> System.currentTimeMillis() > end);
    }

    private static String label(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_message)).getText().toString();
    }

    /** Logs in, goes on duty at a device fix, and has a passenger order assigned by force dispatch. */
    private static NewPickCustomerActivity runningOrder() {
        return runningOrder("0", "13900000001");
    }

    /** As above, one order of the given product type for each passenger. */
    private static NewPickCustomerActivity runningOrder(String productType, String... passengers) {
        Application app = RuntimeEnvironment.getApplication();
        // The fix is set first, so it is already the last known location when the service starts
        // below.
        moveTo(22.5405, 113.9530);
        MainActivity home = loginByPassword("13800000001", "123456");
        // The service is built from the intent the app started after login. Its start command is
        // run by hand with start id 1.
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor("a location fix", () -> !TextUtils.isEmpty(CacheInfo.getLatitude()));
        TextView duty = home.findViewById(R.id.btn_submit);
        // Lets the requests made after login finish before the duty button is tapped.
        settle();
        tap(duty);
        waitFor("on duty", () -> "0".equals(CacheInfo.getDrivingState()));
        for (String phone : passengers) {
            // Each passenger's order is created with force=1 and the given product type.
            passenger("order/new", "passengerPhone", phone, "startAddress", "南山科技园", "startLat", "22.5415", "startLng", "113.9540",
                    "endAddress", "深圳北站", "endLat", "22.6093", "endLng", "114.0291", "force", "1", "productType", productType);
        }
        return waitForScreen(NewPickCustomerActivity.class);
    }

    /**
     * Counts the fixes made in this test run so that each fix's time is later than the one before,
     * even within the same millisecond.
     */
    private static int fixes;

    /** The device's newest GPS fix, standing still. */
    private static void moveTo(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setSpeed(0);
        // Pre-incrementing adds one more millisecond per call, so the third fix gets now + 3.
        fix.setTime(System.currentTimeMillis() + ++fixes);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A request of the passenger side to the stand-in server. */
    private static void passenger(String path, String... params) {
        // params alternate name and value, and only the values are URL-encoded. An odd count
        // throws ArrayIndexOutOfBoundsException.
        StringBuilder url = new StringBuilder(server.baseUrl() + "stub/" + path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            // The status has to be 200. The body is then closed unread.
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        } catch (Exception e) {
            // Checked exceptions are wrapped so that callers need not declare them.
            throw new RuntimeException(e);
        }
    }

    /** Drags the knob of the screen's slide control to the end. */
    private static void slide(android.app.Activity screen) {
        // The drag goes from x 0 to 5000, far past the end position computed in
        // slideStepsTheOrderWithLiveFare.
        drag(screen.findViewById(R.id.rl_mark_layout), 0, 5000);
    }

    /** A finger down on the knob at x, moved to and lifted at x2 (screen x). */
    private static void drag(View knob, int x, int x2) {
        // Down, one move and up, all at time 0 and y 0. The knob's own touch handling decides how
        // far it went and whether to submit.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x2, 0, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, 0, 0));
    }
}
