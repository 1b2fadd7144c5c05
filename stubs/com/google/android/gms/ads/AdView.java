// Stand-in for the ads SDK's banner: no ad network is reached; a loaded banner is a plain grey strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and the view turns grey at once, while the SDK banner fetches an ad
     * over the network.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.GRAY);
    }
}
