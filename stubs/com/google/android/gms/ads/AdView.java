// Stand-in for the Google Mobile Ads SDK, under the names the app calls: serves no ad.
// Loads through an InterstitialAd, which fails them.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
    private final InterstitialAd loader;

    public AdView(Context context)
    {
        super(context);
        loader = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) { }
    public void setAdSize(AdSize adSize) { }
    public void setAdListener(AdListener listener) { loader.setAdListener(listener); }
    public void loadAd(AdRequest request) { loader.loadAd(request); }
    public void resume() { }
    public void pause() { }
    public void destroy() { }
}
