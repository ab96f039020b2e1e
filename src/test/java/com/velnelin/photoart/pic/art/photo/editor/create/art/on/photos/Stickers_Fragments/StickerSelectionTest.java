/*
 * Drives the sticker picker under Robolectric through its tabs, grids, back handling and result.
 * resetAds clears the Splash_screen ad statics and fills StartActivity_main.unifiedNativeAds
 * before each test. launch builds the picker and advances the clock one second so that the pages
 * exist. grid reaches a page's RecyclerView through the pager adapter. The network state set with
 * setNetwork decides whether a page gets the offline adapter or the online one.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Splash_screen;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.StartActivity_main;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.SplashScreenTest.setNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickerSelectionTest {

    @Before
    public void resetAds() {
        // These statics survive between tests; a test that wants an interstitial shown on back
        // loads its own.
        Splash_screen.interstitial = null;
        Splash_screen.mCountDownTimer = null;
        Splash_screen.adCount = 0;
        Splash_screen.timeCompleted = false;
        StartActivity_main.unifiedNativeAds.clear();
        for (int i = 0; i < All_Fragment.NUMBER_OF_ADS; i++) {
            // Each ad carries the text ad i, which the online test later finds in the ad cell.
            StartActivity_main.unifiedNativeAds.add(new UnifiedNativeAd("ad " + i));
        }
    }

    private static Sticker_Selection launch() {
        Sticker_Selection picker = Robolectric.buildActivity(Sticker_Selection.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return picker;
    }

    private static RecyclerView grid(Sticker_Selection picker, int page) {
        ViewPager pager = picker.findViewById(R.id.pager);
        return ((All_Fragment) ((Sticker_Selection.ViewPagerAdapter) pager.getAdapter()).getItem(page)).recyclerView;
    }

    private static void assertTabStyle(TabLayout tabs, int index, float textSizeSp, String color) {
        TextView tab = (TextView) tabs.getTabAt(index).getCustomView();
        assertEquals(Resource_Class.sticker_categories[index], tab.getText().toString());
        // getTextSize is in pixels, and dividing by scaledDensity gives sp; for example, 30 pixels
        // at a scaledDensity of 2 reads as 15.
        assertEquals(textSizeSp, tab.getTextSize() / tab.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(Color.parseColor(color), tab.getCurrentTextColor());
    }

    @Test
    public void tabsAreStyledAndATappedStickerComesBack() {
        setNetwork(false);
        Sticker_Selection picker = launch();
        assertEquals("Select Sticker", picker.getSupportActionBar().getTitle());
        TabLayout tabs = picker.findViewById(R.id.tablayout);
        // Expects ten categories; the first tab starts selected at 15 sp in #00BCD4, and the rest
        // sit at 12 sp in #A5DAD5.
        assertEquals(10, tabs.getTabCount());
        assertTabStyle(tabs, 0, 15, "#00BCD4");
        for (int i = 1; i < 10; i++) {
            assertTabStyle(tabs, i, 12, "#A5DAD5");
        }

        tabs.getTabAt(3).select();
        // Advances the clock so that the tab change reaches both the pager and the tab styling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTabStyle(tabs, 3, 15, "#00BCD4");
        assertTabStyle(tabs, 0, 12, "#A5DAD5");
        assertEquals(3, ((ViewPager) picker.findViewById(R.id.pager)).getCurrentItem());

        // Offline, position 4 is sticker 4, so the result carries tab 3 and pos 4 and the picker
        // finishes.
        grid(picker, 3).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.ivSmallThemeImage2).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(3, result.getIntExtra("tab", -1));
        assertEquals(4, result.getIntExtra("pos", -1));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backShowsALoadedInterstitialOnceThenClosesAtOnce() {
        Splash_screen.interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        Splash_screen.interstitial.loadAd(new AdRequest.Builder().build());
        Sticker_Selection first = launch();
        // With an interstitial loaded, the first back does not finish the picker; it finishes only
        // after the looper idles, and adCount becomes 1.
        shadowOf(first).clickMenuItem(android.R.id.home);
        assertFalse(first.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertEquals(1, Splash_screen.adCount);

        Sticker_Selection second = launch();
        // The second back finishes at once and leaves adCount at 1, so the interstitial is not
        // shown again.
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertEquals(1, Splash_screen.adCount);
    }

    @Test
    public void offlineGridShowsTheCategorysSixStickers() {
        setNetwork(false);
        RecyclerView grid = grid(launch(), 0);
        assertTrue(grid.getAdapter() instanceof StickersAdapterOffline);
        // Offline, a page uses StickersAdapterOffline and holds only its six stickers, with no
        // ads.
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void onlineGridMixesAFullWidthAdIntoTheStickers() {
        setNetwork(true);
        Sticker_Selection picker = launch();
        RecyclerView grid = grid(picker, 0);
        assertTrue(grid.getAdapter() instanceof StickersAdapterOnline);
        // Online, one ad joins the same six stickers: seven items, with the ad at position 0
        // spanning 2 columns.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertEquals(1, grid.getAdapter().getItemViewType(0));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        // The ad cell's root is the headline TextView, which shows the ad's text.
        assertTrue(((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString().startsWith("ad "));

        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivSmallThemeImage2).performClick();
        // Position 2 holds sticker 1, because the ad pushes every sticker one place down.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("pos", -1));
    }
}
