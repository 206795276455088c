/*
 * Signs the user in from an e-mail field. An address that passes the platform's e-mail pattern is
 * written as both the "email" value and the user id in MiddlewareInterface's preference store, the
 * default pref "login" is set, and the screen closes. ViewProfile and the home page read these
 * same keys.
 */
package com.soltanex.LoginAndBackup;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Sign-in stand-in: any e-mail address is accepted. It stores what the home page reads
 * (default pref "login", "email" and the user id) and finishes.
 */
public class LoginOTPActivity extends BaseActivity {
    EditText emailET;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_otp);
        emailET = findViewById(R.id.misc_email);
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.misc_signin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    void signIn() {
        String email = emailET.getText().toString().trim();
        // A malformed or empty address only shows a message; nothing is stored and the screen
        // stays open.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Toast.makeText(this, R.string.misc_signin_bad_email, Toast.LENGTH_SHORT).show();
            return;
        }
        MiddlewareInterface.SharedPreferenceUtility.getInstance(this).putString("email", email);
        MiddlewareInterface.SharedPreferenceUtility.getInstance(this).putString(MiddlewareInterface.responseUserid, email);
        // commit writes synchronously, so the flag is on disk before finish returns control to the
        // screen that opened this one.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("login", true).commit();
        Toast.makeText(this, R.string.misc_signed_in, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected String getScreenName() {
        return "LoginOTPActivity";
    }
}
