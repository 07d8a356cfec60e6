/*
 * Holds three Huawei ad controls. Huawei99AdControl pairs Huawei and TopOn slot IDs per ad type,
 * routes display through the shared base dispatcher and CMY, and can register foreground and
 * background hooks for a splash on return. Huawei103AdControl reuses that setup but replaces
 * showAd with its own dispatcher, which tags each request with Constants.ARH and also handles
 * multi-size native ads. Huawei404AdControl instead works from plain ID strings on a local base
 * and supplies IDs only for the app, splash and rewarded video.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.SplashAdActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.listener.AppBackgroundForegroundCallback;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.utils.YMThreadUtils;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.R;

import java.util.concurrent.atomic.AtomicBoolean;

/***
 *  华为广告控制器
 */

final class HuaweiAdControl {

    /**
     * Its ID getters return Huawei constants only for the app, splash and rewarded video; banner,
     * native, insert, full video and float icon get empty strings.
     */
    static final class Huawei404AdControl extends BaseLocalAdControl implements AdControl {

        @Override
        public void showAd(Activity activity, String adSwitch, String mPosition) {
            // The base showAd runs first and unconditionally, so it also runs for a rewarded
            // request that the empty-ID check below then stops.
            super.showAd(activity, adSwitch, mPosition);
            if (Constants.PTR.equals(adSwitch) && TextUtils.isEmpty(com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID)) {
                Toast.makeText(YMSDK.mainappref, R.string.no_ad_tips, Toast.LENGTH_SHORT).show();
                YMSDK.getInstance().onResult(11, mPosition);
                return;
            }
            //adType控制想展示哪些广告
            if (Constants.PTR.equals(adSwitch)) {//展示激励广告
                // Every non-reward switch, hide codes included, goes to showOtherAd without
                // further distinction.
                showRewardVideo(mPosition);
            } else {//展示其他广告
                showOtherAd();
            }
        }

        @Override
        public boolean isShowTimeAd() {
            // Reports false, unlike the true returned by Huawei99AdControl.
            return false;
        }

        @Override
        protected String initAppID() {
            return com.ym.sdk.ymad.utils.Constants.HUAWEI_APP_ID;
        }

        @Override
        protected String initSplashID() {
            return com.ym.sdk.ymad.utils.Constants.HUAWEI_SPLASH_ID;
        }

        @Override
        protected String initBannerID() {
            // An empty string marks an ad type for which this control gives no ID; the getters
            // below that return "" do the same.
            return "";
        }

        @Override
        protected String initNativeID() {
            return "";
        }

        @Override
        protected String initInsertID() {
            return "";
        }

        @Override
        protected String initFullVideoID() {
            return "";
        }

        @Override
        protected String initRewardVideoID() {
            return com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID;
        }

        @Override
        protected String initFloatIconID() {
            return "";
        }
    }

    //华为【103】
    static final class Huawei103AdControl extends Huawei99AdControl {

