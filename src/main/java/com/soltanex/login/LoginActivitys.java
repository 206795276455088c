package com.soltanex.login;

import com.soltanex.LoginAndBackup.LoginOTPActivity;

/**
 * The chat tile's sign-in; it signs in like LoginOTPActivity (no chat room exists).
 */
public class LoginActivitys extends LoginOTPActivity {

    @Override
    protected String getScreenName() {
        return "LoginActivitys";
    }
}
