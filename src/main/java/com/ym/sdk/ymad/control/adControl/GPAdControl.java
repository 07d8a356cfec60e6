package com.ym.sdk.ymad.control.adControl;

/***
 *  Google Play 广告控制器
 */

class GPAdControl extends BasePlayAllAdControl {
}
