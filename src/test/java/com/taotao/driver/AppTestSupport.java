package com.taotao.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.SplashActivity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.LocationService;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Set;
import java.util.function.BooleanSupplier;

import cn.jpush.im.android.api.JMessageClient;

import server.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server at driver.server.url (set by surefire),
 * started once and reset to its seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            int port = java.net.URI.create(System.getProperty("driver.server.url")).getPort();
            server = new StandInServer(port).start();
        }
    }

    @Before
    public void freshState() throws Exception {
        server.reset();
        MMKV.onExit();
        MMKVTools.instance = null;
    }

    /** Ends what the app started, as the end of its process would, then runs what the last screen posted (ButterKnife re-enables clicks by a post) and lets its requests finish, so the next test starts clean. */
    @After
    public void idleMainLooper() throws Exception {
        // the app's process ends here, and with it its screens' timers (stopped on pause and destroy), the location
        // service's timer, the push and IM polling and the pushes handed out
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        Set<Activity> screens = AppApplication.getInstance().allActivities;
        for (Activity screen : screens == null ? new ArrayList<Activity>() : new ArrayList<>(screens)) {
            if (screen.isResumed()) host.callActivityOnPause(screen);
            if (!screen.isDestroyed()) host.callActivityOnDestroy(screen);
        }
        if (LocationService.getInstance() != null) LocationService.getInstance().onDestroy();
        PushAgent.endProcess();
        JMessageClient.endProcess();
        // a second of the app's time, so that requests still in flight are answered in this test
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Runs the main looper and lets background requests finish until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; last message: " + lastMessage());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the screen that the given one (or the application) asked for last, and prints it. */
    protected static <T extends Activity> T next(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + intent.getComponent().getClassName() + " started");
        }
        return show(Robolectric.buildActivity(expected, intent).setup().get());
    }

    /** Waits until a screen of the given kind is started, then starts it. */
    protected static <T extends Activity> T waitForScreen(Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return intent != null && expected.getName().equals(intent.getComponent().getClassName());
        });
        return next(expected);
    }

    /** From the app's start (guide already seen) through the password login to the home screen. */
    protected static MainActivity loginByPassword(String phone, String password) {
        CacheInfo.setFirst("yes");
        show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        LoginActivity login = next(LoginActivity.class);
        login.<RadioButton>findViewById(R.id.rb_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.<EditText>findViewById(R.id.login_input_phone_number).setText(phone);
        login.<EditText>findViewById(R.id.login_input_phone_pwd).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return waitForScreen(MainActivity.class);
    }

    /** The text of the latest dialog the app showed (its toasts are dialogs), or null. */
    protected static String lastMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || dialog.getWindow() == null ? null : texts(dialog.getWindow().getDecorView());
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = texts(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) text.append(text.length() > 0 ? " " : "").append(child);
            }
        }
        return text.toString();
    }

    protected static <T extends Activity> T show(T activity) {
        System.out.println("screen: " + activity.getClass().getSimpleName());
        return activity;
    }
}
