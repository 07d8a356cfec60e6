/*
 * Defines the Honor ad control, which fills each ad type's parameter with an Honor slot ID and a
 * CSJ slot ID and routes display through the shared base dispatcher and CMY. At init it may
 * register app foreground and background hooks. Going to the background preloads a splash, and
 * coming back over the game screen opens SplashAdActivity once a splash is ready. An AtomicBoolean
 * keeps overlapping foreground events from queuing more than one launch.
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
 *  荣耀广告控制器
 */

public class HonorAdControl {

    //荣耀【99】
    static class Honor99AdControl extends BasePlayAllAdControl {
        /**
         * True from the moment a return splash launch is scheduled until its delayed task has run.
         */
        private final AtomicBoolean isShowingSplashAd = new AtomicBoolean(false);

        @Override
        public void initAd(Activity activity) {
            super.initAd(activity);
            CMYSDK.INSTANCE.initXGMonetizePlan();
            // Read once here and captured by the listener, so a later change to this param is not
            // seen by it; only the exact value "1" enables the feature.
            boolean showRebackSplashAd = YMSDK.getParams("showRebackSplashAd").equals("1");
            // Hooks are registered only when ydk is YK_N; other modes never get a splash on
            // return.
            if (Constants.YK_N.equals(YMSDK.ydk)) {
                // 回到前台时展示开屏，进入后台时预加载开屏
                YMSDK.getInstance().addAppBackgroundForegroundCallback(new AppBackgroundForegroundCallback() {
                    @Override
                    public void onAppForegrounded() {
                        if (interceptSplashAd()) return;
                        if (showRebackSplashAd && CMY.getInstance().isSplashAdReady()) {
                            com.ym.sdk.ymad.utils.Constants.SPLASH_AD_SPOT = "splash_ad_spot";
                            // While the flag is true, a further foreground event inside the 200 ms
                            // window schedules nothing.
                            if (isGamePage(YMSDK.getInstance().getTopActivity()) && !isShowingSplashAd.get()) {
                                isShowingSplashAd.set(true);
                                YMThreadUtils.runOnMainHandlerDelay(200, () -> {
                                    if (isShowingSplashAd.get()) {
                                        // The intent is started from the activity passed to
                                        // initAd, not from the top activity tested above.
                                        Intent intent = new Intent(activity, SplashAdActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                        activity.startActivity(intent);

                                        activity.overridePendingTransition(0, 0);//禁动画
                                    }
                                    // Cleared whether or not the launch happened, so the next
                                    // foreground event can schedule again.
                                    isShowingSplashAd.set(false);
                                });

                            }
                        }
                    }

                    @Override
                    public void onAppBackgrounded() {
                        // Loads a splash without showing it, using the same parameter the display
                        // path uses, so a later foreground event can find one ready.
                        if (showRebackSplashAd && CMY.getInstance().isOpenSplashAdPreload()) {
                            CMYSDK.INSTANCE.loadSplashOnly(activity, initSplashParameter());
                        }
                    }
                });
            }
        }

        @Override
        protected AdParameter initSplashParameter() {
            // The lambda sets the Honor and CSJ IDs on its argument and returns null; only the
            // setters carry data, and the builders below follow the same pattern.
            return AdParameter.Companion.build(it -> {
                it.setHonorAdParameter(com.ym.sdk.ymad.utils.Constants.HONOR_SPLASH_ID);
                it.setCsjAdParameter(com.ym.sdk.ymad.utils.Constants.CSJ_SPLASH_ID);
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
                it.setHonorAdParameter(com.ym.sdk.ymad.utils.Constants.HONOR_BANNER_ID);
                it.setCsjAdParameter(com.ym.sdk.ymad.utils.Constants.CSJ_BANNER_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initNativeParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHonorAdParameter(com.ym.sdk.ymad.utils.Constants.HONOR_NATIVE_ID);
                it.setCsjAdParameter(com.ym.sdk.ymad.utils.Constants.CSJ_FEED_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initFullParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHonorAdParameter(com.ym.sdk.ymad.utils.Constants.HONOR_INSERT_ID);
                it.setCsjAdParameter(com.ym.sdk.ymad.utils.Constants.CSJ_FULL_VIDEO_ID);
                return null;
            });
        }

        @Override
        protected AdParameter initRewardParameter() {
            return AdParameter.Companion.build(it -> {
                it.setHonorAdParameter(com.ym.sdk.ymad.utils.Constants.HONOR_REWARD_ID);
                it.setCsjAdParameter(com.ym.sdk.ymad.utils.Constants.CSJ_VIDEO_ID);
                return null;
            });
        }

        @Override
        public void showAd(Activity activity, String adSwitch, String mPosition) {
            // A rewarded request with an empty Honor reward ID shows a no-ad toast and reports
            // code 11 for the position instead of reaching the base dispatcher; other switches are
            // unaffected.
            if (Constants.PTR.equals(adSwitch) && TextUtils.isEmpty(com.ym.sdk.ymad.utils.Constants.HONOR_REWARD_ID)) {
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
            // If no parameter is built, the callback fails at once. Otherwise the parameter is
            // rebuilt inside the delayed task, so a call at t=0 reaches showSplash on the main
            // thread at about t=1000 ms.
            if (initSplashParameter() == null) {
                LogUtil.e(com.ym.sdk.ymad.utils.Constants.TAG, "开屏广告参数为空！！不展示开屏");
                callBack.onAdFailed();
                return;
            }
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> CMY.getInstance().showSplash(activity, initSplashParameter(), ad_container, callBack), 1000);
        }
    }
}
