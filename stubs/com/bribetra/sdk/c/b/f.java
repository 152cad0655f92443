// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.c.b;

/** An adapter was handed no configuration. */
public class f extends c {

    public f(String networkName) {
        super(networkName + ": no configuration");
    }
}
