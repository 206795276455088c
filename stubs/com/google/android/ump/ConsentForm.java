// Stand-in for Google User Messaging Platform com.google.android.ump.ConsentForm (its dismiss listener only).
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
