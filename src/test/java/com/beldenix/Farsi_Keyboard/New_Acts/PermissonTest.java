/*
 * Checks the microphone permission screen that the keyboard opens. The screen asks for
 * RECORD_AUDIO with request code 100 unless it is already granted, and records the outcome as a
 * boolean under permission_pref. On denial it shows an alert that leads either to the app's
 * details page or simply closes. Robolectric's grant and deny shadows set the permission state,
 * and the test calls onRequestPermissionsResult itself to deliver the user's answer.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissonTest {
    /**
     * The preferences and the key come from the application Robolectric builds for this test run.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final String key = app.getString(R.string.permission_pref);

    /** Opens the screen as the keyboard's mic does. */
    private Permisson open() {
        Intent call = new Intent(app, Permisson.class).putExtra("call", "service");
        return Robolectric.buildActivity(Permisson.class, call).setup().get();
    }

    @Test
    public void asksForTheMicrophoneUnlessGranted() {
        Permisson p = open();
        // The request is read from the activity's shadow; a newly opened screen has none recorded
        // until it asks.
        ShadowActivity.PermissionsRequest asked = shadowOf(p).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertArrayEquals(new String[]{RECORD_AUDIO}, asked.requestedPermissions);
        assertFalse(p.isFinishing());

        // Granted before: nothing is asked, true is saved and the screen closes.
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        // Opened again after granting, the screen has nothing to ask, so during setup it stores
        // true and finishes.
        p = open();
        assertNull(shadowOf(p).getLastRequestedPermission());
        assertTrue(prefs.getBoolean(key, false));
        assertTrue(p.isFinishing());
    }

    @Test
    public void deniedOffersTheSettingsAndIsRemembered() {
        shadowOf(app).denyPermissions(RECORD_AUDIO);
        Permisson p = open();
        // Delivers a denial for the same request code the screen used; the screen must store false
        // and show the alert.
        p.onRequestPermissionsResult(100, new String[]{RECORD_AUDIO}, new int[]{PERMISSION_DENIED});
        assertFalse(prefs.getBoolean(key, true));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Alert", shadowOf(alert).getTitle().toString());
        // Clears the intents started so far, so the next read is the one the positive button
        // starts.
        shadowOf(p).clearNextStartedActivities();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the started intent and the finishing state
        // are read.
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(p).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The details page is addressed as package: followed by this app's package name.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(p.isFinishing());

        // After Allow, a later visit shows the dialog instead of asking; Don't Allow closes it.
        prefs.edit().putBoolean(key, true).commit();
        // The permission is still denied, so the stored true is turned back to false as soon as
        // the screen opens.
        p = open();
        assertNull(shadowOf(p).getLastRequestedPermission());
        assertFalse(prefs.getBoolean(key, true));
        alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(p.isFinishing());
    }
}
