package com.jalnedex;

public class Common {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String PLATFORM_ID = "YOUR_PLATFORM_ID";
    /** The built-in module flag; GameApplication replaces it with a positive flag stored on the device. */
    public static int MODULE_FLAG = 1;
    /** 1 for a landscape game, anything else portrait. */
    public static final int LANDSCAPE_FLAG = 0;
}
