// Stand-in for the Facebook SDK com.facebook.GraphRequest: sends nothing and never answers.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
    }

    public void executeAsync() {
    }
}
