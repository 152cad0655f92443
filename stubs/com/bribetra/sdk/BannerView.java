// Stand-in for the BribeTra SDK's banner view (ad service): shows nothing; it keeps whether the app
// loaded it.
package com.bribetra.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BannerView extends View {

    boolean loaded;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoaded() {
        return loaded;
    }
}
