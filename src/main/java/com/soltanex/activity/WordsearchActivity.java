/*
 * Shows a layout with a back arrow. Unless MiddlewareInterface.bAdFree is set, it also puts a
 * banner ad in the linear_ad container. A serviceProvider of "1", in any case, selects
 * showGoogleAd with the Google banner id. Any other value, null included, selects showFbAd.
 */
package com.soltanex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Reached by no job (its only caller is never called); ApplicationLifecycleHandler reads linearad.
 */
public class WordsearchActivity extends BaseActivity {
    /**
     * Static and reassigned in each onCreate, so it refers to the container of the most recently
     * created instance.
     */
    public static LinearLayout linearad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordsearch);
        linearad = findViewById(R.id.linear_ad);
        if (!MiddlewareInterface.bAdFree) {
            // The constant comes first, so a null serviceProvider gives false instead of an
            // exception.
            if ("1".equalsIgnoreCase(MiddlewareInterface.serviceProvider)) {
                MiddlewareInterface.showGoogleAd(this, linearad, MiddlewareInterface.googleBannerAd, MiddlewareInterface.bannerType);
            } else {
                MiddlewareInterface.showFbAd(this, linearad, MiddlewareInterface.fbBannerAd, MiddlewareInterface.bannerType);
            }
        }
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "WordsearchActivity";
    }
}
