// A stand-in for the mobile-ads SDK used by this app: the banner view. Every load is answered on the main looper
// with "no fill" (3), unless a test called handInBanner() before it; showing or hiding the view is the app's listener's job.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private static boolean bannerHandedIn;

    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** For tests: the next banner load (of any AdView) is answered with onAdLoaded(). */
    public static void handInBanner() {
        bannerHandedIn = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = bannerHandedIn;
        bannerHandedIn = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
