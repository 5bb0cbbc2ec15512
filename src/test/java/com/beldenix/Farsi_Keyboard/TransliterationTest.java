/*
 * Checks the keyboard's transliteration of English-typed words into Farsi against a local
 * TransliterationServer, which is started once for the class on a free loopback port. An extra
 * HttpServer covers failed, empty and missing answers. Before each field is opened, the server
 * URL, input language and switch are committed to the default shared preferences, so the harness
 * reads them when it opens. A listener on the singleton Volley queue counts queued and finished
 * requests. typeAndWait uses those counts to block until every request is answered, and tests use
 * them to assert how many requests went out. The popup opened from the images header is also
 * covered.
 */
package com.beldenix.Farsi_Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import app.keyboard.core.data.RequestQueueSingleton;
import com.android.volley.RequestQueue;
import com.beldenix.keyboard.english.persian.language.typing.R;
import com.sun.net.httpserver.HttpServer;
import inputtools.server.TransliterationServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TransliterationTest {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    /**
     * Shared by every test: created in startServer before the first test and stopped in stopServer
     * after the last.
     */
    private static TransliterationServer server;
    /**
     * JUnit makes a new instance per test, so both counts start at zero in each test; queued minus
     * finished is the number of requests still unanswered.
     */
    private final AtomicInteger queued = new AtomicInteger(), finished = new AtomicInteger();
    private final RequestQueue.RequestEventListener counter = (request, event) -> {
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.incrementAndGet();
        if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.incrementAndGet();
    };
    private Application app;
    private RequestQueue queue;
    private ImeHarness kb;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system choose a free port; getUrl then gives the address tests store as
        // translit_url.
        server = TransliterationServer.start("127.0.0.1", 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The counts see only requests added to this singleton queue, and the listener must be
        // attached before anything is typed.
        queue = RequestQueueSingleton.getInstance(app).getRequestQueue();
        queue.addRequestEventListener(counter);
    }

    @After
    public void tearDown() {
        // Detached so listeners from finished tests do not pile up on the shared queue and keep
        // counting.
        queue.removeRequestEventListener(counter);
        if (kb != null) kb.close();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Opens a field of the type with the language and the switch stored, asking the server at url. */
    private ImeHarness open(int language, boolean on, int inputType, String url) {
        // Only one harness is open at a time, which lets one test reopen fields with different
        // settings.
        if (kb != null) kb.close();
        // commit writes synchronously, so the values are stored before the harness opens and reads
        // them.
        prefs().edit().putString("translit_url", url).putInt("INPUT_LANGUAGE", language)
                .putBoolean("prefTranslate", on).commit();
        return kb = new ImeHarness().open(inputType, EditorInfo.IME_ACTION_NONE);
    }

    /** Types the text and waits until every request sent so far has been answered. */
    private String typeAndWait(String text) throws InterruptedException {
        // Reporting the selection after typing lets the service see the finished word; the loop
        // then waits at most 10 seconds.
        kb.type(text).selectionChanged();
        long end = System.currentTimeMillis() + 10000;
        while (finished.get() < queued.get() && System.currentTimeMillis() < end) {
            // Each pass runs pending main-looper work, such as delivered responses, then sleeps
            // briefly so the server thread can answer.
            ImeHarness.idle();
            Thread.sleep(10);
        }
        // Fails if the deadline passed with requests still unanswered.
        assertEquals(queued.get(), finished.get());
        // The selection is reported again because an answer may have replaced the word after
        // typing.
        return kb.selectionChanged().text();
    }

    private int icon() {
        ImageView iv = kb.ime.translateIcon;
        // Compares icons by the resource they were created from, not by drawable identity.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void translateRowNeedsNetworkAndIsRestored() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Kept so connectivity can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        open(1, false, TEXT, server.getUrl());
        shadowOf(cm).setActiveNetworkInfo(null);
        // A touch on the switch itself is the row's too.
        View root = kb.layOut(), sw = kb.ime.translateSwitch;
        // Starts at the switch's centre in its own coordinates, then adds each ancestor's offset
        // up to the root. Example: a switch 40 wide at left 100 inside a row at left 10 gives x =
        // 20 + 100 + 10 = 130.
        int x = sw.getWidth() / 2, y = sw.getHeight() / 2;
        for (View v = sw; v != root; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap dispatched from the root, so
        // hit-testing goes through the real layout.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ImeHarness.idle();
        // Offline, the tap leaves the switch off, shows the network-required toast and keeps the
        // inactive icon.
        assertFalse(kb.ime.translateSwitch.isChecked());
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.transliterate_inactive, icon());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Online, a click on the row turns translation on and stores prefTranslate as true.
        kb.ime.translateRow.performClick();
        assertTrue(kb.ime.translateSwitch.isChecked());
        assertEquals(R.mipmap.transliterate_active, icon());
        assertTrue(prefs().getBoolean("prefTranslate", false));

        kb.close();
        // Opened directly rather than through open, so the stored switch is not overwritten and
        // its restored state can be checked.
        kb = new ImeHarness().open(TEXT, EditorInfo.IME_ACTION_NONE);
        assertTrue(kb.ime.translateSwitch.isChecked());
        assertEquals(R.mipmap.transliterate_active, icon());
        shadowOf(cm).setActiveNetworkInfo(null);
        // Turning the switch off works even with no network, and false is stored.
        kb.ime.translateRow.performClick();
        assertFalse(kb.ime.translateSwitch.isChecked());
        assertEquals(R.mipmap.transliterate_inactive, icon());
        assertFalse(prefs().getBoolean("prefTranslate", true));
    }

    @Test
    public void englishWordsComeBackInFarsi() throws Exception {
        open(1, true, TEXT, server.getUrl());
        // Each word is sent when its space is typed, and the server's answer replaces it. Three
        // words give three finished requests.
        assertEquals("سالام ", typeAndWait("salam "));
        assertEquals("سالام خودا ", typeAndWait("khoda "));
        assertEquals("سالام خودا شاب ", typeAndWait("shab "));
        assertEquals(3, finished.get());
    }

    @Test
    public void nothingSentWhenOffFarsiNumberEmailPasswordOrDigits() throws Exception {
        // Each open changes one condition, and none of them may queue a request. English results
        // are compared ignoring case because the English board can capitalise the first letter.
        String url = server.getUrl();
        open(1, false, TEXT, url);
        assertTrue(typeAndWait("salam ").equalsIgnoreCase("salam "));
        open(0, true, TEXT, url);
        assertEquals("سلام ", typeAndWait("سلام "));
        open(1, true, TEXT, url);
        // A word made only of digits is left alone even with translation on.
        assertEquals("2024 ", typeAndWait("2024 "));
        open(1, true, InputType.TYPE_CLASS_NUMBER, url);
        typeAndWait("12 ");
        open(1, true, TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, url);
        assertEquals("ali ", typeAndWait("ali "));
        open(1, true, TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, url);
        assertTrue(typeAndWait("secret ").equalsIgnoreCase("secret "));
        assertEquals(0, queued.get());
    }

    @Test
    public void failedEmptyOrNoAnswerLeavesTheWord() throws Exception {
        // The handler reads this on every request, so the test can change the answer between
        // words.
        AtomicReference<String> body = new AtomicReference<>("[\"FAILED\"]");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] b = body.get().getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body; 0 would mean a chunked body, so
            // the empty answer is sent with -1.
            ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        });
        http.start();
        int closedPort;
        // The socket is bound and at once closed, leaving a port where connections are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        try {
            open(1, true, TEXT, "http://127.0.0.1:" + http.getAddress().getPort() + "/request");
            typeAndWait("salam ");
            body.set("");
            typeAndWait("khoda ");
            // Changed after the field opened; the final count of three shows a request was still
            // made for the next word.
            prefs().edit().putString("translit_url", "http://127.0.0.1:" + closedPort + "/request").commit();
            // A failed answer, an empty answer and a refused connection each leave the typed word
            // as it was.
            assertTrue(typeAndWait("shab ").equalsIgnoreCase("salam khoda shab "));
            assertEquals(3, finished.get());
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void imagesHeaderShowsPopupThatBackOrCloseDismisses() {
        open(1, false, TEXT, server.getUrl());
        FarsiKeyboardService ime = kb.ime;
        // Two rounds: the first dismisses the popup with the back key, the second with its close
        // button. Either way the clipboard grid stays visible and clipPanelShown is true.
        for (int i = 0; i < 2; i++) {
            ime.imagesLabel.performClick();
            assertTrue(ime.transPopup.isShowing());
            assertSame(ime.transPopup, shadowOf(app).getLatestPopupWindow());
            assertEquals(View.GONE, ime.keyboardView.getVisibility());
            assertEquals(View.VISIBLE, ime.clipboardGridLayout.getVisibility());
            if (i == 0) {
                ime.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                ime.transPopup.getContentView().findViewById(R.id.popup_translit_close).performClick();
            }
            assertFalse(ime.transPopup.isShowing());
            assertEquals(View.VISIBLE, ime.clipboardGridLayout.getVisibility());
            assertTrue(ime.clipPanelShown);
        }
    }
}
