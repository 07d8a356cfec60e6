package com.ym.sdk.ymad.control.adControl;

/***
 *  vivo广告控制器
 */

public class VIVOAdControl {

    //vivo【99】
    static class VIVO99AdControl extends BasePlayAllAdControl {
    }
}
