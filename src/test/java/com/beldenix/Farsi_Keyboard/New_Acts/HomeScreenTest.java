/*
 * Drives the home screen, its step screens, menu, exit and language screens under Robolectric, and
 * checks what each tap starts, toasts or stores. The static helpers at the top are shared with
 * other test classes. keyboardState fakes how the system lists this keyboard, and menu opens the
 * overflow popup and taps an item. next, opens and chosen read the queue of started activities,
 * and each read removes one intent. Every tap must therefore be followed by exactly one read, in
 * the same order, or later assertions see the wrong intent.
 */
package com.beldenix.Farsi_Keyboard.New_Acts;

import static com.beldenix.Farsi_Keyboard.ImeHarness.idle;
import static com.beldenix.Farsi_Keyboard.ImeHarness.idleFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.beldenix.Farsi_Keyboard.Help_st;
import com.beldenix.Farsi_Keyboard.Settings_Act;
import com.beldenix.Farsi_Keyboard.ThemeActivty;
import com.beldenix.keyboard.english.persian.language.typing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The application Robolectric creates for the current test; every helper reads resources,
     * preferences and started activities through it.
     */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** This keyboard as the system lists it: enabled or not, default or not. */
    static void keyboardState(boolean enabled, boolean isDefault) throws Exception {
        Application c = app();
        // Resolves the service this package declares for the input method interface and builds the
        // same InputMethodInfo the system would, so the home screen's checks can match it by id.
        Intent im = new Intent(InputMethod.SERVICE_INTERFACE).setPackage(c.getPackageName());
        InputMethodInfo ours = new InputMethodInfo(c, c.getPackageManager().resolveService(im, PackageManager.GET_META_DATA));
        // Enabled means the shadow input method manager lists exactly this keyboard; disabled
        // means it lists none.
        shadowOf(c.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(enabled ? List.of(ours) : List.of());
        // Not default is modelled by storing another component id as the default input method,
        // rather than by clearing the setting.
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, isDefault ? ours.getId() : "a.b/.C");
    }

    /**
     * Pops the oldest started activity intent not yet read, or gives null when none is left.
     */
    public static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static void opens(Class<?> screen) {
        // Compares class names taken from the next started intent, so this check also consumes
        // that intent.
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    public static Intent chosen() {
        // A chooser intent wraps the real one; this returns the wrapped intent from EXTRA_INTENT.
        return next().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    public static void toast(int text) {
        // Only the latest toast is read, so a tap that shows two toasts is judged by its last one.
        assertEquals(app().getString(text), ShadowToast.getTextOfLatestToast());
    }

    public static void menu(Activity a, int itemId) {
        // Taps the menu button and lets the popup show, then walks the popup's list and clicks
        // every entry whose item id matches; an id not in the menu clicks nothing.
        a.findViewById(R.id.menuid).performClick();
        idle();
        ListView list = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getCount(); i++) {
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == itemId) list.performItemClick(null, i, 0);
        }
        // Runs the work the item click posted, so the activity or dialog it starts is already
        // recorded when the caller checks.
        idle();
    }

    public static void rate(Activity a, float stars) {
        menu(a, R.id.rateus);
        // The rating dialog is the latest dialog shown after the rateus item. Submit is expected
        // to close it for any star count.
        Dialog d = ShadowDialog.getLatestDialog();
        ((RatingBar) d.findViewById(R.id.rating_bar)).setRating(stars);
        d.findViewById(R.id.submit).performClick();
        assertFalse(d.isShowing());
    }

    public static void privacyCloses(Activity a) {
        menu(a, R.id.privacy);
        // The positive button must dismiss the privacy dialog once the click's posted work has
        // run.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());
    }

    private static void focus(ActivityController<MainActivity_New> hc) {
        // The home screen is expected to refresh its step icons on window focus. idleFor(500) lets
        // work posted after the focus event run before the icons are read.
        hc.windowFocusChanged(true);
        idleFor(500);
    }

    private static int icon(ImageView v) {
        // Reads the resource id the drawable was created from, so icons are compared by R.mipmap
        // id rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static ActivityController<MainActivity_New> home() {
        // sPaused is a static field of Settings_Act that outlives each test, so it is reset before
        // every home screen is built.
        Settings_Act.sPaused = false;
        return Robolectric.buildActivity(MainActivity_New.class).setup();
    }

    @Test
    public void stepsFollowTheKeyboardState() throws Exception {
        // Neither enabled nor default: only the enable step opens a screen, while select and test
        // answer with toasts asking the user to enable first.
        keyboardState(false, false);
        ActivityController<MainActivity_New> hc = home();
        MainActivity_New h = hc.get();
        h.enableKbdLayout.performClick();
        opens(Loading_gif_enable.class);
        h.setKbdLayout.performClick();
        toast(R.string.enable_mesage_farst);
        h.testKeyLayout.performClick();
        toast(R.string.enable_error);

        // Back from the system's keyboard list with the keyboard enabled.
        hc.pause().stop();
        // The state changes while the activity is stopped, and the restart, resume and focus event
        // are what make the screen read it again.
        keyboardState(true, false);
        hc.restart().start().resume();
        focus(hc);
        // Enabled but not default: the enable icon is active and the select icon inactive. Enable
        // now toasts that it is done, select opens its guide screen, and test starts nothing.
        assertEquals(R.mipmap.enable_active, icon(h.enableIcon));
        assertEquals(R.mipmap.select_inactive, icon(h.setIcon));
        h.enableKbdLayout.performClick();
        toast(R.string.enable_mesage);
        h.setKbdLayout.performClick();
        opens(Loading_gif_select.class);
        h.testKeyLayout.performClick();
        assertNull(next());

        // The picker closes with this keyboard chosen.
        keyboardState(true, true);
        // Only a focus event follows here, with no restart, so the screen must pick up the new
        // default on focus alone.
        focus(hc);
        assertEquals(R.mipmap.select_active, icon(h.setIcon));
        h.setKbdLayout.performClick();
        toast(R.string.set_mesage);
        h.testKeyLayout.performClick();
        // With both steps done, test opens the typing screen.
        opens(TypingActivity.class);
    }

    @Test
    public void stepScreens() {
        // Each guide screen forwards its proceed tap and then finishes itself; the enable guide
        // goes to the system input method settings.
        Loading_gif_enable e = Robolectric.setupActivity(Loading_gif_enable.class);
        e.proceedButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next().getAction());
        assertTrue(e.isFinishing());
        Loading_gif_select p = Robolectric.setupActivity(Loading_gif_select.class);
        p.proceedButton.performClick();
        assertTrue(p.isFinishing());

        // isOpen is a static flag the typing screen holds true after setup and clears on pause.
        ActivityController<TypingActivity> t = Robolectric.buildActivity(TypingActivity.class).setup();
        assertTrue(TypingActivity.isOpen);
        t.pause();
        assertFalse(TypingActivity.isOpen);
    }

    @Test
    public void rowsMenuAndStoreLinks() {
        MainActivity_New h = home().get();
        idle();
        assertNull(next()); // the update check, told there is no store, started nothing
        h.howToUseLayout.performClick();
        opens(Help_st.class);
        h.settingsLayout.performClick();
        opens(Settings_Act.class);
        h.themeLayout.performClick();
        opens(ThemeActivty.class);

        // Menu items and rows lead to the same screens; each click is followed by exactly one read
        // of the queue.
        menu(h, R.id.instruction);
        opens(Help_st.class);
        menu(h, R.id.moreapp1);
        assertEquals("market", next().getScheme());
        menu(h, R.id.Feedback);
        // Feedback goes out through a chooser whose wrapped intent lists account_email as its
        // first address.
        assertEquals(app().getString(R.string.account_email), chosen().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        menu(h, R.id.shareapp);
        Intent share = chosen();
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app().getPackageName()));
        privacyCloses(h);

        // A rating of 2 stars sends mail through a chooser, while 3 stars opens the store by its
        // market scheme.
        rate(h, 2);
        assertEquals(Intent.ACTION_SEND, chosen().getAction());
        rate(h, 3);
        assertEquals("market", next().getScheme());
        h.moreAppsLayout.performClick();
        assertEquals("market", next().getScheme());

        // With no store app only a browser opens the links.
        shadowOf(app()).checkActivities(true);
        // checkActivities(true) makes Robolectric refuse intents that nothing resolves, so the
        // market link is not recorded. The developer page web address, built from account_name and
        // made resolvable by a bare ResolveInfo, is what the row must start instead.
        String dev = "https://play.google.com/store/apps/developer?id=" + app().getString(R.string.account_name);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(dev)), browser);
        h.moreAppsLayout.performClick();
        assertEquals(dev, next().getDataString());
    }

    @Test
    public void backAsksToExit() {
        MainActivity_New h = home().get();
        // Back does not close the home screen; it opens the exit question.
        h.onBackPressed();
        opens(Exit_Act.class);
        // No is tried before yes. Each answer finishes the exit screen and starts the home screen
        // again, and only the intent sent for yes makes the new home screen finish itself at once.
        for (int answer : new int[]{R.id.exit_no, R.id.exit_yes}) {
            Exit_Act exit = Robolectric.setupActivity(Exit_Act.class);
            exit.findViewById(answer).performClick();
            assertTrue(exit.isFinishing());
            Intent main = next();
            assertEquals(MainActivity_New.class.getName(), main.getComponent().getClassName());
            assertEquals(answer == R.id.exit_yes, Robolectric.buildActivity(MainActivity_New.class, main).setup().get().isFinishing());
        }
    }

    @Test
    public void languageScreen() {
        ActivityController<MainActivity_New> hc = home();
        // The language screen is built from the intent the menu started, so it sees the same
        // extras as on a device.
        menu(hc.get(), R.id.change_lamg);
        Language_selecter l = Robolectric.buildActivity(Language_selecter.class, next()).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        String key = app().getString(R.string.language_en);
        // Choosing Farsi hides the English check mark, stores true under the language_en key and
        // switches the screen's locale to fa at once; choosing English reverses each of these.
        l.farRadio.performClick();
        assertEquals(View.GONE, l.engCheck.getVisibility());
        assertTrue(prefs.getBoolean(key, false));
        assertEquals("fa", l.getResources().getConfiguration().locale.getLanguage());
        l.engRadio.performClick();
        assertEquals(View.GONE, l.farCheck.getVisibility());
        assertFalse(prefs.getBoolean(key, true));
        // Farsi is picked again so it is the choice in force when done is tapped. Back is ignored,
        // and only done closes the screen.
        l.farRadio.performClick();
        l.onBackPressed();
        assertFalse(l.isFinishing());
        l.doneButton.performClick();
        assertTrue(l.isFinishing());

        // The home screen restarts itself in the new language.
        hc.pause().resume();
        // On resume the home screen sees the changed language, finishes and starts a fresh copy of
        // itself. That copy is built from the new intent to check for Farsi text in the enable
        // row.
        assertTrue(hc.get().isFinishing());
        MainActivity_New again = Robolectric.buildActivity(MainActivity_New.class, next()).setup().get();
        assertEquals("fa", again.getResources().getConfiguration().locale.getLanguage());
        ViewGroup enableRow = again.findViewById(R.id.enable_kbd_layout);
        assertEquals("فعال کردن صفحه‌کلید", ((TextView) enableRow.getChildAt(1)).getText().toString());
    }
}
