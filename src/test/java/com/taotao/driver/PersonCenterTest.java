/*
 * Walks the driver's own-account screens under Robolectric. Each test logs in with loginByPassword
 * and opens the person centre from the home toolbar. It then clicks through the screens and waits
 * on the texts the server data fills in. Screens are opened with next, except settings:
 * openSettings builds that screen itself with an ActivityController so a test can pause and resume
 * it. Dialogs are read through ShadowDialog. confirm presses the latest dialog's positive button
 * after destroying finished screens. showing checks only dialogs still on screen, flattening their
 * view tree to text with texts.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.ui.main.activity.MainActivity;
import com.taotao.driver.ui.order.activity.BillInfoActivity;
import com.taotao.driver.ui.personcenter.activity.CarInfoActivity;
import com.taotao.driver.ui.personcenter.activity.ModifyPasswordActivity;
import com.taotao.driver.ui.personcenter.activity.PersonCenterActivity;
import com.taotao.driver.ui.personcenter.activity.SetActivity;
import com.taotao.driver.ui.personcenter.activity.SetZFBActivity;
import com.taotao.driver.ui.personcenter.activity.TravelActivity;
import com.taotao.driver.ui.personcenter.activity.TravelDetailsActivity;
import com.taotao.driver.ui.personcenter.activity.WalletActivity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.DialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Person-centre jobs: profile and car, settings and log out, payout account, password, wallet, trips. */
public class PersonCenterTest extends AppTestSupport {

    @Test
    public void personCentreShowsProfileAndCar() {
        PersonCenterActivity center = openPersonCenter();
        // tv_sum1 holds the rating from the profile that openPersonCenter has already waited for.
        assertEquals("4.9", text(center, R.id.tv_sum1));
        center.findViewById(R.id.jump_carinfo).performClick();
        CarInfoActivity car = next(CarInfoActivity.class);
        // The car screen loads its data after it opens, so the test waits for the plate and then
        // reads the other fields.
        waitFor("car", () -> text(car, R.id.tv_text1).equals("粤BD12345"));
        assertEquals("舒适", text(car, R.id.tv_text7));
        // Only the per-minute unit of the rate is checked, not the amount.
        assertTrue(text(car, R.id.tv_text10).endsWith("元/分钟"));
    }

    @Test
    public void settingsThenLogOut() {
        SetActivity set = openSettings().get();
        set.findViewById(R.id.btn_exit).performClick();
        // confirm destroys the finished screens first, then accepts the log-out question.
        confirm();
        next(LoginActivity.class);
        // The stored token is empty after logging out.
        assertTrue(TextUtils.isEmpty(CacheInfo.getToken()));
    }

    @Test
    public void payoutAccountShownInSettings() {
        ActivityController<SetActivity> set = openSettings();
        set.get().findViewById(R.id.jump_setzfb).performClick();
        SetZFBActivity zfb = next(SetZFBActivity.class);
        // The account is typed with a space in it. The last wait expects it stored and shown
        // without the space.
        zfb.<EditText>findViewById(R.id.ed_money1).setText("new account@example.com");
        zfb.findViewById(R.id.btn_save).performClick();
        waitFor("saved", zfb::isFinishing);
        // The settings screen shows the new account only after a pause and resume. That is why
        // openSettings returns the controller.
        set.pause().resume();
        waitFor("account", () -> text(set.get(), R.id.tv_zfbaccount).equals("newaccount@example.com"));
    }

