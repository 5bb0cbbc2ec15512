/*
 * Checks the settings screen both on its own and as seen by an open keyboard. Each row toggles a
 * switch and writes one boolean preference. The keyboard reads those preferences while it stays
 * open, so vibration, key preview and suggestions change without reopening it. The rating and
 * privacy helpers come from HomeScreenTest.
 */
package com.beldenix.Farsi_Keyboard;

import static com.beldenix.Farsi_Keyboard.New_Acts.HomeScreenTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beldenix.Farsi_Keyboard.New_Acts.Language_selecter;
import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());

    private Settings_Act open() {
        Intent i = new Intent(app(), Settings_Act.class).putExtra(app().getString(R.string.mainAct), false);
        return Robolectric.buildActivity(Settings_Act.class, i).setup().get();
    }

    @Test
    public void keyboardOpensSettingsAndFollowsThem() {
        ImeHarness kb = new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        kb.ime.settingsButton.performClick();
        opens(Settings_Act.class);
        // The -16 key code starts the settings screen a second time. The screen under test is
        // built from that intent, since opens already consumed the first.
        kb.keys(-16);
        Settings_Act s = Robolectric.buildActivity(Settings_Act.class, next()).setup().get();

        kb.type("س");
        // Vibration starts off: a typed letter does not vibrate until the vibrate row is tapped.
        assertFalse(shadowOf(kb.ime.vibrator).isVibrating());
        s.vibrateLayout.performClick();
        kb.ime.onKey('ل', null);
        assertTrue(shadowOf(kb.ime.vibrator).isVibrating());

        int letter = 'ا';

        kb.ime.onPress(letter);
        assertTrue(kb.ime.keyboardView.isPreviewEnabled());
        kb.ime.onRelease(letter);
        s.keyPreviewLayout.performClick();

        // Preview is decided on each key press from the stored preference, so the press after the
        // preview row is tapped sees it off.
        kb.ime.onPress(letter);
        assertFalse(kb.ime.keyboardView.isPreviewEnabled());

        // Prediction is on by default. Auto-completion is turned on while prediction is still on,
        // because it is refused without prediction.
        assertEquals(View.VISIBLE, kb.ime.suggestionList.getVisibility());
        s.autoCompletionLayout.performClick();
        // The field holds س from type and ل from onKey. With auto-completion on, space replaces
        // that two-letter prefix with its first suggestion, giving سلام followed by a space.
        kb.type(" ");
        assertEquals("سلام ", kb.text());
        s.predictionLayout.performClick();
        // Turning prediction off hides the strip at once.
        assertFalse(kb.ime.suggestionList.isShown());
        // Reopening gives an empty field, and typing the whole word leaves it as typed, with no
        // strip.
        kb.open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE).type("سلام");
        assertEquals("سلام", kb.text());
        assertFalse(kb.ime.suggestionList.isShown());
        kb.close();
    }

    @Test
    public void rowsFlipAndStoreTheirSwitches() {
        Settings_Act s = open();
        // The three arrays line up by index: row, its switch and its preference key.
        // Auto-completion comes before prediction so that it is turned on while prediction is
        // still on.
        View[] rows = {s.vibrateLayout, s.soundLayout, s.keyPreviewLayout, s.autoCompletionLayout, s.predictionLayout};
        CompoundButton[] switches = {s.vibrateSwitch, s.soundSwitch, s.keyPreviewSwitch, s.autoCompletionSwitch, s.predictionSwitch};
        String[] keys = {"prefVibrate", "prefSound", "prefKeyPreview", "prefAutoComplate", "prefPrediction"};
        for (int r = 0; r < rows.length; r++) {
            boolean was = switches[r].isChecked();
            rows[r].performClick();
            assertEquals(!was, switches[r].isChecked());
            // The old value is passed as the default, so the check passes only if the new value
            // was actually written.
            assertEquals(!was, prefs.getBoolean(keys[r], was));
        }
        // The language row opens the language screen and finishes settings.
        s.languageLayout.performClick();
        opens(Language_selecter.class);
        assertTrue(s.isFinishing());
    }

    @Test
    public void autoCompleteNeedsPrediction() {
        Settings_Act s = open();
        s.autoCompletionLayout.performClick();
        assertTrue(prefs.getBoolean("prefAutoComplate", false));
        // Turning prediction off also clears auto-completion, in the switch and in the stored
        // value; the defaults of true make a missing key fail.
        s.predictionLayout.performClick();
        assertFalse(s.predictionSwitch.isChecked() || s.autoCompletionSwitch.isChecked());
        assertFalse(prefs.getBoolean("prefPrediction", true) || prefs.getBoolean("prefAutoComplate", true));
        // With prediction off, the auto-completion row only shows the error toast. A tap on the
        // switch itself is undone, and false stays stored.
        s.autoCompletionLayout.performClick();
        toast(R.string.autocompletion_erro);
        s.autoCompletionSwitch.performClick();
        assertFalse(s.autoCompletionSwitch.isChecked());
        assertFalse(prefs.getBoolean("prefAutoComplate", true));
    }

    @Test
    public void farsiLayoutAndMenu() {
        // language_en set to true makes the screen use Farsi strings, as seen in the language
        // row's label.
        prefs.edit().putBoolean(app().getString(R.string.language_en), true).commit();
        Settings_Act s = open();
        TextView row = (TextView) s.languageLayout.getChildAt(0);
        assertEquals(app().getString(R.string.scr_language_fa), row.getText().toString());

        // Ratings of 1 and 4 fall on either side of the mail and store split; the store link is
        // the market details page for this package.
        rate(s, 1);
        assertEquals(Intent.ACTION_SEND, chosen().getAction());
        rate(s, 4);
        assertEquals("market://details?id=" + app().getPackageName(), next().getDataString());
        privacyCloses(s);
    }
}
