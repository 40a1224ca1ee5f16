/*
 * Keeps one shared app ID, platform ID and context, all set together by initData; getAppName reads
 * the app_name string through that stored context.
 */
package com.jalnedex.util;

import android.content.Context;

import com.jalnedex.R;

public class AppData {
    private static final AppData instance = new AppData();

    private String appId;
    private String platformId;
    private Context context;

    public static AppData getInstance() {
        return instance;
    }

    public void initData(String appId, String platformId, Context context) {
        this.appId = appId;
        this.platformId = platformId;
        this.context = context;
    }

    public String getAppName() {
        // Fails with a NullPointerException until initData has supplied a context.
        return context.getString(R.string.app_name);
    }
}
