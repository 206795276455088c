/*
 * Loads one of two pages in a WebView chosen by the flag_forum extra: the forum address kept in
 * MiddlewareInterface, or a church map search built from the latitude and longitude stored under
 * HomePageActivity's keys in shared preferences. JavaScript is on and links stay inside the
 * WebView through the plain WebViewClient. Back first walks the WebView's history and closes only
 * when there is none left; the back and home icons both just finish.
 */
package com.soltanex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * flag_forum 1: the forum page (MiddlewareInterface.strForumUrl); 3: a map search for churches
 * around the last stored location.
 */
public class ForumActivity extends BaseActivity {
    static final String CHURCH_SEARCH_URL = "https://www.google.com/maps/search/church";
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        webView = findViewById(R.id.misc_webview);
        TextView title = findViewById(R.id.misc_title);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.misc_back).setOnClickListener(close);
        findViewById(R.id.misc_home).setOnClickListener(close);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        String url;
        // Any value other than 3, including a missing extra (default 1), shows the forum.
        if (getIntent().getIntExtra("flag_forum", 1) == 3) {
            title.setText(R.string.misc_church_title);
            url = churchUrl();
        } else {
            title.setText(R.string.misc_forum_title);
            url = MiddlewareInterface.strForumUrl;
        }
        // A null or empty URL leaves the WebView blank instead of loading it.
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    String churchUrl() {
        MiddlewareInterface.SharedPreferenceUtility spu = MiddlewareInterface.SharedPreferenceUtility.getInstance(this);
        String lat = spu.getString(HomePageActivity.LAT_KEY);
        String lng = spu.getString(HomePageActivity.LANG_KEY);
        // Without both coordinates the plain search URL is used; with lat 10.5 and lng 20.25 it
        // becomes the search URL followed by /@10.5,20.25,14z, centring the map there at zoom 14.
        if (lat == null || lng == null || lat.length() == 0 || lng.length() == 0) {
            return CHURCH_SEARCH_URL;
        }
        return CHURCH_SEARCH_URL + "/@" + lat + "," + lng + ",14z";
    }

    @Override
    public void onBackPressed() {
        // webView is checked for null in case back is pressed before onCreate has set it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected String getScreenName() {
        return "ForumActivity";
    }
}
