// Stand-in for the Unity engine, which hosts the game: it only logs the messages sent to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Only logs; real Unity delivers the message to the named object.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.d("UnityPlayer", "UnitySendMessage(" + object + ", " + method + ", " + message + ")");
    }
}
