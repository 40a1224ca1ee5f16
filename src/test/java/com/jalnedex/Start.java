package com.jalnedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/**
 * The start, kept out of the test suite's default run (mvn test -Dtest=Start): Robolectric, the
 * app's host, creates GameApplication from the manifest, then LoginActivity as the launcher starts
 * it; the user grants what it asks for, and the screen that the app ends on is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) { // the permission request has none
                Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println(screen.getLocalClassName() + " opened " + opened.getSimpleName());
                screen = Robolectric.buildActivity(opened, next).setup().get();
            }
        }
        System.out.println("The app ends on " + screen.getLocalClassName() + ": " + screen.getTitle());
    }
}
