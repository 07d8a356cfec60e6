/*
 * Adds to the normal ad control one showAd dispatcher that maps each ad switch code to a show or
 * hide call. It also provides helpers that vendor controls use when deciding whether to show a
 * splash on return to the app. Subclasses supply the ad parameters and may guard showAd before
 * delegating here.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.content.Intent;

import com.ym.sdk.SplashActivity;
import com.ym.sdk.YMSDK;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.ymad.CMY;

import java.util.Objects;

/**
 *   播放所有广告
 */

abstract class BasePlayAllAdControl extends BaseNormalAdControl {

    /**
     * Requires an exact match on one of two full activity class names; subclasses use it so a
     * splash is shown only over the game screen.
     */
    protected boolean isGamePage(Activity activity) {
        String name = activity.getClass().getName();
        return "com.ym.crackgame.UnityPlayerActivity".equals(name) ||
                "com.qiyimao.UnityPlayerActivity".equals(name);
    }

    protected boolean interceptSplashAd() {
       return CMY.getInstance().interceptSplashAd();
    }

    @Override
    public void showAd(Activity activity, String adSwitch, String mPosition) {
        if (adSwitch.equals(Constants.PTF)) {//展示插屏广告
            showSceneVideo(activity, mPosition);
        } else if (adSwitch.equals(Constants.PTR)) {//展示激励广告
            showRewardVideo(activity, mPosition, adSwitch);
        } else if (adSwitch.equals(Constants.PTCP)) {
            showCPAD(activity, mPosition);
        } else if (adSwitch.equals(Constants.PTNS)) {//展示Native广告
            showNativeAd(activity, mPosition);
        } else if (adSwitch.equals(Constants.PTNE)) {//关闭Native广告
            hideNativeAd();
        } else if (adSwitch.equals(Constants.PTSB) || adSwitch.equals(Constants.PTBS)) {//展示Banner广告
            showBanner(activity, mPosition);
        } else if (adSwitch.equals(Constants.PTHB) || adSwitch.equals(Constants.PTBE)) {//关闭banner广告
            // Banner hiding is skipped when YMSDK.ydk equals YK_N, so in that mode a shown banner
            // stays up.
            if (!Objects.equals(YMSDK.ydk, Constants.YK_N)) {
                hideBanner();
            }
        } else if (adSwitch.equals(Constants.APTNS) || adSwitch.equals(Constants.APTNM) || adSwitch.equals(Constants.APTNL) ||
                adSwitch.equals(Constants.APTNX)) {
            // 智能Native广告在此不处理
        } else if (adSwitch.equals(Constants.APTNSE) || adSwitch.equals(Constants.APTNME) || adSwitch.equals(Constants.APTNLE)) {
            // 智能Native广告在此不处理
        } else if (adSwitch.equals(Constants.PTSS)) {//展示开屏广告
            // The spot is stored globally before the restart so the splash screen can read which
            // position asked for it.
            com.ym.sdk.ymad.utils.Constants.SPLASH_AD_SPOT = mPosition;
            String shortClassName = activity.getComponentName().getShortClassName();
            // This tests a substring of the short class name, which is broader than isGamePage;
            // from any other activity only the spot is recorded.
            if (shortClassName.contains("UnityPlayerActivity")){
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("restart",true);
                activity.startActivity(intent);
            }
        }
    }


}
