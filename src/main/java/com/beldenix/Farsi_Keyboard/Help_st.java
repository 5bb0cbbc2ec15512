/*
 * A static help screen that shows the activity_help layout, with a back button that finishes it
 * and returns to the screen that started it.
 */
package com.beldenix.Farsi_Keyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * How to use the keyboard: enable it, set it as default, switch language, the top-bar buttons.
 */
public class Help_st extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish pops this activity, so the previous screen shows again.
                finish();
            }
        });
    }
}
