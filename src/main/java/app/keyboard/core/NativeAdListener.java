/*
 * The ad-load failure callback, the counterpart of NativeAdLoadedListener: it turns off the
 * service's adsEnabled flag and collapses both ad views.
 */
package app.keyboard.core;

import android.view.View;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.google.android.gms.ads.AdListener;

/**
 * Hides the ad strip and its progress bar when no native ad could be loaded.
 */
public class NativeAdListener extends AdListener {

    private final FarsiKeyboardService service;

    public NativeAdListener(FarsiKeyboardService service) {
        this.service = service;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        service.adsEnabled = false;
        // GONE, not INVISIBLE, so the strip gives its height back.
        service.adContainer.setVisibility(View.GONE);
        service.progressLayout.setVisibility(View.GONE);
    }
}
