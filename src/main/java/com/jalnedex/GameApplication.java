/*
 * Sets up the vivo union and ad SDKs, Umeng analytics and the AppData singleton when the
 * application starts. It does this only in the process whose pid and name match the package, so
 * any other process of the app skips the setup. It then overwrites Common.MODULE_FLAG with the
 * locally stored module flag when that flag is positive.
 */
package com.jalnedex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.jalnedex.util.AppData;

public class GameApplication extends Application
{
	/**
	 * Walks the running processes looking for one with this process's pid whose name equals the
	 * package name, ignoring case. It returns false when no entry matches, for example in a
	 * process whose name carries a ':' suffix.
	 */
	private boolean isMainProcess(final Context context) {
		boolean ret = false;
		final String pkgName = context.getPackageName();
		final int curPid = android.os.Process.myPid();
		final ActivityManager mActivityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		for (final ActivityManager.RunningAppProcessInfo appProc : mActivityManager.getRunningAppProcesses()) {
			Log.i("isMainProcess", "GameApplication onCreate pid:" + appProc.pid + " process:" + appProc.processName);
			if (appProc.pid == curPid && appProc.processName.equalsIgnoreCase(pkgName)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
    @Override
    public void onCreate() {
        super.onCreate();
        if(isMainProcess(this)) {
        	VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
        	VivoAdManager.getInstance().init(this, "YOUR_VIVO_MEDIA_ID");
            UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
            AppData.getInstance().initData(Common.APP_ID, Common.PLATFORM_ID, this);
            int moduleFlag = AppHandler.getLocalModuleFlag(this);
            // A zero or negative result leaves the existing value of Common.MODULE_FLAG untouched.
            if(moduleFlag > 0) {
            	Log.d("GameApplication", "getLocalModuleFlag:" + moduleFlag);
            	Common.MODULE_FLAG = moduleFlag;
            }
			Log.e("GameApplication", "##GameApplication init");
        }
    }
}
