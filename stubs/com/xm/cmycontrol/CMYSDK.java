// Stand-in for the ad mediation SDK (a Kotlin object there): no network and no real ads. It logs what it is
// asked; an ad shows when its AdParameter holds a non-empty id and fails at once when it holds none. A shown
// ad reports at once and is closed at the next turn of the main looper, as a player would close it.
package com.xm.cmycontrol;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.xm.cmycontrol.callback.AdCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;

public class CMYSDK {

    public static final CMYSDK INSTANCE = new CMYSDK();

    private static final String TAG = "CMYSDK";

    /** The splash that loadSplashOnly loaded, until it is shown. */
    private AdParameter readySplash;

    private CMYSDK() {
    }

    public void init(Activity activity) {
        Log.d(TAG, "init");
    }

    public void initXGMonetizePlan() {
        Log.d(TAG, "initXGMonetizePlan");
    }

    public void preload(Activity activity, String slot, AdParameter parameter) {
        Log.d(TAG, "preload " + slot + " " + parameter);
    }

    public void loadSplashOnly(Activity activity, AdParameter parameter) {
        Log.d(TAG, "loadSplashOnly " + parameter);
        if (parameter.hasId()) readySplash = parameter;
    }

    public boolean isSplashReady() {
        return readySplash != null;
    }

    public void showSplash(Activity activity, AdParameter parameter, String position, String arh,
                           ViewGroup container, SplashCallBack callBack) {
        Log.d(TAG, "showSplash " + position + " " + parameter + (arh == null ? "" : " arh=" + arh));
        if (parameter.hasId()) {
            closeLater(callBack::onAdClose);
        } else {
            callBack.onAdFailed();
        }
    }

    /** Shows the splash that loadSplashOnly loaded and uses it up; fails when none is ready. */
    public void showSplashIfReady(Activity activity, String position, ViewGroup container, SplashCallBack callBack) {
        Log.d(TAG, "showSplashIfReady " + position + " " + readySplash);
        if (readySplash == null) {
            callBack.onAdFailed();
        } else {
            readySplash = null;
            closeLater(callBack::onAdClose);
        }
    }

    /** Shows the ad of a slot ("reward", "full_video", "interstitial", "native", "banner" or a native size). */
    public void show(Activity activity, String slot, AdParameter parameter, String position, String arh,
                     AdCallBack callBack) {
        boolean shown = parameter.hasId();
        Log.d(TAG, "show " + slot + " " + position + " " + parameter + (arh == null ? "" : " arh=" + arh)
                + (shown ? " shown" : " failed"));
        if (callBack == null) return;
        if (!shown) {
            callBack.onAdFailed();
            return;
        }
        callBack.onAdShow();
        if ("reward".equals(slot)) callBack.onReward();
        closeLater(callBack::onAdClose);
    }

    public void hide(String slot, String position) {
        Log.d(TAG, "hide " + slot + " " + position);
    }

    private static void closeLater(Runnable close) {
        new Handler(Looper.getMainLooper()).post(close);
    }
}
