/*
 * Asks for the RECORD_AUDIO permission, stores the outcome through AudioPerPref under the
 * permission_pref key, and finishes once access is granted. onCreate runs checkAudioPermission,
 * which either saves true and finishes or requests the permission with code 100.
 * onRequestPermissionsResult saves the result and, on a grant, runs the check again so the
 * activity finishes. On a denial, a non-cancelable dialog offers the app's system settings page,
 * and choosing Allow there stores ALLOWED in the camera_pref preferences, after which the check
 * shows that dialog again instead of requesting.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.keyboard.data.pref.AudioPerPref;

import com.beldenix.keyboard.english.persian.language.typing.R;

public class Permisson extends Activity {
    public RelativeLayout mainLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);
        mainLayout = findViewById(R.id.main_layout);

        checkAudioPermission();



        // An empty listener makes the layout clickable, so taps on it are consumed without any
        // action.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    AudioPerPref.INSTANCE.savePreference(getApplicationContext().getResources().getString(R.string.permission_pref), true, getApplicationContext());


                    // Running the check again now takes its granted branch, which saves true and
                    // finishes the activity.
                    checkAudioPermission();
                } else {
                    AudioPerPref.INSTANCE.savePreference(getApplicationContext().getResources().getString(R.string.permission_pref), false, getApplicationContext());

                    String message = getResources().getString(R.string.audio_permission_dialoug_message);

                    showPermissionDenied(message);


                }

            }

        }
    }

    public final void checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(Permisson.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(Permisson.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                SharedPreferences prefs = getSharedPreferences("camera_pref",MODE_PRIVATE);
                // ALLOWED is true only after the user pressed Allow in the denial dialog; while
                // the permission is still missing, the dialog is shown again and false is stored.
                Boolean isSetting = prefs.getBoolean("ALLOWED", false);

                if(isSetting)
                {
                    String message = getResources().getString(R.string.audio_permission_dialoug_message);

                    showPermissionDenied(message);
                    AudioPerPref.INSTANCE.savePreference(getApplicationContext().getResources().getString(R.string.permission_pref), false, getApplicationContext());


                }
                else
                {
                    if ((ContextCompat.checkSelfPermission(Permisson.this, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)) {

                        // Both branches make the same request with code 100, the only code
                        // onRequestPermissionsResult handles.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(Permisson.this,
                                android.Manifest.permission.RECORD_AUDIO)) {


                            ActivityCompat.requestPermissions(Permisson.this,
                                    new String[]{android.Manifest.permission.RECORD_AUDIO},
                                    100);

                        } else {

                            ActivityCompat.requestPermissions(Permisson.this,
                                    new String[]{android.Manifest.permission.RECORD_AUDIO},
                                    100);
                        }


                    }
                }

            }

        } else {
            AudioPerPref.INSTANCE.savePreference(getApplicationContext().getResources().getString(R.string.permission_pref), true, getApplicationContext());
            finish();
        }
    }

    public final void showPermissionDenied(String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(Permisson.this).create();
        alertDialog.setTitle("Alert");
        // Because the dialog is not cancelable, the user must pick one of the two buttons.
        alertDialog.setCancelable(false);

        alertDialog.setMessage(message);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Don't Allow",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        dialog.dismiss();

                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Allow",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);

                        intent.setData(uri);

                        startActivity(intent);
                        // The activity finishes right after the settings page is launched, and the
                        // ALLOWED flag is written after that.
                        finish();

                        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("camera_pref", MODE_PRIVATE).edit();
                        editor.putBoolean("ALLOWED", true);
                        editor.apply();

                    }
                });


        alertDialog.show();
    }




}
