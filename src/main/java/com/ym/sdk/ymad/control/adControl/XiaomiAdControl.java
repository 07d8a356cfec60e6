package com.ym.sdk.ymad.control.adControl;

/***
 *  小米广告控制器
 */

public class XiaomiAdControl {

    //小米【99】
    static class Xiaomi99AdControl extends BasePlayAllAdControl {
    }
}
