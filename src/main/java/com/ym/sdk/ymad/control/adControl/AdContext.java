/*
 * Holds the single, process-wide choice of ad control and forwards each ad call to it.
 * changeAdControl picks one implementation from the ad channel name and the ydk value, and
 * setAdControl can install one directly. The init, show and splash methods then delegate to that
 * choice. The field starts null, so changeAdControl or setAdControl must run before any init or
 * show call. Splash-if-ready handling exists only on some controls and is reached through type
 * checks.
 */
package com.ym.sdk.ymad.control.adControl;

import android.app.Activity;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.constant.Constants;
import com.ym.sdk.utils.LogUtil;

public class AdContext {

    private AdContext() {
    }

    /**
     * Created eagerly; the private constructor keeps it the only instance.
     */
    private static final AdContext instance = new AdContext();

    public static AdContext getInstance() {
        return instance;
    }

    private AdControl adControl;
    private boolean isChoose;

    /**
     * Only the first call takes effect, because isChoose is set before branching and later calls
     * return at once, even with a different name. Branches are tested in order and most use
     * contains, so the first match wins. For example, adName "ym_cy_ksad_1" gives NoAdControl when
     * ydk equals Constants.YK_F, and OVMix99AdControl for any other ydk.
     */
    public void changeAdControl(String ydk, String adName) {
        if (isChoose) return;
        isChoose = true;

        if (adName.contains("ym_oppoad")) {
            setAdControl(new OPPOAdControl.OPPO99AdControl());
        } else if (adName.contains("ym_vivoad")) {
            setAdControl(new VIVOAdControl.VIVO99AdControl());
        } else if (adName.equals("ym_cy_233")) {
            setAdControl(new EssAdControl.Ess99AdControl());
        } else if (adName.contains("ym_cy_ksad")
                || adName.contains("xiaowo")) {
            if (ydk.equals(Constants.YK_F)) {
                setAdControl(new NoAdControl());
            } else {
                setAdControl(new OVMixAdControl.OVMix99AdControl());
            }
        } else if (adName.contains("ym_cy_dyad") || adName.contains("ym_cy_hwad")) {
            setAdControl(new DyHwMixAdControl.AdControl99());
        } else if (adName.contains("xmad")) {
            setAdControl(new XiaomiAdControl.Xiaomi99AdControl());
        } else if (adName.contains("ym_hwad")) {
            setAdControl(new HuaweiAdControl.Huawei99AdControl());
        } else if (adName.contains("ym_cy_dyly")) {
            setAdControl(new NoAdControl());
        } else if (adName.contains("ym_gp")) {
            setAdControl(new GPAdControl());
        } else if (adName.contains("ym_ryad")) {
            setAdControl(new HonorAdControl.Honor99AdControl());
        } else {
            if (ydk.equals(Constants.YK_N)) {
                setAdControl(new OVMixAdControl.OVMix99AdControl());
            } else {
                setAdControl(new NoAdControl());
            }
        }

        LogUtil.d(com.ym.sdk.ymad.utils.Constants.TAG, "choose ydk = " + ydk + ", ad: " + adControl);
    }

    /**
     * Replaces the control without touching isChoose, so it still works after changeAdControl has
     * locked the choice.
     */
    public void setAdControl(AdControl adControl) {
        this.adControl = adControl;
    }


    /**
     * Skipped when the build variant name is ym_cy_dyadzb; the same check guards the next two init
     * methods.
     */
    public void init(Activity activity) {
        if (!"ym_cy_dyadzb".equals(com.ym.sdk.ymad.utils.Constants.variantName)) {
            adControl.initAd(activity);
        }
    }

    public void initRewardVideoAd(Activity activity) {
        if (!"ym_cy_dyadzb".equals(com.ym.sdk.ymad.utils.Constants.variantName)) {
            adControl.initRewardVideoAd(activity);
        }
    }

    public void initNativeAd(Activity activity) {
        if (!"ym_cy_dyadzb".equals(com.ym.sdk.ymad.utils.Constants.variantName)) {
            adControl.initNativeAd(activity);
        }
    }

    public void showAd(Activity activity, String adSwitch, String mPosition) {
        adControl.showAd(activity, adSwitch, mPosition);
    }

    public void showSplashAd(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
        adControl.showSplashAd(activity, ad_container, callBack);
    }

    /**
     * Only Huawei99 controls (including Huawei103), Honor99 and OPPO99 support this; for any other
     * control the callback fails at once.
     */
    public void showSplashAdIfReady(Activity activity, FrameLayout ad_container, SplashCallBack callBack) {
        if (adControl instanceof HuaweiAdControl.Huawei99AdControl) {
            ((HuaweiAdControl.Huawei99AdControl) adControl).showSplashAdIfReady(activity, ad_container, callBack);
        } else if (adControl instanceof HonorAdControl.Honor99AdControl) {
            ((HonorAdControl.Honor99AdControl) adControl).showSplashAdIfReady(activity, ad_container, callBack);
        } else if (adControl instanceof OPPOAdControl.OPPO99AdControl) {
            ((OPPOAdControl.OPPO99AdControl) adControl).showSplashAdIfReady(activity, ad_container, callBack);
        } else {
            callBack.onAdFailed();
        }
    }

    /**
     * Acts only for Huawei99AdControl (and its subclass) and Honor99AdControl. Other controls are
     * left unchanged.
     */
    public void removeSplashAdIfReadyCallBack() {
        if (adControl instanceof HuaweiAdControl.Huawei99AdControl) {
            ((HuaweiAdControl.Huawei99AdControl) adControl).removeSplashAdIfReadyCallBack();
        } else if (adControl instanceof HonorAdControl.Honor99AdControl) {
            ((HonorAdControl.Honor99AdControl) adControl).removeSplashAdIfReadyCallBack();
        }
    }

}
