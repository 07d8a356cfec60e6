/*
 * Implements AdControl over CMY with one overridable init*Parameter method per slot, each
 * defaulting to the matching TOPON_* id. The show and hide helpers map to CMY slot names.
 * full_video, interstitial and reward go as full-screen, so CMY tracks them and reports rewards,
 * while banner, native and the multi-size natives do not.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

/**
 * 经聚合 SDK（CMY）展示广告。各广告位参数默认用 TOPON 的 id，子类可覆盖。
 */
abstract class BaseNormalAdControl implements AdControl {

    @Override
    public void initAd(Activity activity) {
        CMY.getInstance().init(activity);
    }

    @Override
    public void initRewardVideoAd(Activity activity) {
        CMY.getInstance().preload(activity, "reward", initRewardParameter());
    }

    @Override
    public void initNativeAd(Activity activity) {
        CMY.getInstance().preload(activity, "native", initNativeParameter());
    }

    /**
     * Built afresh on every call from the Constants id at that moment; an empty id gives a
     * parameter such as {topon=}, which the tests show failing.
     */
    private static AdParameter topon(String id) {
        return AdParameter.Companion.build(it -> {
            it.setToponAdParameter(id);
            return null;
        });
    }

    /**
     * Subclasses may override these; the Huawei103 expectations show parameters carrying both
     * huawei and topon ids.
     */
    protected AdParameter initSplashParameter() {
        return topon(Constants.TOPON_SPLASH_ID);
    }

    protected AdParameter initBannerParameter() {
        return topon(Constants.TOPON_BANNER_ID);
    }

    protected AdParameter initNativeParameter() {
        return topon(Constants.TOPON_NATIVE_ID);
    }

    protected AdParameter initFullParameter() {
        return topon(Constants.TOPON_FULL_VIDEO_ID);
    }

    protected AdParameter initRewardParameter() {
        return topon(Constants.TOPON_REWARD_ID);
    }

    /**
     * Uses the current splash spot, and CMY's four-argument showSplash passes a null arh.
     */
    @Override
    public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
        CMY.getInstance().showSplash(activity, initSplashParameter(), ad_container, callBack);
    }

    @Override
    public boolean isShowTimeAd() {
        return false;
    }

    //全屏视频
    protected void showSceneVideo(Activity activity, String mPosition) {
        showSceneVideo(activity, mPosition, null);
    }

    protected void showSceneVideo(Activity activity, String mPosition, String arh) {
        CMY.getInstance().show(activity, "full_video", initFullParameter(), mPosition, arh, true);
    }

    //插屏
    protected void showCPAD(Activity activity, String mPosition) {
        showCPAD(activity, mPosition, null);
    }

    protected void showCPAD(Activity activity, String mPosition, String arh) {
        // Interstitials use the full-video parameter, so with TOPON_FULL_VIDEO_ID "f" both log
        // {topon=f}.
        CMY.getInstance().show(activity, "interstitial", initFullParameter(), mPosition, arh, true);
    }

    //激励视频
    protected void showRewardVideo(Activity activity, String mPosition, String arh) {
        CMY.getInstance().show(activity, "reward", initRewardParameter(), mPosition, arh, true);
    }

    protected void showNativeAd(Activity activity, String mPosition) {
        showNativeAd(activity, mPosition, null);
    }

    protected void showNativeAd(Activity activity, String mPosition, String arh) {
        CMY.getInstance().show(activity, "native", initNativeParameter(), mPosition, arh, false);
    }

    protected void hideNativeAd() {
        // Hides by slot with a null position, logged as "hide native null".
        CMY.getInstance().hide("native", null);
    }

    protected void showBanner(Activity activity, String mPosition) {
        showBanner(activity, mPosition, null);
    }

    protected void showBanner(Activity activity, String mPosition, String arh) {
        CMY.getInstance().show(activity, "banner", initBannerParameter(), mPosition, arh, false);
    }

    protected void hideBanner() {
        CMY.getInstance().hide("banner", null);
    }

    //智能Native：adType 即尺寸
    protected void showNativeMultiSize(Activity activity, String adType, String mPosition) {
        // adType itself is the CMY slot name, always with the native parameter and no arh, e.g.
        // "show APTNM p".
        CMY.getInstance().show(activity, adType, initNativeParameter(), mPosition, null, false);
    }

    protected void hideNativeMultiSize(String adType, String mPosition) {
        // Hides whatever adType the caller names, with its position, e.g. "hide APTNME p"; it need
        // not equal the type that was shown.
        CMY.getInstance().hide(adType, mPosition);
    }
}
