// Stand-in for Google Mobile Ads, which no registry here serves: no network, only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Calls back at once, on the caller's thread, unlike the asynchronous SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("Ads", "Google initialize");
        listener.onInitializationComplete(new InitializationStatus() {});
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
