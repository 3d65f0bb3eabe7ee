// Stand-in for the Facebook ad SDK, under the names the app calls: serves no ad.
// Every load fails: the listener hears it on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad
{
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { }

    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }

    public void loadAd()
    {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onError(this, new AdError()); });
    }

    public void destroy() { }

    public boolean isAdLoaded() { return false; }

    public void show() { }
}
