// Stand-in for Google Play services (not rebuilt here): only the members this app calls.
package com.google.android.gms.common;

/** Stand-in: thrown when the Play services package is not installed on the device. */
public class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
