/*
 * Checks the splash screen's online and offline paths and the HomeWatcher routing under
 * Robolectric. setNetwork fakes connectivity by giving the ConnectivityManager shadow either a
 * connected Wi-Fi NetworkInfo or none. Each splash test first nulls the static ad list, which
 * would otherwise carry over from another test.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Public and static so that other test classes, such as the sticker picker tests, can switch
     * the network the same way.
     */
    public static void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what offline means here; the connected case reports type Wi-Fi
        // and available.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void splashFillsToHundredAndHandsOverWithFiveNativeAds() throws Exception {
        setNetwork(true);
        Splash_screen.nativeAdsList = null;
        Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
        // Advances the clock until the label reads 100% and the splash is finishing.
        AppStart.runSplash(splash, 100);

        assertEquals("100%", ((TextView) splash.findViewById(R.id.progress_num)).getText().toString().trim());
        assertEquals(StartActivity_main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Online, the splash is expected to hand over five ad holders, each already loaded.
        assertEquals(5, Splash_screen.nativeAdsList.size());
        for (NativeAds nativeAds : Splash_screen.nativeAdsList) {
            assertTrue(nativeAds.isUnifiedNativeAppAdLoaded());
        }
    }

    @Test
    public void offlineSplashLoadsNoNativeAds() {
        setNetwork(false);
        Splash_screen.nativeAdsList = null;
        Robolectric.buildActivity(Splash_screen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, the list is never created, so StartActivity_main later finds null.
        assertNull(Splash_screen.nativeAdsList);
    }

    @Test
    public void homeWatcherTellsHomeFromRecentsAndIgnoresOtherReasons() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> calls = new ArrayList<>();
        HomeWatcher homeWatcher = new HomeWatcher(app);
        homeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                calls.add("home");
            }

            @Override
            public void onRecentAppPressed() {
                calls.add("recents");
            }
        });
        homeWatcher.startWatch();
        // HomeWatcher does not know the reason lock, so it must produce no call.
        for (String reason : new String[]{"homekey", "recentapps", "lock"}) {
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        // Broadcasts are delivered on the main looper, so nothing reaches the listener until the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        // Order matters here: home first, then recents, and nothing for lock.
        assertEquals(Arrays.asList("home", "recents"), calls);
    }
}
