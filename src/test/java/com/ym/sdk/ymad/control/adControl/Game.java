/*
 * Resets, in start, the static state that singletons and Constants kept from earlier tests, then
 * opens a Robolectric UnityPlayerActivity and runs YMSDK.init with a parameter map. Splash
 * outcomes collect in splashResults through splashCallBack, and log() keeps only the stub SDK's,
 * the game's and the module's lines. start clears both, so each check sees only what followed the
 * latest start.
 */
package com.ym.sdk.ymad.control.adControl;

import android.os.Looper;
import android.widget.FrameLayout;

import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.crackgame.UnityPlayerActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The game's part in tests: clears what earlier tests left in static state, then starts the game and the SDK. */
final class Game {

    /** The results that reached a test's SplashCallBack. */
    static final StringBuilder splashResults = new StringBuilder();

    /**
     * Every outcome appends a word and a space, so a test compares the whole sequence, as "closed
     * " for one splash that was shown and closed.
     */
    static final SplashCallBack splashCallBack = new SplashCallBack() {
        @Override
        public void onAdFailed() {
            splashResults.append("failed ");
        }

        @Override
        public void onAdClose() {
            splashResults.append("closed ");
        }
    };

    /** Starts UnityPlayerActivity and YMSDK.init with ydk YK_N, showRebackSplashAd 0 and the given key, value pairs. */
    static ActivityController<UnityPlayerActivity> start(String... params) throws Exception {
        set(AdContext.getInstance(), "isChoose", false);
        set(YMSDK.getInstance(), "callbacks", new ArrayList<>());
        set(CMY.getInstance(), "isShowingFullScreenAd", false);
        set(CMYSDK.INSTANCE, "readySplash", null);
        // Blanks every non-final public field; set(null, "") needs each one to be a static String,
        // or it throws.
        for (Field field : Constants.class.getFields()) {
            if (!Modifier.isFinal(field.getModifiers())) field.set(null, "");
        }
        // Set after the loop has blanked it, so splash log lines show the position splash_ad_spot.
        Constants.SPLASH_AD_SPOT = "splash_ad_spot";
        splashResults.setLength(0);
        ShadowLog.clear();
        // Copied into a HashMap because Map.of is immutable; params can then override a default,
        // as "showRebackSplashAd", "1" replaces "0".
        Map<String, String> map = new HashMap<>(Map.of("ydk", "YK_N", "showRebackSplashAd", "0"));
        // Reads params as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < params.length; i += 2) map.put(params[i], params[i + 1]);
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        YMSDK.getInstance().init(game.get(), map);
        return game;
    }

    static void showSplash() {
        AdContext.getInstance().showSplashAd(YMSDK.mainappref, new FrameLayout(YMSDK.mainappref), splashCallBack);
    }

    /** What was logged: the ad SDK stand-in's requests, the game's messages and the module's own lines. */
    static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // matches tests the whole tag, so only these three tags pass; each message becomes one
            // line.
            if (item.tag.matches("CMYSDK|UnityPlayer|YMAD")) log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    /** The latest toast, which must be the no-ad tip. */
    static void assertNoAdTip() {
        assertEquals(YMSDK.mainappref.getString(R.string.no_ad_tips), ShadowToast.getTextOfLatestToast());
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock on by ms and runs the tasks that fall due, so
        // idle(0) runs only tasks that are due now, such as the stub SDK's posted close of a shown
        // ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Looks the field up only on the target's own class, so a field declared in a superclass is
     * not found; setAccessible reaches private fields.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
