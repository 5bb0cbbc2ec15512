/*
 * A global layout callback that keeps the transliteration popup as wide as rootView while it
 * shows, in the same way VoicePopupLayoutListener does for the voice popup.
 */
package app.keyboard.core.popup;

import android.view.ViewTreeObserver;

/**
 * Keeps a showing transliteration popup as wide as its root view when the layout changes.
 */
public class TransliterationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final TransliterationPopup popup;

    public TransliterationLayoutListener(TransliterationPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // The height is passed back unchanged, so only the width follows the root.
        if (popup.isShowing()) {
            popup.update(popup.rootView.getWidth(), popup.getHeight());
        }
    }
}
