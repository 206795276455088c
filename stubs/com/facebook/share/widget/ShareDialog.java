// Stand-in for the Facebook SDK com.facebook.share.widget.ShareDialog: shows nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class ShareDialog {

    public static void show(Activity activity, ShareContent content) {
    }
}
