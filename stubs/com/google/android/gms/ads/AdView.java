// Stand-in for the ad service, which is not rebuilt here: loadAd serves a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener mAdListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /** Posts to the main thread a call of onAdLoaded on the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        // Every load succeeds with no request made, while the real AdView can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null)
                    mAdListener.onAdLoaded();
            }
        });
    }
}
