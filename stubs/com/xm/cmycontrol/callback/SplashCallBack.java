// Stand-in for the ad mediation SDK's splash callback: the real SDK is not available here.
package com.xm.cmycontrol.callback;

public interface SplashCallBack {

    void onAdFailed();

    /** The splash was shown and has ended. */
    void onAdClose();
}
