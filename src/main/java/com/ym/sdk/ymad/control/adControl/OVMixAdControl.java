package com.ym.sdk.ymad.control.adControl;

/***
 *  OV混合广告控制器
 */

public class OVMixAdControl {

    //OV混合【99】
    static class OVMix99AdControl extends BasePlayAllAdControl {
    }
}
