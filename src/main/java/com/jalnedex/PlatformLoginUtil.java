package com.jalnedex;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class PlatformLoginUtil {
    private static final PlatformLoginUtil instance = new PlatformLoginUtil();

    public static PlatformLoginUtil getInstance() {
        return instance;
    }

    /** Signs in to the vivo platform account, with the splash as the activity. */
    public void login() {
        VivoUnionSDK.login(LoginActivity.sharedInstance);
    }
}
