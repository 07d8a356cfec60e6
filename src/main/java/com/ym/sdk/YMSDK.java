/*
 * Starts the ad module for the game and holds app-wide state. init copies the params, writes those
 * named like public ad Constants fields, registers lifecycle callbacks, then has AdContext pick
 * and initialise a control. The callbacks track the top resumed page and a count of started pages;
 * when that count moves to or from zero, the listeners fire. onResult is how ad results reach
 * Unity.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;
import com.ym.sdk.listener.AppBackgroundForegroundCallback;
import com.ym.sdk.ymad.control.adControl.AdContext;
import com.ym.sdk.ymad.utils.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK 入口：游戏调用 init 启动广告模块，广告结果经 onResult 回到 Unity
 */
public class YMSDK implements Application.ActivityLifecycleCallbacks {

    public static String ydk;

    /** 提示用的上下文 */
    public static Activity mainappref;

    private static final YMSDK instance = new YMSDK();

    private static Map<String, String> params = new HashMap<>();

    private final List<AppBackgroundForegroundCallback> callbacks = new ArrayList<>();

    private Activity topActivity;

    /** 已启动（onStart 之后、onStop 之前）的页面数 */
    private int startedCount;

    public static YMSDK getInstance() {
        return instance;
    }

    public static String getParams(String key) {
        return params.get(key);
    }

    /**
     * 由游戏的运行中页面调用一次。params 中与 Constants 公开静态字段同名的值（variantName 与各广告位 id）写入该字段。
     */
    public void init(Activity activity, Map<String, String> params) {
        // A copy, so later changes to the caller's map don't reach getParams.
        YMSDK.params = new HashMap<>(params);
        mainappref = activity;
        topActivity = activity;
        // The calling activity started before these callbacks were registered, so its onStart is
        // never counted; starting at 1 lets its onStop reach 0 and fire onAppBackgrounded.
        startedCount = 1;
        ydk = params.get("ydk");
        for (Map.Entry<String, String> param : params.entrySet()) {
            try {
                // getField finds only public fields; a key with no field, such as ydk, throws
                // NoSuchFieldException, and a final field such as TAG throws
                // IllegalAccessException on set; both are skipped.
                Field field = Constants.class.getField(param.getKey());
                field.set(null, param.getValue());
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // 不是 Constants 的可写字段
            }
        }
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        // Must follow the reflection loop, which sets Constants.variantName and the ids that the
        // init and preload calls below read.
        AdContext.getInstance().changeAdControl(ydk, Constants.variantName);
        AdContext.getInstance().init(activity);
        AdContext.getInstance().initRewardVideoAd(activity);
        AdContext.getInstance().initNativeAd(activity);
    }

    public void addAppBackgroundForegroundCallback(AppBackgroundForegroundCallback callback) {
        callbacks.add(callback);
    }

    /** 最后一个 onResume 的页面 */
    public Activity getTopActivity() {
        return topActivity;
    }

    /** 把广告结果发给游戏 */
    public void onResult(int code, String position) {
        // The game receives code and position joined by '|', e.g. onResult(11, "p") sends "11|p";
        // a null position is sent as "null".
        UnityPlayer.UnitySendMessage("YMSDK", "OnResult", code + "|" + position);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the rise from 0 to 1 counts as returning to the foreground; listeners run in the
        // order they were added.
        if (++startedCount == 1) {
            for (AppBackgroundForegroundCallback callback : callbacks) {
                callback.onAppForegrounded();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedCount == 0) {
            for (AppBackgroundForegroundCallback callback : callbacks) {
                callback.onAppBackgrounded();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
