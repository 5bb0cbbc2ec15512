/*
 * Tests the ads in the keyboard's strip and on the app's screens under Robolectric. An ad fills a
 * load only when a test has handed one in beforehand through handInNativeAd, handInBanner or
 * handInAd; otherwise the load gets nothing. Keyboard checks drive the service through ImeHarness,
 * and screen checks build activities with screen().
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldenix.Farsi_Keyboard.New_Acts.Exit_Act;
import com.beldenix.Farsi_Keyboard.New_Acts.Language_selecter;
import com.beldenix.Farsi_Keyboard.New_Acts.MainActivity_New;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private final Context app = RuntimeEnvironment.getApplication();

    /** Uses up any hand-in a failed test left, so none reaches another test. */
    @After
    public void drainHandIns() {
        // Makes one load of each kind (banner, interstitial and native), each taking any hand-in
        // still waiting for it. idle then runs the callbacks those loads posted.
        AdRequest r = new AdRequest.Builder().build();
        new AdView(app).loadAd(r);
        new InterstitialAd(app).loadAd(r);
        new AdLoader.Builder(app, "x").build().loadAd(r);
        ImeHarness.idle();
    }

    /**
     * Builds the activity through create, start and resume, with the mainAct extra set to false.
     * It then idles so that posted work, such as ad callbacks, has run before the test looks.
     */
    private static Activity screen(Class<? extends Activity> c) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        i.putExtra(RuntimeEnvironment.getApplication().getString(R.string.mainAct), false);
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        ImeHarness.idle();
        return a;
    }

    /**
     * The screens that carry an adsmain banner; each loop over them builds a fresh activity per
     * class.
     */
    private static final List<Class<? extends Activity>> SCREENS =
            Arrays.asList(MainActivity_New.class, Settings_Act.class, ThemeActivty.class, Language_selecter.class);

    /**
     * Returns the adsmain banner's visibility just after the screen comes up; it is GONE when
     * nothing filled the banner.
     */
    private static int banner(Class<? extends Activity> c) {
        return screen(c).findViewById(R.id.adsmain).getVisibility();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void noFillHidesStripProgressAndBanners() {
        // Nothing is handed in, so the native load gets no ad. The strip and its progress view are
        // hidden, and the strip holds no ad view.
        ImeHarness kb = new ImeHarness().open(TEXT, EditorInfo.IME_ACTION_SEND);
        assertEquals(View.GONE, kb.ime.adContainer.getVisibility());
        assertEquals(View.GONE, kb.ime.progressLayout.getVisibility());
        assertEquals(0, kb.ime.adContainer.getChildCount());
        kb.close();
        // The banners go unfilled the same way, on every screen.
        for (Class<? extends Activity> c : SCREENS) {
            assertEquals(c.getSimpleName(), View.GONE, banner(c));
        }
    }

    @Test
    public void nativeAdShowsAboveKeyboardInThemeColours() {
        // Theme 5 is committed before the keyboard is built, so the ad uses text_c6 for both the
        // body and the call to action.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_pref", 5).commit();
        ColorDrawable icon = new ColorDrawable(Color.RED);
        AdLoader.handInNativeAd(new UnifiedNativeAd("Tea house", "Fresh tea", "Open", icon));
        ImeHarness kb = new ImeHarness().open(TEXT, EditorInfo.IME_ACTION_SEND);
        FarsiKeyboardService ime = kb.ime;
        View ad = ime.nativeAdView;
        assertEquals(View.VISIBLE, ime.adContainer.getVisibility());
        assertEquals(View.GONE, ime.progressLayout.getVisibility());
        assertSame(ad, ime.adContainer.getChildAt(0));
        assertEquals("Tea house", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Fresh tea", ((TextView) ad.findViewById(R.id.ad_body)).getText().toString());
        Button cta = ad.findViewById(R.id.ad_call_to_action);
        assertEquals("Open", cta.getText().toString());
        assertEquals(View.VISIBLE, cta.getVisibility());
        assertEquals(color(R.color.text_c6), cta.getCurrentTextColor());
        assertEquals(color(R.color.text_c6), ((TextView) ad.findViewById(R.id.ad_body)).getCurrentTextColor());
        assertSame(icon, ((ImageView) ad.findViewById(R.id.ad_app_icon)).getDrawable());
        // Price is expected INVISIBLE, keeping its space, while store, stars and advertiser are
        // GONE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_store).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_advertiser).getVisibility());

        // A new theme rebuilds the keyboard, which loads the next ad: its null assets are hidden.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("theme_pref", 0)
                .putBoolean("theme_selected_pref", true).commit();
        // Only the headline is given, so body, call to action and icon are expected GONE, and the
        // headline takes theme 0's text_c1.
        AdLoader.handInNativeAd(new UnifiedNativeAd("Only a headline", null, null, null));
        // ime is the same service object, so nativeAdView must now be the new view sitting in the
        // strip's first slot.
        kb.open(TEXT, EditorInfo.IME_ACTION_SEND);
        ad = ime.nativeAdView;
        assertSame(ad, ime.adContainer.getChildAt(0));
        TextView headline = ad.findViewById(R.id.ad_headline);
        assertEquals("Only a headline", headline.getText().toString());
        assertEquals(color(R.color.text_c1), headline.getCurrentTextColor());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
        kb.close();
    }

    @Test
    public void stripLeftOutInListedAppsAndOfflineElseFollowsEnterLabel() {
        AdLoader.handInNativeAd(new UnifiedNativeAd("Ad", "Body", "Go", null));
        // A field in one of the listed packages keeps the strip hidden even though adsEnabled
        // stays true, so hiding the strip does not switch ads off.
        ImeHarness kb = new ImeHarness().open(TEXT, EditorInfo.IME_ACTION_SEND, "com.android.chrome");
        View strip = kb.ime.adContainer;
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.GONE, kb.ime.progressLayout.getVisibility());
        assertTrue(kb.ime.adsEnabled);

        // On the same service in an unlisted package, the strip follows the enter action: shown
        // for SEND and NEXT, hidden for GO.
        kb.open(TEXT, EditorInfo.IME_ACTION_SEND);
        assertEquals(View.VISIBLE, strip.getVisibility());
        kb.open(TEXT, EditorInfo.IME_ACTION_GO);
        assertEquals(View.GONE, strip.getVisibility());
        kb.open(TEXT, EditorInfo.IME_ACTION_NEXT);
        assertEquals(View.VISIBLE, strip.getVisibility());
        kb.open(TEXT, EditorInfo.IME_ACTION_SEND, "com.google.android.gm");
        assertEquals(View.GONE, strip.getVisibility());

        // With no active network the strip stays hidden, even with SEND in an unlisted package.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        kb.open(TEXT, EditorInfo.IME_ACTION_SEND);
        assertEquals(View.GONE, strip.getVisibility());
        kb.close();
    }

    /** Opens a field, lays the input view out as the window would and taps the clipboard button. */
    private static int clipPanelHeight(ImeHarness kb, int action) {
        kb.open(TEXT, action);
        View in = kb.layOut();
        // The view was laid out before this click and not again after it, so the grid's height
        // must be read from its layout params rather than getHeight.
        in.findViewById(R.id.btn_clip).performClick();
        // Returns the height left once the menu and the clipboard grid are taken away. For
        // example, 600 px in all, less 80 for the menu and 400 for the grid, leaves 120, which
        // must equal the strip's height.
        return in.getHeight() - kb.ime.menuLayout.getHeight() - kb.ime.clipboardGridLayout.getLayoutParams().height;
    }

    @Test
    public void clipboardPanelLeavesRoomForShownStrip() {
        AdLoader.handInNativeAd(new UnifiedNativeAd("Ad", "Body", "Go", null));
        ImeHarness kb = new ImeHarness().open(TEXT, EditorInfo.IME_ACTION_SEND);
        // With an ad filled and SEND, the strip shows, so the panel leaves exactly its height
        // free.
        int ad = clipPanelHeight(kb, EditorInfo.IME_ACTION_SEND);
        assertTrue(ad > 0);
        assertEquals(kb.ime.adContainer.getHeight(), ad);
        // GO hides the strip, so the panel takes all the room the menu leaves.
        assertEquals(0, clipPanelHeight(kb, EditorInfo.IME_ACTION_GO));
        kb.close();
    }

    @Test
    public void handedInBannerShowsOnEachScreen() {
        for (Class<? extends Activity> c : SCREENS) {
            // One banner is handed in per screen, because each screen's load takes its own.
            AdView.handInBanner();
            assertEquals(c.getSimpleName(), View.VISIBLE, banner(c));
        }
    }

    @Test
    public void interstitialShownBeforeLeavingHomeThenGoesOn() {
        // Without an ad each row goes on at once (HomeScreenTest); with one, it is shown first.
        InterstitialAd.handInAd();
        MainActivity_New home = (MainActivity_New) screen(MainActivity_New.class);
        ShadowActivity sh = shadowOf(home);
        // An ad was handed in before home was built, so its interstitial is already loaded.
        assertTrue(home.interstitialAd.isLoaded());
        Class<?>[] rows = {Settings_Act.class, ThemeActivty.class};
        int[] ids = {R.id.settings, R.id.theme};
        for (int k = 0; k < 2; k++) {
            home.findViewById(ids[k]).performClick();
            // No activity has started yet: the tap showed the ad instead of moving on.
            assertNull(sh.getNextStartedActivity());
            // The user closes the ad; the screen reloads one, which the next row shows.
            InterstitialAd.handInAd();
            ImeHarness.idle();
            // rows[k] and ids[k] must stay paired; the started activity has to be the tapped row's
            // screen.
            assertEquals(rows[k].getName(), sh.getNextStartedActivity().getComponent().getClassName());
            assertTrue(home.interstitialAd.isLoaded());
        }
        // The back press also waits on the ad that was reloaded in the loop. Only after idle does
        // it start Exit_Act and finish home.
        home.onBackPressed();
        assertNull(sh.getNextStartedActivity());
        ImeHarness.idle();
        assertEquals(Exit_Act.class.getName(), sh.getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
