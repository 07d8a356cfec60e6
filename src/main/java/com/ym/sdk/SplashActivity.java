/*
 * Fills a bare full-screen FrameLayout with a splash ad through AdContext, using the activity
 * itself as the callback, and finishes on either result.
 */
package com.ym.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.control.adControl.AdContext;

/**
 * 开屏页：展示开屏广告，关闭或失败后结束，回到游戏
 */
public class SplashActivity extends Activity implements SplashCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        showSplash(container);
    }

    /**
     * Runs from onCreate after setContentView, so the container is already the content view;
     * subclasses override it to pick a different AdContext call.
     */
    protected void showSplash(FrameLayout container) {
        AdContext.getInstance().showSplashAd(this, container, this);
    }

    @Override
    public void onAdFailed() {
        finish();
    }

    @Override
    public void onAdClose() {
        finish();
    }
}
