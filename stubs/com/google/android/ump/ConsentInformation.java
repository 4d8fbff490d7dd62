/* Stand-in for Google's User Messaging Platform SDK (not served): only the members this app calls. */
package com.google.android.ump;

import android.app.Activity;

/**
 * Omits the SDK's getConsentStatus, reset and other members, so a fake needs just two methods.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
