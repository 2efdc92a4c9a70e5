/*
 * Robolectric tests of the home screen after a password login against the stub server. They cover
 * the day's summary, reservation card and message list, and going on and off duty, with the stored
 * driving state "0" on duty and "1" off duty. They also cover location upload through
 * LocationService, the refusal to go off duty during a running order, and falling back to login
 * without a user. The last groups are the back-twice exit, the statistics page and the
 * listening-mode screen. locate must run before login in the tests that need a position: it takes
 * the LocationService intent the application started and runs the service by hand. onDuty then
 * toggles duty once the summary has loaded.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.SplashActivity;
import com.taotao.driver.ui.WebViewActivity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.main.activity.ModeCHooseActivity;
import com.taotao.driver.ui.main.activity.StatisticsActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.ui.order.activity.ReserveBillActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/** The home screen: the day's summary, the next reservation, messages, pick list; duty; location; statistics; listening mode. */
public class HomeTest extends AppTestSupport {

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    /** A GPS fix on the device, then the location service that the application started, until the fix is stored. */
    private static ServiceController<LocationService> locate() {
        // Bearing 90 is set so the upload's direction and the cached bearing can be checked as
        // "90.0".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5431);
        fix.setLongitude(114.0579);
        fix.setBearing(90);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        // The application has only asked for the service. The test takes that intent, checks that
        // it names LocationService, and runs create and startCommand itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        // The service is in place once CacheInfo holds the latitude as the string "22.5431".
        waitFor("a stored fix", () -> "22.5431".equals(CacheInfo.getLatitude()));
        return service;
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after its posted re-enable). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void onDuty(MainActivity home) {
        // Waiting for the summary count "1" means the home data has arrived before duty is
        // toggled.
        waitFor("summary", () -> "1".equals(text(home, R.id.tv_sum1)));
        Button submit = home.findViewById(R.id.btn_submit);
        click(home, R.id.btn_submit);
        // On duty, the button offers "收车" and the cached driving state is "0".
        waitFor("on duty", () -> "收车".contentEquals(submit.getText()));
        assertEquals("0", CacheInfo.getDrivingState());
    }

    private static void post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        // Checks only the HTTP status 200, not the body.
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void homeShowsTheDay() {
        MainActivity home = loginByPassword("13800000001", "123456");
        RecyclerView messages = home.findViewById(R.id.xrRecyclerView);
        // The home list shows the two messages the stub server holds for this driver.
        waitFor("messages", () -> messages.getAdapter().getItemCount() == 2);
        waitFor("the reservation card", () -> text(home, R.id.tv_startpoint).equals("华强北"));
        assertEquals("1", text(home, R.id.tv_sum1));
        assertEquals("深圳北站", text(home, R.id.tv_endpoint));

        click(home, R.id.lcd_jumpreservebill);
        // peekNextStartedActivity leaves the intent queued, so next can still take the reservation
        // screen afterwards. The intent must carry orderId 5005.
        assertEquals("5005", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("orderId"));
        next(ReserveBillActivity.class);

        // Taps the inner row layout of the first message, which opens it as a web page titled with
        // the message.
        messages.getChildAt(0).findViewById(R.id.linear_msg).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        assertEquals("系统维护通知", text(page, R.id.tv_maintitle));
    }

    @Test
    public void goOnDutyAndOff() {
        ServiceController<LocationService> service = locate();
        MainActivity home = loginByPassword("13800000001", "123456");
        // The red dot on the pick list shows after login.
        waitFor("pick list dot", () -> home.findViewById(R.id.iv_redcricle).getVisibility() == View.VISIBLE);
        onDuty(home);
        // The order-choosing row is visible only once the driver is on duty.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_choosebill).getVisibility());
        TextView submit = home.findViewById(R.id.btn_submit);
        click(home, R.id.btn_submit);
        // Going off duty restores "点击出车" and stores driving state "1".
        waitFor("off duty", () -> "点击出车".contentEquals(submit.getText()));
        assertEquals("1", CacheInfo.getDrivingState());
        service.destroy();
    }

    @Test
    public void locationUploadedWhileOnDuty() {
        ServiceController<LocationService> service = locate();
        onDuty(loginByPassword("13800000001", "123456"));
        // earlier tests' location timers may still upload their own fixes: look for this one's
        waitFor("an upload", () -> server.locations("1001").stream().anyMatch(m -> "114.0579".equals(m.get("lgt"))));
        // Reads the first upload with this test's longitude and checks the direction derived from
        // bearing 90.
        Map<String, String> sent = server.locations("1001").stream().filter(m -> "114.0579".equals(m.get("lgt"))).findFirst().get();
        assertEquals("90.0", sent.get("direction"));
        assertEquals("90.0", CacheInfo.getLocationBearing());
        // started once more, then stopped: the first start's timer takes no more ticks either
        Timer first = ReflectionHelpers.getField(service.get(), "mTimer");
        service.startCommand(0, 2);
        service.destroy();
        // Timer.schedule throws IllegalStateException on a cancelled timer. This proves destroy
        // also cancelled the timer from the first start.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void runningOrderReopensOrderScreenAndOffDutyIsRefused() throws Exception {
        ServiceController<LocationService> service = locate();
        MainActivity home = loginByPassword("13800000001", "123456");
        onDuty(home);
        // force=1 makes the stub push the order to this driver, and the app opens the pick-up
        // screen for it.
        post("stub/order/new?passengerPhone=13900000001&startAddress=A&startLat=22.54&startLng=114.05&endAddress=B&endLat=22.60&endLng=114.02&reserve=0&grab=0&force=1");
        waitForScreen(NewPickCustomerActivity.class); // by the push of the forced order
        // With the order running, the off-duty tap must bring up a dialog with the refusal text,
        // and the driving state stays on duty.
        click(home, R.id.btn_submit);
        waitFor("refusal", () -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getWindow() != null
                && find(d.getWindow().getDecorView(), TextView.class, "您有进行中的订单，不能收车") != null));