    @Test
    public void changedPasswordLogsIn() {
        SetActivity set = openSettings().get();
        set.findViewById(R.id.cv_modify_password).performClick();
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        // An 18-digit ID number and a six-character password, which the server accepts. The new
        // password is used to log in below.
        changePassword(modify, "440301198503120011", "654321");
        waitFor("changed", modify::isFinishing);
        set.findViewById(R.id.btn_exit).performClick();
        confirm();
        LoginActivity login = next(LoginActivity.class);
        // Switches to the password tab, then idles so its fields are in place before they are
        // filled.
        login.findViewById(R.id.rb_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.<EditText>findViewById(R.id.login_input_phone_number).setText("13800000001");
        login.<EditText>findViewById(R.id.login_input_phone_pwd).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        waitForScreen(MainActivity.class);
    }

    @Test
    public void passwordChangeChecksItsFields() {
        SetActivity set = openSettings().get();
        set.findViewById(R.id.cv_modify_password).performClick();
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        // A 10-digit ID fails inside the screen without a request, so the message is checked at
        // once with no wait.
        changePassword(modify, "4403011985", "654321");
        assertTrue(showing("请输入正确的身份证号"));
        // Five characters falls below the 6 to 18 range the message asks for.
        changePassword(modify, "440301198503120011", "12345");
        assertTrue(showing("请输入6-18位新密码"));
        // This 18-digit ID passes the local checks but the server refuses it, so the message is
        // waited for and the screen stays open.
        changePassword(modify, "440301198503129999", "654321");
        waitFor("refusal", () -> showing("身份证号码不正确"));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void walletRecordsPagedAndWithdraw() {
        WalletActivity wallet = openWallet();
        RecyclerView list = wallet.findViewById(R.id.xr_view);
        assertEquals(10 + 1, list.getAdapter().getItemCount()); // rows and the load-more footer
        // Scrolling to the footer at position 10 loads the next page, which here adds one record:
        // 11 rows plus the footer.
        list.scrollToPosition(10);
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11 + 1);
        // The withdrawal asks for confirmation first. The success text only appears after the
        // server replies.
        wallet.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitFor("withdrawn", () -> showing("确定成功"));
    }

    @Test
    public void withdrawWithNoBalanceShowsServerMessage() {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.btn_submit).performClick();
        confirm();
        waitFor("withdrawn", () -> showing("确定成功"));
        SwipeRefreshLayout swipe = wallet.findViewById(R.id.swipeLayout);
        // setRefreshing(true) shows the spinner but does not notify the listener, so the screen's
        // listener is called directly below.
        swipe.setRefreshing(true);
        // the app's own refresh listener
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The balance is parsed as a number, so any format of zero passes, for example 0, 0.0 or
        // 0.00.
        waitFor("empty balance", () -> Double.parseDouble(text(wallet, R.id.tv_allmoney)) == 0);
        wallet.findViewById(R.id.btn_submit).performClick();
        confirm();
        // With nothing left to withdraw, a second withdrawal shows the server's refusal message.
        waitFor("refusal", () -> showing("提现失败 可提现余额不足"));
    }

