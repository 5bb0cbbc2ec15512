/*
 * Checks keyboard themes end to end. The stored theme index picks the colours the input view is
 * actually drawn with, and the picker lists ten themes and stores a choice. The next keyboard show
 * rebuilds its view once for that choice. Text in the strip, the clipboard and the popups takes
 * the theme's text colour. Native graphics mode makes drawing produce real pixels, and the fixed
 * screen qualifiers make sizes repeatable. A drawn key's colours are found by sampling pixels and
 * judged by the WCAG contrast ratio, with 4.5 as the minimum for readable key text.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ThemeTest {

    /**
     * The test and the keyboard service share these preferences, so writing the theme index before
     * opening a keyboard chooses the theme it is drawn in.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private ImeHarness keyboard() {
        return new ImeHarness().open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    private static void layOut(View v) {
        // 720 pixels is the full width of the 360dp screen at xhdpi, twice 360. An unspecified
        // height lets a list lay out every row, so all ten view holders exist afterwards.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** Draws the input view and reads {background, key, key text} colours at its first key. */
    private int[] drawnColours(ImeHarness kb) {
        // The bitmap takes the laid-out width and height, so the input view must be laid out
        // before drawing.
        View input = kb.layOut();
        Bitmap bmp = Bitmap.createBitmap(input.getWidth(), input.getHeight(), Bitmap.Config.ARGB_8888);
        input.draw(new Canvas(bmp));
        LatinKeyboardView_fa v = kb.ime.keyboardView;
        Keyboard.Key key = v.getKeyboard().getKeys().get(0);
        // The first key's position is the keyboard view's offset inside its parent, plus its
        // padding, plus the key's own x and y.
        int x0 = v.getLeft() + v.getPaddingLeft() + key.x, y0 = v.getTop() + v.getPaddingTop() + key.y;
        Map<Integer, Integer> count = new HashMap<>();
        // Only the middle half of the key is sampled in each direction, which keeps its edges out;
        // for a key 120 pixels wide that is x0+30 up to x0+89.
        for (int x = x0 + key.width / 4; x < x0 + key.width * 3 / 4; x++) {
            for (int y = y0 + key.height / 4; y < y0 + key.height * 3 / 4; y++) {
                count.merge(bmp.getPixel(x, y), 1, Integer::sum);
            }
        }
        // The most frequent sampled colour is taken as the key fill, and the sampled colour with
        // the most contrast against it is taken as the label.
        int keyColour = count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        int text = count.keySet().stream().max(Comparator.comparingDouble(c -> contrast(c, keyColour))).get();
        // The pixel one in from the key's top-left corner is expected to show the keyboard
        // background.
        return new int[]{bmp.getPixel(x0 + 1, y0 + 1), keyColour, text};
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // The ratio runs from 1 for equal colours up to 21 for black against white, which is (1 +
        // 0.05) / (0 + 0.05).
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    /** WCAG relative luminance. */
    private static double luminance(int c) {
        return 0.2126 * linear(Color.red(c)) + 0.7152 * linear(Color.green(c)) + 0.0722 * linear(Color.blue(c));
    }

    private static double linear(int channel) {
        double s = channel / 255.0;
        // Turns an sRGB channel from 0 to 255 into linear light. For example, 10 gives 10/255 ≈
        // 0.0392, which is under the 0.03928 knee, so the result is 0.0392/12.92 ≈ 0.0030.
        return s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4);
    }

    @Test
    public void keyboardIsDrawnInStoredThemeWithReadableKeys() {
        ImeHarness kb = keyboard();
        // Nothing is stored yet, and the keyboard draws theme 2's colours, named deepPurple here.
        int[] deepPurple = drawnColours(kb);
        // The first keyboard is closed before index 0 is stored and a new keyboard is opened.
        kb.close();
        assertEquals(app.getColor(R.color.theme_bg2), deepPurple[0]);
        assertEquals(app.getColor(R.color.theme_key2), deepPurple[1]);

        prefs.edit().putInt(app.getString(R.string.theme_pref), 0).commit();
        kb = keyboard();
        int[] classic = drawnColours(kb);
        kb.close();
        assertEquals(app.getColor(R.color.theme_bg0), classic[0]);
        assertEquals(app.getColor(R.color.theme_key0), classic[1]);
        // Both themes must draw key labels at a contrast of at least 4.5 against the key fill.
        assertTrue(contrast(deepPurple[1], deepPurple[2]) >= 4.5);
        assertTrue(contrast(classic[1], classic[2]) >= 4.5);
    }

    @Test
    public void themeButtonAndKeyOpenThePicker() {
        ImeHarness kb = keyboard();
        kb.ime.themeButton.performClick();
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, because a service has
        // no task of its own.
        Intent i = shadowOf(kb.ime).getNextStartedActivity();
        assertEquals(ThemeActivty.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The -17 key code opens the same picker.
        kb.keys(-17);
        assertEquals(ThemeActivty.class.getName(), shadowOf(kb.ime).getNextStartedActivity().getComponent().getClassName());
        kb.close();
    }

    @Test
    public void pickerListsTenThemesInTwoColumnsWithStoredOneMarked() {
        // Index 5 is stored so it gets marked, and language_en set to true makes the title use the
        // Farsi string.
        prefs.edit().putInt(app.getString(R.string.theme_pref), 5).putBoolean(app.getString(R.string.language_en), true).commit();
        ThemeActivty act = Robolectric.buildActivity(ThemeActivty.class).setup().get();
        assertEquals(app.getString(R.string.themes_farsi), act.titleView.getText().toString());
        RecyclerView list = act.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        String[] names = {"Classic light", "Dark", "Deep purple", "Metal blue", "Dark green", "Black orange",
                "Sweet red", "Light blue", "Brown light", "Aqua"};
        // Laid out so that every position has a bound view holder to inspect.
        layOut(list);
        for (int p = 0; p < 10; p++) {
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            assertEquals(names[p], ((TextView) row.findViewById(R.id.row_theme_name)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.row_theme_image)).getDrawable() != null);
            // Only the stored theme's row shows its mark.
            assertEquals(p == 5, row.findViewById(R.id.row_theme_mark).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void pickStoresThemeClosesAndNextShowRebuilds() {
        ImeHarness kb = keyboard();
        // Kept to compare with the view shown after the pick.
        View before = kb.ime.inputLayout;
        ThemeActivty act = Robolectric.buildActivity(ThemeActivty.class).setup().get();
        layOut(act.recyclerView);
        // Tapping row 0 stores index 0, raises theme_selected_pref, shows a toast and closes the
        // picker. The default of 2 in the read makes a missing write fail.
        act.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, prefs.getInt(app.getString(R.string.theme_pref), 2));
        assertTrue(prefs.getBoolean(app.getString(R.string.theme_selected_pref), false));
        assertEquals(app.getString(R.string.theme_selecte), ShadowToast.getTextOfLatestToast());
        assertTrue(act.isFinishing());

        // The next show sees the raised flag and builds a new input view attached to the window.
        // It then clears the flag and draws theme 0's key colour.
        kb.open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        View rebuilt = kb.ime.inputLayout;
        assertNotSame(before, rebuilt);
        assertTrue(rebuilt.isAttachedToWindow());
        assertFalse(prefs.getBoolean(app.getString(R.string.theme_selected_pref), true));
        assertEquals(app.getColor(R.color.theme_key0), drawnColours(kb)[1]);
        // With the flag cleared, another show keeps the same view.
        kb.open(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertSame(rebuilt, kb.ime.inputLayout);
        kb.close();
    }

    @Test
    public void suggestionsClipboardRowsAndPopupsTakeThemeTextColour() {
        prefs.edit().putInt(app.getString(R.string.theme_pref), 9).commit();
        // clipItems and clipChangeIgnored are static on the service and outlive each test, so they
        // are reset before this one.
        FarsiKeyboardService.clipItems.clear();
        FarsiKeyboardService.clipChangeIgnored = false;
        // Theme index 9 is expected to use the text_c10 colour.
        int text = app.getColor(R.color.text_c10);
        ImeHarness kb = keyboard();
        // A selection change after typing fills the strip, and laying out binds its first row.
        kb.type("سل").selectionChanged();
        kb.layOut();
        TextView word = kb.ime.suggestionList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.words);
        assertEquals(text, word.getCurrentTextColor());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(app, FarsiKeyboardService.class).flattenToShortString());
        // The copy is stored only while a default input method is set, as on a device.
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "hello"));
        // idleFor(1500) lets the clipboard change be handled before the panel is opened.
        ImeHarness.idleFor(1500);
        kb.layOut(); // the panel takes the laid-out keyboard's height
        // Opening the clipboard panel and laying out again binds its first row, which holds the
        // copied text.
        kb.ime.clipButton.performClick();
        kb.layOut();
        assertEquals(text, ((TextView) kb.ime.clipListView.getChildAt(0).findViewById(R.id.words)).getCurrentTextColor());

        // The popups are checked through their content views, without being shown.
        assertEquals(text, ((TextView) kb.ime.voicePopup.getContentView().findViewById(R.id.popup_voice_language)).getCurrentTextColor());
        assertEquals(text, ((TextView) kb.ime.emojiPopup.getContentView().findViewById(R.id.popup_emoji_close)).getCurrentTextColor());
        assertEquals(text, ((TextView) kb.ime.transPopup.getContentView().findViewById(R.id.popup_translit_close)).getCurrentTextColor());
        kb.close();
    }

    @Test
    public void everyInputLayoutHoldsTheIdsOnCreateInputViewLooksUp() {
        // Each entry pairs an id with the type the lookup expects. isInstance is false for a
        // missing view, so an absent id also fails, with the layout and id names in the message.
        Object[][] ids = {{R.id.ArabicSimple, LatinKeyboardView_fa.class}, {R.id.no_file_found, TextView.class},
                {R.id.images, TextView.class}, {R.id.clipbord_grid, ListView.class},
                {R.id.clipboaerd_layout, RelativeLayout.class}, {R.id.btn_clip, ImageView.class},
                {R.id.down, ImageView.class}, {R.id.btn_theme, ImageView.class}, {R.id.translate, LinearLayout.class},
                {R.id.progress_layout, LinearLayout.class}, {R.id.translate_checkbox, SwitchCompat.class},
                {R.id.translate_iv, ImageView.class}, {R.id.comma, TextView.class}, {R.id.dot, TextView.class},
                {R.id.space, ImageView.class}, {R.id.eng, ImageView.class}, {R.id.back, ImageView.class},
                {R.id.btn_switch_language, ImageView.class}, {R.id.prediction, RecyclerView.class},
                {R.id.buttons_top, RelativeLayout.class}, {R.id.fl_adplaceholder, FrameLayout.class},
                {R.id.btn_settings, ImageView.class}, {R.id.btn_insert_emoticon, ImageView.class},
                {R.id.mic, ImageView.class}, {R.id.menuee, RelativeLayout.class}};
        // The harness is created only to reach the service's layout inflater; no keyboard is
        // opened.
        ImeHarness kb = new ImeHarness();
        for (int t = 0; t < 10; t++) {
            // Layouts are found by name at run time: input, then input_1 up to input_9.
            String name = t == 0 ? "input" : "input_" + t;
            View root = kb.ime.getLayoutInflater().inflate(app.getResources().getIdentifier(name, "layout", app.getPackageName()), null);
            assertTrue(root instanceof LinearLayout);
            for (Object[] id : ids) {
                View v = root.findViewById((Integer) id[0]);
                assertTrue(name + " " + app.getResources().getResourceEntryName((Integer) id[0]), ((Class<?>) id[1]).isInstance(v));
            }
            // The clipboard panel starts hidden in every layout.
            assertEquals(View.GONE, root.findViewById(R.id.clipboaerd_layout).getVisibility());
        }
        kb.close();
    }
}
