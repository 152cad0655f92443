// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.i;

/** Listener that the SDK hands to an adapter: the user left the app through its ad. */
public interface b {

    void a(a adapter, boolean enabled);
}
