/*
 * Single wrapper through which the ad controls reach CMYSDK.INSTANCE. Full-screen show calls get a
 * callback that tracks whether such an ad is on screen, which interceptSplashAd exposes. The same
 * callback sends reward outcomes to the game through YMSDK.onResult. The ready-splash call keeps
 * one replaceable callback so the showing page can detach it.
 */
package com.ym.sdk.ymad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.callback.AdCallBack;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.utils.Constants;

/**
 * 聚合广告 SDK 的封装
 */
public class CMY {

    private static final CMY instance = new CMY();

    public static CMY getInstance() {
        return instance;
    }

    /** 本类展示的全屏广告（激励、全屏视频、插屏）正在展示 */
    private boolean isShowingFullScreenAd;

    /**
     * Only the latest showSplashIfReady caller is kept; a second call replaces the first before
     * either result arrives.
     */
    private SplashCallBack splashIfReadyCallBack;

    private CMY() {
    }

    /** 全屏广告展示期间回到前台不展示开屏 */
    public boolean interceptSplashAd() {
        return isShowingFullScreenAd;
    }

    public boolean isSplashAdReady() {
        return CMYSDK.INSTANCE.isSplashReady();
    }

    public boolean isOpenSplashAdPreload() {
        // True only for the exact value "1"; a missing param gives null and so false.
        return "1".equals(YMSDK.getParams("openSplashAdPreload"));
    }

    public void init(Activity activity) {
        CMYSDK.INSTANCE.init(activity);
    }

    public void preload(Activity activity, String slot, AdParameter parameter) {
        CMYSDK.INSTANCE.preload(activity, slot, parameter);
    }

    public void showSplash(Activity activity, AdParameter parameter, FrameLayout container, SplashCallBack callBack) {
        showSplash(activity, parameter, null, container, callBack);
    }

    public void showSplash(Activity activity, AdParameter parameter, String arh, FrameLayout container, SplashCallBack callBack) {
        // SPLASH_AD_SPOT is read on each call, so a spot changed after init applies to the next
        // splash.
        CMYSDK.INSTANCE.showSplash(activity, parameter, Constants.SPLASH_AD_SPOT, arh, container, callBack);
    }

    public void showSplashIfReady(Activity activity, FrameLayout container, SplashCallBack callBack) {
        splashIfReadyCallBack = callBack;
        // The wrapper reads the field when a result arrives, not when it was created, which is
        // what lets removeSplashIfReadyCallBack silence it.
        CMYSDK.INSTANCE.showSplashIfReady(activity, Constants.SPLASH_AD_SPOT, container, new SplashCallBack() {
            @Override
            public void onAdFailed() {
                if (splashIfReadyCallBack != null) splashIfReadyCallBack.onAdFailed();
            }

            @Override
            public void onAdClose() {
                if (splashIfReadyCallBack != null) splashIfReadyCallBack.onAdClose();
            }
        });
    }

    /** 之后到达的开屏结果不再回调 */
    public void removeSplashIfReadyCallBack() {
        splashIfReadyCallBack = null;
    }

    /**
     * 展示 slot 的广告。激励视频获得奖励时向游戏发 10，无法展示时发 11。
     */
    public void show(Activity activity, String slot, AdParameter parameter, String position, String arh, boolean fullScreen) {
        // Slots shown with fullScreen false, such as banner and native, get no callback, so they
        // never touch the flag or report to the game.
        CMYSDK.INSTANCE.show(activity, slot, parameter, position, arh, fullScreen ? new AdCallBack() {
            @Override
            public void onAdShow() {
                isShowingFullScreenAd = true;
            }

            @Override
            public void onAdFailed() {
                // The flag is shared by every full-screen ad, so any one's failure or close clears
                // it.
                isShowingFullScreenAd = false;
                // Only the reward slot reports failure, as code 11; an interstitial that fails
                // just clears the flag.
                if ("reward".equals(slot)) YMSDK.getInstance().onResult(11, position);
            }

            @Override
            public void onReward() {
                YMSDK.getInstance().onResult(10, position);
            }

            @Override
            public void onAdClose() {
                isShowingFullScreenAd = false;
            }
        } : null);
    }

    public void hide(String slot, String position) {
        CMYSDK.INSTANCE.hide(slot, position);
    }
}
