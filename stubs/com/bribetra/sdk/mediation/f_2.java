// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation;

/** An ad request that the SDK hands to an adapter. */
public interface f_2 {
}
