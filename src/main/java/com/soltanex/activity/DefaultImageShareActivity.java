package com.soltanex.activity;

import com.soltanex.BaseActivity;

/**
 * Started by SearchActivity's Others_share, which no job reaches.
 */
public class DefaultImageShareActivity extends BaseActivity {

    @Override
    protected String getScreenName() {
        return "DefaultImageShareActivity";
    }
}
