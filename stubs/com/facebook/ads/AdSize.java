// Stand-in for the Facebook ad SDK, under the names the app calls: serves no ad.
package com.facebook.ads;

public class AdSize
{
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
