/*
 * Tests the emoji popup that the keyboard's emoticon button opens: its grid's content and order,
 * its theme colours and size, and what tapping an emoji, backspace and close do to the field.
 * start commits the theme and prediction preferences before the service is built. popup() waits a
 * frame so the grid has laid out its cells before they are read.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.emoji.popup.model.Emoji;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    static ImeHarness start(int theme, boolean prediction) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("theme_pref", theme).putBoolean("prefPrediction", prediction).commit();
        return new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    static View popup(ImeHarness kb, int id) {
        ImeHarness.idleFor(50);
        return kb.ime.emojiPopup.getContentView().findViewById(id);
    }

    static void tapEmoji(ImeHarness kb, int position) {
        GridView grid = (GridView) popup(kb, R.id.popup_emoji_grid);
        // getChildAt indexes attached cells, which match adapter positions only while the grid
        // shows its first row at the top.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void buttonShowsThemedGridOverKeyboard() {
        ImeHarness kb = start(5, true);
        kb.ime.emoticonButton.performClick();
        assertTrue(kb.ime.emojiPopup.isShowing());
        GridView grid = (GridView) popup(kb, R.id.popup_emoji_grid);
        // 844 is the count of emoji_ constants; adding or removing one changes it and the last
        // index, 843, used elsewhere.
        assertEquals(844, grid.getAdapter().getCount());
        // The popup content must be exactly as tall as the keyboard's input layout; the 200 px
        // check rules out both heights being zero.
        assertEquals(kb.ime.inputLayout.getHeight(), kb.ime.emojiPopup.getContentView().getHeight());
        assertTrue(kb.ime.inputLayout.getHeight() > 200);
        // Theme 5 colours both the cells and the close button with text_c6.
        int orange = kb.ime.getResources().getColor(R.color.text_c6);
        assertEquals("#", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals(orange, ((TextView) grid.getChildAt(0)).getCurrentTextColor());
        assertEquals(orange, ((TextView) popup(kb, R.id.popup_emoji_close)).getCurrentTextColor());
        kb.close();
    }

    @Test
    public void listFollowsDrawableIds() {
        ImeHarness kb = start(2, true);
        kb.ime.emoticonButton.performClick();
        GridView grid = (GridView) popup(kb, R.id.popup_emoji_grid);
        assertEquals("#", ((Emoji) grid.getAdapter().getItem(0)).value);
        // These are fixed positions in DrawableIds value order, so adding or reordering constants
        // before them moves them.
        assertEquals("\uD83C\uDC04", ((Emoji) grid.getAdapter().getItem(13)).value);
        assertEquals("\uD83C\uDDE8\uD83C\uDDF3", ((Emoji) grid.getAdapter().getItem(30)).value);
        assertEquals("\u3299", ((Emoji) grid.getAdapter().getItem(843)).value);
        kb.close();
    }

    @Test
    public void tapTypesEmojiAfterComposedText() {
        // The test runs once with prediction on and once with it off; both must leave the composed
        // letters in place with the emoji right after them.
        ImeHarness kb = start(2, true);
        kb.type("سل");
        kb.ime.onKey(-999, null);
        tapEmoji(kb, 13);
        assertEquals("سل\uD83C\uDC04", kb.text());
        kb.close();

        kb = start(2, false);
        kb.type("سل");
        kb.ime.onKey(-999, null);
        tapEmoji(kb, 13);
        assertEquals("سل\uD83C\uDC04", kb.text());
        kb.close();
    }

    @Test
    public void backspaceDeletesBeforeCursorAndComposedLetter() {
        ImeHarness kb = start(2, true);
        kb.field.setText("xy");
        kb.field.setSelection(2);
        // Tells the service the cursor is at 2, so backspace has a position to delete before.
        kb.selectionChanged();
        kb.ime.emoticonButton.performClick();
        popup(kb, R.id.popup_emoji_backspace).performClick();
        ImeHarness.idle();
        assertEquals("x", kb.text());
        kb.type("سل");
        popup(kb, R.id.popup_emoji_backspace).performClick();
        // While letters are composing, backspace removes the last composed letter, and the
        // composing text shrinks with it.
        assertEquals("xس", kb.text());
        assertEquals("س", kb.ime.composingText.toString());
        kb.close();
    }

    @Test
    public void closeAndNewFieldDismiss() {
        ImeHarness kb = start(2, true);
        kb.ime.emoticonButton.performClick();
        popup(kb, R.id.popup_emoji_close).performClick();
        assertFalse(kb.ime.emojiPopup.isShowing());
        assertTrue(kb.ime.keyboardView.isShown());
        kb.ime.emoticonButton.performClick();
        assertTrue(kb.ime.emojiPopup.isShowing());
        // Starting input in a new field dismisses an open popup and shows the keys again.
        kb.open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertFalse(kb.ime.emojiPopup.isShowing());
        assertTrue(kb.ime.keyboardView.isShown());
        kb.close();
    }
}
