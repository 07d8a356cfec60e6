/*
 * Subclasses supply ids through the abstract init*ID methods, and each call turns the needed id
 * into an AdParameter carrying only that huawei id before delegating to CMY. showAd logs and
 * stores the activity. showRewardVideo and showOtherAd use that stored page, so they rely on
 * showAd having run first; otherwise they pass null.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.utils.LogUtil;
import com.ym.sdk.ymad.CMY;
import com.ym.sdk.ymad.utils.Constants;

/**
 * 按子类给出的华为广告位 id 展示广告
 */
abstract class BaseLocalAdControl {

    /** showAd 传入的页面，供 showRewardVideo 与 showOtherAd 使用 */
    private Activity activity;

    protected abstract String initAppID();

    protected abstract String initSplashID();

    protected abstract String initBannerID();

    protected abstract String initNativeID();

    protected abstract String initInsertID();

    protected abstract String initFullVideoID();

    protected abstract String initRewardVideoID();

    protected abstract String initFloatIconID();

    /**
     * The id is fetched anew on every call, so ids written after start are picked up.
     */
    private static AdParameter huawei(String id) {
        return AdParameter.Companion.build(it -> {
            it.setHuaweiAdParameter(id);
            return null;
        });
    }

    public void initAd(Activity activity) {
        CMY.getInstance().init(activity);
    }

    public void initRewardVideoAd(Activity activity) {
        CMY.getInstance().preload(activity, "reward", huawei(initRewardVideoID()));
    }

    public void initNativeAd(Activity activity) {
        CMY.getInstance().preload(activity, "native", huawei(initNativeID()));
    }

    public void showAd(Activity activity, String adSwitch, String mPosition) {
        this.activity = activity;
        // AdRequestTest matches this format, e.g. "showAd adSwitch = PTR, position = p".
        LogUtil.d(Constants.TAG, "showAd adSwitch = " + adSwitch + ", position = " + mPosition);
    }

    protected void showRewardVideo(String mPosition) {
        CMY.getInstance().show(activity, "reward", huawei(initRewardVideoID()), mPosition, null, true);
    }

    //插屏优先，其次全屏视频，都没有则不展示
    protected void showOtherAd() {
        // TextUtils.isEmpty treats null and "" alike; e.g. insert id "" with full-video id "f"
        // shows full_video. Neither gets a position or arh.
        if (!TextUtils.isEmpty(initInsertID())) {
            CMY.getInstance().show(activity, "interstitial", huawei(initInsertID()), null, null, true);
        } else if (!TextUtils.isEmpty(initFullVideoID())) {
            CMY.getInstance().show(activity, "full_video", huawei(initFullVideoID()), null, null, true);
        }
    }

    public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
        CMY.getInstance().showSplash(activity, huawei(initSplashID()), ad_container, callBack);
    }
}
