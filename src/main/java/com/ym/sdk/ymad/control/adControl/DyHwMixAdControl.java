package com.ym.sdk.ymad.control.adControl;

/***
 *  抖音华为混合广告控制器
 */

public class DyHwMixAdControl {

    //抖音华为混合【99】
    static class AdControl99 extends BasePlayAllAdControl {
    }
}
