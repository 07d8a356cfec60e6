/*
 * Checks which control AdContext picks for each variant name, read from the logged line "choose
 * ydk = ..., ad: <class>@". It also checks that the control is initialised and that its reward and
 * banner requests use its own network's ids.
 */
package com.ym.sdk.ymad.control.adControl;

import com.ym.sdk.YMSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ym.sdk.ymad.control.adControl.Game.*;
import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;

/** The start (YMSDK.init) and the control that AdContext chooses for each variant name. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @Test
    public void initChoosesTheVariantsControlAndInitialisesIt() throws Exception {
        start("variantName", "ym_hwad", "HUAWEI_VIDEO_ID", "r1", "TOPON_REWARD_ID", "t1");
        // ym_hwad picks Huawei99AdControl, whose start logs init, initXGMonetizePlan and a reward
        // preload carrying both reward ids.
        assertThat(log(), containsString("$Huawei99AdControl@"));
        assertThat(log(), containsString("init\ninitXGMonetizePlan\npreload reward {huawei=r1, topon=t1}\n"));
    }

    @Test
    public void eachVariantGetsItsControlWhichShowsWithItsOwnIds() throws Exception {
        // variant, ydk, control, network of its reward and banner ids (none: no ad)
        String[][] table = {
                {"ym_oppoad", "YK_N", "OPPO99AdControl", "tp"},
                {"ym_vivoad", "YK_N", "VIVO99AdControl", "tp"},
                {"ym_cy_233", "YK_N", "Ess99AdControl", "tp"},
                {"ym_cy_233x", "YK_F", "NoAdControl", null},
                {"ym_cy_ksad", "YK_F", "NoAdControl", null},
                {"xiaowo", "YK_N", "OVMix99AdControl", "tp"},
                {"ym_cy_dyad", "YK_N", "AdControl99", "tp"},
                {"ym_cy_hwad", "YK_N", "AdControl99", "tp"},
                {"xmad_ym_hwad", "YK_N", "Xiaomi99AdControl", "tp"},
                {"ym_hwad", "YK_N", "Huawei99AdControl", "hw"},
                {"ym_cy_dyly", "YK_N", "NoAdControl", null},
                {"ym_gp", "YK_N", "GPAdControl", "tp"},
                {"ym_ryad", "YK_N", "Honor99AdControl", "ho"},
                {"other", "YK_N", "OVMix99AdControl", "tp"},
        };
        for (String[] row : table) {
            // Each network gets distinct ids ending in R for reward and B for banner, so the
            // prefix in the logged parameter shows which network's id was used.
            start("variantName", row[0], "ydk", row[1], "HUAWEI_VIDEO_ID", "hwR", "HONOR_REWARD_ID", "hoR",
                    "TOPON_REWARD_ID", "tpR", "HUAWEI_BANNER_ID", "hwB", "HONOR_BANNER_ID", "hoB", "TOPON_BANNER_ID", "tpB");
            String chosen = "choose ydk = " + row[1] + ", ad: com.ym.sdk.ymad.control.adControl.";
            assertThat(row[0], log(), containsString(chosen));
            // (\\w+\\$)? allows a nested class's outer name, e.g. VIVOAdControl$VIVO99AdControl@,
            // as well as top-level names such as GPAdControl@.
            assertTrue(row[0], log().matches("(?s).*" + chosen + "(\\w+\\$)?" + row[2] + "@.*"));
            AdContext.getInstance().showAd(YMSDK.mainappref, "PTR", "p");
            AdContext.getInstance().showAd(YMSDK.mainappref, "PTSB", "p");
            // A null network means no ads: the tip, result 11 for PTR, and no show line for either
            // request.
            if (row[3] == null) {
                assertNoAdTip();
                assertThat(row[0], log(), containsString("OnResult, 11|p"));
                assertThat(row[0], log(), not(containsString("show ")));
            } else {
                // Matches any parameter entry whose value is the network prefix plus R, e.g. tpR,
                // in a line that ends in shown.
                assertTrue(row[0], log().matches("(?s).*show reward p \\{[^}]*=" + row[3] + "R.* shown\n.*"));
                assertTrue(row[0], log().matches("(?s).*show banner p \\{[^}]*=" + row[3] + "B.* shown\n.*"));
            }
        }
    }

    @Test
    public void theFirstChoiceStaysUntilSetAdControlReplacesIt() throws Exception {
        start("variantName", "ym_oppoad", "TOPON_REWARD_ID", "t1");
        // A second changeAdControl after start leaves the ym_oppoad control in place, so the
        // reward still uses t1.
        AdContext.getInstance().changeAdControl("YK_N", "ym_cy_dyly");
        AdContext.getInstance().showAd(YMSDK.mainappref, "PTR", "p");
        assertThat(log(), containsString("show reward p {topon=t1}"));
        // setAdControl replaces the control at once, so the next PTR at q gets 11.
        AdContext.getInstance().setAdControl(new NoAdControl());
        AdContext.getInstance().showAd(YMSDK.mainappref, "PTR", "q");
        assertThat(log(), containsString("OnResult, 11|q"));
    }

    @Test
    public void initCallsAreSkippedForDyadzb() throws Exception {
        // ym_cy_dyadzb picks AdControl99 yet logs no init or preload call.
        start("variantName", "ym_cy_dyadzb");
        assertThat(log(), containsString("$AdControl99@"));
        assertThat(log(), not(containsString("init")));
        assertThat(log(), not(containsString("preload")));
    }
}
