/*
 * Robolectric tests of the login flows, each starting at the splash screen with the guide marked
 * seen. start drives the splash screen, waits two seconds of looper time, and rebuilds the login
 * activity from the intent the splash screen started, keeping its controller in a field. sendCode
 * asks the stub server for an SMS code and reads back the code it recorded. The tests cover code
 * login, password login, wrong credentials, a first password for driver 1002, and an expired
 * session sending the app back to login.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;

import com.taotao.driver.ui.SplashActivity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.MMKVTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Login jobs. */
public class LoginTest extends AppTestSupport {
    /**
     * The controller is kept so a test can destroy the login screen once it has finished.
     */
    private ActivityController<LoginActivity> login;

    /** Lets posted work run (ButterKnife re-enables clicks by a post; a dropped post blocks later clicks). */
    /** From the app's start (guide seen) to the login screen, which opens on the code tab. */
    private LoginActivity start() {
        // Marks the guide as seen, so the splash screen goes to login rather than to the guide.
        CacheInfo.setFirst("yes");
        show(Robolectric.buildActivity(SplashActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The intent the splash screen started is reused, so the login screen gets the same
        // extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        return show(login.get());
    }

    /** Code tab: types the phone, asks for a code, waits for the countdown; returns the code the server sent. */
    private String sendCode(LoginActivity a, String phone) {
        a.<EditText>findViewById(R.id.login_input_phone_number).setText(phone);
        a.findViewById(R.id.tvSendCode).performClick();
        // The send button is disabled while the countdown runs, which shows the request went out.
        // Only then is the code read from the stub.
        waitFor("countdown", () -> !a.findViewById(R.id.tvSendCode).isEnabled());
        return server.lastSmsCode(phone);
    }

    private void enter(LoginActivity a, int field, String text, int button) {
        a.<EditText>findViewById(field).setText(text);
        a.findViewById(button).performClick();
    }

    private void waitForMessage(String message) {
        waitFor(message, () -> message.equals(lastMessage()));
    }

    @Test
    public void codeLoginOpensHomeAndSetsPushAlias() {
        LoginActivity a = start();
        String code = sendCode(a, "13800000001");
        // The login button stays disabled until a code has been typed.
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        enter(a, R.id.login_input_phone_code, code, R.id.tv_login);
        waitForScreen(MainActivity.class);
        assertFalse(TextUtils.isEmpty(CacheInfo.getToken()));
        waitFor("push alias 1001", () -> server.hasPushAlias("1001"));
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginActivity a = start();
        String code = sendCode(a, "13800000001");
        // Picks a code that differs from the one sent: "111111" if the server sent "000000",
        // otherwise "000000".
        enter(a, R.id.login_input_phone_code, code.equals("000000") ? "111111" : "000000", R.id.tv_login);
        waitForMessage("验证码错误");
    }

    @Test
    public void passwordLoginOpensHome() {
        loginByPassword("13800000001", "123456");
        assertFalse(TextUtils.isEmpty(CacheInfo.getToken()));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity a = start();
        // Switching to the password tab needs an idle so the tab change and the posted click
        // re-enable run before typing.
        a.<RadioButton>findViewById(R.id.rb_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.<EditText>findViewById(R.id.login_input_phone_number).setText("13800000001");
        enter(a, R.id.login_input_phone_pwd, "654321", R.id.tv_login);
        waitForMessage("密码错误");
    }

    /** Logs driver 1002 (no password yet) in by code: the set-password page opens. */
    private LoginActivity toSetPassword() {
        LoginActivity a = start();
        enter(a, R.id.login_input_phone_code, sendCode(a, "13800000002"), R.id.tv_login);
        // The set-password form appears inside the same login activity, so the test waits for its
        // confirm button to exist.
        waitFor("set password page", () -> a.findViewById(R.id.tv_makesure) != null);
        return a;
    }

    @Test
    public void firstLoginSetsPasswordThenOpensHome() {
        LoginActivity a = toSetPassword();
        a.<EditText>findViewById(R.id.login_input_phone_pwd1).setText("abc123");
        enter(a, R.id.login_input_phone_pwd2, "abc123", R.id.tv_makesure);
        waitForScreen(MainActivity.class);
        // The new password is stored under "UserPwd".
        assertEquals("abc123", MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserPwd", ""));
    }

    @Test
    public void mismatchedPasswordsAreRefused() {
        LoginActivity a = toSetPassword();
        a.<EditText>findViewById(R.id.login_input_phone_pwd1).setText("abc123");
        enter(a, R.id.login_input_phone_pwd2, "abc124", R.id.tv_makesure);
        waitForMessage("请确保两次密码一致");
    }

    @Test
    public void lostTokenReturnsToLogin() {
        LoginActivity a = start();
        enter(a, R.id.login_input_phone_code, sendCode(a, "13800000001"), R.id.tv_login);
        waitFor("login finished", a::isFinishing);
        // The finished login screen is destroyed, so a later login screen is a new one.
        login.destroy();
        // Expiring the session makes the next authorised request from home fail.
        server.expireSession("1001");
        waitForScreen(MainActivity.class); // its refresh requests the summary
        waitForScreen(LoginActivity.class);
        // The return to login clears the stored user info and removes the push alias for driver
        // 1001.
        assertTrue(TextUtils.isEmpty(MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "")));
        waitFor("push alias removed", () -> !server.hasPushAlias("1001"));
    }
}
