/*
 * Only properties that are actually set become params, so unset ids keep their empty defaults.
 * After each request, the main looper is drained and the latest toast is printed, then toasts are
 * reset.
 */
package com.ym.sdk;

import android.app.Activity;

import com.ym.crackgame.UnityPlayerActivity;
import com.ym.sdk.ymad.control.adControl.AdContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's example, not part of the tests: plays the game's part under Robolectric. It starts the game's
 * activity, calls YMSDK.init with the params given as -D properties, asks for each -DadSwitch value at
 * -Dposition and prints the log (what the ad SDK stand-in was asked, what reached the game) and any toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"ydk", "variantName", "showRebackSplashAd", "openSplashAdPreload"}) {
            if (System.getProperty(key) != null) params.put(key, System.getProperty(key));
        }
        // getFields also returns TAG, but YMSDK.init cannot overwrite a final field, so -DTAG has
        // no effect.
        for (Field field : com.ym.sdk.ymad.utils.Constants.class.getFields()) {
            if (System.getProperty(field.getName()) != null) params.put(field.getName(), System.getProperty(field.getName()));
        }
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        // Set after the activity's setup, so the printed log starts at init.
        ShadowLog.stream = System.out;
        YMSDK.getInstance().init(game, params);
        // With no -DadSwitch, the default "" splits into one empty string, so showAd still runs
        // once with "".
        for (String adSwitch : System.getProperty("adSwitch", "").split(",")) {
            AdContext.getInstance().showAd(game, adSwitch, System.getProperty("position"));
            // Runs tasks already due on the main looper before looking for toasts.
            shadowOf(getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > 0) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            // Clears toasts so the next request reports only its own.
            ShadowToast.reset();
        }
    }
}
