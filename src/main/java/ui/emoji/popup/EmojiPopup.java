/*
 * Builds the emoji popup: it inflates popup_emoji, fills the grid from an emoji list made once
 * from DrawableIds field names, and routes grid taps and backspace and close clicks to the public
 * listener fields. The click handlers read those fields at click time, so they may be set after
 * construction or left null. The list sits in a static cache, so every popup shares it. Colours
 * come from PopupState.themeIndex as it stands when the popup is built.
 */
package ui.emoji.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.keyboard.core.popup.PopupTheme;
import app.resources.DrawableIds;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.beldenix.keyboard.english.persian.language.typing.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.emoji.popup.model.Emoji;
import ui.emoji.popup.model.PopupState;

/**
 * A grid of emoji over the keyboard with a backspace button and a close (ABC) button. A tap on an
 * emoji goes to emojiClickListener; the service sets the listeners.
 */
public class EmojiPopup extends PopupWindow {

    private static List<Emoji> emojis;

    /**
     * The keyboard view, used as the parent when the popup is shown.
     */
    public View rootView;
    public EmojiAdapter.OnEmojiClickedListener emojiClickListener;
    public OnBackspaceClickListener backspaceListener;
    public OnCloseListener closeListener;

    public EmojiPopup(View rootView, FarsiKeyboardService service) {
        // The popup is full width and as tall as its content. It is not focusable, so showing it
        // leaves key focus with the keyboard window.
        super(LayoutInflater.from(service).inflate(R.layout.popup_emoji, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.rootView = rootView;
        View content = getContentView();
        final EmojiAdapter adapter = new EmojiAdapter(allEmojis(),
                PopupTheme.textColor(service, PopupState.themeIndex));
        GridView grid = content.findViewById(R.id.popup_emoji_grid);
        grid.setAdapter(adapter);
        // The listener field is read on each tap rather than captured, so the service can set it
        // later; while it is null a tap does nothing.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (emojiClickListener != null) {
                emojiClickListener.onEmojiClicked(adapter.getItem(position));
            }
        });
        content.findViewById(R.id.popup_emoji_backspace).setOnClickListener(v -> {
            if (backspaceListener != null) {
                backspaceListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_emoji_close).setOnClickListener(v -> {
            // The popup is dismissed first, so closeListener runs with the popup already gone.
            dismiss();
            if (closeListener != null) {
                closeListener.onClick(v);
            }
        });
        PopupTheme.apply(content, rootView, PopupState.themeIndex);
    }

    /**
     * The emoji named by the emoji_ constants of DrawableIds, in their declared order (their
     * values rise in that order), each name's hex parts being its code points: emoji_1f1e6_1f1e8
     * is U+1F1E6 U+1F1E8.
     */
    private static synchronized List<Emoji> allEmojis() {
        if (emojis == null) {
            List<Field> fields = new ArrayList<>();
            // getFields returns public fields, inherited ones included, in no set order; that is
            // why they are sorted by value below.
            for (Field field : DrawableIds.class.getFields()) {
                if (field.getName().startsWith("emoji_") && Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
            fields.sort((a, b) -> Integer.compare(idOf(a), idOf(b)));
            List<Emoji> list = new ArrayList<>();
            for (Field field : fields) {
                StringBuilder text = new StringBuilder();
                // A name part that is not hex makes parseInt throw NumberFormatException, which
                // escapes from the constructor.
                for (String hex : field.getName().substring("emoji_".length()).split("_")) {
                    text.appendCodePoint(Integer.parseInt(hex, 16));
                }
                Emoji emoji = new Emoji();
                emoji.value = text.toString();
                list.add(emoji);
            }
            // The list is unmodifiable because this one list is shared by every popup's adapter.
            emojis = Collections.unmodifiableList(list);
        }
        return emojis;
    }

    private static int idOf(Field field) {
        try {
            // Passing null works only because the fields are static; a field that is not an int
            // throws IllegalArgumentException, which is not caught here.
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnBackspaceClickListener {
        void onClick(View view);
    }

    public interface OnCloseListener {
        void onClick(View view);
    }
}
