// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.g.c;

import android.content.Context;

/** Banner sizes in dp. */
public enum c {
    BANNER_320x50(320, 50);

    private final int width;
    private final int height;

    c(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** This size in pixels for the screen of the given context. */
    public com.bribetra.sdk.g.f a(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return new com.bribetra.sdk.g.f((int) (width * density), (int) (height * density));
    }
}