        @Override
        public void showAd(Activity activity, String adType, String mPosition) {
           // This is the same empty reward-ID guard as in Huawei99AdControl; it is repeated
           // because this override never calls super.showAd.
           if (Constants.PTR.equals(adType) && TextUtils.isEmpty(com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID)) {
                Toast.makeText(YMSDK.mainappref, R.string.no_ad_tips, Toast.LENGTH_SHORT).show();
                YMSDK.getInstance().onResult(11, mPosition);
                return;
            }
            // Each show call carries Constants.ARH as an extra argument. Because the base
            // dispatcher is bypassed, the PTSS splash switch and APTNX do nothing here.
            if (adType.equals(Constants.PTF)) {//展示插屏广告
                showSceneVideo(activity, mPosition, Constants.ARH);
            } else if (adType.equals(Constants.PTR)) {//展示激励广告
                showRewardVideo(activity, mPosition, Constants.ARH);
            } else if (adType.equals(Constants.PTCP)) {
                showCPAD(activity, mPosition, Constants.ARH);
            } else if (adType.equals(Constants.PTNS)) {//展示Native广告
                showNativeAd(activity, mPosition, Constants.ARH);
            } else if (adType.equals(Constants.PTNE)) {//关闭Native广告
                hideNativeAd();
            } else if (adType.equals(Constants.PTSB) || adType.equals(Constants.PTBS)) {//展示Banner广告
                showBanner(activity, mPosition, Constants.ARH);
            } else if (adType.equals(Constants.PTHB) || adType.equals(Constants.PTBE)) {//关闭banner广告
                // Hides the banner in every ydk mode, unlike the base dispatcher, which skips this
                // for YK_N.
                hideBanner();
            } else if (adType.equals(Constants.APTNS) || adType.equals(Constants.APTNM) || adType.equals(Constants.APTNL)) {//展示智能Native广告
                // Multi-size native switches are passed on with their own code, whereas the base
                // dispatcher ignores them.
                showNativeMultiSize(activity, adType, mPosition);
            } else if (adType.equals(Constants.APTNSE) || adType.equals(Constants.APTNME) || adType.equals(Constants.APTNLE)) {
                hideNativeMultiSize(adType, mPosition);
            }
        }
        @Override
        public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
            if (initSplashParameter() == null) {
                LogUtil.e(com.ym.sdk.ymad.utils.Constants.TAG, "开屏广告参数为空！！不展示开屏");
                callBack.onAdFailed();
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // Uses the same one-second main-thread delay as the parent, with Constants.ARH added
            // to the showSplash call.
            handler.postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(), Constants.ARH, ad_container, callBack), 1000);
        }

        @Override
        public boolean isShowTimeAd() {
            // Overrides the parent's true.
            return false;
        }
    }

    //华为【99】
    static class Huawei99AdControl extends BasePlayAllAdControl {

        /**
         * Set when a return splash launch is scheduled and cleared when its delayed task runs;
         * Huawei103AdControl shares it through inheritance.
         */
        private final AtomicBoolean isShowingSplashAd = new AtomicBoolean(false);

        @Override
        public void initAd(Activity activity) {
            super.initAd(activity);
            CMYSDK.INSTANCE.initXGMonetizePlan();
            // Read once and captured by the listener; it must equal "1" exactly, so any other
            // value turns the splash on return off.
            boolean showRebackSplashAd = YMSDK.getParams("showRebackSplashAd").equals("1");
            // Hooks are registered only in YK_N mode.
            if (Constants.YK_N.equals(YMSDK.ydk)) {
                // 回到前台时展示开屏，进入后台时预加载开屏
                YMSDK.getInstance().addAppBackgroundForegroundCallback(new AppBackgroundForegroundCallback() {
                    @Override
                    public void onAppForegrounded() {
                        // The intercept is checked first, so it stops the show before readiness is
                        // even tested.
                        if (interceptSplashAd()) return;
                        if (showRebackSplashAd && CMY.getInstance().isSplashAdReady()) {
                            com.ym.sdk.ymad.utils.Constants.SPLASH_AD_SPOT = "splash_ad_spot";
                            // A launch is scheduled only over one of the two game activity classes
                            // and only if none is pending. For example, two foreground events 100
                            // ms apart yield one launch, because the flag stays set until the 200
                            // ms task runs.
                            if (isGamePage(YMSDK.getInstance().getTopActivity()) && !isShowingSplashAd.get()) {
                                isShowingSplashAd.set(true);
                                YMThreadUtils.runOnMainHandlerDelay(200, () -> {
                                    if (isShowingSplashAd.get()) {
                                        // Started from the activity given to initAd, with the
                                        // no-animation flag and a zero pending transition so the
                                        // splash appears without a visible switch.
                                        Intent intent = new Intent(activity, SplashAdActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        activity.startActivity(intent);
                                        activity.overridePendingTransition(0, 0);//禁动画
                                    }
                                    // Reset after the attempt so a later foreground event can
                                    // schedule a new launch.
                                    isShowingSplashAd.set(false);
                                });
                            }
                        }
                    }

                    @Override
                    public void onAppBackgrounded() {
                        // Going to the background preloads a splash with the same parameter the
                        // display path uses, but only when the feature flag and preloading are
                        // both on.
                        if (showRebackSplashAd && CMY.getInstance().isOpenSplashAdPreload()) {
                            CMYSDK.INSTANCE.loadSplashOnly(activity, initSplashParameter());
                        }
                    }
                });
            }
        }

        @Override
        protected AdParameter initSplashParameter() {
            // Pairs the Huawei and TopOn splash IDs; the lambda returns null and only its setters
            // carry data. The builders below do the same for each other ad type.
            return AdParameter.Companion.build(it -> {
                it.setHuaweiAdParameter(com.ym.sdk.ymad.utils.Constants.HUAWEI_SPLASH_ID);
                it.setToponAdParameter(com.ym.sdk.ymad.utils.Constants.TOPON_SPLASH_ID);
                return null;
            });
        }

        public void showSplashAdIfReady(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
            CMY.getInstance().showSplashIfReady(activity, ad_container, callBack);
        }

        public void removeSplashAdIfReadyCallBack() {
            CMY.getInstance().removeSplashIfReadyCallBack();
        }

        @Override
        protected AdParameter initBannerParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHuaweiAdParameter(com.ym.sdk.ymad.utils.Constants.HUAWEI_BANNER_ID);
                it.setToponAdParameter(com.ym.sdk.ymad.utils.Constants.TOPON_BANNER_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initNativeParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHuaweiAdParameter(com.ym.sdk.ymad.utils.Constants.HUAWEI_NATIVE_ID);
                it.setToponAdParameter(com.ym.sdk.ymad.utils.Constants.TOPON_NATIVE_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initFullParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHuaweiAdParameter(com.ym.sdk.ymad.utils.Constants.HUAWEI_FULL_VIDEO_ID);
                it.setToponAdParameter(com.ym.sdk.ymad.utils.Constants.TOPON_FULL_VIDEO_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initRewardParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHuaweiAdParameter(com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID);
                it.setToponAdParameter(com.ym.sdk.ymad.utils.Constants.TOPON_REWARD_ID);
                return null;
            });
        }


       @Override
        public void showAd(Activity activity, String adSwitch, String mPosition) {
            // An empty Huawei reward ID stops a rewarded request with a no-ad toast and reports
            // code 11 for the position; other switches go on to the base dispatcher.
            if (Constants.PTR.equals(adSwitch) && TextUtils.isEmpty(com.ym.sdk.ymad.utils.Constants.HUAWEI_VIDEO_ID)) {
                Toast.makeText(YMSDK.mainappref, R.string.no_ad_tips, Toast.LENGTH_SHORT).show();
                YMSDK.getInstance().onResult(11, mPosition);
                return;
            }
           super.showAd(activity, adSwitch, mPosition);

        }

        @Override
        public boolean isShowTimeAd() {
            return true;
        }

        @Override
        public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
            // Fails the callback at once if no parameter is built. Otherwise the show runs on the
            // main thread after 1000 ms and rebuilds the parameter at that point.
            if (initSplashParameter() == null) {
                LogUtil.e(com.ym.sdk.ymad.utils.Constants.TAG, "开屏广告参数为空！！不展示开屏");
                callBack.onAdFailed();
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(), ad_container, callBack), 1000);
        }
    }}
