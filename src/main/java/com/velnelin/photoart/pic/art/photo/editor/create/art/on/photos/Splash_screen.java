/*
 * Runs the launch screen: it animates three text views and an image, fills a wave view from 0 to
 * 100 percent on a background thread, and meanwhile requests one interstitial and, when online,
 * five native ads into a shared static list. StartActivity_main is opened once, either from the
 * interstitial's close callback after the ad was shown on load, or from the UI-thread step that
 * sees progress reach 100. The navigatePending flag decides which of the two wins. The
 * interstitial, its close counter and a 61-second timer restarted after each close live in static
 * fields that outlast this activity. Back, or Home and Recents before progress reaches 100, end
 * the whole process.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.wave.WaveView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

public class Splash_screen extends AppCompatActivity
{
    TextView titleText, subtitleText, footerText;
    DisplayMetrics displayMetrics;
    int screenWidth;
    private WaveView waveView;
    /**
     * progress is written by the counting thread and read by runnables on the UI thread.
     * progressDelayMs is the sleep per step, 22 ms in both connectivity branches, so 100 steps
     * take about 2.2 s after the 800 ms start delay.
     */
    int progress = 0, progressDelayMs;
    /**
     * Created during field initialisation, which runs when the activity is constructed on the main
     * thread, so everything posted to it runs on the UI thread.
     */
    Handler mainHandler = new Handler();
    TextView progressText, progressNumText;
    ImageView splashImage;
    /**
     * Started from the interstitial close callbacks. While it runs, timeCompleted is false, and it
     * turns true when the 61 s window ends.
     */
    static public CountDownTimer mCountDownTimer;
    static  public boolean timeCompleted ;
    public static InterstitialAd interstitial;
    AdRequest adRequest;
    /**
     * Stays true until one path claims navigation: either an interstitial is shown, or the
     * progress loop reaches 100. Whichever runs first clears it, so only one of them starts
     * StartActivity_main. onDestroy clears it too.
     */
    boolean navigatePending=true;
    /**
     * Incremented once per interstitial close by whichever listener is attached at that time.
     * Nothing here resets it.
     */
    static public int adCount;

    NativeAds launchNativeAd, galleryNativeAd, shareNativeAd, progressNativeAd, shareNativeAd1;

    /**
     * Filled in a fixed order: index 0 launch, 1 gallery, 2 share, 3 progress, 4 share1. Each
     * holder starts unloaded and is filled only when its own request succeeds. This activity
     * assigns the list only when a connection was found.
     */
    static public ArrayList<NativeAds> nativeAdsList;

    /**
     * Each holder is added to the list before its request is sent, so the list is complete at once
     * even though ads arrive later. Requests are sent in a different order than list order, which
     * is harmless because each callback writes only its own holder.
     */
    private void loadnativeadd() {
        nativeAdsList = new ArrayList<NativeAds>();

        launchNativeAd = new NativeAds();
        nativeAdsList.add(launchNativeAd);
        galleryNativeAd = new NativeAds();
        nativeAdsList.add(galleryNativeAd);
        shareNativeAd = new NativeAds();
        nativeAdsList.add(shareNativeAd);
        progressNativeAd = new NativeAds();
        nativeAdsList.add(progressNativeAd);
        shareNativeAd1 = new NativeAds();
        nativeAdsList.add(shareNativeAd1);

        loadNativeAdForLaunchActivity();
        loadNativeAdForGalleryActivity();
        loadNativeAdForShareActivity();
        loadNativeAdForShareActivity1();
        loadNativeAdForProgressActivity();
    }

    /**
     * Builds a loader for the shared native unit and sends one request. The callback stores the ad
     * in its holder and marks it loaded. Any exception while building or requesting is printed and
     * leaves the holder unloaded. The four methods below follow the same pattern for their own
     * holders.
     */
    private void loadNativeAdForLaunchActivity() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    launchNativeAd.setUnifiedNativeAppAd(unifiedNativeAd);
                    launchNativeAd.setUnifiedNativeAppAdLoaded();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdForGalleryActivity() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    galleryNativeAd.setUnifiedNativeAppAd(unifiedNativeAd);
                    galleryNativeAd.setUnifiedNativeAppAdLoaded();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdForShareActivity() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    shareNativeAd.setUnifiedNativeAppAd(unifiedNativeAd);
                    shareNativeAd.setUnifiedNativeAppAdLoaded();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadNativeAdForProgressActivity() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    progressNativeAd.setUnifiedNativeAppAd(unifiedNativeAd);
                    progressNativeAd.setUnifiedNativeAppAdLoaded();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNativeAdForShareActivity1() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getApplicationContext(), getString(R.string.admob_content_unit_id));
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    shareNativeAd1.setUnifiedNativeAppAd(unifiedNativeAd);
                    shareNativeAd1.setUnifiedNativeAppAdLoaded();
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().addTestDevice(getString(R.string.test_device)).build());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        titleText = findViewById(R.id.an1);
        subtitleText = findViewById(R.id.an2);
        footerText = findViewById(R.id.an3);
        waveView = findViewById(R.id.wave_view);
        waveView.setProgress(0);

        // Ads are initialised before the interstitial and native requests below are built.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

                adRequest = new AdRequest.Builder()
                        .addTestDevice(getString(R.string.test_device))
                        .build();
                // One static interstitial is reused for the whole app run, and a new request is
                // loaded into it after every close or failure.
                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                interstitial.loadAd(adRequest);
                // First listener: it retries a failed load at once and restarts the timer on
                // close. It is replaced on the first progress step, and from then on a failed load
                // is no longer retried.
                interstitial.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        Splash_screen.adCount++;
                        Splash_screen.mCountDownTimer.start();
                        adRequest = new AdRequest.Builder()
                                .addTestDevice(getString(R.string.test_device))
                                .build();
                        interstitial.loadAd(adRequest);
                    }
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        adRequest = new AdRequest.Builder()
                                .addTestDevice(getString(R.string.test_device))
                                .build();
                        interstitial.loadAd(adRequest);
                    }
                });



        // Runs 61000 ms with a tick every 50 ms. onTick keeps timeCompleted false for the whole
        // window, so the flag only becomes true after a full window with no restart.
        mCountDownTimer = new CountDownTimer(61000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeCompleted = false;
            }

            @Override
            public void onFinish() {
                timeCompleted = true;

            }

        };
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Native ads are requested only with an active or connecting network. The progress speed
        // is the same either way.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            loadnativeadd();
            progressDelayMs = 22;

        } else {
            progressDelayMs = 22;

        }

        progressText = findViewById(R.id.progress_text);
        progressNumText = findViewById(R.id.progress_num);
        HomeWatcher mHomeWatcher = new HomeWatcher(this);

        // Counting starts 800 ms after onCreate, on a new thread, so the entry animations begin
        // before the wave moves.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                new Thread(new Runnable() {
                    public void run() {
                        // The loop stops once progress is 100, so setting progress to 100 from
                        // outside also ends it early.
                        while (progress < 100) {
                            progress++;
                            // Both posted runnables read the field when they run, not when they
                            // were posted. A late runnable can therefore see a higher value, for
                            // example 100 while the thread has already stopped.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    waveView.setProgress(progress);
                                }
                            });
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressNumText.setText(progress + "%" + "  ");
                                    // The listener is replaced on every step, about 100 times, and
                                    // only the latest one is active. Its onAdLoaded fires only for
                                    // a load that completes while it is attached.
                                    interstitial.setAdListener(new AdListener() {
                                        @Override
                                        public void onAdLoaded() {
                                            super.onAdLoaded();
                                            // Whichever comes first wins. Showing the ad clears
                                            // the flag, so the progress-100 branch below no longer
                                            // navigates. Once that branch has cleared it, a later
                                            // load is not shown.
                                            if (navigatePending){
                                                interstitial.show();
                                                navigatePending = false;
                                            }
                                        }

                                        @Override
                                        public void onAdClosed() {
                                            super.onAdClosed();
                                            // After the shown ad closes, this callback does the
                                            // navigation. It then counts the close, restarts the
                                            // timer and preloads the next interstitial for later
                                            // screens.
                                            Intent intent = new Intent(Splash_screen.this, StartActivity_main.class);
                                            startActivity(intent);
                                            finish();
                                            Splash_screen.adCount++;
                                            Splash_screen.mCountDownTimer.start();
                                            adRequest = new AdRequest.Builder()
                                                    .addTestDevice(getString(R.string.test_device))
                                                    .build();
                                            interstitial.loadAd(adRequest);
                                        }
                                    });


                                    // Several runnables may see 100. The flag makes only the first
                                    // of them start the next activity and finish this one.
                                    if (progress == 100 && (navigatePending)) {
                                        navigatePending = false;

                                        Intent intent = new Intent(Splash_screen.this, StartActivity_main.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            });
                            // An interrupt is only printed, so the loop goes on with the next step
                            // without the pause.
                            try {
                                Thread.sleep(progressDelayMs);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }).start();
            }
        }, 800);


        titleText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sils));
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn3.ttf"));
        titleText.setTextColor(Color.parseColor("#da3cdf"));
        titleText.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));

        subtitleText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sirs));
        subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn2.ttf"));
        subtitleText.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));
        subtitleText.setTextColor(Color.parseColor("#FF9800"));
        footerText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sirs));
        footerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/fnn5.ttf"));
        footerText.setShadowLayer(2, 1, 1, Color.parseColor("#ffffff"));
        footerText.setTextColor(Color.parseColor("#ffffff"));
        splashImage = findViewById(R.id.splash_image);
        splashImage.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slid));

        // Leaving through Home or Recents while the bar is below 100 kills the process instead of
        // letting the counting thread and ad callbacks navigate in the background.
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {

            @Override
            public void onHomePressed() {
                if (progress<100 ) {
                    System.exit(0);
                }
            }

            @Override
            public void onRecentAppPressed() {
                if (progress<100 ) {
                    System.exit(0);
                }
            }


        });     mHomeWatcher.startWatch();


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash recreated while loading (e.g. on rotation) counts and navigates on its own, so
        // this instance stops counting and never opens StartActivity_main.
        navigatePending = false;
        // Setting 100 also ends the counting loop and stops Home or Recents from calling
        // System.exit for this instance.
        progress = 100;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super finishes the activity first, then the whole process is ended, which also stops the
        // counting thread and the static ad state.
        System.exit(0);
    }
}
