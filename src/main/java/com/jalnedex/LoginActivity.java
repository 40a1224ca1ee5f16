/*
 * Runs the launch screen. On API 23 and up it first asks for any missing phone, storage and
 * location permissions. It then starts a background platform login, requests a vivo splash ad, and
 * finally opens AppActivity and finishes itself. The splash-ad callbacks and the pause/resume
 * cycle share the canJump flag, so the jump to AppActivity happens only while the activity is in
 * the foreground. A static reference to the latest instance lets other code close it through
 * finishActivity.
 */
package com.jalnedex;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.savegame.SavesRestoring;
import com.umeng.analytics.MobclickAgent;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.jalnedex.util.AppData;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity implements SplashAdListener {

	/**
	 * Set in onCreate and never cleared in this class, so it can still point to an instance that
	 * has already finished.
	 */
	public static LoginActivity sharedInstance = null;

	public static void finishActivity() {
		if (sharedInstance != null) {
			sharedInstance.finish();
		}
	}

    /**
     * False while paused and set true on each resume. If the ad is dismissed while paused, next()
     * only sets this to true, and the following onResume performs the jump instead.
     */
    public boolean canJump = false;
    private static final int REQUEST_PERMISSIONS_CODE = 95;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		SavesRestoring.DoSmth(LoginActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        sharedInstance = this;
        // Runtime permissions exist only from API 23 (M), so older devices go straight to the
        // splash ad.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
			fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID", this);
        }
    }

    /**
     * Collects whichever of the three permissions are not yet granted. When none are missing the
     * splash ad is fetched at once; otherwise the system prompt is shown and the outcome arrives
     * in onRequestPermissionsResult under code 95.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
		if (!(ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
			lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
        if (lackedPermission.size() == 0) {
			fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID", this);
        } else {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            ActivityCompat.requestPermissions(this, requestPermissions, REQUEST_PERMISSIONS_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS_CODE: {
                if(hasNecessaryPMSGranted()) {
                    fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID", this);
                } else {
                    final Dialog dialog = new Dialog(LoginActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    View contentView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.pms_layout, null);
                    Display display = this.getWindowManager().getDefaultDisplay();
                    // The dialog is 20% of the display height, so a 1920 px display gives 384 px;
                    // its width wraps the content.
                    int popHeight = display.getHeight()*20/100;
                    dialog.setContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, popHeight));

                    TextView textContent = dialog.findViewById(R.id.text_name);
                    String content = "为了保证您正常，安全的使用"+AppData.getInstance().getAppName()+"，"
                            +"请允许我们获取您的电话权限，存储空间权限。拒绝授权将无法使用"+AppData.getInstance().getAppName();
                    textContent.setText(content);
                    TextView textView= dialog.findViewById(R.id.text_desc);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            checkAndRequestPermission();
                        }
                    });
                    dialog.show();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Checks phone state and external storage only; fine location is deliberately not part of this
     * test.
     */
    private boolean hasNecessaryPMSGranted() {
        return (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if(canJump) {
            next();
        }
        // Set after the check, so the first resume never jumps. Only a resume that follows a
        // dismissal seen while paused does.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home presses are consumed here, so the splash screen cannot be left with them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * The login thread runs apart from the ad, and its exceptions are only logged, so a login
	 * failure does not hold up the jump. The ad waits at most 3000 ms for a fill, and any
	 * exception while building or creating it skips straight to AppActivity.
	 */
	private void fetchSplashAD(Activity activity, String posId, SplashAdListener adListener) {
		// 后台线程登录平台账号
		new Thread(){
			public void run(){
				try {
					PlatformLoginUtil.getInstance().login();
				} catch (Exception e) {
					Log.e("LOGIN", e.toString());
				}
			}
		}.start();

		try {
			SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
			builder.setFetchTimeout(3000);
			builder.setAppTitle(AppData.getInstance().getAppName());
			builder.setAppDesc("休闲游戏首选");
			// Any LANDSCAPE_FLAG value other than 1 falls back to orientation 1.
			if(Common.LANDSCAPE_FLAG == 1) {
				builder.setSplashOrientation(2);
			} else {
				builder.setSplashOrientation(1);
			}
			// The ad object is not kept; its results come back only through the SplashAdListener
			// callbacks at the end of this class.
			new VivoSplashAd(activity, adListener, builder.build());
		} catch (Exception e) {
			Log.e("----------", "error",e);
			e.printStackTrace();
			toNextActivity();
		}
	}

    /**
     * Jumps when the activity is in the foreground; otherwise it records that the ad is finished
     * so that onResume performs the jump.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * Finishing removes the launch screen from the back stack, so leaving AppActivity does not
     * return here.
     */
    private void toNextActivity() {
       startActivity(new Intent(LoginActivity.this, AppActivity.class));
       finish();
    }

    @Override
    public void onADDismissed() {
        Log.d("LoginActivity", "onADDismissed");
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d("LoginActivity", "onNoAD:" + error.getErrorMsg());
        toNextActivity();
    }

    @Override
    public void onADPresent() {
        Log.d("LoginActivity", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.d("LoginActivity", "onADClicked");
    }
}
