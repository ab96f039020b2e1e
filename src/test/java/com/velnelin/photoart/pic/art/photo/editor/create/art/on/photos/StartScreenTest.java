/*
 * Checks how the start screen takes ads from the splash and what the start button and the
 * home-screen widget open. holder builds a NativeAds that is already marked loaded, so tests can
 * mix loaded and unloaded entries in Splash_screen.nativeAdsList.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.app.Application;
import android.appwidget.AppWidgetManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private static NativeAds holder(UnifiedNativeAd ad) {
        NativeAds nativeAds = new NativeAds();
        nativeAds.setUnifiedNativeAppAd(ad);
        nativeAds.setUnifiedNativeAppAdLoaded();
        return nativeAds;
    }

    @Test
    public void startScreenKeepsTheLoadedAdsAndOpensTheEditor() {
        UnifiedNativeAd first = new UnifiedNativeAd("first");
        UnifiedNativeAd second = new UnifiedNativeAd("second");
        // The bare NativeAds in the middle is not loaded, so only first and second should be
        // copied, in that order.
        Splash_screen.nativeAdsList = new ArrayList<>(Arrays.asList(holder(first), new NativeAds(), holder(second)));
        StartActivity_main start = Robolectric.buildActivity(StartActivity_main.class).setup().get();
        assertEquals(Arrays.asList(first, second), StartActivity_main.unifiedNativeAds);

        start.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenWithoutTheSplashHoldsNoAds() {
        Splash_screen.nativeAdsList = null;
        // An entry left from before must be cleared even when the splash list is null.
        StartActivity_main.unifiedNativeAds.add(new UnifiedNativeAd("stale"));
        Robolectric.buildActivity(StartActivity_main.class).setup();
        assertTrue(StartActivity_main.unifiedNativeAds.isEmpty());
    }

    @Test
    public void widgetTapOpensTheStartScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Creates one WatchWidget instance from the widget layout and takes its id; tapping its
        // image view is expected to start the start screen.
        int widgetId = shadowOf(manager).createWidgets(WatchWidget.class, R.layout.widget, 1)[0];
        shadowOf(manager).getViewFor(widgetId).findViewById(R.id.image).performClick();
        assertEquals(StartActivity_main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
