// Stand-in for the Facebook ad SDK, under the names the app calls: serves no ad.
package com.facebook.ads;

public interface AdListener
{
    void onError(Ad ad, AdError adError);
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onLoggingImpression(Ad ad);
}
