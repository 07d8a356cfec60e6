// Stand-in for the game's Unity activity: an empty screen under the class name that the ad module looks for.
package com.ym.crackgame;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
