// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.unity;

/** The SDK's Unity adapter, as the listener adapter sees it. */
public interface a {

    /** True when the placement-state check is to be skipped for this adapter. */
    boolean h();
}
