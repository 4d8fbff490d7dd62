/* Stand-in for Google's User Messaging Platform SDK (not served): only the members this app calls. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** The stand-in asks for no consent: once the consent information is updated, ads may be requested. */
public final class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Each call builds a new object that cannot request ads until its own update, whereas the
        // SDK keeps consent state across calls and launches.
        return new ConsentInformation() {
            private boolean updated;

            @Override
            public boolean canRequestAds() {
                return updated;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                // Succeeds at once, with no network request and no possible failure.
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            }
        };
    }

    /** No consent form is required by the stand-in: the form counts as dismissed at once, without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
