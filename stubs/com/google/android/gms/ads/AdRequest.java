// Stand-in for the Google Mobile Ads SDK, under the names the app calls: serves no ad.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build() { return new AdRequest(); }
    }
}
