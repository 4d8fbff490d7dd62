/* Stand-in for Google's User Messaging Platform SDK (not served): only the members this app calls. */
package com.google.android.ump;

/**
 * Lacks the SDK's getErrorCode and getMessage getters.
 */
public class FormError {
    /** The error code. */
    public final int a;
    /** The message. */
    public final String b;

    public FormError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
