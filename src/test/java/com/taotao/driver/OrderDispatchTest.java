/*
 * Drives the app through incoming orders under Robolectric. Most tests log in and go on duty
 * through onDuty, then ask the server over HTTP (post) to create, cancel or take an order. Each
 * then waits for the screen the app opens in response. The helpers tap, text, shown and starts
 * drive the UI and read it back, while the main looper is advanced by hand with idle and idleFor.
 * In the push tests onDuty runs before the order is created. orderChosenFromList creates its order
 * first, so the order is already waiting when the pick list loads.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.entity.ChooseBillEntity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.order.adapter.ChooseBillAdapter;
import com.taotao.driver.ui.order.activity.ChooseBillActivity;
import com.taotao.driver.ui.order.activity.GrabOrderActivity;
import com.taotao.driver.ui.order.activity.GrabOrderResultActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.ui.order.activity.ReserveBillActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

/** Order dispatch: push → grab screen → accept / decline / no answer / compete → result; cancel; pick list; reservation. */
public class OrderDispatchTest extends AppTestSupport {

    /** A user's tap: the app had time to settle before it and handles it after (ButterKnife drops taps in one frame). */
    private static void tap(View view) {
        // Idling first runs whatever was queued before the tap. Idling again afterwards runs the
        // work the click posted, so the caller sees its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not in the activity's layout (NullPointerException) or is not a
        // TextView (ClassCastException).
        return a.<TextView>findViewById(id).getText().toString();
    }

