// Stand-in for the Audience Network SDK, which no registry here serves: only what the app calls.
package com.facebook.ads;

/**
 * Holds only a message; the SDK's AdError also carries an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
