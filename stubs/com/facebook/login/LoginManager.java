// Stand-in for the Facebook SDK com.facebook.login.LoginManager: logging out does nothing.
package com.facebook.login;

public class LoginManager {
    static LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
    }
}
