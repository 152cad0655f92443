// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.c.b;

/** An adapter could not be set up. */
public class c extends Exception {

    public c(String message) {
        super(message);
    }
}