    @Test
    public void tripHistoryToDetailWithTrackAndFare() {
        PersonCenterActivity center = openPersonCenter();
        // tv_sum2 opens the trip history.
        center.findViewById(R.id.tv_sum2).performClick();
        TravelActivity travel = next(TravelActivity.class);
        RecyclerView list = travel.findViewById(R.id.recyclerview);
        // The first page holds ten trips plus the load-more footer.
        waitFor("trips", () -> list.getAdapter().getItemCount() == 10 + 1);
        list.scrollToPosition(10);
        // The second page adds three trips, so 13 rows plus the footer make 14.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 14);
        // Scrolls back to the top and idles so the first row has a view holder to click.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        TravelDetailsActivity details = next(TravelDetailsActivity.class);
        AMap map = details.<TextureMapView>findViewById(R.id.map).getMap();
        // The track polyline is drawn only after the trace has loaded.
        waitFor("track", () -> !map.getPolylines().isEmpty());
        // The whole track has 35 * 12 + 1 points. The same count is checked again on the map-less
        // load below.
        assertEquals(35 * 12 + 1, map.getPolylines().get(0).getPoints().size());
        assertEquals("未支付", text(details, R.id.tv_state));
        details.findViewById(R.id.ll_cost_details).performClick();
        BillInfoActivity bill = next(BillInfoActivity.class);
        waitFor("fare", () -> bill.<ViewGroup>findViewById(R.id.ll_chargeFees).getChildCount() == 2); // fare and other fees
        // texts puts a space after every TextView's text, so a row's label and amount read as one
        // phrase.
        assertTrue(texts(bill.findViewById(R.id.ll_chargeFees)).contains("过路过桥费 10.00元"));

        // the same trip again with the map style not yet copied (no map is set up): the detail and its track load
        // with no error shown
        ReflectionHelpers.setField(AppApplication.getInstance(), "mapStylePath", null);
        // Counts the app's own error dialogs shown so far, so the check at the end can tell
        // whether a new one appeared.
        long messages = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogUtil.CustomNormalDialog).count();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        TravelDetailsActivity bare = next(TravelDetailsActivity.class);
        // Without a map there is no polyline to count, so the private trace list is read instead.
        waitFor("track without map", () -> ReflectionHelpers.<List<?>>getField(bare, "mTraceList") != null
                && ReflectionHelpers.<List<?>>getField(bare, "mTraceList").size() == 35 * 12 + 1);
        // Waits one second of wall-clock time so any late page request can arrive before the count
        // is checked again.
        long until = System.currentTimeMillis() + 1000;
        waitFor("later requests", () -> System.currentTimeMillis() > until);
        assertEquals(35 * 12 + 1, ReflectionHelpers.<List<?>>getField(bare, "mTraceList").size()); // no page loaded twice
        assertEquals(messages, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogUtil.CustomNormalDialog).count());
    }

    private static PersonCenterActivity openPersonCenter() {
        MainActivity home = loginByPassword("13800000001", "123456");
        // The left toolbar icon on the home screen opens the person centre.
        home.findViewById(R.id.toolbar_left_iv).performClick();
        PersonCenterActivity center = next(PersonCenterActivity.class);
        // Waiting on the name means the profile request has returned before a test reads other
        // fields.
        waitFor("profile", () -> text(center, R.id.tv_name).equals("张建国"));
        return center;
    }

    private static ActivityController<SetActivity> openSettings() {
        openPersonCenter().findViewById(R.id.jump_set).performClick();
        // The started intent is taken from the queue and the activity is built from it by hand, so
        // the caller holds its controller.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class, intent).setup();
        // The screen shows the stored payout account only once its data has loaded, so the wait
        // means settings are ready.
        waitFor("settings", () -> text(set.get(), R.id.tv_zfbaccount).equals("zhangjg@example.com"));
        return set;
    }

    private static WalletActivity openWallet() {
        openPersonCenter().findViewById(R.id.iv_jump_wallet).performClick();
        WalletActivity wallet = next(WalletActivity.class);
        // More than one item means there is at least one record besides the footer.
        waitFor("records", () -> ((RecyclerView) wallet.findViewById(R.id.xr_view)).getAdapter().getItemCount() > 1);
        return wallet;
    }

    private static void changePassword(ModifyPasswordActivity modify, String idCard, String password) {
        modify.<EditText>findViewById(R.id.et_id_card).setText(idCard);
        modify.<EditText>findViewById(R.id.et_password).setText(password);
        // Idling runs any work posted by the text changes before the commit button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        modify.findViewById(R.id.tv_commit).performClick();
    }

    /** The system destroys the screens that finished, then the user taps the positive button of the dialog on screen. */
    private static void confirm() {
        // The list is copied first, so the loop is not disturbed if destroying a screen changes
        // allActivities.
        for (Activity a : new ArrayList<>(AppApplication.getInstance().allActivities)) {
            // Finished screens are destroyed through reflection, as the system would destroy them.
            // Screens still open are left alone.
            if (a.isFinishing()) ReflectionHelpers.callInstanceMethod(a, "performDestroy");
        }
        // getLatestDialog is the most recently created dialog. It fails with a
        // NullPointerException if none was created.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
    }

    /** Whether a dialog on screen reads the text (screens behind may show their own dialogs meanwhile). */
    private static boolean showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing skips dismissed dialogs, unlike shown in OrderDispatchTest. contains
            // matches any part of the joined text.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return true;
        }
        return false;
    }

    private static String texts(View v) {
        // Builds the text depth first: a view's own text comes first, then each child's in order,
        // with each TextView's text followed by one space.
        StringBuilder t = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + " " : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) t.append(texts(((ViewGroup) v).getChildAt(i)));
        return t.toString();
    }

    private static String text(Activity a, int id) {
        // Throws if the id is missing or is not a TextView.
        return a.<TextView>findViewById(id).getText().toString();
    }
}
