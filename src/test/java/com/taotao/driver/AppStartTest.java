/*
 * Robolectric tests of the startup path. launch resolves the manifest's launcher activity, checks
 * that it is the splash screen and that the application class is right, then builds it. Each test
 * advances the main looper two seconds so the splash screen's delayed navigation fires, then
 * follows the started intents. A first run goes through the three-page guide to login and records
 * the first-run flag. A run with the flag already set goes straight to login.
 */
package com.taotao.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import com.taotao.driver.app.AppApplication;
import com.taotao.driver.ui.GuideActivity;
import com.taotao.driver.ui.SplashActivity;
import com.taotao.driver.ui.login.LoginActivity;
import com.taotao.driver.utils.CacheInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's launcher, splash, the guide on a first run, then login. */
public class AppStartTest extends AppTestSupport {

    private SplashActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if the manifest declares no launcher activity for this package.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        return show(Robolectric.buildActivity(SplashActivity.class, main).setup().get());
    }

    @Test
    public void firstRunShowsGuideThenLogin() {
        launch();
        // If the splash screen has not started another screen within these two seconds of looper
        // time, next fails.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp_Pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moves to the last page before tapping submit.
        pager.setCurrentItem(2);
        guide.findViewById(R.id.tv_submit).performClick();
        next(LoginActivity.class);
        // The guide's submit stores the same flag that the second test sets beforehand.
        assertEquals("yes", CacheInfo.getIsFirst());
    }

    @Test
    public void laterStartWithoutUserGoesToLogin() {
        CacheInfo.setFirst("yes");
        launch();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        next(LoginActivity.class);
    }
}
