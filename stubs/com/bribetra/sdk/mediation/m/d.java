// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.m;

import com.bribetra.sdk.mediation.h_2;

/** The context the SDK builds an InMobi adapter with: the network's name. */
public class d implements h_2 {

    private final String a;

    public d(String networkName) {
        this.a = networkName;
    }

    public String e() {
        return a;
    }
}
