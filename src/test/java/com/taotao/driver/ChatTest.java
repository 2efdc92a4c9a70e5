/*
 * End-to-end chat tests in which the app runs against the test server at driver.server.url. Plain
 * HTTP POSTs to its stub endpoints create orders, send messages as a passenger and read stored
 * history. The first test goes on duty with a simulated GPS fix and takes a forced order. It then
 * receives passenger messages on the pick-up and navigation screens, checking the unread badge
 * each time, and chats both ways. The second test checks that a finished trip opens chat with its
 * history but no input. Rows are compared as type:text, where the data shows 1 for passenger
 * messages and 0 for the driver's.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.taotao.driver.entity.ChatEntity;
import com.taotao.driver.ui.chat.ChatActivity;
import com.taotao.driver.ui.chat.ChatAdapter;
import com.taotao.driver.ui.chat.ChatUtils;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.order.activity.GPSNaviActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.ui.personcenter.activity.PersonCenterActivity;
import com.taotao.driver.ui.personcenter.activity.TravelActivity;
import com.taotao.driver.ui.personcenter.activity.TravelDetailsActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Chat with the passenger. */
public class ChatTest extends AppTestSupport {

    @Test
    public void runningOrderChatSendsAndReceives() throws Exception {
        // Puts the driver on duty at a fix near the order's start coordinates before the order is
        // pushed.
        onDuty();
        post("stub/order/new?passengerPhone=13900000001&startAddress=A&startLat=22.61&startLng=114.03&endAddress=B&endLat=22.53&endLng=114.05&reserve=0&grab=0&force=1");
        NewPickCustomerActivity pick = waitForScreen(NewPickCustomerActivity.class);
        // Unread counts accumulate across screens: 1 on the pick-up screen, then 2 after the
        // second message on the navigation screen.
        passengerWrites(pick, "在哪", "1");
        pick.findViewById(R.id.tv_navigation).performClick();
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        passengerWrites(navi, "快点", "2");
        navi.findViewById(R.id.rl_msg).performClick();
        ChatActivity chat = next(ChatActivity.class);
        TextView input = chat.findViewById(R.id.et_chat);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);  // empty: refused
        input.setText("马上到");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Sent from a different passenger id. The expected rows below show that it stays out of
        // this chat.
        post("stub/im/send?from=IM_PASSENGER3002&to=IM_DRIVER1001&appKey=&text=" + URLEncoder.encode("别人的", "UTF-8"));  // another passenger: not this chat
        post("stub/im/send?from=IM_PASSENGER3001&to=IM_DRIVER1001&appKey=&text=" + URLEncoder.encode("好的", "UTF-8"));
        // Four rows are expected: the two earlier passenger messages, the driver's reply and the
        // matching passenger's answer.
        waitFor("reply", () -> rows(chat).size() >= 4);
        assertEquals("[1:在哪, 1:快点, 0:马上到, 1:好的]", rows(chat).toString());
        // The history shows that the driver's text reached the server addressed to the passenger,
        // with appKey passenger.
        assertTrue(post("stub/im/history?a=IM_DRIVER1001&b=IM_PASSENGER3001").contains("\"from\":\"IM_DRIVER1001\",\"to\":\"IM_PASSENGER3001\",\"appKey\":\"passenger\",\"text\":\"马上到\""));
    }

    @Test
    public void tripDetailShowsHistoryOnly() throws Exception {
        MainActivity main = loginByPassword("13800000001", "123456");
        post("stub/im/send?from=IM_PASSENGER3001&to=IM_DRIVER1001&appKey=&text=" + URLEncoder.encode("谢谢师傅", "UTF-8"));
        // Waits until conversation 3001 counts one unread message before opening the trip, so the
        // badge has a value to show.
        waitFor("the passenger's message", () -> ChatUtils.INSTANCE.getSingleConversationUnHaveCount("3001") == 1);
        main.findViewById(R.id.toolbar_left_iv).performClick();
        next(PersonCenterActivity.class).findViewById(R.id.tv_sum2).performClick();
        TravelActivity travel = next(TravelActivity.class);
        RecyclerView trips = travel.findViewById(R.id.recyclerview);
        // More than one child means the list has drawn its rows; the first row is tapped.
        waitFor("the trips", () -> trips.getChildCount() > 1);
        trips.getChildAt(0).findViewById(R.id.ll_item).performClick();
        TravelDetailsActivity detail = next(TravelDetailsActivity.class);
        waitFor("the trip", () -> ((TextView) detail.findViewById(R.id.tv_msg_nums)).getText().toString().equals("1"));
        assertCardAndBadgeShow(detail);
        detail.findViewById(R.id.tv_sendmsg).performClick();
        ChatActivity chat = next(ChatActivity.class);
        assertEquals("[1:谢谢师傅]", rows(chat).toString());
        // The input bar is hidden: a past trip shows its messages but cannot send new ones.
        assertEquals(View.GONE, chat.findViewById(R.id.lin_chat).getVisibility());
    }

    /** Logs in with a GPS fix (the location service the app started runs) and goes on duty. */
    private static void onDuty() {
        // The fix is injected before login, so the location service that login starts can read it
        // once it is built below.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.6093);
        fix.setLongitude(114.0291);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = loginByPassword("13800000001", "123456");
        // Robolectric does not run started services by itself, so this builds the service that
        // login asked for from its intent and starts it.
        Robolectric.buildService(LocationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        waitFor("location", () -> !CacheInfo.getLatitude().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));  // the home screen reads the driver 250 ms after resume
        main.findViewById(R.id.btn_submit).performClick();
        // The button text changing to 收车 is the sign that the duty request succeeded.
        waitFor("on duty", () -> ((Button) main.findViewById(R.id.btn_submit)).getText().toString().equals("收车"));
    }

    /** With the order on the screen, the passenger writes and the unread badge counts it. */
    private static void passengerWrites(Activity screen, String text, String unread) throws Exception {
        // Waits until the screen shows the order's passenger phone, so the message arrives after
        // the order has loaded.
        waitFor("the order", () -> ((TextView) screen.findViewById(R.id.tv_mobile)).getText().toString().equals("13900000001"));
        post("stub/im/send?from=IM_PASSENGER3001&to=IM_DRIVER1001&appKey=&text=" + URLEncoder.encode(text, "UTF-8"));
        waitFor("the unread badge", () -> ((TextView) screen.findViewById(R.id.tv_msg_nums)).getText().toString().equals(unread));
        assertCardAndBadgeShow(screen);
    }

    /** The passenger's phone keeps its width and the unread badge lies inside the screen. */
    private static void assertCardAndBadgeShow(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        View badge = screen.findViewById(R.id.tv_msg_nums);
        int[] at = new int[2];
        badge.getLocationOnScreen(at);
        // The badge must be visible, laid out, and end within the window width, so the phone text
        // cannot push it off screen.
        assertTrue(badge.isShown() && badge.getWidth() > 0 && at[0] + badge.getWidth() <= screen.getWindow().getDecorView().getWidth());
        assertTrue(screen.findViewById(R.id.tv_mobile).getWidth() > 0);
    }

    private static List<String> rows(ChatActivity chat) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = chat.findViewById(R.id.recyclerview);
        // Each adapter row becomes getType and getText joined as type:text, in list order.
        for (ChatEntity e : ((ChatAdapter) list.getAdapter()).getData()) rows.add(e.getType() + ":" + e.getText());
        return rows;
    }

    /**
     * Sends a bodiless POST to the test server and returns the body decoded as UTF-8. A 4xx or 5xx
     * status makes getInputStream throw, which fails the test.
     */
    private static String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("driver.server.url") + path).openConnection();
        c.setRequestMethod("POST");
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
