package com.soltanex.LoginAndBackup;

/**
 * Sign-in opened by Backup or Restore while signed out (MiddlewareInterface.restoreClick tells
 * which); it signs in like LoginOTPActivity and finishes, the home page panel does the rest.
 */
public class LoginActivity extends LoginOTPActivity {

    @Override
    protected String getScreenName() {
        return "LoginActivity";
    }
}
