// Stand-in for part of the BribeTra SDK that is not in this project (the mediation side that
// builds and drives the adapters in src/main/java/com/bribetra/sdk/mediation).
package com.bribetra.sdk.mediation.i;

import android.view.View;

import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.e_2;
import com.bribetra.sdk.mediation.f_2;
import com.bribetra.sdk.mediation.h_2;

import org.json.JSONObject;

/** A banner network adapter, as the SDK drives it. */
public interface a {

    void a(a_2 adData);

    void a(f_2 request);

    void a(b listener);

    void a(JSONObject config) throws com.bribetra.sdk.c.b.c;

    boolean d();

    void e();

    h_2 f();

    void a();

    boolean a(int format);

    com.bribetra.sdk.g.f g();

    e_2 b();

    View h();

    void c();
}
