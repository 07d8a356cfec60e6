/*
 * YMSDK calls these when its count of started pages reaches 1 or 0.
 */
package com.ym.sdk.listener;

/**
 * 应用前后台切换回调
 */
public interface AppBackgroundForegroundCallback {

    void onAppForegrounded();

    void onAppBackgrounded();
}
