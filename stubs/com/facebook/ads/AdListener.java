// Stand-in for the Facebook ad SDK, under the names the app calls: serves no ad.
package com.facebook.ads;

public interface AdListener
{
    void onError(Ad ad, AdError adError);
    void a(Ad ad);
    void b(Ad ad);
    void c(Ad ad);
}
