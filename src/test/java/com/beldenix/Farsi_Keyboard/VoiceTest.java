/*
 * Checks voice input through the mic button and its popup, using Robolectric shadows for the
 * speech recognizer, package manager, network and toasts. The keyboard helper stores the language
 * and the permission preference, resets VoicePopup.stopped, optionally registers a recognition
 * service, and opens a text field. The tests then cover the permission screen, the recognizer's
 * language, recognizer callbacks reaching the popup and the field, the popup's buttons and
 * closers, the network rule for Farsi, and the toasts shown with no recognizer.
 */
package com.beldenix.Farsi_Keyboard;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.keyboard.core.VoicePopup;

import com.beldenix.Farsi_Keyboard.New_Acts.Permisson;
import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Frames only when the clock moves: the popup's bars animate for as long as it listens, so idle() would not end. */
    @Before
    public void pauseFrames() {
        // Runs before every test, so the popup's animation never keeps the looper busy.
        ShadowChoreographer.setPaused(true);
    }

    /** A keyboard on a text field, with permission_pref as given and a recognition service if asked. */
    private ImeHarness keyboard(boolean english, boolean permitted, boolean recognizer) {
        // The flag is static, so it is reset before each keyboard, and a later true comes from
        // this test's own closing.
        VoicePopup.stopped = false;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("INPUT_LANGUAGE", english ? 1 : 0)
                .putBoolean(app.getString(R.string.permission_pref), permitted).commit();
        if (recognizer) {
            // A service with an intent filter for RecognitionService.SERVICE_INTERFACE makes a
            // recognizer visible to the package manager. Without one, the mic shows a
            // not-supported toast.
            ComponentName cn = new ComponentName("com.example.voice", "com.example.voice.Recognizer");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(cn);
            shadowOf(app.getPackageManager()).addIntentFilterForService(cn, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        }
        return new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    private static String line(ImeHarness kb, int id) {
        return ((TextView) kb.ime.voicePopup.getContentView().findViewById(id)).getText().toString();
    }

    private static void tap(ImeHarness kb, int id) {
        kb.ime.voicePopup.getContentView().findViewById(id).performClick();
    }

    private static String language(ImeHarness kb) {
        // Reads the language from the intent most recently passed to the recognizer.
        return shadowOf(kb.ime.speechService).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    /** The listener the recognizer calls now (the shadow has no trigger for the beginning of speech). */
    private static RecognitionListener listener(ImeHarness kb) {
        // Reads the current listener from the shadow's internal state by reflection, so it depends
        // on Robolectric's field names.
        Object state = ReflectionHelpers.callInstanceMethod(shadowOf(kb.ime.speechService), "getState");
        return ReflectionHelpers.getField(state, "recognitionListener");
    }

    @Test
    public void micAsksForThePermissionThenListens() {
        ImeHarness kb = keyboard(false, false, true);
        kb.ime.micButton.performClick();
        // Without the stored permission, the mic starts Permisson with call=service instead of
        // showing the popup.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Permisson.class.getName(), started.getComponent().getClassName());
        assertEquals("service", started.getStringExtra("call"));
        assertFalse(kb.ime.voicePopup.isShowing());
        // The user allows the microphone; back on the keyboard the mic now listens.
        Permisson screen = Robolectric.buildActivity(Permisson.class, started).setup().get();
        shadowOf(app).grantPermissions(RECORD_AUDIO);
        screen.onRequestPermissionsResult(100, new String[]{RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        kb.ime.micButton.performClick();
        assertTrue(kb.ime.voicePopup.isShowing());
        kb.close();
    }

    @Test
    public void micListensInTheKeyboardsLanguage() {
        ImeHarness kb = keyboard(false, true, true);
        kb.ime.micButton.performClick();
        assertTrue(kb.ime.voicePopup.isShowing());
        // Farsi shows farsi_message and asks for "fa"; English shows Eng_message and asks for
        // "en-US".
        assertEquals(app.getString(R.string.farsi_message), line(kb, R.id.popup_voice_message));
        assertEquals("fa", language(kb));
        kb.close();

        kb = keyboard(true, true, true);
        kb.ime.micButton.performClick();
        assertTrue(kb.ime.voicePopup.isShowing());
        assertEquals(app.getString(R.string.Eng_message), line(kb, R.id.popup_voice_message));
        assertEquals("en-US", language(kb));
        kb.close();
    }

    @Test
    public void recognizerEventsReachThePopupAndTheField() {
        ImeHarness kb = keyboard(false, true, true);
        kb.ime.micButton.performClick();
        // The start of speech sets the Farsi listening status and the listening flag.
        listener(kb).onBeginningOfSpeech();
        assertEquals(app.getString(R.string.listn_fa), line(kb, R.id.popup_voice_status));
        assertTrue(kb.ime.listening);
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("سلام", "سالم")));
        shadowOf(kb.ime.speechService).triggerOnResults(results);
        // Only the first result, "سلام", is typed, followed by a space, and the popup stays open.
        assertEquals("سلام ", kb.text());
        assertTrue(kb.ime.voicePopup.isShowing());
        // Idle again: the popup's mic shows and listens anew.
        View mic = kb.ime.voicePopup.getContentView().findViewById(R.id.popup_voice_mic);
        assertTrue(mic.isShown());
        Intent first = shadowOf(kb.ime.speechService).getLastRecognizerIntent();
        mic.performClick();
        // A new intent object shows the popup's mic started listening again.
        assertNotSame(first, shadowOf(kb.ime.speechService).getLastRecognizerIntent());
        shadowOf(kb.ime.speechService).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        // A no-match error closes the popup.
        assertFalse(kb.ime.voicePopup.isShowing());
        // After an error, before or in the middle of speech, the mic listens again from the start.
        for (int i = 0; i < 2; i++) {
            first = shadowOf(kb.ime.speechService).getLastRecognizerIntent();
            kb.ime.micButton.performClick();
            assertTrue(kb.ime.voicePopup.isShowing());
            assertNotSame(first, shadowOf(kb.ime.speechService).getLastRecognizerIntent());
            assertEquals(app.getString(R.string.popup_voice_ready_fa), line(kb, R.id.popup_voice_status));
            assertFalse(mic.isShown());
            listener(kb).onBeginningOfSpeech();
            shadowOf(kb.ime.speechService).triggerOnError(SpeechRecognizer.ERROR_NETWORK);
            assertFalse(kb.ime.voicePopup.isShowing());
        }
        kb.close();
    }

    @Test
    public void popupButtonsTypeAndClose() {
        ImeHarness kb = keyboard(false, true, true);
        kb.ime.micButton.performClick();
        tap(kb, R.id.popup_voice_space);
        tap(kb, R.id.popup_voice_dot);
        tap(kb, R.id.popup_voice_comma);
        tap(kb, R.id.popup_voice_comma);
        // Space, dot and the Farsi comma twice give " .،،".
        assertEquals(" .،،", kb.text());
        tap(kb, R.id.popup_voice_backspace);
        // Backspace takes effect only after the looper runs, then removes one comma.
        ImeHarness.idle();
        assertEquals(" .،", kb.text());
        tap(kb, R.id.popup_voice_close);
        assertFalse(kb.ime.voicePopup.isShowing());
        assertTrue(VoicePopup.stopped);
        assertFalse(kb.ime.listening);

        // Each of these buttons, or opening a new field (the null entry), must close an open popup
        // and set stopped; the message names the view that failed.
        for (View closer : new View[]{kb.ime.micButton, kb.ime.settingsButton, kb.ime.themeButton,
                kb.ime.clipButton, kb.ime.emoticonButton, kb.ime.switchLanguageButton, null}) {
            kb.ime.micButton.performClick();
            assertTrue(kb.ime.voicePopup.isShowing());
            if (closer == null) {
                kb.open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
            } else {
                closer.performClick();
            }
            assertFalse(String.valueOf(closer), kb.ime.voicePopup.isShowing());
            assertTrue(VoicePopup.stopped);
        }
        kb.close();
    }

    @Test
    public void farsiNeedsANetworkEnglishDoesNot() {
        ImeHarness kb = keyboard(false, true, true);
        // The missing network persists into the English keyboard opened later, as
        // isNetworkAvailable confirms.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        kb.ime.micButton.performClick();
        // In Farsi with no network, the popup stays closed and the network-required toast shows;
        // English still opens the popup and asks for "en-US".
        assertFalse(kb.ime.voicePopup.isShowing());
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());
        kb.close();

        kb = keyboard(true, true, true);
        assertFalse(kb.ime.isNetworkAvailable());
        kb.ime.micButton.performClick();
        assertTrue(kb.ime.voicePopup.isShowing());
        assertEquals("en-US", language(kb));
        kb.close();
    }

    @Test
    public void noRecognizerShowsNotSupported() {
        ImeHarness kb = keyboard(false, true, false);
        kb.ime.micButton.performClick();
        assertFalse(kb.ime.voicePopup.isShowing());
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
        kb.close();

        // With the language_en preference stored as true, the toast switches to the
        // not_supported_fa string.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.language_en), true).commit();
        kb = keyboard(false, true, false);
        kb.ime.micButton.performClick();
        assertEquals(app.getString(R.string.not_supported_fa), ShadowToast.getTextOfLatestToast());
        kb.close();
    }
}
