/*
 * Drives the keyboard service through ImeHarness the way a user would. tap looks up, on the board
 * currently shown, the key for each code point and sends that key's code. The tests then assert
 * which board is shown after special key codes, what long presses type and draw, how Enter runs
 * the field's action, and how delete, swipes and hardware keys act. systemCalls replaces the
 * service's privileged-operations holder with a recording proxy, so requests to hide the window
 * can be counted.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.keyboard.core.LatinKeyboard;
import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {
    static final int TEXT = InputType.TYPE_CLASS_TEXT;

    /** Presses, on the board shown, the key of each character; the system then reports the selection. */
    static void tap(ImeHarness h, String text) {
        // Works on code points so an emoji counts as one character. The board is read again for
        // every character because a key can switch boards, as after an automatic capital.
        text.codePoints().forEach(c -> h.keys(key(h.ime.keyboardView.getKeyboard(), c).codes[0]));
    }

    /** The key that sends the character, or else the key labelled with it in another case. */
    static Keyboard.Key key(Keyboard board, int c) {
        for (Keyboard.Key k : board.getKeys()) {
            // The first match wins. Because && binds tighter than ||, keys with no label match
            // only by code. Example: 'a' finds a key labelled "A" on a capital board.
            if (k.codes[0] == c || k.label != null && new String(Character.toChars(c)).equalsIgnoreCase(k.label.toString())) return k;
        }
        // Fails the test with the missing code point rather than returning null.
        throw new AssertionError("no key " + c);
    }


    Keyboard board(ImeHarness h) {
        return h.ime.keyboardView.getKeyboard();
    }

    @Test
    public void farsiBoardTypesAndLongPressTypesHint() {
        ImeHarness h = new ImeHarness().open(TEXT, 0);
        // The stored language in a fresh environment opens the Farsi board.
        assertSame(h.ime.arabicKeyboard, board(h));
        tap(h, "سلام ");
        // Per the assertion, a long press on ص types ض and one on ا types آ.
        h.ime.keyboardView.onLongPress(key(h.ime.arabicKeyboard, 'ص'));
        h.ime.keyboardView.onLongPress(key(h.ime.arabicKeyboard, 'ا'));
        assertEquals("سلام ضآ", h.text());
        h.close();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachLongPressCharacterIsDrawnOnItsKey() {
        ImeHarness h = new ImeHarness().open(TEXT, 0);
        LatinKeyboardView_fa v = h.ime.keyboardView;
        for (Keyboard b : new Keyboard[]{h.ime.arabicKeyboard, h.ime.engKeyboard}) {
            v.setKeyboard(b);
            // Exactly 720 wide; a height spec of 0 is UNSPECIFIED, so the view picks its own
            // height.
            v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            List<String> drawn = new ArrayList<>();
            // The canvas subclass records each string drawn instead of painting it.
            v.draw(new Canvas(Bitmap.createBitmap(720, v.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    drawn.add(text);
                }
            });
            List<String> typed = new ArrayList<>();
            // Long-presses every key; onLongPress returns true only when it typed something, and
            // the new suffix of the text is what was typed.
            for (Keyboard.Key k : b.getKeys()) {
                int before = h.text().length();
                if (v.onLongPress(k)) typed.add(h.text().substring(before));
                h.selectionChanged();
            }
            // The order must match too: keys are drawn in the same order getKeys lists them. The
            // English board has 26 such keys and the Farsi board 13.
            assertEquals(typed, drawn);
            assertEquals(b == h.ime.engKeyboard ? 26 : 13, drawn.size());
        }
        h.close();
    }

    @Test
    public void englishShiftCapsLockAndLanguageSwitch() {
        ImeHarness h = new ImeHarness().open(TEXT, 0);
        // The assertions show that this code switches to the English board with shift on. The
        // expected text traces as: "Hello w" from the automatic capital, "Ab" on the caps board,
        // "ABC" after -1 and -11, "d" after -12, and "1" from a long press on q.
        h.keys(-15);
        assertSame(h.ime.engKeyboard, board(h));
        assertTrue(h.ime.keyboardView.isShifted());
        tap(h, "hello w");
        h.keys(-1);
        assertSame(h.ime.engCapsKeyboard, board(h));
        tap(h, "ab");
        h.keys(-1, -11);
        tap(h, "abc");
        h.keys(-12);
        tap(h, "d");
        h.ime.keyboardView.onLongPress(key(h.ime.engKeyboard, 'q'));
        assertEquals("Hello wAbABCd1", h.text());
        // Switching to English stored language 1.
        assertEquals(1, h.ime.sp.getInt("INPUT_LANGUAGE", 0));
        // The next field opens in English; Delete back to an empty field brings the capital back,
        // and shift on the automatic capital takes it away.
        h.open(TEXT, 0);
        assertSame(h.ime.engKeyboard, board(h));
        tap(h, "h");
        assertEquals("H", h.text());
        // Deleting back to an empty field brings shift back; -1 then turns it off, so "h" stays
        // lower case.
        h.keys(-5);
        assertTrue(h.ime.keyboardView.isShifted());
        h.keys(-1);
        tap(h, "h");
        assertEquals("h", h.text());
        h.keys(-14);
        // Returning to Farsi stores language 0; the switch-language button toggles between the two
        // boards.
        assertSame(h.ime.arabicKeyboard, board(h));
        assertEquals(0, h.ime.sp.getInt("INPUT_LANGUAGE", 1));
        h.ime.switchLanguageButton.performClick();
        assertSame(h.ime.engKeyboard, board(h));
        h.ime.switchLanguageButton.performClick();
        assertSame(h.ime.arabicKeyboard, board(h));
        h.close();
    }

    @Test
    public void boardPerFieldClassKeypadAndEmailDomains() {
        // The first field after the service starts is an e-mail field, with Farsi stored.
        ImeHarness h = new ImeHarness().open(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        assertSame(h.ime.engEmailKeyboard, board(h));
        // The codes run downward from -46 in this order: -46 gives ".com" and -54 gives ".us".
        String[] domains = {".com", ".gov", ".go.us", ".edu", ".or.us", ".org", ".co.us", ".net", ".us"};
        for (int i = 0; i < domains.length; i++) {
            // The field is cleared each round so only that round's text is compared.
            h.field.setText("");
            tap(h, "a");
            h.keys(-46 - i);
            tap(h, "x");
            assertEquals("a" + domains[i] + "x", h.text());
        }
        // Number, phone and datetime fields all get the numeric keypad.
        for (int type : new int[]{InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_DATETIME}) {
            h.open(type, 0);
            assertSame(h.ime.numericKeypad, board(h));
            tap(h, "12");
            assertEquals("12", h.text());
        }
        h.close();
    }

    @Test
    public void symbolUrduAndEmojiBoards() {
        ImeHarness h = new ImeHarness().open(TEXT, 0);
        FarsiKeyboardService s = h.ime;
        // Each assertion fixes which board follows which code, including the two-page English
        // symbol board toggled by -1.
        h.keys(-2);
        assertSame(s.arabicSymbols, board(h));
        h.keys(-800);
        assertSame(s.urduSymbols, board(h));
        h.keys(-2);
        assertSame(s.arabicKeyboard, board(h));
        h.keys(-200);
        assertSame(s.engSymbols, board(h));
        h.keys(-1);
        assertSame(s.engSymbols2, board(h));
        h.keys(-1);
        assertSame(s.engSymbols, board(h));
        h.keys(-300);
        assertSame(s.emojiKeyboard, board(h));
        tap(h, "😀");
        assertEquals("😀", h.text());
        h.close();
    }

    @Test
    public void enterRunsTheFieldsActionUnderItsLabel() {
        ImeHarness h = new ImeHarness();
        // Parallel arrays hold the action, the Enter label expected and the icon resource expected
        // (0 means no icon). Search and done show icons; the others show labels.
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE};
        String[] labels = {"Go", "Next", "Send", null, null};
        int[] icons = {0, 0, 0, R.mipmap.search, R.mipmap.next};
        for (int i = 0; i < actions.length; i++) {
            h.open(TEXT, actions[i]);
            int[] got = {0};
            // Records the action id and consumes it when the id is positive.
            h.field.setOnEditorActionListener((view, id, event) -> (got[0] = id) > 0);
            tap(h, "سل");
            // Code 10 runs the field's action and inserts nothing in a single-line field; in the
            // multi-line field below it inserts a newline.
            h.keys(10);
            assertEquals(actions[i], got[0]);
            assertEquals("سل", h.text());
            Keyboard.Key enter = ((LatinKeyboard) board(h)).enterKey;
            assertEquals(labels[i], enter.label == null ? null : enter.label.toString());
            if (icons[i] == 0) assertNull(enter.icon);
            else assertEquals(icons[i], shadowOf(enter.icon).getCreatedFromResId());
        }
        h.open(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        tap(h, "سل");
        h.keys(10);
        tap(h, "م");
        assertEquals("سل\nم", h.text());
        h.close();
    }

    @Test
    public void deleteHideSwipesAndHardwareKeys() throws Exception {
        ImeHarness h = new ImeHarness().open(TEXT, 0);
        // The proxy is installed before any key, so every hide request is recorded.
        List<String> system = systemCalls(h.ime);
        tap(h, "سل.م.");
        h.keys(-5);
        assertEquals("سل.م", h.text());
        // Swiping left removes the trailing م, and the selection report that follows refreshes the
        // text.
        h.ime.swipeLeft();
        h.selectionChanged();
        assertEquals("سل.", h.text());
        // A hardware A key is handled, returns true and types a lower-case a.
        assertTrue(h.ime.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals("سل.a", h.text());
        h.keys(-3);
        h.ime.swipeDown();
        // Code -3 and a downward swipe each ask once to hide the window.
        assertEquals(2, system.stream().filter("hideMySoftInput"::equals).count());
        h.close();
    }

    /** Stands in for the system side of the service's requests (hide the window etc.) and lists them. */
    static List<String> systemCalls(FarsiKeyboardService ime) throws Exception {
        List<String> calls = new ArrayList<>();
        // Loaded by name because the interface is internal to the platform.
        Class<?> ops = Class.forName("com.android.internal.inputmethod.IInputMethodPrivilegedOperations");
        Object proxy = Proxy.newProxyInstance(ops.getClassLoader(), new Class<?>[]{ops}, (p, m, args) -> {
            calls.add(m.getName());
            for (Object a : args == null ? new Object[0] : args) {
                // Completes any future argument so a caller waiting on its result does not block.
                if (a instanceof CompletableFuture) ((CompletableFuture<?>) a).complete(null);
            }
            // Answers false for boolean methods and null otherwise.
            return m.getReturnType() == boolean.class ? false : null;
        });
        // Reaches the service's mPrivOps holder by reflection and swaps in the proxy through its
        // set method.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mPrivOps"), "set", ClassParameter.from(ops, proxy));
        return calls;
    }
}
