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

import static com.ym.sdk.ymad.control.adControl.Game.idle;
import static com.ym.sdk.ymad.control.adControl.Game.log;
import static com.ym.sdk.ymad.control.adControl.Game.start;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AdContext.showAd through each control to the ad SDK stand-in, and the results that reach the game. */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    private static void show(String... adSwitches) {
        for (String adSwitch : adSwitches) AdContext.getInstance().showAd(YMSDK.mainappref, adSwitch, "p");
    }

    private static final String TOPON_IDS = "{huawei=null, topon=%s, honor=null, csj=null} arh=%s";

    @Test
    public void playAllControlShowsEachSlot() throws Exception {
        start("variantName", "ym_vivoad", "ydk", "YK_F", "TOPON_FULL_VIDEO_ID", "f1", "TOPON_REWARD_ID", "r1",
                "TOPON_NATIVE_ID", "n1", "TOPON_BANNER_ID", "b1");
        show("PTF", "PTCP", "PTR", "PTNS", "PTNE", "PTSB", "PTBS", "PTHB", "PTBE", "APTNS", "APTNLE", "XX");
        assertEquals("show full_video p " + String.format(TOPON_IDS, "f1", "null") + " shown\n"
                + "show interstitial p " + String.format(TOPON_IDS, "f1", "null") + " shown\n"
                + "show reward p " + String.format(TOPON_IDS, "r1", "PTR") + " shown\n"
                + "onResult code = 10, position = p\nUnitySendMessage(YMSDK, OnResult, 10|p)\n"
                + "show native p " + String.format(TOPON_IDS, "n1", "null") + " shown\nhide native null\n"
                + ("show banner p " + String.format(TOPON_IDS, "b1", "null") + " shown\n").repeat(2)
                + "hide banner null\n".repeat(2), log().replaceFirst("(?s).*preload native[^\n]*\n", ""));

        Activity game = YMSDK.mainappref;
        show("PTSS");
        assertEquals("p", Constants.SPLASH_AD_SPOT);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("restart", false));
    }

    @Test
    public void branchRules() throws Exception {
        // The banner stays when ydk is YK_N.
        start("variantName", "ym_vivoad", "TOPON_BANNER_ID", "b1");
        show("PTHB", "PTBE");
        assertThat(log(), not(containsString("hide banner")));

        // PTSS from another screen stores the spot and starts nothing.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AdContext.getInstance().showAd(other, "PTSS", "p");
        assertEquals("p", Constants.SPLASH_AD_SPOT);
        assertNull(shadowOf(other).getNextStartedActivity());

        // A reward that the ad SDK can't show (no id) reports 11.
        show("PTR");
        assertThat(log(), containsString("show reward p " + String.format(TOPON_IDS, "", "PTR") + " failed\n"));
        assertThat(log(), containsString("OnResult, 11|p"));
    }

    @Test
    public void emptyRewardIdGivesTheTipAnd11() throws Exception {
        for (String variant : new String[]{"ym_hwad", "ym_ryad", "ym_cy_dyly"}) {
            start("variantName", variant, "TOPON_REWARD_ID", "r1", "CSJ_VIDEO_ID", "c1");
            show("PTR");
            Game.assertNoAdTip();
            assertThat(variant, log(), containsString("UnitySendMessage(YMSDK, OnResult, 11|p)"));
            assertThat(variant, log(), not(containsString("show ")));
        }
    }

    @Test
    public void huawei103ShowsEverythingWithArh() throws Exception {
        start("variantName", "ym_hwad", "HUAWEI_VIDEO_ID", "r1", "HUAWEI_FULL_VIDEO_ID", "f1",
                "HUAWEI_NATIVE_ID", "n1", "HUAWEI_BANNER_ID", "b1");
        AdContext.getInstance().setAdControl(new HuaweiAdControl.Huawei103AdControl());
        show("PTF", "PTCP", "PTR", "PTNS", "PTSB", "PTHB", "APTNM", "APTNME", "APTNX", "PTSS");
        assertEquals("show full_video p {huawei=f1, topon=, honor=null, csj=null} arh=ARH shown\n"
                + "show interstitial p {huawei=f1, topon=, honor=null, csj=null} arh=ARH shown\n"
                + "show reward p {huawei=r1, topon=, honor=null, csj=null} arh=ARH shown\n"
                + "onResult code = 10, position = p\nUnitySendMessage(YMSDK, OnResult, 10|p)\n"
                + "show native p {huawei=n1, topon=, honor=null, csj=null} arh=ARH shown\n"
                + "show banner p {huawei=b1, topon=, honor=null, csj=null} arh=ARH shown\nhide banner null\n"
                + "show APTNM p {huawei=n1, topon=, honor=null, csj=null} arh=null shown\nhide APTNME p\n",
                log().replaceFirst("(?s).*preload native[^\n]*\n", ""));
        assertEquals("splash_ad_spot", Constants.SPLASH_AD_SPOT);
    }

    @Test
    public void huawei404ShowsTheRewardOrNothingElse() throws Exception {
        start("variantName", "ym_hwad", "HUAWEI_VIDEO_ID", "r1", "HUAWEI_FULL_VIDEO_ID", "f1");
        AdContext.getInstance().setAdControl(new HuaweiAdControl.Huawei404AdControl());
        show("PTR", "PTF");
        assertEquals("showAd adSwitch = PTR, position = p\n"
                + "show reward p {huawei=r1, topon=null, honor=null, csj=null} arh=null shown\n"
                + "onResult code = 10, position = p\nUnitySendMessage(YMSDK, OnResult, 10|p)\n"
                + "showAd adSwitch = PTF, position = p\n", log().replaceFirst("(?s).*preload native[^\n]*\n", ""));

        com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID = "";
        show("PTR");
        Game.assertNoAdTip();
        assertThat(log(), containsString("showAd adSwitch = PTR, position = p\nonResult code = 11"));
    }

    @Test
    public void fullScreenAdInterceptsTheSplashUntilItCloses() throws Exception {
        start("variantName", "ym_vivoad", "TOPON_REWARD_ID", "r1");
        show("PTR");
        assertTrue(CMY.getInstance().interceptSplashAd());
        idle(0);
        assertFalse(CMY.getInstance().interceptSplashAd());

        com.ym.sdk.ymad.utils.Constants.TOPON_FULL_VIDEO_ID = "f1";
        show("PTF");
        assertTrue(CMY.getInstance().interceptSplashAd());
        com.ym.sdk.ymad.utils.Constants.TOPON_FULL_VIDEO_ID = "";
        show("PTCP");
        assertFalse(CMY.getInstance().interceptSplashAd());
    }
}
