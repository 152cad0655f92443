// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation;

/** Load callback that the SDK hands to an adapter: it hears whether the ad loaded. */
public interface a_2 {

    void a(com.bribetra.sdk.mediation.i.a adapter);

    void a(com.bribetra.sdk.mediation.i.a adapter, String message);
}
