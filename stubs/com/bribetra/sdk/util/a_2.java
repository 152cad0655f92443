// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.util;

import android.util.Log;

/** The SDK's log. */
public final class a_2 {

    public static void c(String where, Throwable e) {
        Log.e("BribeTra", where, e);
    }
}
