// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.util;

import android.util.Log;

/** The SDK's error reports. There is no report server here, so a report is logged. */
public final class ErrorReportingHelper {

    public static void report(String where, Throwable e) {
        Log.w("BribeTra", "error report: " + where, e);
    }
}
