// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.mediation.a_2;
import com.inmobi.ads.InMobiAdRequestStatus;

/** Forwards an InMobi banner's load result to the callback the SDK handed in. */
public class a {

    private final b adapter;
    a_2 a_3;

    public a(b adapter) {
        this.adapter = adapter;
    }

    public void a() {
        if (a_3 != null) {
            a_3.a(adapter);
        }
    }

    public void a(InMobiAdRequestStatus status) {
        if (a_3 != null) {
            a_3.a(adapter, status.getMessage());
        }
    }
}
