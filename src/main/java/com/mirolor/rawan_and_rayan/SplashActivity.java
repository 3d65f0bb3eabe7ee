/*
 * Runs a fullscreen splash screen that counts launches, loads the publication config and sets up
 * banner and interstitial ads before the user can move on to MainActivity. The start button stays
 * inactive until PubJsonLoader reports it is loaded, either at once in onCreate or when
 * LoadConfigTask finishes. onCreate also compares the package name to decide isOriginalVersion,
 * and onClick reads that flag to either open the main screen or show a toast. The lifecycle
 * overrides pass pause, resume and destroy on to whichever ad views were created.
 */
package com.mirolor.rawan_and_rayan;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mirolor.rawan_and_rayan.data.PubJsonLoader;
import com.mirolor.rawan_and_rayan.utils.LaunchCounter;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so the value set in onCreate is read by onClick and stays for the life of the
     * process, not just this activity instance.
     */
    public static boolean isOriginalVersion;

    /**
     * Shared with LoadConfigTask, which calls load() on a worker thread while onCreate has already
     * queried isLoaded().
     */
    public PubJsonLoader pubLoader;
    private InterstitialAd interstitialAd;
    private AdView bannerAd;
    private TextView copyrightText;
    private ImageButton startButton;
    private RelativeLayout adsContainer;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private com.facebook.ads.AdView fbBannerAd;
    private LaunchCounter launchCounter;

    /**
     * Static, so a first tap that sets it and a later tap that clears it are tracked even across
     * activity instances in the same process.
     */
    private static boolean isAdPending;

    static{ AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);}

    private boolean isNetworkAvailable()
    {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, so both that case and a not-connected
        // network count as offline.
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * The String parameter and result are ignored: execute("") passes an unused URL and
     * doInBackground returns null.
     */
    private class LoadConfigTask extends AsyncTask<String, Integer, String>
    {
        @Override
        protected String doInBackground(String... urls)
        {
            try
            {
                pubLoader.load();
            }
            catch (IOException e){
                // The exception is only printed, so onPostExecute still runs and enables the start
                // button even when loading failed.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute()
        {
        }

        @Override
        protected void onProgressUpdate(Integer... values)
        {
        }

        @Override
        protected void onPostExecute(String result)
        {
            // onPostExecute runs on the main thread, which is why the button can be changed and
            // wired to onClick here.
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(SplashActivity.this);
        }
    }

    private void loadFbBanner()
    {
        fbBannerAd = new com.facebook.ads.AdView(this, "", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // The banner is added before loading, but the container only becomes visible once
        // onAdLoaded fires; errors leave its visibility as it was.
        adsContainer.addView(fbBannerAd);
        fbBannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                adsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }
        });

        fbBannerAd.loadAd();
    }

    private void loadAdMobBanner()
    {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("");
        bannerAd.setAdSize(AdSize.BANNER);
        adsContainer.addView(bannerAd);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        bannerAd.loadAd(adRequest);

        bannerAd.setAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                super.onAdLoaded();
                // Visibility follows the load result: shown on load or open, hidden with GONE on
                // failure, so a failed banner takes no space.
                adsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                super.onAdFailedToLoad(errorCode);
                adsContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened()
            {
                super.onAdOpened();
                adsContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed()
            {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if(v == startButton)
        {
            // A build that is not original never leaves the splash screen; every tap only shows
            // the fake_version toast.
            if(isOriginalVersion) {
                if (isNetworkAvailable()) {
                    // First tap only shows the Facebook interstitial, the next tap opens the main screen
                    if (!isAdPending) {
                        isAdPending = true;
                        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                            fbInterstitialAd.show();
                        }
                        return;
                    }
                    // Clearing the flag lets the next first tap show the Facebook interstitial
                    // again.
                    isAdPending = false;
                    startActivity(new Intent(this, MainActivity.class));
                    // The AdMob interstitial is shown only if it has finished loading; otherwise
                    // MainActivity opens without it.
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Reached from both the online second tap and the offline path, so the splash
                // screen leaves the back stack; the first online tap returns early and keeps it
                // open.
                finish();
            }
            else
                Toast.makeText(this, getString(R.string.fake_version), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags
        (
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);

        // Created before the button setup because isLoaded() is checked below to choose between
        // enabling the button and starting LoadConfigTask.
        pubLoader = new PubJsonLoader(this);

        if(!"".equals(""))
            if (!"".equals("")
                    || !"".equals(""))
                MobileAds.initialize(getApplicationContext(),
                        "");


        launchCounter = new LaunchCounter(this);

        // Increments the stored count each time onCreate runs; the parity of this value feeds the
        // banner choice below.
        launchCounter.setLaunchCount(launchCounter.getLaunchCount() + 1);

        adsContainer = findViewById(R.id.containerAds);
        copyrightText = findViewById(R.id.tvCopyright);
        startButton = findViewById(R.id.ibStart);
        // The inactive image and the missing click listener keep the button unusable until the
        // config is loaded.
        startButton.setImageResource(R.drawable.start_inactif);

        // When the config is already loaded no task is started and the button is enabled right
        // away.
        if(pubLoader.isLoaded())
        {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(this);
        }
        else
            new LoadConfigTask().execute("");

        if (!"".equals(""))
        {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, "");
            fbInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, AdError adError) {

                }
            });
            fbInterstitialAd.loadAd();
        }        //------[AdMob Interstitial]--------

        if (!"".equals(""))
        {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener()
            {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Reloading after close gives the next show() a fresh ad, since isLoaded()
                    // would otherwise stay false.
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // Apart from the string conditions, the launch-count term picks Facebook for odd counts
        // and AdMob for even ones, e.g. count 3 gives 3 % 2 = 1 for Facebook and count 4 gives 0
        // for AdMob.
        if (("".equals("") && !"".equals(""))
                || (("".equals("") || !"".equals(""))
                && launchCounter.getLaunchCount() % 2 != 0))
            loadFbBanner();
        else loadAdMobBanner();

        // The build counts as original only when the running package matches the expected id
        String reversedId = new StringBuilder("").reverse().toString();
        String actualId = getApplicationContext().getPackageName().replace("", "");

        if(reversedId.equalsIgnoreCase(actualId))
        {
            isOriginalVersion = true;
            copyrightText.setText(
                    String.format(getString(R.string.copyright),
                            getString(R.string.app_name) + " " + getString(R.string.version) + "")
                            + ""  + getString(R.string.original_version) + "");
        }
        else
        {
            isOriginalVersion = false;
            // Same text as the original branch except that the fake_version string is appended.
            copyrightText.setText(
                    String.format(getString(R.string.copyright),
                            getString(R.string.app_name) + " " + getString(R.string.version) + "")
                            + "" + getString(R.string.fake_version) + "");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        // Each ad is destroyed only if it was created, because only one banner and possibly
        // neither interstitial exists.
        if(bannerAd != null)
            bannerAd.destroy();

        if(fbBannerAd != null)
            fbBannerAd.destroy();

        if(fbInterstitialAd != null)
            fbInterstitialAd.destroy();

        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if(bannerAd != null)
            bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(bannerAd != null)
            bannerAd.resume();
    }
}
