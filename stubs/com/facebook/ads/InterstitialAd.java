// Stand-in for Facebook Audience Network com.facebook.ads.InterstitialAd:
// loading always succeeds, showing does nothing visible.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    String placementId;
    boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean show() {
        return loaded;
    }
}
