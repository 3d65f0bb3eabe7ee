// Stand-in for the Facebook ad SDK, under the names the app calls: serves no ad.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener
{
    void onInterstitialDisplayed(Ad ad);
    void onInterstitialDismissed(Ad ad);
}
