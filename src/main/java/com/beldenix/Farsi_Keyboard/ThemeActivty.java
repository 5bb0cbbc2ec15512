/*
 * Theme picker screen: builds ten ThemeItem entries from parallel name and image arrays, marks the
 * one at the stored theme index as selected, and hands them to ThemeAdapter in a two-column
 * RecyclerView. A click on the grid view stores the clicked image resource under "picturePath" and
 * then asks for confirmation, closing the screen on YES. The title text and the confirmation toast
 * follow the stored language_en flag, and a banner ad is shown only when it loads.
 */
package com.beldenix.Farsi_Keyboard;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.common.adapter.ThemeAdapter;
import app.keyboard.common.model.ThemeItem;
import app.keyboard.core.prefs.PrefsHelper;

import com.beldenix.keyboard.english.persian.language.typing.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ThemeActivty  extends AppCompatActivity  {
    public SharedPreferences preferences;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView titleView;
    /**
     * themeImages and themeNames are parallel arrays; index i of each describes the same theme, so
     * both must stay the same length and order.
     */
    public int[] themeImages;
    public String[] themeNames;
    public ArrayList<ThemeItem> themeItems;
    public int selectedTheme;
    public static SharedPreferences themePreferences;
    public static boolean isEnglish;
    /**
     * Arrays are filled in the constructor, before onCreate, so the item loop can use them.
     */
    public ThemeActivty() {
        themeNames = new String[]{"Classic light", "Dark", "Deep purple", "Metal blue", "Dark green", "Black orange", "Sweet red", "Light blue", "Brown light", "Aqua"};
        themeImages = new int[]{R.mipmap.theme1, R.mipmap.theme2, R.mipmap.theme3, R.mipmap.theme4,
                R.mipmap.theme5, R.mipmap.theme6, R.mipmap.theme7, R.mipmap.theme8, R.mipmap.theme9, R.mipmap.theme10};
        themeItems = new ArrayList<>();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.theme_layout);
        // The item list is emptied before the loop so it holds exactly one entry per image.
        themeItems.clear();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Stored in a static field, so the dialog's click handler and any other instance read the
        // value from the latest onCreate.
        isEnglish = preferences.getBoolean(getResources().getString(R.string.language_en), false);
        themePreferences = PreferenceManager.getDefaultSharedPreferences(this);

        GridView simpleGrid = findViewById(R.id.grid_view);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ThemeActivty.this.finish();
            }
        });

        titleView = findViewById(R.id.title_txtview);

        // Only the true case changes the title; otherwise the layout's own text stays.
        if (isEnglish){
            titleView.setText(getResources().getString(R.string.themes_farsi));
        }
        loadAds();

        // The index comes through PrefsHelper with 2 as the default, so with nothing stored the
        // third image is marked selected.
        selectedTheme = PrefsHelper.instance.getInt(getResources().getString(R.string.theme_pref), 2, getApplicationContext());

        int i = 0;
        // Marks at most one item selected: example, with selectedTheme 4 only the item for theme5
        // is selected; a stored value outside 0 to 9 selects none.
        while (i < themeImages.length) {
            ThemeItem item = new ThemeItem();
            item.imageId = themeImages[i];
            if (i == selectedTheme) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            themeItems.add(item);
            i += 1;
        }
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The adapter gets the theme index read again directly from the default preferences with
        // the same key and default, along with the names array.
        ThemeAdapter adapter = new ThemeAdapter(getApplicationContext(), themeItems, this, preferences.getInt(getResources().getString(R.string.theme_pref), 2), themeNames);


        // The RecyclerView is looked up and configured only on API 19 and above; below that
        // recyclerView stays null and nothing is shown through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            recyclerView = findViewById(R.id.recycler_view1);
        }

        // Two columns per row.
        gridLayoutManager = new GridLayoutManager(this, 2);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            recyclerView.setAdapter(adapter);
        }
        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

                // The image resource id is written before the confirmation dialog opens, so it is
                // stored whether the user then picks YES or NO.
                SharedPreferences.Editor edit = themePreferences.edit();
                edit.putInt("picturePath", themeImages[i]);
                edit.apply();

                AlertDialog.Builder builderSingle = new AlertDialog.Builder(ThemeActivty.this);
                builderSingle.setTitle("Set Keyboard Theme...");
                builderSingle.setMessage("Do you want to select this themes?");
                builderSingle.setIcon(R.mipmap.info_icc);

                // YES only shows a confirmation toast, worded by isEnglish, and closes the screen;
                // it writes nothing further.
                builderSingle.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (isEnglish){
                            Toast.makeText(getApplicationContext(), R.string.theme_selecte_oth, Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getApplicationContext(), R.string.theme_selecte, Toast.LENGTH_SHORT).show();
                        }

                        ThemeActivty.this.finish();
                    }
                });
                // NO just closes the dialog and leaves the picker open.
                builderSingle.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builderSingle.create().show();
            }
        });
    }
    /**
     * Requests a banner for the adsmain view, registering the uxi_device string as a test device,
     * and shows it on load or hides it with GONE on failure.
     */
    public void loadAds() {
        AdView mAdView = findViewById(R.id.adsmain);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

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
}
