/*
 * Applies one of ten keyboard themes to a popup's view tree. apply copies the keyboard view's
 * background, clamps the theme index with theme, looks up the text colour and the button drawable
 * in two parallel arrays, and then walks every descendant with colour. textColor is public for
 * callers that need only the colour.
 */
package app.keyboard.core.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * Colours a popup's content like the keyboard of theme 0-9: key background (keyboard_btn*) on its
 * buttons and key text colour (text_c*) on its texts.
 */
public final class PopupTheme {

    /**
     * Index i here and in BUTTONS is the same theme; theme checks only this array's length, so
     * both arrays must stay the same length.
     */
    private static final int[] TEXT_COLORS = {
            R.color.text_c1, R.color.text_c2, R.color.text_c3, R.color.text_c4, R.color.text_c5,
            R.color.text_c6, R.color.text_c7, R.color.text_c8, R.color.text_c9, R.color.text_c10
    };
    private static final int[] BUTTONS = {
            R.drawable.keyboard_btn1, R.drawable.keyboard_btn2, R.drawable.keyboard_btn3,
            R.drawable.keyboard_btn4, R.drawable.keyboard_btn5, R.drawable.keyboard_btn6,
            R.drawable.keyboard_btn7, R.drawable.keyboard_btn8, R.drawable.keyboard_btn9,
            R.drawable.keyboard_btn_10
    };

    private PopupTheme() {
    }

    /**
     * Gives content a copy of the keyboard view's background and colours every view under it;
     * a theme outside 0-9 is taken as 0.
     */
    public static void apply(View content, View keyboard, int themeIndex) {
        Drawable background = keyboard.getBackground();
        // newDrawable gives the popup its own drawable instead of sharing the keyboard's; a
        // background with no constant state is left as it is.
        if (background != null && background.getConstantState() != null) {
            content.setBackground(background.getConstantState().newDrawable());
        }
        // For example, themeIndex 12 is out of range, so theme returns 0 and text_c1 with
        // keyboard_btn1 are used.
        colour(content, textColor(content.getContext(), themeIndex), BUTTONS[theme(themeIndex)]);
    }

    /**
     * The key text colour of the theme.
     */
    public static int textColor(Context context, int themeIndex) {
        // Resolves the colour resource to an ARGB int.
        return context.getResources().getColor(TEXT_COLORS[theme(themeIndex)]);
    }

    private static int theme(int themeIndex) {
        return themeIndex >= 0 && themeIndex < TEXT_COLORS.length ? themeIndex : 0;
    }

    private static void colour(View view, int textColor, int buttonBackground) {
        // Button extends TextView, so a button gets both the key background and the text colour;
        // the checks are separate ifs for that reason.
        if (view instanceof Button) {
            view.setBackgroundResource(buttonBackground);
        }
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        }
        // The recursion reaches nested layouts at any depth.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                colour(group.getChildAt(i), textColor, buttonBackground);
            }
        }
    }
}
