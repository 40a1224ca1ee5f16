package com.jalnedex;

import android.content.Context;

public class AppHandler {
    /** The module flag stored on the device, 0 where none is stored. */
    public static int getLocalModuleFlag(Context context) {
        return context.getSharedPreferences("AppHandler", Context.MODE_PRIVATE).getInt("module_flag", 0);
    }
}
