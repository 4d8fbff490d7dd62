/* Stand-in for Google's User Messaging Platform SDK (not served): only the members this app calls. */
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * This Builder has no setters, unlike the SDK's.
     */
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
