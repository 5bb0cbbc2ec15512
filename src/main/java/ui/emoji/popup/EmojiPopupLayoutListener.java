/*
 * On each global layout pass, resizes a showing emoji popup to its root view's current width and
 * keeps its height. A hidden popup is left alone.
 */
package ui.emoji.popup;

import android.view.ViewTreeObserver;

/**
 * Keeps a showing emoji popup as wide as its root view when the layout changes.
 */
public class EmojiPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final EmojiPopup popup;

    public EmojiPopupLayoutListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        if (popup.isShowing()) {
            popup.update(popup.rootView.getWidth(), popup.getHeight());
        }
    }
}
