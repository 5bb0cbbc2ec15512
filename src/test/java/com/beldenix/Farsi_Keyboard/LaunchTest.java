/*
 * Smoke test that the app's two entry points come up under Robolectric. The home screen is built
 * through its full lifecycle and must show the enable-keyboard row. The input method is then
 * opened for a plain text field, where it must show the arabicKeyboard layout on a visible
 * keyboard view and put typed Farsi letters into the field.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.beldenix.Farsi_Keyboard.New_Acts.MainActivity_New;
import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherAndKeyboardStart() {
        MainActivity_New home = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        assertFalse(home.isFinishing());
        assertTrue(home.findViewById(R.id.enable_kbd_layout).isShown());

        ImeHarness kb = new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertSame(kb.ime.arabicKeyboard, kb.ime.keyboardView.getKeyboard());
        assertEquals(View.VISIBLE, kb.ime.keyboardView.getVisibility());
        assertTrue(kb.ime.isInputViewShown());
        kb.type("سلام");
        assertEquals("سلام", kb.text());
        kb.close();
    }
}
