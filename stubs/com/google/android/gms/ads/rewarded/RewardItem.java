/* Stand-in for Google's Mobile Ads SDK (not served): only the members this app calls. */
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this stub has no getAmount or getType.
 */
public interface RewardItem {
}
