// Stand-in for the Facebook SDK com.facebook.share.model.ShareLinkContent.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent extends ShareContent {

    public static class Builder {
        ShareLinkContent content = new ShareLinkContent();

        /**
         * Ignores its argument; the SDK's builder keeps it.
         */
        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public Builder setQuote(String quote) {
            return this;
        }

        public ShareLinkContent build() {
            return content;
        }
    }
}
