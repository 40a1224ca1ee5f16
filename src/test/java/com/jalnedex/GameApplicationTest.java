/*
 * Robolectric tests of GameApplication.onCreate. They check three things: it sets AppData up, a
 * positive module flag stored in the AppHandler preferences replaces the built-in one, and none of
 * this setup happens when the app runs in a process other than its own package's.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import com.jalnedex.util.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {
    /**
     * Robolectric creates the application from the manifest, so this cast only holds while the
     * manifest names GameApplication.
     */
    private final GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();

    /**
     * Writes the same file and key that AppHandler.getLocalModuleFlag reads; commit writes at
     * once, so the next onCreate sees the value.
     */
    private void storeModuleFlag(int flag) {
        app.getSharedPreferences("AppHandler", Context.MODE_PRIVATE).edit().putInt("module_flag", flag).commit();
    }

    @Test
    public void startSetsAppDataUp() {
        // Clearing the context first means the app name can only come from onCreate calling
        // initData again.
        AppData.getInstance().initData(null, null, null);
        app.onCreate();
        assertEquals("Jalnedex", AppData.getInstance().getAppName());
    }

    @Test
    public void positiveStoredModuleFlagReplacesTheBuiltInAndZeroKeepsIt() {
        // Resets the static flag to 1, so the result does not rest on another test's value.
        Common.MODULE_FLAG = 1;
        storeModuleFlag(0);
        app.onCreate();
        assertEquals(1, Common.MODULE_FLAG);
        storeModuleFlag(5);
        app.onCreate();
        assertEquals(5, Common.MODULE_FLAG);
    }

    @Test
    public void anotherProcessOfTheAppSkipsTheSetup() {
        // Lists this pid under the name package:remote, so onCreate finds itself in another
        // process and leaves the stored 5 unapplied.
        RunningAppProcessInfo other = new RunningAppProcessInfo(app.getPackageName() + ":remote", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(other));
        Common.MODULE_FLAG = 1;
        storeModuleFlag(5);
        app.onCreate();
        assertEquals(1, Common.MODULE_FLAG);
    }
}
