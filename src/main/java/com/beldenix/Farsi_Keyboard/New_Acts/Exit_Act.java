/*
 * A confirmation screen whose every path, yes, no and the back key, ends with this activity
 * finished and MainActivity_New started. Yes adds the EXIT extra and FLAG_ACTIVITY_CLEAR_TOP; No
 * and back start MainActivity_New with no extra, so that screen simply opens again.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldenix.keyboard.english.persian.language.typing.R;

/**
 * Asks whether to leave. Yes sends MainActivity_New the EXIT extra, on which it finishes; No and
 * back open MainActivity_New again.
 */
public class Exit_Act extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.exit_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Exit_Act.this, MainActivity_New.class);
                intent.putExtra("EXIT", true);
                // CLEAR_TOP finishes any activities above an existing MainActivity_New in the
                // task, so nothing is left above it when it reads the extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        findViewById(R.id.exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does the same as No instead of only finishing, so the main screen is always started
        // again.
        backToMain();
    }

    public void backToMain() {
        startActivity(new Intent(this, MainActivity_New.class));
        finish();
    }
}
