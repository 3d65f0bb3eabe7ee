// Stand-in for the Google Mobile Ads SDK, under the names the app calls: serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdLoaded() { }
    public void onAdOpened() { }
    public void onAdClosed() { }
    public void onAdLeftApplication() { }
    public void onAdFailedToLoad(int errorCode) { }
}
