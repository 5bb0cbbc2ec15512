/*
 * Only onResults is overridden, so every other recognizer callback runs the inherited
 * SpeechListener code. onResults ends a recognition round: after typing the text, it puts the
 * voice popup into its idle state with the speak-again text, stops the progress bars and clears
 * the service's listening flag.
 */
package app.keyboard.core;

import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.inputmethod.InputConnection;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.beldenix.keyboard.english.persian.language.typing.R;

import java.util.ArrayList;

/**
 * The recognizer's listener while the voice popup is used (the progress view passes it every
 * event). Every event is handled as the service's own SpeechListener does; the results are also
 * typed: the first one followed by a space.
 */
public class VoiceRecognitionListener extends FarsiKeyboardService.SpeechListener {

    private final FarsiKeyboardService service;

    public VoiceRecognitionListener(FarsiKeyboardService service) {
        // SpeechListener is an inner, non-static class of the service, so the qualified super call
        // supplies its enclosing instance.
        service.super();
        this.service = service;
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> words = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (words != null && !words.isEmpty()) {
            InputConnection ic = service.getCurrentInputConnection();
            // With no editor bound the connection is null and the text is dropped.
            if (ic != null) {
                // The trailing space lets the next phrase be dictated straight away;
                // newCursorPosition 1 puts the cursor after the inserted text.
                ic.commitText(words.get(0) + " ", 1);
            }
        }
        // An inputLanguage of 0 picks the _fa string; any other value picks the plain one.
        int again = service.inputLanguage == 0 ? R.string.popup_voice_again_fa : R.string.popup_voice_again;
        service.voicePopup.setStatus(true, service.getResources().getString(again));
        service.progressView.stop();
        service.listening = false;
    }
}
