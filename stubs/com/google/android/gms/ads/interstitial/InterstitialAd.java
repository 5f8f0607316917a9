// Stand-in for Google Mobile Ads, which no registry here serves: no network, only what the app calls.
// A load answers on the main thread: loaded, unless a test's own failNextLoad call gave an error code.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private static Integer nextLoadError;
    private final String unitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    /**
     * Fetches nothing; posts an ad, or the failNextLoad code, to the main looper.
     */
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Log.i("Ads", "Google load " + unitId);
        Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loadCallback.onAdLoaded(new InterstitialAd(unitId));
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(error, "Google no fill " + error));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity and shows nothing; showed and dismissed fire back to back.
     */
    public void show(Activity activity) {
        Log.i("Ads", "Google show " + unitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
