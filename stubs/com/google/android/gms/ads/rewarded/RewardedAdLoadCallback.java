/* Stand-in for Google's Mobile Ads SDK (not served): only the members this app calls. */
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the SDK's onAdFailedToLoad, so no load failure can be reported.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }
}
