/*
 * Draws a small alternate character in the top corner of each labelled key, and sends that same
 * character when the key is long-pressed, on top of the framework KeyboardView. onDraw and
 * onLongPress each map a key label to its alternate through parallel if-else chains. Every label
 * in both chains maps to the same character, so a change to one chain must be made in the other as
 * well. The hint colour comes from an integer theme read from the default shared preferences on
 * each draw. Labels not in the chains fall back to the framework long-press behaviour.
 */
package com.beldenix.Farsi_Keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.Keyboard.Key;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.List;

import app.util.draw.text.KeyTextHelper;
import app.keyboard.core.LatinKeyboard;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * Keyboard view whose keys carry long-press alternates. It expects a LatinKeyboard to be assigned
 * and an OnKeyboardActionListener to be set before it is drawn or long-pressed.
 */
public class LatinKeyboardView_fa extends KeyboardView {

    /**
     * Reassigned on every onDraw call, so it holds whatever the most recent draw fetched; it is
     * null until the first draw.
     */
    public SharedPreferences preferences;

    /**
     * Layout-inflation constructor; it adds no state beyond the superclass.
     */
    public LatinKeyboardView_fa(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public LatinKeyboardView_fa(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * Narrows the return type so callers get a LatinKeyboard without casting.
     */
    @Override
    public LatinKeyboard getKeyboard(){
        // The cast throws ClassCastException if a plain Keyboard was assigned. If no keyboard is
        // set it returns null, and onDraw's getKeys call would then fail.
        return (LatinKeyboard)super.getKeyboard();
    }

    /**
     * The lint suppression covers the two TextPaint objects created on every frame below.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The framework draws key backgrounds and labels first, so the hints painted afterwards
        // sit on top of them. Drawing the hints before this call would let the keys paint over
        // them.
        super.onDraw(canvas);
        // hintOffset is the baseline offset from a key's top edge for most hints. The larger marks
        // drawn with largeKeyPaint mostly use y_mar instead, and one hint uses y_mar2.
        int hintOffset = getResources().getDimensionPixelSize(R.dimen.dp15);
        int y_mar = getResources().getDimensionPixelSize(R.dimen.dp20);
        int y_mar2 = getResources().getDimensionPixelSize(R.dimen.dp17);

        // With RIGHT alignment, the x passed to drawText is where the text ends, not where it
        // starts.
        TextPaint keyPaint = new TextPaint();
        keyPaint.setTextAlign(Paint.Align.RIGHT);
        keyPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));

        // This paint is used only for the few marks drawn at the larger
        // assistantKey_text_size_large size. Its explicit FILL style matches the TextPaint
        // default.
        TextPaint largeKeyPaint = new TextPaint();
        largeKeyPaint.setTextAlign(Paint.Align.RIGHT);
        largeKeyPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size_large));
        largeKeyPaint.setStyle(Paint.Style.FILL);

        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // An unset theme preference reads as 0, which falls in the GRAY set below.
        int theme = preferences.getInt(getResources().getString(R.string.theme_pref), 0);
        // Themes 0, 1, 2, 3, 5, 6, 8 and 9 get GRAY hints. Every other value, including 4, 7 and
        // anything unlisted, gets LTGRAY. Both paints always share one colour.
        if ((theme == 0) || (theme == 1) || (theme == 2) || (theme == 3) || (theme == 5) || (theme == 6) || (theme == 8) || (theme == 9)) {
            keyPaint.setColor(Color.GRAY);
            largeKeyPaint.setColor(Color.GRAY);
        } else {
            keyPaint.setColor(Color.LTGRAY);
            largeKeyPaint.setColor(Color.LTGRAY);
        }

        List<Key> keys = getKeyboard().getKeys();

        // Draw the long-press hint character in the top corner of each key
        for(Key key : keys) {
            // Keys drawn with an icon and no text label get no hint, and calling equals on them
            // would otherwise throw.
            if (key.label == null) {
                continue;
            }
            // Only the first matching label draws, and a label matching no branch draws nothing.
            // The last centerX argument is a per-key horizontal adjustment tuned for each glyph.
            // Example: a key at y = 100 gets its "1" baseline at 100 + hintOffset, the dp15 size
            // in pixels.
            if (key.label.equals("q")) {
                canvas.drawText("1", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("w")) {
                canvas.drawText("2", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("e")) {
                canvas.drawText("3", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("r")) {
                canvas.drawText("4", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("t")) {
                canvas.drawText("5", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("y")) {
                canvas.drawText("6", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("u")) {
                canvas.drawText("7", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("i")) {
                canvas.drawText("8", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("o")) {
                canvas.drawText("9", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("p")) {
                canvas.drawText("0", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("a")) {
                // The adjustment differs by glyph (-11 here, -14 for "#"), so moving a hint means
                // changing only its own argument.
                canvas.drawText("@", KeyTextHelper.centerX(key.width, 2, key.x, -11), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("s")) {
                canvas.drawText("#", KeyTextHelper.centerX(key.width, 2, key.x, -14), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("d")) {
                canvas.drawText("&", KeyTextHelper.centerX(key.width, 2, key.x, -14), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("f")) {
                canvas.drawText("*", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("g")) {
                canvas.drawText("-", KeyTextHelper.centerX(key.width, 2, key.x, -17), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("h")) {
                canvas.drawText("+", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("j")) {
                canvas.drawText("=", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("k")) {
                canvas.drawText("(", KeyTextHelper.centerX(key.width, 2, key.x, -20), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("l")) {
                canvas.drawText(")", KeyTextHelper.centerX(key.width, 2, key.x, -20), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("z")) {
                canvas.drawText("_", KeyTextHelper.centerX(key.width, 2, key.x, -18), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("x")) {
                canvas.drawText("$", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("c")) {
                canvas.drawText("\"", KeyTextHelper.centerX(key.width, 2, key.x, -17), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("v")) {
                canvas.drawText("'", KeyTextHelper.centerX(key.width, 2, key.x, -18), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("b")) {
                canvas.drawText(":", KeyTextHelper.centerX(key.width, 2, key.x, -19), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("n")) {
                canvas.drawText(";", KeyTextHelper.centerX(key.width, 2, key.x, -19), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("m")) {
                canvas.drawText("/", KeyTextHelper.centerX(key.width, 2, key.x, -18), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u0635")) {
                canvas.drawText("\u0636", KeyTextHelper.centerX(key.width, 2, key.x, -8), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u062b")) {
                // Some marks use largeKeyPaint with the deeper y_mar baseline instead of keyPaint and
                // hintOffset.
                canvas.drawText("\u064b", KeyTextHelper.centerX(key.width, 2, key.x, -21), key.y + y_mar, largeKeyPaint);
            } else if (key.label.equals("\u0639")) {
                canvas.drawText("\u063a", KeyTextHelper.centerX(key.width, 2, key.x, -12), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u0634")) {
                canvas.drawText("\u064e", KeyTextHelper.centerX(key.width, 2, key.x, -20), key.y + y_mar, largeKeyPaint);
            } else if (key.label.equals("\u0633")) {
                canvas.drawText("\u064f", KeyTextHelper.centerX(key.width, 2, key.x, -20), key.y + y_mar, largeKeyPaint);
            } else if (key.label.equals("\u06cc")) {
                canvas.drawText("\u0626", KeyTextHelper.centerX(key.width, 2, key.x, -12), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u0628")) {
                canvas.drawText("\u0651", KeyTextHelper.centerX(key.width, 2, key.x, -20), key.y + y_mar, largeKeyPaint);
            } else if (key.label.equals("\u0644")) {
                // This hint uses the large paint but keeps the hintOffset baseline, unlike the
                // other largeKeyPaint hints.
                canvas.drawText("\u0650", KeyTextHelper.centerX(key.width, 2, key.x, -21), key.y + hintOffset, largeKeyPaint);
            } else if (key.label.equals("\u0627")) {
                // This is the single hint placed on the y_mar2 baseline, between the hintOffset
                // and y_mar depths.
                canvas.drawText("\u0622", KeyTextHelper.centerX(key.width, 2, key.x, -16), key.y + y_mar2, keyPaint);
            } else if (key.label.equals("\u0637")) {
                canvas.drawText("\u0638", KeyTextHelper.centerX(key.width, 2, key.x, -10), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u0632")) {
                canvas.drawText("\u0698", KeyTextHelper.centerX(key.width, 2, key.x, -13), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u062f")) {
                canvas.drawText("\u0630", KeyTextHelper.centerX(key.width, 2, key.x, -13), key.y + hintOffset, keyPaint);
            } else if (key.label.equals("\u06af")) {
                // This is the final branch; any label after it in the key list draws no hint.
                canvas.drawText("\u0621", KeyTextHelper.centerX(key.width, 2, key.x, -15), key.y + hintOffset, keyPaint);
            }
        }
    }

    /**
     * Sends the key's alternate straight to the listener as a key code and returns true, so the
     * framework shows no popup for these keys. Each code matches the hint drawn by onDraw. It
     * assumes a listener is set on the view.
     */
    @Override
    public boolean onLongPress(Key key) {
        // A key with a null label skips every check, including the cancel check, and goes straight
        // to the framework.
        if (key.label != null) {
            // The cancel test runs before the label tests, so a labelled cancel key always sends
            // -100 whatever its label text. A null key-codes array would throw here.
            if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                getOnKeyboardActionListener().onKey(-100, null);
                return true;
            } else if (key.label.equals("q")) {
                // The char literal widens to its code-point int, so '1' is sent as 49.
                getOnKeyboardActionListener().onKey('1', null);
                return true;
            } else if (key.label.equals("w")) {
                getOnKeyboardActionListener().onKey('2', null);
                return true;
            } else if (key.label.equals("e")) {
                getOnKeyboardActionListener().onKey('3', null);
                return true;
            } else if (key.label.equals("r")) {
                getOnKeyboardActionListener().onKey('4', null);
                return true;
            } else if (key.label.equals("t")) {
                getOnKeyboardActionListener().onKey('5', null);
                return true;
            } else if (key.label.equals("y")) {
                getOnKeyboardActionListener().onKey('6', null);
                return true;
            } else if (key.label.equals("u")) {
                getOnKeyboardActionListener().onKey('7', null);
                return true;
            } else if (key.label.equals("i")) {
                getOnKeyboardActionListener().onKey('8', null);
                return true;
            } else if (key.label.equals("o")) {
                getOnKeyboardActionListener().onKey('9', null);
                return true;
            } else if (key.label.equals("p")) {
                getOnKeyboardActionListener().onKey('0', null);
                return true;
            } else if (key.label.equals("a")) {
                getOnKeyboardActionListener().onKey('@', null);
                return true;
            } else if (key.label.equals("s")) {
                getOnKeyboardActionListener().onKey('#', null);
                return true;
            } else if (key.label.equals("d")) {
                getOnKeyboardActionListener().onKey('&', null);
                return true;
            } else if (key.label.equals("f")) {
                getOnKeyboardActionListener().onKey('*', null);
                return true;
            } else if (key.label.equals("g")) {
                getOnKeyboardActionListener().onKey('-', null);
                return true;
            } else if (key.label.equals("h")) {
                getOnKeyboardActionListener().onKey('+', null);
                return true;
            } else if (key.label.equals("j")) {
                getOnKeyboardActionListener().onKey('=', null);
                return true;
            } else if (key.label.equals("k")) {
                getOnKeyboardActionListener().onKey('(', null);
                return true;
            } else if (key.label.equals("l")) {
                getOnKeyboardActionListener().onKey(')', null);
                return true;
            } else if (key.label.equals("z")) {
                getOnKeyboardActionListener().onKey('_', null);
                return true;
            } else if (key.label.equals("x")) {
                getOnKeyboardActionListener().onKey('$', null);
                return true;
            } else if (key.label.equals("c")) {
                // The escaped double quote and, below, the escaped single quote are sent as the
                // plain quote characters.
                getOnKeyboardActionListener().onKey('\"', null);
                return true;
            } else if (key.label.equals("v")) {
                getOnKeyboardActionListener().onKey('\'', null);
                return true;
            } else if (key.label.equals("b")) {
                getOnKeyboardActionListener().onKey(':', null);
                return true;
            } else if (key.label.equals("n")) {
                getOnKeyboardActionListener().onKey(';', null);
                return true;
            } else if (key.label.equals("m")) {
                getOnKeyboardActionListener().onKey('/', null);
                return true;
            } else if (key.label.equals("\u0635")) {
                // 1590 is 0x0636, the same code point as the hint drawn for this key. The codes
                // below follow the same rule; for example, 1688 is 0x0698.
                getOnKeyboardActionListener().onKey(1590, null);
                return true;
            } else if (key.label.equals("\u062b")) {
                getOnKeyboardActionListener().onKey(1611, null);
                return true;
            } else if (key.label.equals("\u0639")) {
                getOnKeyboardActionListener().onKey(1594, null);
                return true;
            } else if (key.label.equals("\u0634")) {
                getOnKeyboardActionListener().onKey(1614, null);
                return true;
            } else if (key.label.equals("\u0633")) {
                getOnKeyboardActionListener().onKey(1615, null);
                return true;
            } else if (key.label.equals("\u06cc")) {
                getOnKeyboardActionListener().onKey(1574, null);
                return true;
            } else if (key.label.equals("\u0628")) {
                getOnKeyboardActionListener().onKey(1617, null);
                return true;
            } else if (key.label.equals("\u0644")) {
                // 1616 is 0x0650, the mark onDraw draws for this key using the large paint.
                getOnKeyboardActionListener().onKey(1616, null);
                return true;
            } else if (key.label.equals("\u0627")) {
                getOnKeyboardActionListener().onKey(1570, null);
                return true;
            } else if (key.label.equals("\u0637")) {
                getOnKeyboardActionListener().onKey(1592, null);
                return true;
            } else if (key.label.equals("\u0632")) {
                getOnKeyboardActionListener().onKey(1688, null);
                return true;
            } else if (key.label.equals("\u062f")) {
                getOnKeyboardActionListener().onKey(1584, null);
                return true;
            } else if (key.label.equals("\u06af")) {
                // 1569 is 0x0621, the hint drawn for this last label. Any new label needs a branch
                // both here and in onDraw.
                getOnKeyboardActionListener().onKey(1569, null);
                return true;
            } else {
                // A labelled key with no alternate gets the framework long-press behaviour, such
                // as its popup keyboard if it defines one.
                return super.onLongPress(key);
            }
        } else {
            // Icon-only keys, such as a cancel key without text, end up here rather than at the
            // -100 branch.
            return super.onLongPress(key);
        }
    }
}
