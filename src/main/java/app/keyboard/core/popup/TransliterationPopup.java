/*
 * An info popup inflated from popup_transliteration, themed from the shared PopupState.themeIndex.
 * Its only control is the close button, which updates two service flags and dismisses the window.
 */
package app.keyboard.core.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.beldenix.keyboard.english.persian.language.typing.R;

import ui.emoji.popup.model.PopupState;

/**
 * Tells what the transliteration switch does. Its close button does what BACK does for it in the
 * service.
 */
public class TransliterationPopup extends PopupWindow {

    /**
     * The application context, set by the service when it is created.
     */
    public static Context context;

    /**
     * The keyboard view, used as the parent when the popup is shown.
     */
    public View rootView;

    public TransliterationPopup(View rootView, final FarsiKeyboardService service) {
        // MATCH_PARENT wide and not focusable, so the editor keeps input focus while the popup
        // shows.
        super(LayoutInflater.from(service).inflate(R.layout.popup_transliteration, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.rootView = rootView;
        View content = getContentView();
        content.findViewById(R.id.popup_translit_close).setOnClickListener(v -> {
            service.clipPanelShown = true;
            service.transPopupShown = false;
            dismiss();
        });
        // The theme comes from the static PopupState, so it is whatever value that field holds
        // when the popup is built.
        PopupTheme.apply(content, rootView, PopupState.themeIndex);
    }
}
