/*
 * Settings screen for the keyboard: rows and switches that store vibrate, sound, key preview,
 * prediction and auto-completion flags in the default shared preferences, plus an overflow menu
 * for sharing, store links, rating, privacy text, help and feedback mail. onCreate picks a layout
 * from a stored language flag, binds every row and switch to this activity as listener, and then
 * restores the switches from preferences. Row clicks only flip switches; onCheckedChanged is the
 * single place that writes preferences, and it keeps auto-completion off whenever prediction is
 * off. Rating and feedback paths share createEmailChooser to narrow the mail chooser to apps that
 * handle mailto links.
 */
package com.beldenix.Farsi_Keyboard;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;

import com.beldenix.Farsi_Keyboard.New_Acts.Language_selecter;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Stack;

public class Settings_Act extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Both this and defaultPreferences are set to the default shared preferences; editor is
     * reassigned by each write in onCheckedChanged and is not kept open between writes.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public LinearLayout keyPreviewLayout, vibrateLayout, predictionLayout, languageLayout, soundLayout, autoCompletionLayout;
    public SwitchCompat vibrateSwitch;
    public SwitchCompat keyPreviewSwitch;
    public SwitchCompat predictionSwitch;
    public SwitchCompat autoCompletionSwitch;
    public ImageView backButton;
    public SwitchCompat soundSwitch;
    public static boolean sPaused;
    public static boolean sFirstRun;
    public SharedPreferences defaultPreferences;
    public ImageView menuButton;
    /**
     * Read once in onCreate from the language_en key; it picks the layout and the wording of the
     * auto-completion toast.
     */
    public boolean isEnglish;
    public Settings_Act() {
    }
    /**
     * Addresses a send intent to the account_email resource with the app name plus " FeedBack" as
     * subject, then shows it through createEmailChooser so mail apps are offered first.
     */
    private void sendFeedbackEmail() {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("*/*");

        email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                getResources().getString(R.string.account_email)
        });
        email.putExtra(Intent.EXTRA_SUBJECT,
                getResources().getString(R.string.app_name) + " FeedBack");
        startActivity(createEmailChooser(email, "Send via email"));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the window and decor are
        // built.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        // Window features must be requested before the first setContentView, so the no-title and
        // fullscreen setup comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_settings_);

        Bundle extra = getIntent().getExtras();

        boolean mainAct = extra.getBoolean(getResources().getString(R.string.mainAct));

        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        isEnglish = defaultPreferences.getBoolean(getResources().getString(R.string.language_en),false);

        // When language_en is true the activity_settings_fa layout replaces the one set above;
        // otherwise activity_settings_ is set again. Every view lookup below runs against
        // whichever layout is set here.
        if (isEnglish) {
            setContentView(R.layout.activity_settings_fa);
        }else {
            setContentView(R.layout.activity_settings_);
        }
        // loadAds looks up the adsmain view, so it has to run after the final setContentView.
        loadAds();

        keyPreviewLayout = findViewById(R.id.key_preview_layout);
        vibrateLayout = findViewById(R.id.vibrate_layout);
        predictionLayout = findViewById(R.id.prediction_layout);
        languageLayout = findViewById(R.id.language);
        soundLayout = findViewById(R.id.sound_layout);
        autoCompletionLayout = findViewById(R.id.autocompletion_layout);

        backButton = findViewById(R.id.back_btn);

        vibrateSwitch = findViewById(R.id.vibrate_checkbox);
        keyPreviewSwitch = findViewById(R.id.key_preview_checkbox);
        predictionSwitch = findViewById(R.id.prediction_checkbox);
        autoCompletionSwitch = findViewById(R.id.autocompletion_checkbox);
        soundSwitch = findViewById(R.id.sound_checkbox);

        // Each row is clickable as a whole; onClick only flips the matching switch, and the switch
        // listener does the saving.
        keyPreviewLayout.setOnClickListener(this);
        vibrateLayout.setOnClickListener(this);
        predictionLayout.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        soundLayout.setOnClickListener(this);
        autoCompletionLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);

        // Listeners are attached before the switches are restored, so each setChecked below that
        // changes a switch's state runs onCheckedChanged and writes the same value back.
        // Prediction is restored before auto-completion, so if auto-completion is stored on but
        // prediction off, the auto-completion handler sees prediction unchecked and forces it off
        // again.
        vibrateSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);
        keyPreviewSwitch.setOnCheckedChangeListener(this);
        predictionSwitch.setOnCheckedChangeListener(this);
        autoCompletionSwitch.setOnCheckedChangeListener(this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(this);

        // Defaults when a key is absent: vibrate off, sound on, key preview on, prediction on,
        // auto-completion off.
        vibrateSwitch.setChecked(preferences.getBoolean("prefVibrate", false));
        soundSwitch.setChecked(preferences.getBoolean("prefSound", true));
        keyPreviewSwitch.setChecked(preferences.getBoolean("prefKeyPreview", true));
        predictionSwitch.setChecked(preferences.getBoolean("prefPrediction", true));
        autoCompletionSwitch.setChecked(preferences.getBoolean("prefAutoComplate", false));

        menuButton = findViewById(R.id.menuid);
        // The overflow button builds a fresh popup on every click and maps each menu id to one
        // action; any unknown id returns false so the event is not consumed.
        menuButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is inflated in a themed context so its look comes from the YOURSTYLE
                // style rather than the activity theme.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(Settings_Act.this, R.style.YOURSTYLE);
                PopupMenu popup = new PopupMenu(wrapper, menuButton);
                popup.getMenuInflater().inflate(R.menu.menu_setting_act, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.shareapp:
                                // Any failure while building or starting the share chooser is
                                // caught and ignored, so the menu item still returns true.
                                try {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                                    String sAux = "\nLet me recommend you this application\n\n";
                                    sAux = sAux + "https://play.google.com/store/apps/details?id="+ "com.beldenix.keyboard.english.persian.language.typing"+"\n\n";
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                                } catch (Exception e) {
                                }
                                return true;

                            case R.id.moreapp1:
                                try {
                                    // The market scheme opens a store app search by publisher; if
                                    // no app handles it, the web page for the account_name
                                    // developer opens instead.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Settings_Act.this.getResources().getString(R.string.account_name))));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Settings_Act.this.getResources().getString(R.string.account_name))));
                                }
                                return true;
                            case R.id.rateus:
                                showRatingDialog();

                                return true;


                            case R.id.privacy:
                                showPrivacyPolicy();
                                return true;

                            case R.id.instruction:
                                Intent i = new Intent(Settings_Act.this, Help_st.class);
                                startActivity(i);

                                return true;
                            case R.id.Feedback:
                                sendFeedbackEmail();

                                return true;

                            default:
                                return false;
                        }
                    }
                });
                popup.show();
            }
        });

    }


    /**
     * Single writer for the five switch keys: each switch id maps to one preference key, and
     * commit writes synchronously so the value is on disk before the handler returns. Prediction
     * and auto-completion are coupled so auto-completion can never be stored as on while
     * prediction is off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.vibrate_checkbox:

                editor = preferences.edit();
                editor.putBoolean("prefVibrate", isChecked);
                editor.commit();

                break;

            case R.id.sound_checkbox:

                editor = preferences.edit();
                editor.putBoolean("prefSound", isChecked);
                editor.commit();

                break;

            case R.id.key_preview_checkbox:

                editor = preferences.edit();
                editor.putBoolean("prefKeyPreview", isChecked);
                editor.commit();

                break;

            case R.id.prediction_checkbox:

                // When auto-completion is on, any prediction change also unchecks auto-completion
                // and stores it as false. The nested setChecked(false) re-enters this method for
                // the auto-completion switch, which only unchecks again and writes nothing because
                // the write below follows.
                if(!autoCompletionSwitch.isChecked()){
                    editor = preferences.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                    editor.commit();
                }else {
                    editor = preferences.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                    editor.commit();

                    autoCompletionSwitch.setChecked(false);

                    editor = preferences.edit();
                    editor.putBoolean("prefAutoComplate", false);
                    editor.commit();
                }

                break;

            case R.id.autocompletion_checkbox:

                // Auto-completion only works while prediction is enabled
                if (!predictionSwitch.isChecked()){
                    // The change is undone without writing the preference; setting the same state
                    // again does not call the listener, so this does not loop.
                    autoCompletionSwitch.setChecked(false);
                }else {
                    editor = preferences.edit();
                    editor.putBoolean("prefAutoComplate", isChecked);
                    editor.commit();
                }

                break;

        }

    }

    /**
     * Rows translate a tap into a switch toggle; the language row opens the picker and closes this
     * screen, and the back button goes through onBackPressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vibrate_layout:

                vibrateSwitch.setChecked(!vibrateSwitch.isChecked());

                break;

            case R.id.sound_layout:
                soundSwitch.setChecked(!soundSwitch.isChecked());

                break;

            case R.id.key_preview_layout:

                keyPreviewSwitch.setChecked(!keyPreviewSwitch.isChecked());

                break;

            case R.id.prediction_layout:

                // Worked case with both on: prediction flips to off, whose handler unchecks
                // auto-completion and stores it false; the next line then flips auto-completion
                // back to on, and its handler sees prediction off and unchecks it at once. The end
                // state is both off, with both keys stored false.
                if(!autoCompletionSwitch.isChecked()){
                    predictionSwitch.setChecked(!predictionSwitch.isChecked());
                }else {
                    predictionSwitch.setChecked(!predictionSwitch.isChecked());
                    autoCompletionSwitch.setChecked(!autoCompletionSwitch.isChecked());
                }

                break;

            case R.id.autocompletion_layout:

                // With prediction off the auto-completion row does not toggle; it only shows a
                // toast whose text follows isEnglish.
                if(!predictionSwitch.isChecked()){
                    if (isEnglish){
                        Toast.makeText(this, R.string.autocompletion_erro_oth, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, R.string.autocompletion_erro, Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    autoCompletionSwitch.setChecked(!autoCompletionSwitch.isChecked());
                }

                break;

            case R.id.language:

                startActivity(new Intent(this, Language_selecter.class));
                // Finishing here means Back from the language picker does not return to this
                // settings screen.
                finish();
                break;

            case R.id.back_btn:

                onBackPressed();

                break;
        }
    }


    /**
     * Required by the registered listener interface; it does nothing, so outside preference
     * changes do not refresh the switches.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
    }
    /**
     * Requests a banner for the adsmain view, showing it when an ad loads and removing it from
     * layout with GONE when loading fails.
     */
    public void loadAds() {
        AdView mAdView = findViewById(R.id.adsmain);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // The uxi_device resource string is passed to the ad request as a test device id.
        String deviceId = getResources().getString(R.string.uxi_device);

        adRequestBuilder.addTestDevice(deviceId);


        mAdView.loadAd(adRequestBuilder.build());
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                mAdView.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Shows a custom rating dialog; on submit a rating below 3 opens a feedback mail and any other
     * rating opens the store page. Example: 2.5 stars sends mail, 3.0 opens the store.
     */
    private void showRatingDialog() {

        final Dialog dialog = new Dialog(this);
        try {
            // Clearing the window background lets the custom layout's own shape show; failures
            // here are ignored and the dialog still opens.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // The title must be dropped before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rating_dialoug);
        Button submitButton = dialog.findViewById(R.id.submit);
        final RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        // Star count is fixed in code, so the rating always falls between 0 and 5.
        ratingBar.setNumStars(5);
        submitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Low ratings open a feedback e-mail, higher ones the store page
                if (ratingBar.getRating() < 3.0F) {
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("*/*");

                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                            getResources().getString(R.string.account_email)
                    });
                    email.putExtra(Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name) + " FeedBack");
                    // Unlike sendFeedbackEmail, a missing mail handler here is caught and reported
                    // with a toast; the dialog closes either way.
                    try {
                        startActivity(createEmailChooser(email, "Send via email"));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Settings_Act.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else {
                    // The store link is built from this app's own package name, with the web URL
                    // used when no app handles the market scheme.
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows the privacy_policy layout inside an alert dialog that can be cancelled by Back or an
     * outside tap, or closed with the Close button.
     */
    private void showPrivacyPolicy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Settings_Act.this);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.privacy_policy, null);

        dialog.setView(view);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Back simply finishes this activity.
     */
    @Override
    public void onBackPressed(){
        finish();
    }
    // Builds a chooser limited to the apps that handle mailto links, falling back to a plain chooser
    public Intent createEmailChooser(Intent emailIntent, CharSequence chooserTitle) {
		Stack<Intent> targetedShareIntents = new Stack<Intent>();

		final String urlprefix = "mailto";
		// A mailto URI with an empty address is only used to ask the package manager which apps
		// handle mail; it is never started.
		Intent dummyEmailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(urlprefix, "", null));
		List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(dummyEmailIntent, 0);

		for (ResolveInfo resolveInfo : resInfo)
		{
			// Each copy keeps the original action, type and extras but is pinned to one mail app's
			// package.
			Intent targetedShareIntent = new Intent(emailIntent);
			targetedShareIntent.setPackage(resolveInfo.activityInfo.packageName);
			targetedShareIntents.add(targetedShareIntent);
		}

		if ( !targetedShareIntents.isEmpty() )
		{
			// remove(0) takes the first element added, which Intent.createChooser needs as its
			// main intent; the remaining copies are listed through EXTRA_INITIAL_INTENTS.
			Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), chooserTitle);
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
			return chooserIntent;
		}
		// Nothing matched mailto, so the unrestricted send intent is offered to every app that
		// accepts its type.
		return Intent.createChooser(emailIntent, chooserTitle);
	}
}
