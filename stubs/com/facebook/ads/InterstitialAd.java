// Stand-in for Facebook Audience Network, which no registry here serves: no network, only what the app calls.
// A load answers on the main thread: loaded, unless a test's own failNextLoad call gave an error code.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private static Integer nextLoadError;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void failNextLoad(int errorCode) {
        nextLoadError = errorCode;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /**
     * Fetches nothing, unlike Audience Network; posts success, or the code failNextLoad set, to
     * the main looper.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        Log.i("Ads", "Facebook load " + placementId);
        listener = config.listener;
        Integer error = nextLoadError;
        nextLoadError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                loaded = true;
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(error, "Facebook no fill " + error));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing and returns true; displayed, impression and dismissed all fire at once, not on
     * close.
     */
    public boolean show() {
        Log.i("Ads", "Facebook show " + placementId);
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }

    public class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
