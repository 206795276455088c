/*
 * Shows whether the user is signed in from the default pref "login" and the stored "email", and
 * signs out by undoing what LoginOTPActivity wrote. The profile is read once in onCreate; signing
 * out closes the screen rather than refreshing it.
 */
package com.soltanex.LoginAndBackup;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.soltanex.BaseActivity;
import com.soltanex.gujaratibible.R;
import com.soltanex.middleware.MiddlewareInterface;

/**
 * Shows the signed-in address and signs out.
 */
public class ViewProfile extends BaseActivity {
    TextView emailTV;
    Button signoutBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);
        emailTV = findViewById(R.id.misc_profile_email);
        signoutBtn = findViewById(R.id.misc_signout);
        findViewById(R.id.misc_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        signoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-out clears the flag and blanks both the address and the user id; a blank
                // address is what showProfile treats as signed out.
                PreferenceManager.getDefaultSharedPreferences(ViewProfile.this).edit().putBoolean("login", false).commit();
                MiddlewareInterface.SharedPreferenceUtility.getInstance(ViewProfile.this).putString("email", "");
                MiddlewareInterface.SharedPreferenceUtility.getInstance(ViewProfile.this).putString(MiddlewareInterface.responseUserid, "");
                Toast.makeText(ViewProfile.this, R.string.misc_signed_out, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        showProfile();
    }

    void showProfile() {
        boolean login = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("login", false);
        String email = MiddlewareInterface.SharedPreferenceUtility.getInstance(this).getString("email");
        // Both must hold: a true flag with a blank address, or an address with a false flag, shows
        // the not-signed-in text and hides the sign-out button.
        if (login && email != null && email.length() > 0) {
            emailTV.setText(email);
            signoutBtn.setVisibility(View.VISIBLE);
        } else {
            emailTV.setText(R.string.misc_not_signed_in);
            signoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getScreenName() {
        return "ViewProfile";
    }
}
