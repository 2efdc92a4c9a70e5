package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.order.activity.NewPickCustomerActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Trip jobs: the running order from acceptance to the evaluation of the passenger. */
public class TripTest extends AppTestSupport {

    @Test
    public void slideStepsTheOrderToTheBill() {
        NewPickCustomerActivity pick = runningOrder();
        TextView label = pick.findViewById(R.id.tv_message);
        waitFor("the order", () -> "去接他".equals(label.getText().toString()));
        for (String next : new String[]{"到达上车地点", "接到乘客", "到达目的地"}) {
            slide(pick);
            waitFor(next, () -> next.equals(label.getText().toString()));
        }
        assertFalse(lastMessage(), pick.isFinishing());
    }

    /** Logs in, goes on duty at a device fix, and has a passenger order assigned by force dispatch. */
    private static NewPickCustomerActivity runningOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5405);
        fix.setLongitude(113.9530);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity home = loginByPassword("13800000001", "123456");
        Robolectric.buildService(LocationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        waitFor("a location fix", () -> !TextUtils.isEmpty(CacheInfo.getLatitude()));
        home.findViewById(R.id.btn_submit).performClick();
        waitFor("on duty", () -> "0".equals(CacheInfo.getDrivingState()));
        passenger("order/new", "passengerPhone", "13900000001", "startAddress", "南山科技园", "startLat", "22.5415",
                "startLng", "113.9540", "endAddress", "深圳北站", "endLat", "22.6093", "endLng", "114.0291", "force", "1");
        return waitForScreen(NewPickCustomerActivity.class);
    }

    /** A request of the passenger side to the stand-in server. */
    private static void passenger(String path, String... params) {
        StringBuilder url = new StringBuilder(server.baseUrl() + "stub/" + path);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
            c.setRequestMethod("POST");
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Drags the knob of the screen's slide control to the end. */
    private static void slide(android.app.Activity screen) {
        View knob = screen.findViewById(R.id.rl_mark_layout);
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5000, 0, 0));
    }
}