    /** Logged in, located in Futian, on duty (the home screen's duty button). */
    private static MainActivity onDuty() {
        MainActivity home = loginByPassword("13800000001", "123456");
        // A GPS fix at the Futian coordinates, timestamped now so it counts as a current fix
        // rather than one at time zero.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5400);
        fix.setLongitude(114.0500);
        fix.setTime(System.currentTimeMillis());
        // Robolectric's shadow location manager delivers the fix to registered listeners and keeps
        // it as the last known location.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The location service is created and started by hand. The poll below then waits until it
        // has put a latitude into CacheInfo.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 0);
        waitFor("a location", () -> !CacheInfo.getLatitude().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the home screen's refresh
        // The duty button. Driving state "0" means on duty here, and other tests expect "1" once
        // the driver is off duty.
        tap(home.findViewById(R.id.btn_submit));
        waitFor("on duty", () -> "0".equals(CacheInfo.getDrivingState()));
        return home;
    }

    /** A passenger-side call to the stand-in server; returns its data. */
    private static JSONObject post(String pathAndQuery) throws Exception {
        // Paths are appended with no leading slash, so baseUrl() has to end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // The \A delimiter makes Scanner return the whole body as one token. getInputStream throws
        // on an HTTP error status, which fails the test before the code check.
        JSONObject answer = new JSONObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        // The full answer is the failure message, so a non-200 code shows everything the server
        // replied.
        assertEquals(answer.toString(), "200", answer.getString("code"));
        // optJSONObject gives null when data is missing or is not an object, so a caller chaining
        // getString then fails with a NullPointerException.
        return answer.optJSONObject("data");
    }

    /** A passenger orders a ride from 华强北 (grab: "0" dispatched, "1" compete) and the pushed grab screen shows it. */
    private static GrabOrderActivity pushedOrder(String grab) throws Exception {
        // The place names are percent-encoded UTF-8. The id returned is the order id that the
        // pushed screen has to carry.
        String id = post("stub/order/new?passengerPhone=13900000009&startAddress=%E5%8D%8E%E5%BC%BA%E5%8C%97&startLat=22.545"
                + "&startLng=114.085&endAddress=%E6%B7%B1%E5%9C%B3%E5%8C%97%E7%AB%99&endLat=22.6093&endLng=114.0291&grab=" + grab).getString("id");
        GrabOrderActivity screen = waitForScreen(GrabOrderActivity.class);
        // Compares the orderId extra with the id just created, so the grab screen is checked to
        // belong to this order and not to an earlier one.
        assertEquals(id, screen.getIntent().getStringExtra("orderId"));
        // The tip line is filled after the screen opens, hence the poll. It joins the ride type,
        // the distance to the start point and both addresses.
        waitFor("the order shown", () -> text(screen, R.id.tv_tiptext).equals("实时 距您 3.6公里 从华强北 到深圳北站"));
        return screen;
    }

    /** Lets the grab screen's countdown run out (and the result query after it). */
    private static void countdownEnds() {
        // idleFor runs every task due within the next 33 seconds of looper time, so the countdown
        // and the query after it complete with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33));
    }

    @Test
    public void dispatchedOrderAccepted() throws Exception {
        onDuty();
        GrabOrderActivity grab = pushedOrder("0");
        // The grab screen reads its tip text aloud. The shadow of the app's TextToSpeech keeps the
        // last text spoken.
        assertEquals(text(grab, R.id.tv_tiptext), shadowOf(AppApplication.getInstance().getTextToSpeech()).getLastSpokenText());
        // A dispatched order ("0") is labelled 接单. competedOrderWon expects 抢单 for a compete order
        // ("1").
        assertEquals("接单", text(grab, R.id.tv_acceptbilltype));
        tap(grab.findViewById(R.id.tv_billaccept));
        waitForScreen(NewPickCustomerActivity.class);
    }

    @Test
    public void dispatchedOrderDeclinedThenVehicleReturned() throws Exception {
        onDuty();
        // Closing the grab screen declines the order, and the result screen counts it as today's
        // first refusal.
        tap(pushedOrder("0").findViewById(R.id.iv_finish));
        GrabOrderResultActivity result = waitForScreen(GrabOrderResultActivity.class);
        assertEquals("今天已拒1单", text(result, R.id.tv_billtitle));
        // The second result button is tapped. The wait then expects driving state "1", meaning the
        // driver is off duty.
        tap(result.findViewById(R.id.tv_acceptbillresult2));
        waitFor("off duty", () -> "1".equals(CacheInfo.getDrivingState()));
    }

    @Test
    public void unansweredOrderShowsResultThatClosesItself() throws Exception {
        onDuty();
        pushedOrder("0");
        countdownEnds();
        GrabOrderResultActivity result = waitForScreen(GrabOrderResultActivity.class);
        assertEquals("今天已拒1单", text(result, R.id.tv_billtitle));
        // Three more seconds of looper time are enough for the result screen to finish on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(result.isFinishing());
    }

    @Test
    public void competedOrderWon() throws Exception {
        onDuty();
        GrabOrderActivity grab = pushedOrder("1");
        assertEquals("抢单", text(grab, R.id.tv_acceptbilltype));
        tap(grab.findViewById(R.id.tv_billaccept));
        // Accepting a compete order shows a waiting view instead of opening the trip. The outcome
        // arrives only after the countdown.
        waitFor("the wait", () -> grab.findViewById(R.id.tv_billacceptwaiting).isShown());
        countdownEnds();
        waitForScreen(NewPickCustomerActivity.class);
        assertTrue(grab.isFinishing());
    }

    @Test
    public void competedOrderLost() throws Exception {
        onDuty();
        GrabOrderActivity grab = pushedOrder("1");
        tap(grab.findViewById(R.id.tv_billaccept));
        waitFor("the wait", () -> grab.findViewById(R.id.tv_billacceptwaiting).isShown());
        // The server marks the order as taken before the countdown ends, so the result query after
        // the countdown reports a loss.
        server.take("1002", grab.getIntent().getStringExtra("orderId"));
        countdownEnds();
        GrabOrderResultActivity result = waitForScreen(GrabOrderResultActivity.class);
        assertEquals("知道，继续接单", text(result, R.id.tv_acceptbillresult2));
        tap(result.findViewById(R.id.tv_acceptbillresult2));
        // The screen finishes right after the tap. tap already idles the looper, so no further
        // wait is needed.
        assertTrue(result.isFinishing());
    }

    @Test
    public void forcedOrderOpensRunningOrder() throws Exception {
        onDuty();
        // With force=1 the test waits straight for the running-order screen, with no grab screen
        // or accept step in between.
        post("stub/order/new?passengerPhone=13900000009&startAddress=T3&startLat=22.625&startLng=113.814"
                + "&endAddress=%E5%8D%8E%E5%BC%BA%E5%8C%97&endLat=22.545&endLng=114.085&force=1");
        waitForScreen(NewPickCustomerActivity.class);
    }

    @Test
    public void orderCancelledByPassengerBackHome() throws Exception {
        MainActivity home = onDuty();
        GrabOrderActivity grab = pushedOrder("0");
        // The home screen is paused while the cancel arrives and resumed afterwards. The final
        // wait checks that the notice shows once home is back in front.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        post("stub/order/cancel?orderId=" + grab.getIntent().getStringExtra("orderId"));
        waitFor("the grab screen closed", grab::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        // shown also finds dialogs that were dismissed or covered since, so the notice may come
        // and go before this poll.
        waitFor("the cancel notice", () -> shown("该订单已被乘客取消"));
    }

    @Test
    public void orderChosenFromList() throws Exception {
        // Created before going on duty. The list then holds 3 rows, one more than the 2 in
        // orderTakenByAnotherDriverRefused.
        post("stub/order/new?passengerPhone=13900000009&startAddress=T3&startLat=22.625&startLng=113.814"
                + "&endAddress=%E5%8D%8E%E5%BC%BA%E5%8C%97&endLat=22.545&endLng=114.085&grab=0");
        tap(onDuty().findViewById(R.id.rl_choosebill));
        ChooseBillActivity list = next(ChooseBillActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor("the list", () -> rows.getAdapter().getItemCount() == 3);
        // starts joins each row's start address with single spaces, in adapter order.
        assertEquals("福田会展中心 深圳湾公园 T3", starts(rows));
        // Opening the sort menu and picking the time option moves T3 from third place to second.
        tap(list.findViewById(R.id.tv_sortopt));
        tap(list.findViewById(R.id.ll_sortopt_date));
        waitFor("the list by time", () -> starts(rows).equals("福田会展中心 T3 深圳湾公园"));
        // getChildAt(0) is the first laid-out row, which after the time sort is the first order.
        tap(rows.getChildAt(0).findViewById(R.id.tv_billaccept));
        waitForScreen(NewPickCustomerActivity.class);
    }

    @Test
    public void orderTakenByAnotherDriverRefused() {
        tap(onDuty().findViewById(R.id.rl_choosebill));
        ChooseBillActivity list = next(ChooseBillActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // getChildCount counts laid-out rows, so this wait also covers layout and not only the
        // data.
        waitFor("the list", () -> rows.getChildCount() == 2);
        // Order 5006 is taken on the server after the list has loaded. The test expects the first
        // row to be that order, so accepting it is refused.
        server.take("1002", "5006");
        tap(rows.getChildAt(0).findViewById(R.id.tv_billaccept));
        waitFor("the refusal", () -> shown("订单已被其他司机接走"));
    }

    private static String starts(RecyclerView rows) {
        StringBuilder s = new StringBuilder();
        // Reads the adapter's data rather than the row views, so the result follows the current
        // sort even before rows are rebound.
        for (ChooseBillEntity.ListBean row : ((ChooseBillAdapter) rows.getAdapter()).getData()) s.append(s.length() > 0 ? " " : "").append(row.getOnAddress());
        return s.toString();
    }

    /** Whether a dialog (the app's toasts are dialogs) showed this text, even if another one covers it now. */
    private static boolean shown(String message) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches when a view's text contains the message, ignoring case.
        // getShownDialogs lists every dialog shown during the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.getWindow().getDecorView().findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** On duty, the home screen's reservation card tapped once it shows, and the reservation loaded. */
    private static ReserveBillActivity openReservation() {
        MainActivity home = onDuty();
        View card = home.findViewById(R.id.lcd_jumpreservebill);
        // Tapping before the card shows would hit a hidden view, so the test waits until it is
        // VISIBLE.
        waitFor("the reservation card", () -> card.getVisibility() == View.VISIBLE);
        tap(card);
        ReserveBillActivity reserve = next(ReserveBillActivity.class);
        // The phone number is filled only once the detail request returns, so waiting on it means
        // the rest of the data is in too.
        waitFor("the reservation", () -> text(reserve, R.id.tv_phonenum).equals("13900000002"));
        return reserve;
    }

    @Test
    public void reservationStartedAfterCallingPassenger() {
        ReserveBillActivity reserve = openReservation();
        assertEquals("华强北", text(reserve, R.id.tv_startpoint));
        tap(reserve.findViewById(R.id.iv_call));
        // The call icon first opens a confirmation dialog, and only its positive button starts the
        // dial intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        // getNextStartedActivity removes the intent from Robolectric's queue of started
        // activities, so it can be read only once.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Action and number are compared as one string, so a failure message shows both.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000002", dial.getAction() + " " + dial.getDataString());
        tap(reserve.findViewById(R.id.btn_jumppickcustomer));
        waitForScreen(NewPickCustomerActivity.class);
    }

    @Test
    public void reservationCancelled() {
        ReserveBillActivity reserve = openReservation();
        // The test checks only that the reservation screen finishes after this button.
        tap(reserve.findViewById(R.id.btn_distribution));
        waitFor("the reservation closed", reserve::isFinishing);
    }
}
