/*
 * Wraps the UMP ConsentInformation for the app. The constructor gets the information once, and
 * gatherConsent runs the update-then-form sequence. Every path ends in a single call to the
 * listener, with a FormError on failure or null otherwise, so the caller can continue from one
 * place.
 */
package com.v2ray.ang.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Gathers the user's consent for ads through Google's User Messaging Platform. */
public final class GoogleMobileAdsConsentManager {
    /**
     * Public, so callers can read the consent status after gathering finishes.
     */
    public ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError formError);
    }

    public GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Updates the consent information, shows the consent form where one is required, then tells the listener. */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // If the update fails, the listener gets its error directly. If it succeeds, the form step
        // calls the listener whether or not a form was shown.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
