/*
 * Tests the clipboard history kept by FarsiKeyboardService. Copies go through the system
 * clipboard, are stored through clipDbHelper, and show newest first as rows of the panel that the
 * clip button opens. The helpers reset the service's static clip state and set which input method
 * the system reports as default. They also advance the paused main looper so that listeners,
 * toasts and list layout have run before each check.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.keyboard.core.data.ClipItem;
import ui.emoji.popup.model.PopupState;

@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    /**
     * The component string passed to start to make this service the system's default input method;
     * any other string makes a different method the default.
     */
    static final String OURS = "com.beldenix.keyboard.english.persian.language.typing/com.beldenix.Farsi_Keyboard.FarsiKeyboardService";

    static ImeHarness start(String defaultIme) {
        // These fields are static, so they outlive a closed service; clearing them keeps one
        // test's clips and flags out of the next.
        FarsiKeyboardService.clipItems.clear();
        FarsiKeyboardService.clipChangeIgnored = false;
        PopupState.clipReset = false;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, defaultIme);
        return new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", text));
        // Runs whatever the copy posted before the test checks storage or toasts.
        ImeHarness.idle();
    }

    static List<String> texts(List<?> clips) {
        List<String> t = new ArrayList<>();
        for (Object c : clips) t.add(((ClipItem) c).text);
        return t;
    }

    static List<String> stored() {
        return texts(FarsiKeyboardService.clipDbHelper.getAllClips());
    }

    /** What the panel's rows show, after a frame has laid them out. */
    static List<String> rows() {
        // The 50 ms let a frame pass so the list lays out its children. Only attached rows are
        // read, so rows beyond the visible area would be missed.
        ImeHarness.idleFor(50);
        ListView lv = FarsiKeyboardService.clipListView;
        List<String> t = new ArrayList<>();
        for (int i = 0; i < lv.getChildCount(); i++) t.add(((TextView) lv.getChildAt(i).findViewById(R.id.words)).getText().toString());
        return t;
    }

    static void click(View v) {
        v.performClick();
        ImeHarness.idleFor(50);
    }

    @Test
    public void copyIsStoredOnce() {
        ImeHarness kb = start(OURS);
        copy("hello");
        // An immediate repeat adds nothing and shows no toast.
        copy("hello");
        assertEquals(List.of("hello"), stored());
        assertNull(ShadowToast.getTextOfLatestToast());
        // After 2 s the same text is refused again, this time with the duplicate toast.
        ImeHarness.idleFor(2000);
        copy("hello");
        assertEquals(List.of("hello"), stored());
        assertEquals("This text already exists in clipboard ", ShadowToast.getTextOfLatestToast());
        kb.close();
    }

    @Test
    public void duplicateRuleQuietTimeAndOrder() {
        ImeHarness kb = start("com.example.other/.OtherIme");
        copy("abc");
        copy("other");
        ImeHarness.idleFor(2000);
        // "abc " follows another copy and a 2 s wait. The test expects no toast here, and the list
        // ends as xyz then abc, newest first.
        copy("abc ");
        assertNull(ShadowToast.getTextOfLatestToast());
        ImeHarness.idleFor(2000);
        copy("xyz");
        assertEquals(List.of("xyz", "abc"), stored());
        kb.close();
    }

    @Test
    public void clipButtonShowsPanelNewestFirst() {
        ImeHarness kb = start(OURS);
        FarsiKeyboardService ime = kb.ime;
        click(ime.clipButton);
        // The first tap swaps the keys for the panel, which shows noFileText instead of the list
        // when there are no clips; the second tap swaps back.
        assertEquals(View.GONE, ime.keyboardView.getVisibility());
        assertTrue(ime.clipboardGridLayout.isShown());
        assertTrue(FarsiKeyboardService.noFileText.isShown());
        assertEquals(View.GONE, FarsiKeyboardService.clipListView.getVisibility());
        click(ime.clipButton);
        assertTrue(ime.keyboardView.isShown());
        assertEquals(View.GONE, ime.clipboardGridLayout.getVisibility());

        copy("first");
        ImeHarness.idleFor(2000);
        // The copies are 2 s apart, and the panel lists the later one first.
        copy("second");
        click(ime.clipButton);
        assertEquals(List.of("second", "first"), rows());
        assertEquals(View.GONE, FarsiKeyboardService.noFileText.getVisibility());
        // downButton and engButton each close the panel back to the keys.
        click(ime.downButton);
        assertTrue(ime.keyboardView.isShown());
        click(ime.clipButton);
        click(ime.engButton);
        assertTrue(ime.keyboardView.isShown());
        assertEquals(View.GONE, ime.clipboardGridLayout.getVisibility());
        kb.close();
    }

    @Test
    public void panelRefreshesAfterCopyAndTapTypesClip() {
        ImeHarness kb = start(OURS);
        click(kb.ime.clipButton);
        // The panel is already open when the copy arrives; within 1 s it shows the clip without
        // being reopened.
        copy("world");
        ImeHarness.idleFor(1000);
        assertEquals(List.of("world"), rows());
        kb.type("سل");
        ListView lv = FarsiKeyboardService.clipListView;
        // Tapping a row commits the clip after the composed letters and adds a space.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        assertEquals("سلworld ", kb.text());
        kb.close();
    }

    @Test
    public void deleteIconRemovesClip() {
        ImeHarness kb = start(OURS);
        copy("a");
        ImeHarness.idleFor(2000);
        copy("b");
        click(kb.ime.clipButton);
        ListView lv = FarsiKeyboardService.clipListView;
        View row = lv.getChildAt(0);
        // Storage drops the clip at once, while the row is hidden only after 1 s.
        click(row.findViewById(R.id.delete));
        assertEquals(List.of("a"), stored());
        ImeHarness.idleFor(1000);
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(List.of("a"), rows());
        click(kb.ime.clipButton);
        click(kb.ime.clipButton);
        assertEquals(List.of("a"), rows());
        click(lv.getChildAt(0).findViewById(R.id.delete));
        ImeHarness.idleFor(1000);
        // Deleting the last clip brings back noFileText and leaves nothing stored.
        assertTrue(FarsiKeyboardService.noFileText.isShown());
        assertEquals(List.of(), stored());
        kb.close();
    }

    @Test
    public void panelCommaDotSpaceAndEnter() {
        ImeHarness kb = start(OURS);
        click(kb.ime.clipButton);
        click(kb.ime.commaButton);
        click(kb.ime.dotButton);
        click(kb.ime.spaceButton);
        click(kb.ime.backButton);
        // The panel's back button types a newline after the comma, dot and space buttons' own
        // characters.
        assertEquals(",. \n", kb.text());
        kb.close();
    }

    @Test
    public void clipsSurviveNewService() {
        ImeHarness kb = start(OURS);
        copy("keep");
        kb.close();
        // start clears the static clipItems, so "keep" reaching the new panel means the clip comes
        // from storage that outlives the service.
        kb = start(OURS);
        click(kb.ime.clipButton);
        assertEquals(List.of("keep"), rows());
        kb.close();
    }
}
