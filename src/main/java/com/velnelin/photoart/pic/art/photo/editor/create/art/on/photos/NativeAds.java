/*
 * Holds one unified native ad and a flag saying an ad has loaded; the flag can only be switched
 * on, and it is set apart from the stored ad, so callers set both.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * integrate native ads
 */
public class NativeAds {
    private boolean isUnifiedNativeAppAdLoaded;
    private UnifiedNativeAd nativeAppAd;

    public boolean isUnifiedNativeAppAdLoaded() {
        return isUnifiedNativeAppAdLoaded;
    }

    public void setUnifiedNativeAppAdLoaded() {
        isUnifiedNativeAppAdLoaded = true;
    }

    public UnifiedNativeAd getUnifiedNativeAppAd() {
        return nativeAppAd;
    }

    public void setUnifiedNativeAppAd(UnifiedNativeAd nativeAppAd) {
        this.nativeAppAd = nativeAppAd;
    }
}
