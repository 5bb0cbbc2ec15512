/*
 * Shows a screen with a text field for trying the keyboard and a back button that closes it. A
 * static flag lets other code tell whether the screen is in front.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * A text field to try the keyboard. isOpen is true while this screen is on screen.
 */
public class TypingActivity extends Activity {
    public static boolean isOpen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after super, so the flag is true only from resume until the matching onPause clears
        // it.
        isOpen = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isOpen = false;
    }
}
