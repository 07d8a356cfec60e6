/*
 * Mutable statics read at call time, so values written by YMSDK.init or by tests take effect on
 * the next ad call.
 */
package com.ym.sdk.ymad.utils;

/**
 * 广告模块常量：广告位 id 由 YMSDK.init 的同名参数写入
 */
public class Constants {

    public static final String TAG = "YMAD";

    /**
     * Null until YMSDK.init copies the variantName param, which it then passes to
     * AdContext.changeAdControl.
     */
    public static String variantName;

    /**
     * Not final: the tests expect PTSS from the game's page to overwrite it with the request's
     * position.
     */
    public static String SPLASH_AD_SPOT = "splash_ad_spot";

    /**
     * An empty id means none is set; a reward with an empty id fails and reports 11.
     */
    public static String HUAWEI_APP_ID = "";
    public static String HUAWEI_SPLASH_ID = "";
    public static String HUAWEI_BANNER_ID = "";
    public static String HUAWEI_NATIVE_ID = "";
    public static String HUAWEI_FULL_VIDEO_ID = "";
    public static String HUAWEI_VIDEO_ID = "";
    public static String HONOR_SPLASH_ID = "";
    public static String HONOR_BANNER_ID = "";
    public static String HONOR_NATIVE_ID = "";
    public static String HONOR_INSERT_ID = "";
    public static String HONOR_REWARD_ID = "";
    public static String CSJ_SPLASH_ID = "";
    public static String CSJ_BANNER_ID = "";
    public static String CSJ_FEED_ID = "";
    public static String CSJ_FULL_VIDEO_ID = "";
    public static String CSJ_VIDEO_ID = "";
    public static String TOPON_SPLASH_ID = "";
    public static String TOPON_BANNER_ID = "";
    public static String TOPON_NATIVE_ID = "";
    public static String TOPON_FULL_VIDEO_ID = "";
    public static String TOPON_REWARD_ID = "";
}
