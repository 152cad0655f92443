// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.g;

/** An ad size in pixels. */
public class f {

    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
