package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Stand-in for the vivo union SDK: the sign-in service is not rebuilt, so it signs nobody in and only logs. */
public class VivoUnionSDK {
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i("VivoUnionSDK", "initSdk " + appId);
    }

    public static void login(Activity activity) {
        Log.i("VivoUnionSDK", "login requested, no sign-in service here");
    }
}
