/*
 * Runs the app's home screen, which walks the user through enabling this package's input method
 * and making it the default, and links to settings, themes, help, a typing test, store pages,
 * sharing, feedback and rating. The keyboard state lives in keyboardEnabled and keyboardSet.
 * onResume and a delayed check after the window regains focus read that state from
 * InputMethodManager and the secure default-IME setting and update the two icons, and onClick
 * gates the test and set-default actions on those flags. A single interstitialAd is shared by the
 * back, settings and theme actions: each shows the ad if it is loaded and installs a listener
 * whose onAdClosed does its navigation, so the listener installed last decides where closing the
 * ad leads. onCreate must run initInterstitialAd before any of those handlers can fire, and it
 * also starts an immediate Play update check, while onResume resumes an update already in
 * progress.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.beldenix.Farsi_Keyboard.Help_st;
import com.beldenix.Farsi_Keyboard.Settings_Act;
import com.beldenix.Farsi_Keyboard.ThemeActivty;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.google.android.gms.ads.AdView;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

public class MainActivity_New extends AppCompatActivity implements View.OnClickListener {
    public ImageView enableIcon, setIcon, menuButton, backButton;
    public LinearLayout moreAppsLayout, enableKbdLayout, setKbdLayout, howToUseLayout, themeLayout, settingsLayout;
    public RelativeLayout testKeyLayout;
    /**
     * keyboardSet tracks whether this IME is the default and keyboardEnabled whether it is
     * enabled; onClick reads them, and onResume and onWindowFocusChanged rewrite them.
     */
    public boolean keyboardSet, keyboardEnabled;

    /**
     * Shared by onBackPressed and the settings and theme clicks; it is created in
     * initInterstitialAd, so it is null until onCreate has made that call.
     */
    public InterstitialAd interstitialAd;
    public AdView adView;
    public SharedPreferences prefs;
    /**
     * Holds the language_en preference; when it is false the locale is "en" and the non-_fa
     * messages are shown, and when it is true the locale is "fa" and the _fa messages are shown.
     */
    public boolean englishLanguage;
    public AppUpdateManager appUpdateManager;

    public final void showPrivacyPolicy() {
        // The dialog body comes from the privacy_policy layout; because the dialog is cancelable,
        // back or an outside tap also closes it, not only the Close button.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.privacy_policy, null);
        dialog.setView(dialoglayout);

        dialog.setButton( DialogInterface.BUTTON_POSITIVE, "Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    public boolean isKeyboardDefault() {
        boolean yes = false;
        // The system stores the default input method as a flattened "package/class" string, which
        // unflattenFromString turns into a ComponentName for comparison.
        String def = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName cn = ComponentName.unflattenFromString(def);
        // ComponentName equality needs both the package and the class to match, so only this
        // package's FarsiKeyboardService counts; any other default IME gives false.
        if (new ComponentName(this, "com.beldenix.Farsi_Keyboard.FarsiKeyboardService").equals(cn)) {
            // Our IME Service is default
            yes = true;
        }

        return yes;
    }

    public void requestInterstitialAd() {
        // Starts loading a new interstitial, which becomes usable only once isLoaded() turns true;
        // the back, settings and theme handlers check that before showing it. Devices added as
        // test devices receive test ads.
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getResources().getString(R.string.uxi_device));
        builder.addTestDevice("B0FFA739A9974EE4E972203F851AFB62");
        interstitialAd.loadAd(builder.build());


    }

    public final void sendFeedbackEmail() {
        // Addresses account_email with the subject "<app_name> FeedBack"; createEmailChooser
        // narrows the chooser to apps that handle mailto links.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("*/*");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.account_email)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " FeedBack");
        startActivity(createEmailChooser(emailIntent, "Send via email"));
    }

    public final void showRatingDialog() {

        final Dialog dialog = new Dialog(this);

        try {
            // Any failure while setting the transparent background is ignored, so the dialog still
            // shows with its default background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {

        }
        // The no-title feature must be requested before setContentView; Android throws if content
        // has already been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.rating_dialoug);

        Button bt = dialog.findViewById(R.id.submit);

        final RatingBar rb = dialog.findViewById(R.id.rating_bar);
        rb.setNumStars(5);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float rate = rb.getRating();

                // Ratings below 3 go to the feedback email, e.g. 2.5 stars, while 3 or more, e.g.
                // 3.0, open the store listing. Both paths dismiss the dialog.
                if (rate < 3) {

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("*/*");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.account_email)});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " FeedBack");
                    try {
                        startActivity(createEmailChooser(emailIntent, "Send via email"));
                    } catch (android.content.ActivityNotFoundException ex) {

                        Toast.makeText(MainActivity_New.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();

                } else // GO TO PLAY STORE
                {

                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    try {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    dialog.dismiss();
                }

            }
        });


        dialog.show();
    }

    /**
     * When interstitialAd.isLoaded() is false, this goes straight to Exit_Act and finishes. The listener
     * registered afterwards does the same navigation from its onAdClosed() callback.
     */
    @Override
    public void onBackPressed() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent intent = new Intent(MainActivity_New.this, Exit_Act.class);

            startActivity(intent);
            finish();
        }

        // This replaces any listener set earlier by the settings or theme clicks, so closing the
        // ad shown just above leads to Exit_Act and not to those screens.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(MainActivity_New.this, Exit_Act.class);

                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Every view registered in onCreate routes here, and the switch on its id picks the
        // action.
        switch (v.getId()) {
            case R.id.more_apps_layout:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.account_name))));
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id="
                                    + getResources().getString(R.string.account_name))));

                }
                break;

            case R.id.enable_kbd_layout:
                // Check if enabled
                InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();
                boolean isEnabled = false;
                for (InputMethodInfo ime : enabledImes) {
                    // Matching is a substring test of this package name against each enabled IME's
                    // string form; a single match is enough.
                    if (ime.toString().contains(getPackageName())) {
                        isEnabled = true;
                    }
                }
                if (isEnabled) {
                    if (!englishLanguage) {
                        Toast.makeText(this, R.string.enable_mesage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.enable_mesage_fa, Toast.LENGTH_SHORT).show();
                    }
                    // Only the flag changes here; the enable icon is switched to active by the
                    // delayed check in onWindowFocusChanged.
                    keyboardEnabled = true;
                } else {
                    // When the IME is not enabled, Loading_gif_enable is opened; when the user
                    // comes back, onResume and onWindowFocusChanged re-read the state.
                    Intent i = new Intent(MainActivity_New.this, Loading_gif_enable.class);
                    startActivity(i);
                }


                break;

            case R.id.settings:

                // Both branches lead to Settings_Act with the same intent. It opens either
                // directly or from the listener's onAdClosed() callback below. The mainAct extra is passed
                // as false.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // No ad was ready, so a new load starts before navigating, giving the next
                    // gated action a chance to show one.
                    requestInterstitialAd();

                    Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(getResources().getString(R.string.mainAct), false);
                    startActivity(intent);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // A shown interstitial cannot be shown again, so a fresh one is requested
                        // before settings opens.
                        requestInterstitialAd();

                        Intent intent = new Intent(MainActivity_New.this, Settings_Act.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(getResources().getString(R.string.mainAct), false);
                        startActivity(intent);
                    }
                });

                break;

            case R.id.test_key:
                // Both flags must be true. onResume starts them as true and clears them as its
                // checks fail, and onWindowFocusChanged rewrites them 500 ms after focus returns.
                if (keyboardSet && keyboardEnabled) {
                    Intent intent = new Intent(MainActivity_New.this, TypingActivity.class);
                    startActivity(intent);
                } else {
                    if (!englishLanguage) {
                        Toast.makeText(this, R.string.enable_error, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.enable_error_fa, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.how_to_use:
                Intent intent = new Intent(MainActivity_New.this, Help_st.class);

                startActivity(intent);
                break;
            case R.id.theme:
                // Follows the same ad-gated pattern as settings, but opens ThemeActivty without
                // extras or flags.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitialAd();
                    Intent intentTheme = new Intent(MainActivity_New.this, ThemeActivty.class);

                    startActivity(intentTheme);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestInterstitialAd();
                        Intent intentTheme = new Intent(MainActivity_New.this, ThemeActivty.class);

                        startActivity(intentTheme);
                    }
                });

                break;
            case R.id.set_kbd_layout:
                // Setting the default is offered only once keyboardEnabled is true; otherwise the
                // enable-first message is shown.
                if (keyboardEnabled) {
                    // Check if set as default
                    String def = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                    ComponentName cn = ComponentName.unflattenFromString(def);
                    ComponentName sourceIntent = new ComponentName(this.getApplicationContext(), "com.beldenix.Farsi_Keyboard.FarsiKeyboardService");
                    boolean isDefault = false;
                    if (sourceIntent.equals(cn)) {
                        // Our IME Service is default
                        isDefault = true;
                    }
                    if (isDefault) {
                        if (!englishLanguage) {
                            Toast.makeText(this, R.string.set_mesage, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this, R.string.set_error_fa, Toast.LENGTH_SHORT).show();

                        }
                        // Only the flag changes here; the select icon is refreshed by
                        // onWindowFocusChanged.
                        keyboardSet = true;
                    } else {
                        // When this IME is not the default, Loading_gif_select is opened, and the
                        // state is re-read when the user returns.
                        Intent i = new Intent(MainActivity_New.this, Loading_gif_select.class);
                        startActivity(i);
                    }
                } else {
                    if (!englishLanguage) {
                        Toast.makeText(this, R.string.enable_mesage_farst, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, R.string.enable_error_fa_first, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme runs before super.onCreate so AppTheme is in effect when the window and views
        // are created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Title removal is requested before setContentView, which Android requires for window
        // features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A caller can start this activity with the boolean EXIT extra set to true to have it
        // finish.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Read once here, so a later change to the preference only shows after the activity is
        // created again.
        englishLanguage = prefs.getBoolean(getResources().getString(R.string.language_en), false);



        // The locale is set before setContentView so the layout inflates with that locale's
        // strings: a false or missing preference gives "en", and true gives "fa".
        if (!prefs.getBoolean(getResources().getString(R.string.language_en), false)) {
            setAppLocale("en");
        } else {

            setAppLocale("fa");
        }

        setContentView(R.layout.main_screen);


        menuButton = findViewById(R.id.menuid);

        backButton = findViewById(R.id.back_btn);
        enableIcon = findViewById(R.id.enable_iv);
        setIcon = findViewById(R.id.set_iv);
        moreAppsLayout = findViewById(R.id.more_apps_layout);
        howToUseLayout = findViewById(R.id.how_to_use);
        enableKbdLayout = findViewById(R.id.enable_kbd_layout);
        setKbdLayout = findViewById(R.id.set_kbd_layout);
        themeLayout = findViewById(R.id.theme);
        settingsLayout = findViewById(R.id.settings);

        testKeyLayout = findViewById(R.id.test_key);

        // All seven tappable areas share this activity's onClick.
        themeLayout.setOnClickListener(this);
        enableKbdLayout.setOnClickListener(this);
        setKbdLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        howToUseLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        testKeyLayout.setOnClickListener(this);


//Initalised interstital ad
        initInterstitialAd();

//Load and show Banner ad
        loadBannerAd();

// Caling Back press event
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button takes the same ad-then-Exit_Act path as the system
                // back key.
                onBackPressed();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The popup is themed through a ContextThemeWrapper with YOURSTYLE and anchored to
                // the menu button; it inflates the same menu resource as onCreateOptionsMenu.
                final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(MainActivity_New.this, R.style.YOURSTYLE);
                final PopupMenu menu = new PopupMenu(contextThemeWrapper, menuButton);
                menu.getMenuInflater()
                        .inflate(R.menu.main_activity__new, menu.getMenu());

                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Returning true marks an item as handled; ids not listed return false.
                        switch (item.getItemId()) {
                            case R.id.instruction:


                                Intent intent = new Intent(MainActivity_New.this, Help_st.class);

                                startActivity(intent);
                                return true;

                            case R.id.moreapp1:
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getResources().getString(R.string.account_name))));
                                } catch (ActivityNotFoundException anfe) {

                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/developer?id="
                                                    + getResources().getString(R.string.account_name))));

                                }
                                return true;

                            case R.id.change_lamg:
                                Intent ch_language = new Intent(MainActivity_New.this, Language_selecter.class);

                                startActivity(ch_language);
                                return true;

                            case R.id.privacy:
                                showPrivacyPolicy();
                                return true;

                            case R.id.rateus:
                                showRatingDialog();
                                return true;

                            case R.id.Feedback:
                                sendFeedbackEmail();
                                return true;

                            case R.id.shareapp:
                                try {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " App");
                                    String sAux = "\nLet me recommend you this application\n\n";
                                    // The store link in the share text uses a fixed package id and
                                    // not getPackageName().
                                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.beldenix.keyboard.english.persian.language.typing" + "\n\n";
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                                    // Any exception while building or starting the share chooser
                                    // is caught and ignored, so the menu simply closes.
                                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                                } catch (Exception e) {
                                }
                                return true;


                            default:
                                return false;
                        }
                    }
                });
                menu.show();
            }
        });


        // Uses the application context so the object held in appUpdateManager does not keep this
        // activity alive. Request code 222 is also used in onResume, where action is taken when the
        // update availability is 3 (an update already in progress) instead of 2.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Acts only when an update is available (2) and an immediate update is allowed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                                    MainActivity_New.this, 222);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity__new, menu);
        // Returning true shows the menu. onOptionsItemSelected only defers to the superclass, so
        // the popup listener in onCreate is what acts on these ids.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // sPaused is a static flag on Settings_Act; when it is set, this screen restarts itself
        // with its own intent and no animation. The flag is cleared first so the new instance's
        // onResume does not restart again.
        if (Settings_Act.sPaused) {
            Settings_Act.sPaused = false;
            Intent intent = getIntent();
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }

        boolean isEnabled = false;

        // Both flags start as true and are cleared below as checks fail; here the icons are only
        // switched to inactive, never back to active.
        keyboardEnabled = true;
        keyboardSet = true;
        // Check if enabled
        InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();
        for (InputMethodInfo ime : enabledImes) {
            if (ime.toString().contains(getPackageName())) {
                isEnabled = true;
            }
        }

        // When the IME is not enabled, keyboardSet keeps the true set above; the delayed check in
        // onWindowFocusChanged sets both flags and icons afresh.
        if (!isEnabled) {
            enableIcon.setImageResource(R.mipmap.enable_inactive);
            keyboardEnabled = false;
        } else {
            // Check if set as default
            boolean isDefault = isKeyboardDefault();
            if (!isDefault) {
                setIcon.setImageResource(R.mipmap.select_inactive);
                keyboardSet = false;
            }

        }

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                // Resumes an immediate update that is already in progress, using the same request
                // code 222 as the check in onCreate.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE,
                                MainActivity_New.this, 222);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Re-check the keyboard state whenever the window regains focus.
        if (hasFocus) {
            // The Handler is created on the UI thread and bound to its looper, so the check runs
            // there 500 ms after focus returns, where updating the icons is allowed.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    // Check if enabled

                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    List<InputMethodInfo> enabledImes = imeManager.getEnabledInputMethodList();
                    boolean isEnabled = false;
                    for (InputMethodInfo ime : enabledImes) {
                        if (ime.toString().contains(getPackageName())) {
                            isEnabled = true;
                        }
                    }
                    // Unlike onResume, this sets both icons and both flags in every case, and it
                    // is the only place where the icons become active.
                    if (isEnabled) {
                        keyboardEnabled = true;
                        enableIcon.setImageResource(R.mipmap.enable_active);


                        String def = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                        ComponentName cn = ComponentName.unflattenFromString(def);
                        ComponentName sourceIntent = new ComponentName(getApplicationContext(), "com.beldenix.Farsi_Keyboard.FarsiKeyboardService");
                        boolean isDefault = false;
                        if (sourceIntent.equals(cn)) {
                            // Our IME Service is default
                            isDefault = true;
                        }
                        // When the keyboard is enabled but not the default, only keyboardSet and
                        // setIcon are cleared.
                        if (isDefault) {
                            setIcon.setImageResource(R.mipmap.select_active);
                            keyboardSet = true;
                        } else {
                            setIcon.setImageResource(R.mipmap.select_inactive);
                            keyboardSet = false;
                        }

                    } else {
                        enableIcon.setImageResource(R.mipmap.enable_inactive);
                        setIcon.setImageResource(R.mipmap.select_inactive);
                        keyboardEnabled = false;
                        keyboardSet = false;
                    }

                }
            }, 500);

        }
    }

    /**
     * The banner stays hidden (GONE) after the error callback onAdFailedToLoad(int). It is made visible in onAdLoaded().
     */
    public void loadBannerAd() {


        adView = findViewById(R.id.adsmain); // Banner Ad

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(getResources().getString(R.string.uxi_device));
        builder.addTestDevice("B0FFA739A9974EE4E972203F851AFB62");
        builder.addTestDevice("A834B2626EC8E999C12742D9B6FC3DEB");
        builder.addTestDevice(getResources().getString(R.string.uxi_device));
        builder.addTestDevice("32DF79C87DDDE801913F70CD543FC07B");

        // The listener is attached after loadAd; once loading finishes, the banner's visibility
        // follows the result.
        adView.loadAd(builder.build());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                adView.setVisibility(View.GONE);

            }

        });
    }

    public void initInterstitialAd() {
        // The ad unit id must be set before the first load, so requestInterstitialAd comes last
        // and starts loading at once, letting an ad be ready by the first gated tap.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.intrestitial_ad));
        requestInterstitialAd();
    }

    // To send feedback email
    public Intent createEmailChooser(Intent original, CharSequence title) {
        // Builds a chooser limited to apps that can handle a mailto link, with each app getting
        // its own copy of original pinned to its package.
        Stack<Intent> targets = new Stack<>();
        Intent sender;

        PackageManager pm;
        Iterator<ResolveInfo> i;
        ResolveInfo resolveInfo;

        // This mailto probe is used only for the query: it is never added to targets, because each
        // loop body replaces sender before the loop's update step adds it.
        sender =
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",
                        "", null));
        pm =
                this.getPackageManager();
        List<ResolveInfo> resInfos =
                pm.queryIntentActivities(sender, 0);
        i =

                resInfos.iterator();


        // For example, with three mail apps, three targeted copies are pushed in the order the
        // query returned them.
        for (; i.hasNext(); targets.add(sender)) {
            resolveInfo = i.next();

            sender =
                    new Intent(original);
            sender.setPackage(resolveInfo.activityInfo.packageName);
        }

        // The first copy becomes the chooser's main target and the rest go in
        // EXTRA_INITIAL_INTENTS; with no mail app found, a plain chooser over original is
        // returned.
        if (!targets.isEmpty()) {
            Intent chooserIntent =
                    Intent.createChooser(targets.remove(0), title);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[targets.size()]));
            return chooserIntent;
        } else {
            return Intent.createChooser(original, title);
        }
    }

    public void setAppLocale(String localeCode) {
        // Changes the locale on this activity's Resources configuration so later resource lookups
        // use localeCode; views that are already inflated keep their text.
        Locale myLocale = new Locale(localeCode);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }
}
