// Stand-in for the Google Mobile Ads SDK, under the names the app calls: serves no ad.
package com.google.android.gms.ads;

public class AdSize
{
    public static final AdSize BANNER = new AdSize();
}
