/*
 * Checks word suggestions in the keyboard: which words the strip shows for a typed prefix, and how
 * tapping one or pressing space commits it. It also checks how deletion and rotation treat the
 * word being composed, how fullscreen completions from an app are picked, and the dictionary's
 * prefix tree and case rule. Each test sets the language and the two suggestion preferences before
 * opening the keyboard, and closes it at the end. strip lays the view out before reading, because
 * the suggestion rows exist only after layout.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keyboard.core.WordCase;
import app.keyboard.core.WordDictionary;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    static ImeHarness start(int language, boolean prediction, boolean autoComplete) {
        // Values are committed before the keyboard opens so the service reads them when it starts;
        // the tests use 1 with English typing and 0 with Farsi.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("INPUT_LANGUAGE", language).putBoolean("prefPrediction", prediction)
                .putBoolean("prefAutoComplate", autoComplete).commit();
        return new ImeHarness().open(InputType.TYPE_CLASS_TEXT, 0);
    }

    /** Lays the input view out so the strip binds its rows, and gives the rows' words. */
    static List<String> strip(ImeHarness h) {
        View root = h.ime.inputLayout.getRootView();
        // A fixed width of 1080 pixels and a height capped at 1200 give the strip room to bind its
        // rows; only rows bound by this layout are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < h.ime.suggestionList.getChildCount(); i++) {
            words.add(((TextView) h.ime.suggestionList.getChildAt(i)).getText().toString());
        }
        return words;
    }

    static void assertStrip(ImeHarness h, boolean shown) {
        // The strip and the button row take turns: while one is VISIBLE the other is INVISIBLE,
        // not GONE.
        assertEquals(shown ? View.VISIBLE : View.INVISIBLE, h.ime.suggestionList.getVisibility());
        assertEquals(shown ? View.INVISIBLE : View.VISIBLE, h.ime.buttonsLayout.getVisibility());
    }

    @Test
    public void englishPrefixShowsWordsInTypedCase() {
        ImeHarness h = start(1, true, false);
        // After keys(-1), the typed letters and the suggestions stay lowercase. The fresh open
        // that follows skips keys(-1), and the same prefix brings the suggestions back
        // capitalised.
        h.keys(-1).type("hel");
        assertEquals("hel", h.text());
        assertStrip(h, true);
        assertEquals(Arrays.asList("help", "hello"), strip(h));
        h.open(InputType.TYPE_CLASS_TEXT, 0).type("hel");
        assertEquals(Arrays.asList("Help", "Hello"), strip(h));
        h.close();
    }

    @Test
    public void tapCommitsWordAndSpaceThenBarReturns() {
        ImeHarness h = start(1, true, false).keys(-1).type("hel");
        strip(h);
        // Row 1 holds hello, in the order asserted by the previous test; its words view is what
        // takes the tap.
        h.ime.suggestionList.getChildAt(1).findViewById(
                com.beldenix.keyboard.english.persian.language.typing.R.id.words).performClick();
        // The tapped word replaces the composing prefix, and a space is added after it.
        assertEquals("hello ", h.text());
        // A selection change with nothing composed hides the strip and shows the buttons again;
        // the next letters start a new word after the space.
        h.selectionChanged();
        assertStrip(h, false);
        h.type("he");
        assertEquals("hello he", h.text());
        h.close();
    }

    @Test
    public void backspaceEditsComposedWord() {
        ImeHarness h = start(1, true, false).keys(-1).type("help");
        // Each -5 here drops one letter of the composing word, and the strip is worked out again
        // from what is left. hel gives help and hello, h puts he first, and an empty word hides
        // the strip.
        h.keys(-5);
        assertEquals("hel", h.text());
        assertEquals(Arrays.asList("help", "hello"), strip(h));
        h.keys(-5, -5);
        assertEquals("h", h.text());
        assertEquals("he", strip(h).get(0));
        h.keys(-5);
        assertEquals("", h.text());
        assertStrip(h, false);
        h.close();
    }

    @Test
    public void spaceAutoCompletesOnlyWhenOn() {
        // With auto-completion on, space swaps hel for the first suggestion, help; with it off,
        // the typed letters stay as they are.
        ImeHarness h = start(1, true, true).keys(-1).type("hel ");
        assertEquals("help ", h.text());
        h.close();
        h = start(1, true, false).keys(-1).type("hel ");
        assertEquals("hel ", h.text());
        h.close();
    }

    @Test
    public void farsiTypingGetsFarsiSuggestions() {
        ImeHarness h = start(0, true, false).type("سل");
        // The Farsi language draws on Farsi words: the prefix سل suggests سلام first.
        assertEquals("سلام", strip(h).get(0));
        h.close();
    }

    @Test
    public void predictionOffCommitsLettersOnceWithoutStrip() {
        ImeHarness h = start(0, false, false).type("سلام");
        // A composing span start of -1 means there is no composing region, so each letter was
        // committed straight into the field.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(h.field.getText()));
        assertNotEquals(View.VISIBLE, h.ime.suggestionList.getVisibility());
        // A rotation, a swipe down and -3 add nothing that is already in the field.
        h.ime.onConfigurationChanged(h.ime.getResources().getConfiguration());
        h.ime.swipeDown();
        h.type(" ب").keys(-3);
        assertEquals("سلام ب", h.text());
        h.close();
    }

    @Test
    public void rotationCommitsWordAndFullscreenOffersCompletions() {
        ImeHarness h = start(1, true, false).keys(-1).type("hel");
        // The qualifiers switch the configuration to landscape, and the keyboard is told of it as
        // on a rotation. The composed hel is kept, so typing p continues it to help.
        RuntimeEnvironment.setQualifiers("+land");
        h.ime.onConfigurationChanged(h.ime.getResources().getConfiguration());
        h.type("p");
        assertEquals("help", h.text());

        // The keyboard is up in landscape (fullscreen) when the user moves to an auto-complete field.
        h.open(InputType.TYPE_CLASS_TEXT, 0);
        // TextView's own onCommitCompletion does nothing visible, so this field writes the chosen
        // completion into its text to make the commit observable.
        h.field = new EditText(h.host) {
            @Override
            public void onCommitCompletion(CompletionInfo c) {
                setText(c.getText());
            }
        };
        h.field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        h.host.setContentView(h.field);
        // The input is restarted through the service's InputMethod interface, with a connection
        // from the new field and a fresh EditorInfo, so the keyboard sees an auto-complete field.
        h.info = new EditorInfo();
        h.info.packageName = "com.example.notes";
        ((InputMethod) h.ime.onCreateInputMethodInterface()).startInput(h.field.onCreateInputConnection(h.info), h.info);
        h.ime.showWindow(true);
        ImeHarness.idle();
        // The two completions are handed in the way the framework delivers an app's completions;
        // the candidates view's grandparent must then be showing.
        h.ime.onDisplayCompletions(new CompletionInfo[]{new CompletionInfo(1, 0, "Tehran"), new CompletionInfo(2, 1, "Tabriz")});
        assertEquals(View.VISIBLE, ((View) h.ime.candidatesView.getParent().getParent()).getVisibility());

        View kv = h.ime.keyboardView;
        // Builds a horizontal swipe across the middle of the keyboard. It goes down at a tenth of
        // the width, makes eight moves 10 ms apart, each a tenth further, and goes up at nine
        // tenths after 90 ms. The swipe must commit the first completion, Tehran.
        long t = SystemClock.uptimeMillis();
        int w = kv.getWidth(), y = kv.getHeight() / 2;
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 10, y, 0));
        for (int i = 1; i <= 8; i++) {
            kv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w / 10 + i * w / 10, y, 0));
        }
        kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 9 / 10, y, 0));
        assertEquals("Tehran", h.text());
        h.close();
    }

    @Test
    public void prefixTreeAndTypedPrefixRule() {
        // Words are read one per line as UTF-8; the blank line and the repeated help are the edge
        // cases.
        WordDictionary d = new WordDictionary(new ByteArrayInputStream(
                "hello\nhelp\n\nhe\nhelp\nسلام\n".getBytes(StandardCharsets.UTF_8)));
        // Words come back in input order, each once, with the blank line skipped. An exact word
        // finds itself, and a prefix longer than every word, or one matching none, gives an empty
        // list.
        assertEquals(Arrays.asList("hello", "help", "he"), d.wordTree.findWords("he"));
        assertEquals(Arrays.asList("help"), d.wordTree.findWords("help"));
        assertEquals(Arrays.asList("سلام"), d.wordTree.findWords("سل"));
        assertEquals(0, d.wordTree.findWords("x").size());
        assertEquals(0, d.wordTree.findWords("helpful").size());
        // Typed Sal makes salam start with a capital letter. Typed Hello is longer than the word
        // he, and he comes back as it was.
        assertEquals("Salam", WordCase.matchTyped("Sal", "salam"));
        assertEquals("he", WordCase.matchTyped("Hello", "he"));
    }
}
