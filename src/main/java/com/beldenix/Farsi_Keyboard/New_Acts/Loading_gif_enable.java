/*
 * Shows a prompt over a transparent window whose proceed button opens the system input method
 * settings and then closes the prompt. Taps on the main layout are consumed without effect, and
 * back simply finishes.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.beldenix.keyboard.english.persian.language.typing.R;

public class Loading_gif_enable extends Activity {
    public LinearLayout proceedButton, mainLayout;

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loading_gif);


        try {
            // Any failure is ignored, and the default background stays.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }

        proceedButton = findViewById(R.id.proceed_enable_btn);
        mainLayout = findViewById(R.id.main_layout);

        // Registering a listener makes the layout clickable, so taps on its empty areas are
        // consumed by it.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Intentionally does nothing
            }
        });

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInputMethodSettings();
                // Finishing right after the launch means this screen does not wait for the
                // settings screen to return.
                finish();
            }
        });
    }

    /**
     * Opens the system screen that lists input methods, through the Settings action, with request
     * code 0.
     */
    public final void openInputMethodSettings() {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivityForResult(intent, 0);
    }


}
