// Stand-in for the ad mediation SDK's callback of the other ad slots: the real SDK is not available here.
package com.xm.cmycontrol.callback;

public interface AdCallBack {

    void onAdShow();

    void onAdFailed();

    /** Only a reward video calls it, when the reward is earned. */
    void onReward();

    void onAdClose();
}
