/*
 * A global layout callback that resizes the voice popup to rootView's current width and keeps its
 * height.
 */
package app.keyboard.core;

import android.view.ViewTreeObserver;

/**
 * Keeps a showing voice popup as wide as its root view when the layout changes.
 */
public class VoicePopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final VoicePopup popup;

    public VoicePopupLayoutListener(VoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        // PopupWindow.update does nothing to a window that is not showing, so it is called only
        // while the popup is up.
        if (popup.isShowing()) {
            popup.update(popup.rootView.getWidth(), popup.getHeight());
        }
    }
}
