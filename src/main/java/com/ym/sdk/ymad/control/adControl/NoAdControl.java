/*
 * Control for variants without ads: the init calls do nothing and the splash fails at once. Only a
 * PTR request is answered, with a tip toast and result 11; every other adSwitch is ignored.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.ymad.R;

/***
 *  无广告：开屏直接失败，激励视频提示无广告并返回 11
 */

class NoAdControl implements AdControl {

    @Override
    public void initAd(Activity activity) {
    }

    @Override
    public void initRewardVideoAd(Activity activity) {
    }

    @Override
    public void initNativeAd(Activity activity) {
    }

    @Override
    public void showAd(Activity activity, String adSwitch, String mPosition) {
        if (Constants.PTR.equals(adSwitch)) {
            // The toast uses YMSDK.mainappref, not the passed activity, so YMSDK.init must have
            // run.
            Toast.makeText(YMSDK.mainappref, R.string.no_ad_tips, Toast.LENGTH_SHORT).show();
            YMSDK.getInstance().onResult(11, mPosition);
        }
    }

    @Override
    public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
        // Fails synchronously, so SplashActivity finishes while still inside onCreate.
        callBack.onAdFailed();
    }

    @Override
    public boolean isShowTimeAd() {
        return false;
    }
}
