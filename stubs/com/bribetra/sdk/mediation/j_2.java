// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation;

/**
 * Container the SDK's Unity side registers with the listener adapter: a placement id, its network
 * adapter, and what the container does on each event.
 */
public abstract class j_2 {

    /** Placement id. */
    public final String b;
    /** The network adapter. */
    public final Object a_3;

    protected j_2(String placementId, Object adapter) {
        this.b = placementId;
        this.a_3 = adapter;
    }

    /** Ready. */
    public abstract void a();

    /** Started. */
    public abstract void b();

    /** Completed. */
    public abstract void c();

    /** Clicked. */
    public abstract void d();

    /** Finished. */
    public abstract void e();

    /** Failed. */
    public abstract void a(i_2.a error);

    /** Failed, with a message. */
    public abstract void a(i_2.a error, String message);
}
