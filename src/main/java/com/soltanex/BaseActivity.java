/*
 * Base for the app's screens; each subclass names itself through getScreenName.
 */
package com.soltanex;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract String getScreenName();
}
