// A stand-in for the mobile-ads SDK used by this app: the base of native ads, with the image of an ad asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
