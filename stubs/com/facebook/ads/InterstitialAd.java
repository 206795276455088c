// Stand-in for Facebook Audience Network com.facebook.ads.InterstitialAd: loads and shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public void show() {
    }
}
