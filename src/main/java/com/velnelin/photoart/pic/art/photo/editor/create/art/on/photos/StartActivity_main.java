/*
 * Copies the ads that the splash screen finished loading into a static list that the sticker grid
 * reads, then waits for the start button to open the editor. Holders that report not loaded are
 * skipped, and the order is kept.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen: hands the native ads that the splash loaded on to the sticker grid, and opens the
 * editor.
 */
public class StartActivity_main extends AppCompatActivity {
    public static List<UnifiedNativeAd> unifiedNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Cleared first so that ads from an earlier visit never pile up; if the splash list is
        // null, the list stays empty.
        unifiedNativeAds.clear();
        if (Splash_screen.nativeAdsList != null) {
            for (NativeAds nativeAds : Splash_screen.nativeAdsList) {
                if (nativeAds.isUnifiedNativeAppAdLoaded()) {
                    unifiedNativeAds.add(nativeAds.getUnifiedNativeAppAd());
                }
            }
        }
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity_main.this, MainActivity.class));
            }
        });
    }
}
