/*
 * Puts adapter b through configuration, loading, readiness and teardown, in the order
 * configureLoadReadyDestroy follows. Reports reach the a_2 callback, which appends them to heard,
 * so each test checks both which reports came and in what order. The load outcome is steered
 * through Robolectric's ConnectivityManager shadow. With a null active network, the tests expect
 * c() to end in a NETWORK_UNREACHABLE failure and d() to stay false.
 */
package com.bribetra.sdk.mediation.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bribetra.sdk.mediation.a_2;
import com.inmobi.ads.InMobiBanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The SDK's mediation side driving the InMobi banner adapter b. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class InMobiBannerAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    /**
     * The one-argument a records a success. The two-argument a records a failure with its message
     * appended, e.g. "failed NETWORK_UNREACHABLE".
     */
    private final a_2 callback = new a_2() {
        @Override
        public void a(com.bribetra.sdk.mediation.i.a adapter) {
            heard.add("loaded");
        }

        @Override
        public void a(com.bribetra.sdk.mediation.i.a adapter, String message) {
            heard.add("failed " + message);
        }
    };

    private b configured() throws Exception {
        b adapter = new b(new d("InMobi"), context, com.bribetra.sdk.g.c.c.BANNER_320x50, true);
        adapter.a(callback);
        adapter.a(new JSONObject().put("placementId", 1473189489298L));
        return adapter;
    }

    @Test
    public void configureLoadReadyDestroy() throws Exception {
        b adapter = configured();
        // The test expects b() to give an f whose field c holds the placement id read from the
        // JSON config.
        assertEquals(1473189489298L, ((f) adapter.b()).c);

        adapter.c();

        InMobiBanner banner = (InMobiBanner) adapter.h();
        assertEquals(1473189489298L, banner.getPlacementId());
        // At xhdpi the density is 2, so the 320x50 size in dp gives 640 by 100 pixels.
        assertEquals(640, banner.getLayoutParams().width);
        assertEquals(100, banner.getLayoutParams().height);
        assertTrue(adapter.d());
        assertEquals(List.of("loaded"), heard);

        adapter.e();

        assertFalse(adapter.d());
        assertNull(adapter.h());

        // A new load after a successful one is not ready until it succeeds too.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        adapter.c();
        assertFalse(adapter.d());
    }

    @Test
    public void failureNullConfigAndLeavingTheApp() throws Exception {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        b adapter = configured();
        adapter.c();
        assertFalse(adapter.d());
        assertEquals(List.of("failed NETWORK_UNREACHABLE"), heard);

        // A null config must throw the checked f. Its message is expected to begin with InMobi,
        // the name configured() gives to d.
        try {
            adapter.a((JSONObject) null);
            fail("a null config is refused");
        } catch (com.bribetra.sdk.c.b.f expected) {
            assertTrue(expected.getMessage().startsWith("InMobi"));
        }

        // A click before any listener is registered must not throw and is not reported later: left
        // ends with a single entry, from the second click. The view exists even after a failed
        // load.
        adapter.h().performClick();
        List<Boolean> left = new ArrayList<>();
        adapter.a((com.bribetra.sdk.mediation.i.a leaving, boolean enabled) -> {
            assertEquals(adapter, leaving);
            left.add(enabled);
        });
        adapter.h().performClick();
        assertEquals(List.of(true), left);
    }
}
