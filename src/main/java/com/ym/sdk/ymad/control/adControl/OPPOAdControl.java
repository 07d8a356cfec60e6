/*
 * Holds OPPO99AdControl: the play-all control plus a way to show a splash only if one is already
 * loaded.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.ymad.CMY;

/***
 *  OPPO广告控制器
 */

public class OPPOAdControl {

    //OPPO【99】
    static class OPPO99AdControl extends BasePlayAllAdControl {

        /**
         * Not part of AdControl, so callers must hold this concrete type to reach it.
         */
        public void showSplashAdIfReady(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
            CMY.getInstance().showSplashIfReady(activity, ad_container, callBack);
        }
    }
}
