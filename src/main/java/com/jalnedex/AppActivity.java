package com.jalnedex;

import android.app.Activity;

/**
 * The game's screen, opened after the splash. The game engine that fills it is no part of this
 * code and is not rebuilt: this is a plain Activity that opens.
 */
public class AppActivity extends Activity {
}
