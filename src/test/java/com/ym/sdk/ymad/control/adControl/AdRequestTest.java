/*
 * Each test starts the SDK through Game.start with key-value params, sends adSwitch values at
 * position p through AdContext.showAd, and compares the resulting log text with expected strings.
 * The log holds ad SDK requests, each ending in shown or failed, and the UnitySendMessage calls.
 * Together the tests cover the default control for ym_vivoad, the ydk rule for hiding banners,
 * missing ids, two controls installed with setAdControl, and the splash intercept flag.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.content.Intent;

import com.ym.sdk.SplashActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ym.sdk.ymad.control.adControl.Game.*;
import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** AdContext.showAd through each control to the ad SDK stand-in, and the results that reach the game. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    /**
     * The line that a rewarded reward produces through CMY's onReward and YMSDK.onResult(10, "p").
     */
    private static final String EARNED = "UnitySendMessage(YMSDK, OnResult, 10|p)\n";

    /** Asks for each adSwitch at position p and returns what was logged after the start. */
    private static String show(String... adSwitches) {
        for (String adSwitch : adSwitches) AdContext.getInstance().showAd(YMSDK.mainappref, adSwitch, "p");
        // (?s) lets .* cross lines, and the greedy match removes everything through the last
        // "preload native" line; initNativeAd is init's last call, so only these requests remain.
        return log().replaceFirst("(?s).*preload native[^\n]*\n", "");
    }

    @Test
    public void playAllControlShowsEachSlot() throws Exception {
        start("variantName", "ym_vivoad", "ydk", "YK_F", "TOPON_FULL_VIDEO_ID", "f", "TOPON_REWARD_ID", "r",
                "TOPON_NATIVE_ID", "n", "TOPON_BANNER_ID", "b");
        // Twelve switches: PTF and PTCP both use full-video id f, PTR adds the reward line, PTNE
        // hides native, PTSB and PTBS show the banner, PTHB and PTBE hide it, and APTNS, APTNLE
        // and XX log nothing.
        assertEquals("show full_video p {topon=f} shown\nshow interstitial p {topon=f} shown\n"
                        + "show reward p {topon=r} arh=PTR shown\n" + EARNED + "show native p {topon=n} shown\nhide native null\n"
                        + "show banner p {topon=b} shown\n".repeat(2) + "hide banner null\n".repeat(2),
                show("PTF", "PTCP", "PTR", "PTNS", "PTNE", "PTSB", "PTBS", "PTHB", "PTBE", "APTNS", "APTNLE", "XX"));

        // PTSS from the game's page stores the position as the splash spot and starts
        // SplashActivity with restart set.
        show("PTSS");
        assertEquals("p", Constants.SPLASH_AD_SPOT);
        Intent intent = shadowOf(YMSDK.mainappref).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("restart", false));
    }

    @Test
    public void branchRules() throws Exception {
        // The banner stays when ydk is YK_N.
        start("variantName", "ym_vivoad");
        assertEquals("", show("PTHB", "PTBE"));

        // PTSS from another screen stores the spot and starts nothing.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AdContext.getInstance().showAd(other, "PTSS", "p");
        assertEquals("p", Constants.SPLASH_AD_SPOT);
        // Only a request from YMSDK.mainappref starts the splash page.
        assertNull(shadowOf(other).getNextStartedActivity());

        // A reward that the ad SDK can't show (no id) reports 11.
        assertThat(show("PTR"), containsString("show reward p {topon=} arh=PTR failed\n"));
        assertThat(log(), containsString("OnResult, 11|p"));
    }

    @Test
    public void emptyRewardIdGivesTheTipAnd11OnHuaweiAndHonor() throws Exception {
        for (String variant : new String[]{"ym_hwad", "ym_ryad"}) {
            // Only TOPON_REWARD_ID and CSJ_VIDEO_ID are set, which neither ym_hwad nor ym_ryad
            // uses for rewards, so each must answer 11 with the tip and log no show.
            start("variantName", variant, "TOPON_REWARD_ID", "r", "CSJ_VIDEO_ID", "c");
            assertThat(variant, show("PTR"), containsString("OnResult, 11|p"));
            assertNoAdTip();
            assertThat(variant, log(), not(containsString("show ")));
        }
    }

    @Test
    public void huawei103ShowsEverythingWithArh() throws Exception {
        start("variantName", "ym_hwad", "HUAWEI_VIDEO_ID", "r", "HUAWEI_FULL_VIDEO_ID", "f",
                "HUAWEI_NATIVE_ID", "n", "HUAWEI_BANNER_ID", "b");
        AdContext.getInstance().setAdControl(new HuaweiAdControl.Huawei103AdControl());
        // Every show carries arh=ARH and both ids; APTNM is shown with the native id and hidden as
        // APTNME at p; APTNX and PTSS log nothing, leaving SPLASH_AD_SPOT at its default.
        assertEquals("show full_video p {huawei=f, topon=} arh=ARH shown\n"
                        + "show interstitial p {huawei=f, topon=} arh=ARH shown\n"
                        + "show reward p {huawei=r, topon=} arh=ARH shown\n" + EARNED
                        + "show native p {huawei=n, topon=} arh=ARH shown\n"
                        + "show banner p {huawei=b, topon=} arh=ARH shown\nhide banner null\n"
                        + "show APTNM p {huawei=n, topon=} shown\nhide APTNME p\n",
                show("PTF", "PTCP", "PTR", "PTNS", "PTSB", "PTHB", "APTNM", "APTNME", "APTNX", "PTSS"));
        assertEquals("splash_ad_spot", Constants.SPLASH_AD_SPOT);
    }

    @Test
    public void huawei404ShowsTheRewardAndNoOtherAd() throws Exception {
        start("variantName", "ym_hwad", "HUAWEI_VIDEO_ID", "r", "HUAWEI_FULL_VIDEO_ID", "f");
        AdContext.getInstance().setAdControl(new HuaweiAdControl.Huawei404AdControl());
        // PTR logs the showAd line, then a reward with a huawei-only parameter like
        // BaseLocalAdControl's; PTF only logs.
        assertEquals("showAd adSwitch = PTR, position = p\nshow reward p {huawei=r} shown\n" + EARNED
                + "showAd adSwitch = PTF, position = p\n", show("PTR", "PTF"));

        // With the id emptied, PTR answers 11 right after the showAd line, with the tip and no
        // show.
        Constants.HUAWEI_VIDEO_ID = "";
        assertThat(show("PTR"), containsString("showAd adSwitch = PTR, position = p\nUnitySendMessage(YMSDK, OnResult, 11|p)"));
        assertNoAdTip();
    }

    @Test
    public void fullScreenAdInterceptsTheSplashUntilItClosesOrFails() throws Exception {
        start("variantName", "ym_vivoad", "TOPON_REWARD_ID", "r");
        show("PTR");
        assertTrue(CMY.getInstance().interceptSplashAd());
        show("PTF");
        // PTF has no full-video id and fails, and that failure clears the shared flag.
        assertFalse(CMY.getInstance().interceptSplashAd());
        show("PTR");
        idle(0);
        // After the main looper is idled, the second reward's flag is expected cleared as well.
        assertFalse(CMY.getInstance().interceptSplashAd());
    }
}
