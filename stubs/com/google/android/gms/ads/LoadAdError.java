// Stand-in for Google Mobile Ads, which no registry here serves: no network, only what the app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
