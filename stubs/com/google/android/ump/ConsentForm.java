/* Stand-in for Google's User Messaging Platform SDK (not served): only the members this app calls. */
package com.google.android.ump;

/**
 * Lacks the SDK's show method; only the dismissal listener exists.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
