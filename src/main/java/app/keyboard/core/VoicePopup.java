/*
 * Builds the voice panel from popup_voice, wires each button to a listener field that the service
 * fills in after construction, and themes the panel like the keyboard. A button dispatches only
 * when its listener is non-null, so a tap before the service sets one does nothing. setStatus and
 * reset control the mic button's visibility. close is reached only from the close button: it
 * dismisses the window, resets the texts, clears the service's listening flag, stops the
 * recognizer and the progress bars, and sets the static stopped flag. VoicePopupLayoutListener
 * reads rootView to keep the width in step.
 */
package app.keyboard.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.keyboard.core.popup.PopupTheme;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.github.zagum.speechrecognitionview.RecognitionProgressView;

/**
 * The voice input panel shown over the keyboard: the language, a message, the progress bars, a
 * status line, a mic button to speak again, and a row of space, dot, comma, backspace, switch and
 * close buttons. Each button hands its view to the matching listener; the service sets the
 * listeners. The popup is not focusable, so the editor keeps the input.
 */
public class VoicePopup extends PopupWindow {

    /**
     * Set when voice input has been stopped (the popup closed); cleared by the service when the
     * mic starts it again.
     */
    public static boolean stopped;

    /**
     * The keyboard view, used as the parent when the popup is shown.
     */
    public View rootView;
    /**
     * The animated bars, stopped in close and by VoiceRecognitionListener when results arrive.
     */
    public RecognitionProgressView progressView;
    public OnSpaceClickListener spaceListener;
    public OnDotClickListener dotListener;
    public OnCommaClickListener commaListener;
    public OnBackspaceClickListener backspaceListener;
    public OnMicClickListener micListener;
    public OnCloseClickListener closeListener;

    /**
     * close clears its listening flag and stops its speechService.
     */
    private final FarsiKeyboardService service;
    /**
     * Fixed at construction; it picks the comma label and the ready text.
     */
    private final boolean english;
    private final TextView messageView;
    private final TextView statusView;
    private final View micButton;
    /**
     * Unlike the other listeners, this one is private and is set only through
     * setOnSwitchClickListener.
     */
    private OnSwitchClickListener switchListener;

    public VoicePopup(View rootView, FarsiKeyboardService service, int themeIndex, String language, boolean english) {
        // The layout is inflated with no parent, so the root layout params in the XML are dropped
        // and the MATCH_PARENT by WRAP_CONTENT size given here applies.
        super(LayoutInflater.from(service).inflate(R.layout.popup_voice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.rootView = rootView;
        this.service = service;
        this.english = english;
        View content = getContentView();
        progressView = content.findViewById(R.id.popup_voice_progress);
        messageView = content.findViewById(R.id.popup_voice_message);
        statusView = content.findViewById(R.id.popup_voice_status);
        micButton = content.findViewById(R.id.popup_voice_mic);
        ((TextView) content.findViewById(R.id.popup_voice_language)).setText(language.replace('_', ' '));
        ((TextView) content.findViewById(R.id.popup_voice_comma)).setText(english ? "," : "\u060C");

        // Each lambda reads its listener field at tap time, so a listener assigned or replaced
        // after construction is the one used.
        content.findViewById(R.id.popup_voice_space).setOnClickListener(v -> {
            if (spaceListener != null) {
                spaceListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_voice_dot).setOnClickListener(v -> {
            if (dotListener != null) {
                dotListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_voice_comma).setOnClickListener(v -> {
            if (commaListener != null) {
                commaListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_voice_backspace).setOnClickListener(v -> {
            if (backspaceListener != null) {
                backspaceListener.onClick(v);
            }
        });
        micButton.setOnClickListener(v -> {
            if (micListener != null) {
                micListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_voice_switch).setOnClickListener(v -> {
            if (switchListener != null) {
                switchListener.onClick(v);
            }
        });
        content.findViewById(R.id.popup_voice_close).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClick(v);
            }
            // close runs after the service's own close listener, whether or not one is set, so
            // this button always shuts the popup.
            close();
        });

        // The keyboard view's background is copied as it is now, so a later theme change is not
        // carried into this popup.
        PopupTheme.apply(content, rootView, themeIndex);
        reset();
    }

    public void setOnSwitchClickListener(OnSwitchClickListener listener) {
        switchListener = listener;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Shows text on the status line; the mic (speak again) button shows only when idle.
     */
    public void setStatus(boolean idle, String text) {
        statusView.setText(text);
        // For example, after results setStatus(true, the speak-again text) shows the mic; a call
        // with false hides it.
        micButton.setVisibility(idle ? View.VISIBLE : View.GONE);
    }

    /**
     * Puts the message, the status line and the mic button back as they were at first.
     */
    public void reset() {
        messageView.setText("");
        // The ready text follows the english flag given at construction.
        statusView.setText(english ? R.string.popup_voice_ready : R.string.popup_voice_ready_fa);
        micButton.setVisibility(View.GONE);
    }

    /**
     * What the service does to close the popup: dismiss it and stop listening.
     */
    private void close() {
        // The popup is dismissed first, then the texts are reset, so the next show starts in the
        // ready state.
        dismiss();
        reset();
        service.listening = false;
        // speechService may be null when no recognizer exists; stopListening is then skipped.
        if (service.speechService != null) {
            service.speechService.stopListening();
        }
        progressView.stop();
        stopped = true;
    }

    /**
     * Seven single-method interfaces of the same shape, one per button, so each field accepts only
     * the handler meant for its button.
     */
    public interface OnSpaceClickListener {
        void onClick(View view);
    }

    public interface OnDotClickListener {
        void onClick(View view);
    }

    public interface OnCommaClickListener {
        void onClick(View view);
    }

    public interface OnBackspaceClickListener {
        void onClick(View view);
    }

    public interface OnMicClickListener {
        void onClick(View view);
    }

    public interface OnSwitchClickListener {
        void onClick(View view);
    }

    public interface OnCloseClickListener {
        void onClick(View view);
    }
}
