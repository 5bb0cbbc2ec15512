/*
 * A one-button activity: the button opens the system input-method picker and closes this screen;
 * back also just closes it.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * Like Loading_gif_enable, but its button opens the input-method picker to set the keyboard as
 * default.
 */
public class Loading_gif_select extends Activity {
    /**
     * Both are looked up in onCreate and are used only there.
     */
    public LinearLayout proceedButton, mainLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_gif_select);

        // These ids must exist in activity_loading_gif_select, or findViewById returns null and
        // setting the listeners below throws.
        proceedButton = findViewById(R.id.proceed_select_btn);
        mainLayout = findViewById(R.id.main_layout);

        // Taps outside the button are consumed by the layout.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
                finish();
            }
        });
    }
}
