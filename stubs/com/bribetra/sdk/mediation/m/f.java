// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.mediation.e_2;

import org.json.JSONObject;

/** An InMobi banner's configuration. */
public class f implements e_2 {

    /** InMobi placement id; 0 when the config has none. */
    public final long c;

    public f(JSONObject config) {
        this.c = config.optLong("placementId");
    }
}
