/*
 * Lets the user choose between English and Farsi on a screen that the back button cannot close.
 * The choice is kept as one boolean in the default shared preferences, under the key read from the
 * language_en string resource, where true means Farsi and false means English. onCreate and
 * onResume both read that flag and call onFarsiSelected or onEnglishSelected, which swap the check
 * marks, commit the flag and apply the locale through setLocale. The done button sets two static
 * flags on Settings_Act, then either opens MainActivity_New, when launched with the splash extra,
 * or just closes.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import com.beldenix.Farsi_Keyboard.Settings_Act;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class Language_selecter extends AppCompatActivity {
    public ImageView engCheck, farCheck;
    public TextView doneButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * True only when the launching intent carried a "splash" extra set to true; it stays false
     * when the intent has no extras.
     */
    public boolean fromSplash;
    public AdView adView;
    public RelativeLayout engRadio;
    public RelativeLayout farRadio;

    @Override
    public void onBackPressed() {

        // No call to super, so back never closes this activity and the user must leave through the
        // done button.
        Toast.makeText(this, "Please select an option to proceed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loadg_gif_en);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSplash = bundle.getBoolean("splash");
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // One editor is shared by every later write, and each write is committed at once.
        prefsEditor = prefs.edit();


        loadAds();

        engRadio = findViewById(R.id.eng_radio);
        engCheck = findViewById(R.id.eng_check);
        farCheck = findViewById(R.id.far_check);
        farRadio = findViewById(R.id.far_radio);


        // Writes the flag back with its current value, defaulting to false, so the key exists from
        // the first launch on and a fresh install starts in English.
        prefsEditor.putBoolean(getResources().getString(R.string.language_en),
                prefs.getBoolean(getResources().getString(R.string.language_en), false));
        prefsEditor.commit();
        doneButton = findViewById(R.id.done);

        // Applying the stored choice here also re-commits the flag and sets the locale, since both
        // handlers do both.
        if (prefs.getBoolean(getResources().getString(R.string.language_en), false)) {
            onFarsiSelected();
        } else {
            onEnglishSelected();
        }


        doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both static flags are set before the branch, so they hold whichever way the
                // screen closes.
                Settings_Act.sPaused = true;
                Settings_Act.sFirstRun = true;

                if (fromSplash) {
                    Intent activity_main_intent = new Intent(Language_selecter.this, MainActivity_New.class);
                    activity_main_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(activity_main_intent);
                    finish();
                } else {
                    finish();
                }

            }
        });

        farRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFarsiSelected();
            }
        });
        engRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnglishSelected();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the saved flag on every resume, so the check marks and locale match it again.
        if (!prefs.getBoolean(getResources().getString(R.string.language_en), false)) {
            onEnglishSelected();
        } else {
            onFarsiSelected();
        }
    }

    public void loadAds() {
        adView = findViewById(R.id.adsmain);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        String testDevice = getResources().getString(R.string.uxi_device);
        // Requests from the device whose id is in the uxi_device string resource are marked as
        // test requests.
        requestBuilder.addTestDevice(testDevice);
        adView.loadAd(requestBuilder.build());

        // The ad view is shown only once onAdLoaded() fires, and hidden again on onAdFailedToLoad(int).
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows only the English check mark and stores false, which this class reads as English.
     */
    public final void onEnglishSelected() {
        farCheck.setVisibility(View.GONE);
        engCheck.setVisibility(View.VISIBLE);
        prefsEditor.putBoolean(getResources().getString(R.string.language_en), false);
        prefsEditor.commit();
        setLocale("en");
    }

    /**
     * Shows only the Farsi check mark and stores true, which this class reads as Farsi.
     */
    public final void onFarsiSelected() {

        farCheck.setVisibility(View.VISIBLE);
        engCheck.setVisibility(View.GONE);
        prefsEditor.putBoolean(getResources().getString(R.string.language_en), true);
        prefsEditor.commit();
        setLocale("fa");
    }

    /**
     * Builds a Locale from a bare language code such as "fa" and writes it into the app Resources
     * configuration in place; views already inflated keep their text until they are inflated
     * again.
     */
    public void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
