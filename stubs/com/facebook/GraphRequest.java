// Stand-in for the Facebook SDK com.facebook.GraphRequest: sends nothing and answers at once with an empty response.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.callback = callback;
    }

    public void executeAsync() {
        if (callback != null) {
            callback.onCompleted(new GraphResponse());
        }
    }
}
