/*
 * The success callback of the native ad loader: it stores the ad and sets adsEnabled on the
 * service, fills the service's ad view, swaps that view into the container and hides the progress
 * bar.
 */
package app.keyboard.core;

import android.view.View;

import com.beldenix.Farsi_Keyboard.FarsiKeyboardService;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a loaded native ad in the strip above the keyboard.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final FarsiKeyboardService service;

    public NativeAdLoadedListener(FarsiKeyboardService service) {
        this.service = service;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Held on the service so the ad stays reachable after this callback returns.
        service.nativeAd = ad;
        service.adsEnabled = true;
        service.populateNativeAd(ad, service.nativeAdView);
        // Old children are removed first; adding nativeAdView while it is still attached to
        // adContainer would throw IllegalStateException.
        service.adContainer.removeAllViews();
        service.adContainer.addView(service.nativeAdView);
        service.progressLayout.setVisibility(View.GONE);
    }
}
