// Stand-in for Google Mobile Ads, which no registry here serves: no network, only what the app calls.
// A banner: a plain view that logs each load it is asked for.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only logs; no banner is fetched or drawn.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "Google banner load");
    }
}
