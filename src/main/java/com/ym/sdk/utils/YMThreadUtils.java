/*
 * Runs a task on the main thread after a delay, creating a new main-Looper Handler for each call.
 */
package com.ym.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class YMThreadUtils {

    /** 延迟 ms 毫秒后在主线程执行 */
    public static void runOnMainHandlerDelay(long ms, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, ms);
    }
}
