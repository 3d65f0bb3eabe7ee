// Stand-in for the Google Mobile Ads SDK, under the names the app calls: serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
    public static void initialize(Context context, String applicationId) { }
}
