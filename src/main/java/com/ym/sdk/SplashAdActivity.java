/*
 * Keeps SplashActivity's container and finish-on-result flow, but asks AdContext only for a splash
 * that is already loaded.
 */
package com.ym.sdk;

import android.widget.FrameLayout;

import com.ym.sdk.ymad.control.adControl.AdContext;

/**
 * 回到前台时的开屏页：展示已加载好的开屏广告
 */
public class SplashAdActivity extends SplashActivity {

    @Override
    protected void showSplash(FrameLayout container) {
        AdContext.getInstance().showSplashAdIfReady(this, container, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks AdContext to drop the callback given in showSplash; CMY.removeSplashIfReadyCallBack
        // nulls it, so later results are ignored.
        AdContext.getInstance().removeSplashAdIfReadyCallBack();
    }
}
