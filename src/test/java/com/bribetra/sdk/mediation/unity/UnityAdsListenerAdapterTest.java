/*
 * Feeds Unity Ads callbacks into UnityAdsListenerAdapter and checks which registered container
 * hears each one. Each test Container turns every call it receives into a label in heard, so
 * assertions compare exact call order. Events that name a placement go only to that placement's
 * container, and errors go to all. Placement-state changes are answered from the state UnityAds
 * holds for the placement.
 */
package com.bribetra.sdk.mediation.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bribetra.sdk.mediation.i_2;
import com.bribetra.sdk.mediation.j_2;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Unity Ads calling the SDK's listener adapter, which routes to the registered containers. */
@RunWith(RobolectricTestRunner.class)
public class UnityAdsListenerAdapterTest {

    private final UnityAdsListenerAdapter listener = new UnityAdsListenerAdapter();

    /** A container of the SDK's Unity side, as far as it hears events. */
    private static class Container extends j_2 {
        final List<String> heard = new ArrayList<>();

        /**
         * The lambda returns this boolean. In the state test, the container built with true hears
         * nothing even though its placement is NO_FILL.
         */
        Container(String placementId, boolean skipStateCheck) {
            super(placementId, (a) () -> skipStateCheck);
        }

        @Override public void a() { heard.add("ready"); }
        @Override public void b() { heard.add("start"); }
        @Override public void c() { heard.add("completed"); }
        @Override public void d() { heard.add("click"); }
        @Override public void e() { heard.add("finish"); }
        /**
         * Records the name alone, e.g. NO_MORE_INVENTORY. The form below adds the message, e.g.
         * "INTEGRATION: NOT_INITIALIZED - no init".
         */
        @Override public void a(i_2.a error) { heard.add(error.name()); }
        @Override public void a(i_2.a error, String message) { heard.add(error + ": " + message); }
    }

    @Test
    public void eventsReachTheContainerOfTheirPlacement() {
        Container video = new Container("video", false);
        Container rewarded = new Container("rewarded", false);
        listener.a(video);
        listener.a(rewarded);

        listener.onUnityAdsReady("video");
        listener.onUnityAdsStart("video");
        listener.onUnityAdsClick("video");
        // A COMPLETED finish is expected to give c() then e(), so video hears completed before
        // finish. The SKIPPED one for rewarded gives only e().
        listener.onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        listener.onUnityAdsFinish("rewarded", UnityAds.FinishState.SKIPPED);
        // A null placement and an unregistered one must reach no container and must not throw.
        listener.onUnityAdsReady(null);
        listener.onUnityAdsReady("banner");
        // Once b(video) has run, the ready below is not heard.
        listener.b(video);
        listener.onUnityAdsReady("video");

        assertEquals(List.of("ready", "start", "click", "completed", "finish"), video.heard);
        assertEquals(List.of("finish"), rewarded.heard);
    }

    @Test
    public void errorsReachEveryContainerMapped() {
        Container video = new Container("video", false);
        Container rewarded = new Container("rewarded", false);
        listener.a(video);
        listener.a(rewarded);

        listener.onUnityAdsError(UnityAds.UnityAdsError.NOT_INITIALIZED, "no init");
        listener.onUnityAdsError(UnityAds.UnityAdsError.INVALID_ARGUMENT, "bad id");
        listener.onUnityAdsError(UnityAds.UnityAdsError.SHOW_ERROR, "no show");

        // Each message is the Unity error name, " - ", then Unity's message. NOT_INITIALIZED and
        // INVALID_ARGUMENT map to INTEGRATION, and SHOW_ERROR maps to UNKNOWN.
        List<String> expected = List.of("INTEGRATION: NOT_INITIALIZED - no init",
                "INTEGRATION: INVALID_ARGUMENT - bad id", "UNKNOWN: SHOW_ERROR - no show");
        assertEquals(expected, video.heard);
        assertEquals(expected, rewarded.heard);
    }

    @Test
    public void placementStateChecksReportOnlyNoFillAndDisabled() {
        Container noFill = new Container("state-no-fill", false);
        Container disabled = new Container("state-disabled", false);
        Container ready = new Container("state-ready", false);
        Container unknown = new Container("state-unknown", false);
        Container skipped = new Container("state-skipped", true);
        UnityAds.setPlacementState("state-no-fill", UnityAds.PlacementState.NO_FILL);
        UnityAds.setPlacementState("state-disabled", UnityAds.PlacementState.DISABLED);
        UnityAds.setPlacementState("state-ready", UnityAds.PlacementState.READY);
        UnityAds.setPlacementState("state-skipped", UnityAds.PlacementState.NO_FILL);
        for (Container container : List.of(noFill, disabled, ready, unknown, skipped)) {
            listener.a(container);
            // The event always says WAITING to READY, so what a container hears depends on the
            // state stored for its placement, not on these arguments. NO_FILL and DISABLED give
            // NO_MORE_INVENTORY, while READY or no stored state gives nothing.
            listener.onUnityAdsPlacementStateChanged(container.b,
                    UnityAds.PlacementState.WAITING, UnityAds.PlacementState.READY);
        }

        assertEquals(List.of("NO_MORE_INVENTORY"), noFill.heard);
        assertEquals(List.of("NO_MORE_INVENTORY"), disabled.heard);
        assertTrue(ready.heard.isEmpty());
        assertTrue(unknown.heard.isEmpty());
        assertTrue(skipped.heard.isEmpty());
    }

    @Test
    public void aThrowInACallbackIsLoggedNotPassedOn() {
        // The listener must catch this throw, since an escaping exception would fail the test at
        // onUnityAdsReady.
        listener.a(new Container("video", false) {
            @Override
            public void a() {
                throw new IllegalStateException("broken container");
            }
        });

        listener.onUnityAdsReady("video");

        // The throw is expected in the log under the BribeTra tag, with the method name in the
        // message and the exception attached.
        assertTrue(ShadowLog.getLogsForTag("BribeTra").stream()
                .anyMatch(log -> log.msg.contains("UnityAdsListenerAdapter.onUnityAdsReady")
                        && log.throwable instanceof IllegalStateException));
    }
}
