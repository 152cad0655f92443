// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation;

public final class i_2 {

    /** Why an ad network failed. */
    public enum a {
        NO_MORE_INVENTORY,
        INTEGRATION,
        UNKNOWN
    }
}
