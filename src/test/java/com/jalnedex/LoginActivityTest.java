/*
 * Robolectric tests of the LoginActivity splash: permission checks, its answer to the permission
 * result, the dialog for denied phone state, the ad callbacks and key handling. Each test goes
 * through start, which grants the given permissions before setup creates, starts and resumes the
 * activity. The vivo stub answers every ad request with no ad, so a splash that gets past the
 * permissions goes straight on to AppActivity.
 */
package com.jalnedex;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Permissions are granted before setup, because the splash already checks them while setup
     * runs.
     */
    private ActivityController<LoginActivity> start(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /** Whether the splash opened AppActivity and finished; the permission request is started too. */
    private static boolean openedTheGame(LoginActivity splash) {
        // Drains the queue of started intents until one targets AppActivity, which skips the
        // permission request's intent. Each intent is consumed as it is read, so a second call
        // only sees what was started after the first.
        Intent next;
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next != null && !new ComponentName(splash, AppActivity.class).equals(next.getComponent()));
        return next != null && splash.isFinishing();
    }

    @Test
    public void grantedPermissionsFetchTheAdAndWithNoAdOpenTheGame() {
        // With all three granted, the splash goes on to the ad request, gets no ad from the stub,
        // and opens the game.
        assertTrue(openedTheGame(start(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION).get()));
    }

    @Test
    public void deniedPhoneStateShowsADialogThatAsksAgain() {
        LoginActivity splash = start(WRITE_EXTERNAL_STORAGE).get();
        assertFalse(openedTheGame(splash));
        // Reports both permissions as denied by the user; a denied phone state brings up a dialog
        // instead of going on.
        splash.onRequestPermissionsResult(95, new String[] {READ_PHONE_STATE, ACCESS_FINE_LOCATION}, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the user has to answer it, and its text includes the
        // app name.
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(((TextView) dialog.findViewById(R.id.text_name)).getText().toString().contains("Jalnedex"));
        assertFalse(openedTheGame(splash));

        // Phone state is granted before the click, so the repeated request asks only for location,
        // the one permission still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        dialog.findViewById(R.id.text_desc).performClick();
        assertFalse(dialog.isShowing());
        // Clicking the description text closes the dialog and requests the permissions again.
        assertArrayEquals(new String[] {ACCESS_FINE_LOCATION}, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void deniedLocationAloneStillGoesOnToTheAd() {
        LoginActivity splash = start(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE).get();
        assertFalse(openedTheGame(splash));
        // Location alone being denied does not block the splash: it still goes on to the ad and,
        // with no ad, opens the game.
        splash.onRequestPermissionsResult(95, new String[] {ACCESS_FINE_LOCATION}, new int[] {PERMISSION_DENIED});
        assertTrue(openedTheGame(splash));
    }

    @Test
    public void dismissedAdOpensTheGameInTheForegroundAndWaitsForResumeWhilePaused() {
        LoginActivity foreground = start().get();
        // A dismissal while the splash is resumed opens the game at once, even with no permissions
        // granted.
        foreground.onADDismissed();
        assertTrue(openedTheGame(foreground));

        // The splash is paused after setup, so the dismissal is held back until resume.
        ActivityController<LoginActivity> paused = start().pause();
        paused.get().onADDismissed();
        assertFalse(openedTheGame(paused.get()));
        paused.resume();
        assertTrue(openedTheGame(paused.get()));
    }

    @Test
    public void backAndHomeAreConsumedAndOtherKeysAreNot() {
        LoginActivity splash = start().get();
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME}) {
            // Both keys return true, so the system's default handling of them does not run.
            assertTrue(splash.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        }
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void finishActivityClosesTheSplash() {
        LoginActivity splash = start().get();
        // finishActivity is static and takes no activity, yet it finishes the splash that was just
        // started.
        LoginActivity.finishActivity();
        assertTrue(splash.isFinishing());
    }
}
