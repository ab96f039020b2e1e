/*
 * Hosts the sticker picker: a toolbar, a ViewPager with one All_Fragment per category, and a
 * TabLayout whose tabs use custom icon-and-label views. setviewpager sets the pager adapter before
 * the styling loop, so getTabAt returns a tab for each category. The first tab starts highlighted
 * and the rest start muted, and a tab listener swaps the custom views on every selection change.
 * Back navigation may show the shared interstitial from Splash_screen before closing, depending on
 * its timer flag and ad count.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Splash_screen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import static com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Resource_Class.sticker_categories;
import static com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Resource_Class.sticker_select;
import static com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Resource_Class.sticker_unselect;

public class Sticker_Selection extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;



    /**
     * The back arrow set here reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar_stickers);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Sticker");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.arrow_back);
        toolbar.setTitleTextColor(Color.WHITE);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_activity);

        setToolbar();
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.pager);
        tabLayout.setupWithViewPager(viewPager);
        // Hides the indicator line; the custom views' icon, color and size show the selection
        // instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        setviewpager(viewPager);
        for (int i = 0; i < sticker_categories.length; i++) {

            // Tab 0 gets the selected style (select icon, 15sp, bold serif) because the pager
            // opens on it; the other tabs get the unselected icon at 12sp.
            if (i == 0) {
                tabtext = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
                tabtext.setText(sticker_categories[0]);
                tabtext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, sticker_select[0], 0, 0);
                tabtext.setTextColor(Color.parseColor("#00BCD4"));
                tabtext.setTextSize(15);
                tabtext.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
                // Any previous custom view is cleared before the new one is attached.
                tabLayout.getTabAt(i).setCustomView(null);
                tabLayout.getTabAt(i).setCustomView(tabtext);
            } else {
                tabtext = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
                tabtext.setText(sticker_categories[i]);
                tabtext.setCompoundDrawablesRelativeWithIntrinsicBounds(0, sticker_unselect[i], 0, 0);
                tabtext.setTextColor(Color.parseColor("#A5DAD5"));
                tabtext.setTextSize(12);
                tabLayout.getTabAt(i).setCustomView(null);
                tabLayout.getTabAt(i).setCustomView(tabtext);


            }


        }
        // The super calls inside ViewPagerOnTabSelectedListener keep the pager following tab taps;
        // the overrides only restyle the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                int position = tab.getPosition();
                // A fresh TextView is inflated on every change instead of restyling the old one.
                selectedTabText = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
                // The loop only finds the index equal to the tab position, styles that tab and
                // stops.
                for (int i = 0; i <= sticker_categories.length; i++) {
                    if (position == i) {
                        selectedTabText.setText(sticker_categories[i]);
                        selectedTabText.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
                        selectedTabText.setTextSize(15);
                        selectedTabText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, sticker_select[i], 0, 0);
                        selectedTabText.setTextColor(Color.parseColor("#00BCD4"));
                        tabLayout.getTabAt(i).setCustomView(null);
                        tabLayout.getTabAt(i).setCustomView(selectedTabText);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                int position = tab.getPosition();
                // Mirrors onTabSelected with the unselected icon, color and 12sp size, but it sets
                // no typeface.
                unselectedTabText = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tabtext, null);
                for (int i = 0; i <= sticker_categories.length; i++) {
                    if (position == i) {
                        unselectedTabText.setText(sticker_categories[i]);
                        unselectedTabText.setTextSize(12);
                        unselectedTabText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, sticker_unselect[i], 0, 0);
                        unselectedTabText.setTextColor(Color.parseColor("#A5DAD5"));
                        tabLayout.getTabAt(i).setCustomView(null);
                        tabLayout.getTabAt(i).setCustomView(unselectedTabText);
                         break;
                    }
                }
            }
        });
    }

    /**
     * Builds one All_Fragment per category. Each gets its index as the "position" argument that
     * All_Fragment reads to choose its stickers, and the category name becomes the page title.
     */
    private void setviewpager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < sticker_categories.length; i++) {

            All_Fragment all_fragment = new All_Fragment();
            Bundle args = new Bundle();
            args.putInt("position", i);
            all_fragment.setArguments(args);
            adapter.addFragment(all_fragment, sticker_categories[i]);
        }
        viewPager.setAdapter(adapter);

    }

    /**
     * These fields hold the most recently inflated tab views and serve only as temporaries.
     */
    private TextView tabtext;
    private TextView selectedTabText;
    private TextView unselectedTabText;

    /**
     * Keeps fragments and titles in two parallel lists filled by addFragment; getItem and
     * getPageTitle index both lists by page number.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow goes through the same ad-aware back path.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With an interstitial present, closing it finishes the activity, counts the ad, restarts
        // the shared countdown if it exists and requests the next ad, so a later screen has one
        // ready.
        if (Splash_screen.interstitial != null) {
            Splash_screen.interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                    Splash_screen.adCount++;
                    if (Splash_screen.mCountDownTimer != null)
                        Splash_screen.mCountDownTimer.start();

                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice(getString(R.string.test_device))
                            .build();
                    Splash_screen.interstitial.loadAd(adRequest);
                }
            });
        } else
            finish();
        // The ad is shown either before the timer completes while no ad has yet been shown, or
        // after it completes once at least one has. For example, timeCompleted false with adCount
        // 0 shows a loaded ad, and the listener finishes on close; any other state finishes
        // directly.
        if ((!Splash_screen.timeCompleted && Splash_screen.adCount == 0) || (Splash_screen.timeCompleted && Splash_screen.adCount > 0)) {
            if (Splash_screen.interstitial != null) {
                if (Splash_screen.interstitial.isLoaded()) {
                    Splash_screen.interstitial.show();
                } else
                    finish();
            }
        } else
            finish();
    }
}
