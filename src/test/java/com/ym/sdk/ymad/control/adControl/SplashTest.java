/*
 * Robolectric tests of the ad module's splash: the delayed or failing splash over the game for
 * each variant, SplashActivity started by showAd, the return splash started when the game comes
 * back, and SplashAdActivity. Each case calls Game.start, which resets static state, so one test
 * may restart several times. Timing rests on the CMYSDK stub posting a shown ad's close to the
 * main looper, so idle calls decide when results and finishing arrive.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.content.Intent;

import com.ym.crackgame.UnityPlayerActivity;
import com.ym.sdk.SplashActivity;
import com.ym.sdk.SplashAdActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.ym.sdk.ymad.control.adControl.Game.*;
import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash over the game, the return splash and the splash shown when ready. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Huawei99 with the return splash on; the splash id may be empty. */
    private static ActivityController<UnityPlayerActivity> startHuawei(String splashId) throws Exception {
        // showRebackSplashAd 1 overrides the 0 that Game.start sets by default.
        return start("variantName", "ym_hwad", "showRebackSplashAd", "1", "openSplashAdPreload", "1",
                "HUAWEI_SPLASH_ID", splashId, "HUAWEI_VIDEO_ID", "r1");
    }

    private static Intent nextStarted() {
        // Each call takes the intent off the queue, so a second call gives null unless another
        // activity was started.
        return shadowOf(YMSDK.mainappref).getNextStartedActivity();
    }

    @Test
    public void showSplashAdWaitsOnHonorAndHuaweiAndFailsWithoutId() throws Exception {
        start("variantName", "ym_ryad", "HONOR_SPLASH_ID", "s1");
        showSplash();
        // Honor holds the splash back 1000 ms: nothing is shown at 999, then at 1000 the splash
        // shows and its posted close runs too.
        idle(999);
        assertThat(log(), not(containsString("showSplash")));
        idle(1);
        assertThat(log(), containsString("showSplash splash_ad_spot {honor=s1, csj=}\n"));
        assertEquals("closed ", splashResults.toString());

        startHuawei("");
        // Huawei103 adds arh=ARH to the request; the empty splash id makes the stub fail, so the
        // result is "failed ".
        AdContext.getInstance().setAdControl(new HuaweiAdControl.Huawei103AdControl());
        showSplash();
        idle(1000);
        assertThat(log(), containsString("showSplash splash_ad_spot {huawei=, topon=} arh=ARH\n"));
        assertEquals("failed ", splashResults.toString());

        // These variants fail at once, with no idling.
        for (String variant : new String[]{"ym_vivoad", "ym_cy_dyly"}) {
            start("variantName", variant);
            showSplash();
            assertEquals(variant, "failed ", splashResults.toString());
        }
    }

    @Test
    public void splashActivityShowsTheSplashThenGoesBackToTheGame() throws Exception {
        start("variantName", "ym_oppoad", "TOPON_SPLASH_ID", "s1");
        // PTSS starts SplashActivity, which shows the splash at the given position "level" when
        // created and finishes once idle(0) runs the stub's posted close.
        AdContext.getInstance().showAd(YMSDK.mainappref, "PTSS", "level");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted()).create().get();
        assertThat(log(), containsString("showSplash level {topon=s1}\n"));
        assertFalse(splash.isFinishing());
        idle(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returnSplashStartsOnceOverTheGameAndShowsTheReadySplash() throws Exception {
        ActivityController<UnityPlayerActivity> game = startHuawei("s1");
        // Changed so that the check below shows coming back resets it to splash_ad_spot.
        Constants.SPLASH_AD_SPOT = "level";
        // Going to the background preloads the splash, and the stub keeps it ready because the
        // Huawei id is set.
        game.pause().stop();
        assertThat(log(), containsString("loadSplashOnly {huawei=s1, topon=}\n"));
        // Two returns to the game, yet only one SplashAdActivity start follows, 200 ms later: none
        // at 199, one at 200, no second.
        game.start().resume().pause().stop().start().resume();
        assertEquals("splash_ad_spot", Constants.SPLASH_AD_SPOT);
        idle(199);
        assertNull(nextStarted());
        idle(1);
        Intent intent = nextStarted();
        assertEquals(SplashAdActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(nextStarted());

        // The splash activity shows the preloaded splash and finishes once idle(0) runs the close.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        assertThat(log(), containsString("showSplashIfReady splash_ad_spot {huawei=s1, topon=}\n"));
        idle(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noReturnSplashWhenInterceptedNotReadyOrNotOverTheGame() throws Exception {
        ActivityController<UnityPlayerActivity> game = startHuawei("s1");
        // Showing a PTR ad first keeps the return splash from starting.
        AdContext.getInstance().showAd(game.get(), "PTR", "p");
        game.pause().stop().start().resume();
        idle(200);
        assertNull(nextStarted());

        // An empty splash id leaves nothing ready in the stub, so no splash starts.
        game = startHuawei("");
        game.pause().stop().start().resume();
        idle(200);
        assertNull(nextStarted());

        game = startHuawei("s1");
        // Another activity coming to the front while the game stays stopped starts nothing.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        game.pause().stop();
        other.pause().stop().start().resume();
        idle(200);
        assertNull(nextStarted());
    }

    @Test
    public void splashIfReadyFailsForOtherControlsAndDropsTheLateResult() throws Exception {
        start("variantName", "ym_vivoad");
        // For vivo, SplashAdActivity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class).setup().get().isFinishing());

        for (String variant : new String[]{"ym_hwad", "ym_ryad"}) {
            // Going to the background makes the stub load a ready splash; the log check "{h"
            // matches the ids of either network.
            start("variantName", variant, "showRebackSplashAd", "1", "openSplashAdPreload", "1",
                    "HUAWEI_SPLASH_ID", "s1", "HONOR_SPLASH_ID", "s1").pause().stop();
            ActivityController<SplashAdActivity> splash = Robolectric.buildActivity(SplashAdActivity.class).create();
            assertThat(log(), containsString("showSplashIfReady splash_ad_spot {h"));
            // Destroyed before idle(0) runs the close, so that late result must not finish the
            // activity.
            splash.destroy();
            idle(0);
            assertFalse(variant, splash.get().isFinishing());
        }
    }
}