        show(Robolectric.buildActivity(SplashActivity.class).setup().get()); // the app started again
        // Two seconds of looper time let the splash screen's delayed hand-off to the home screen
        // run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        MainActivity again = next(MainActivity.class);
        waitForScreen(NewPickCustomerActivity.class);
        assertEquals("收车", text(again, R.id.btn_submit)); // the stored driving state
        service.destroy();
    }

    @Test
    public void homeWithoutUserGoesToLogin() {
        loginByPassword("13800000001", "123456");
        AppApplication.getInstance().allActivities.removeIf(Activity::isFinishing); // the host destroys finished screens
        // The home screen is built and paused, then the user is cleared and it is resumed, so the
        // user check on resume finds no one.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause();
        CacheInfo.exitLoginSetUserInfoSP();
        home.resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        next(LoginActivity.class);
        // Home finishes itself after opening login.
        assertTrue(home.get().isFinishing());
    }

    @Test
    public void homeOpenedWithNoUserGoesToLogin() {
        // Opened without any login first, home goes straight to the login screen.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        next(LoginActivity.class);
    }

    @Test
    public void backTwiceExits() {
        MainActivity home = loginByPassword("13800000001", "123456");
        // The first back press only shows the hint toast and keeps the screen.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press finishes home and stops LocationService.
        assertTrue(home.isFinishing());
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void statisticsFromTheSummary() {
        MainActivity home = loginByPassword("13800000001", "123456");
        waitFor("summary", () -> "1".equals(text(home, R.id.tv_sum1)));
        click(home, R.id.ll_statistics);
        StatisticsActivity stats = next(StatisticsActivity.class);
        View orders = stats.findViewById(R.id.sl_ordercount);
        waitFor("statistics", () -> orders.getVisibility() == View.VISIBLE);
        // The statistics card reports one order today and a difference of zero between the two
        // previous days.
        assertEquals("今日已接 1 单", ((TextView) orders.findViewById(R.id.tv_s_today)).getText().toString());
        assertEquals("昨天比前天接单量增加 0 单", ((TextView) orders.findViewById(R.id.tv_s_differ)).getText().toString());
    }

    /** Lets the requests of a screen just opened finish. */
    private static void settle() {
        // Passes one second of wall-clock time through waitFor, so requests started by a new
        // screen can complete.
        long until = System.currentTimeMillis() + 1000;
        waitFor("requests", () -> System.currentTimeMillis() > until);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches any view of the type. A non-null text needs a TextView type, because
        // the view is cast to TextView before comparing.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    private static ModeCHooseActivity openMode(MainActivity home) {
        click(home, R.id.btn_distribution);
        ModeCHooseActivity mode = next(ModeCHooseActivity.class);
        // settle gives the mode screen time to load its saved settings before the caller reads or
        // changes them.
        settle();
        return mode;
    }

    @Test
    public void listeningModeWithReservedEnd() {
        MainActivity home = loginByPassword("13800000001", "123456");
        ModeCHooseActivity mode = openMode(home);
        // Turning off "now" orders leaves reservations as the active choice.
        mode.<SwitchCompat>findViewById(R.id.sc_now).setChecked(false);
        click(mode, R.id.tv_reserve_end);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based, and DatePicker.updateDate takes the same zero-based month,
        // so tomorrow's values pass through unchanged.
        find(picker.getWindow().getDecorView(), DatePicker.class, null).updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = text(mode, R.id.tv_reserve_end);
        // The label shows the month plus one with two digits, so a month index of 0 is shown as
        // "01".
        assertTrue(shown, shown.startsWith(String.format("%02d/%02d", end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH))));
        // Confirming saves the mode and closes the screen.
        click(mode, R.id.tv_makesure);
        waitFor("saved", mode::isFinishing);

        ModeCHooseActivity again = openMode(home);
        // Reopening must show the saved end date and switch states, which proves they were stored
        // rather than kept in the closed screen.
        assertEquals(shown, text(again, R.id.tv_reserve_end));
        assertFalse(again.<SwitchCompat>findViewById(R.id.sc_now).isChecked());
        assertTrue(again.<SwitchCompat>findViewById(R.id.sc_reserve).isChecked());
    }

    @Test
    public void listeningModeAsksToSaveChanges() {
        ModeCHooseActivity mode = openMode(loginByPassword("13800000001", "123456"));
        // Choosing the map display mode leaves an unsaved change.
        click(mode, R.id.tv_model_map);
        // Leaving through the toolbar icon with a change pending asks whether to save.
        click(mode, R.id.toolbar_right_iv);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(lastMessage(), lastMessage().contains("是否保存更改"));
        find(ask.getWindow().getDecorView(), TextView.class, "保存").performClick();
        waitFor("saved", mode::isFinishing);
        // Saving from the dialog stores display mode "1" and closes the screen.
        assertEquals("1", CacheInfo.getDisplayMode());
    }
}
