// Stand-in for the Facebook SDK com.facebook.AccessToken: nobody is ever signed in to Facebook.
package com.facebook;

public class AccessToken {

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
