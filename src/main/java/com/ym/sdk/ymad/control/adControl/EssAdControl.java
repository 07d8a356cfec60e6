package com.ym.sdk.ymad.control.adControl;

/***
 *  233渠道广告控制器
 */

public class EssAdControl {

    //233【99】
    static class Ess99AdControl extends BasePlayAllAdControl {
    }
}
