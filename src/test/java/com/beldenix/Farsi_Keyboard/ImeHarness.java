/*
 * Gives tests one service and one host activity. Each open() puts a fresh EditText in the host,
 * focuses it and starts input on it, so field and info always refer to the latest field. The key
 * helpers report the selection after every key, and idle and idleFor drive the paused main looper.
 * idle runs only tasks already due, while idleFor also moves the clock on.
 */
package com.beldenix.Farsi_Keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/**
 * Runs FarsiKeyboardService as the system does: create, onInitializeInterface, the window token, startInput on a real
 * EditText, the input view created and set once, onStartInputView and the window shown.
 */
public final class ImeHarness {
    public final FarsiKeyboardService ime;
    public final Activity host;
    public EditText field;
    public EditorInfo info;

    public ImeHarness() {
        // create() runs only onCreate; onInitializeInterface is then called by hand, as the system
        // would call it next.
        ime = Robolectric.buildService(FarsiKeyboardService.class).create().get();
        ime.onInitializeInterface();
        // The system hands the input window a token before showing it.
        ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        // A plain activity whose window holds each field that open() creates.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Focuses a new field of the given type and options in the app "com.example.notes". */
    public ImeHarness open(int inputType, int imeOptions) {
        return open(inputType, imeOptions, "com.example.notes");
    }

    public ImeHarness open(int inputType, int imeOptions, String packageName) {
        field = new EditText(host);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        host.setContentView(field);
        // The field has the focus in a focused window, so the key events the service sends reach it
        // (the clock moves on a frame so that it is attached, even with the frames paused).
        idleFor(20);
        field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        info = new EditorInfo();
        info.packageName = packageName;
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        // idle after showWindow so the work posted by showing, including onStartInputView, has
        // run.
        ime.showWindow(true);
        idle();
        return this;
    }

    /** Presses each key code as the keyboard view reports it; the system then reports the selection. */
    public ImeHarness keys(int... codes) {
        for (int code : codes) {
            ime.onKey(code, null);
            selectionChanged();
        }
        return this;
    }

    /** Presses the keys of each character of the text. */
    public ImeHarness type(String text) {
        // Each code point is sent as one key code, so a character outside the basic plane is one
        // code, not two surrogate halves.
        text.codePoints().forEach(this::keys);
        return this;
    }

    /** Tells the service the field's selection and composing span, as the system does after an edit. */
    public ImeHarness selectionChanged() {
        idle();
        Editable text = field.getText();
        int end = field.getSelectionEnd();
        // The selection is reported as collapsed at the field's end, both before and after. The
        // composing bounds come from the field's span and are -1 when nothing is composing.
        ime.onUpdateSelection(end, end, end, end, BaseInputConnection.getComposingSpanStart(text),
                BaseInputConnection.getComposingSpanEnd(text));
        return this;
    }

    /** Measures and lays out the input view 720 px wide, as the input window would. */
    public View layOut() {
        View input = ime.inputLayout;
        input.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        return input;
    }

    public String text() {
        return field.getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Destroys the service as the system does, which releases its speech recognizer. */
    public void close() {
        // Tests call this at the end of each run, including before they build a second harness.
        ime.onDestroy();
    }
}
