/*
 * AdContext holds one implementation of this: the three init calls run once at start, showAd
 * receives an adSwitch and a position, and showSplashAd fills a container and answers through the
 * callback.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;

/**
 * 广告控制器：每个渠道一个实现，由 AdContext 选择
 */
public interface AdControl {

    void initAd(Activity activity);

    void initRewardVideoAd(Activity activity);

    void initNativeAd(Activity activity);

    void showAd(Activity activity, String adSwitch, String mPosition);

    void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack);

    boolean isShowTimeAd();
}
