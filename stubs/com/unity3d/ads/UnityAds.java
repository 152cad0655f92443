// Stand-in for the Unity Ads SDK (ad service): no network and no real ad. It knows a placement's
// state only when a test's own call sets it; any other placement is NOT_AVAILABLE.
package com.unity3d.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UnityAds {

    public enum PlacementState {
        READY,
        NOT_AVAILABLE,
        DISABLED,
        WAITING,
        NO_FILL
    }

    public enum UnityAdsError {
        NOT_INITIALIZED,
        INITIALIZE_FAILED,
        INVALID_ARGUMENT,
        VIDEO_PLAYER_ERROR,
        INIT_SANITY_CHECK_FAIL,
        AD_BLOCKER_DETECTED,
        FILE_IO_ERROR,
        DEVICE_ID_ERROR,
        SHOW_ERROR,
        INTERNAL_ERROR
    }

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    private static final Map<String, PlacementState> states = new ConcurrentHashMap<>();

    public static PlacementState getPlacementState(String placementId) {
        return states.getOrDefault(placementId, PlacementState.NOT_AVAILABLE);
    }

    /**
     * This method exists only in this stub; the real UnityAds has no public way to set a
     * placement's state.
     */
    public static void setPlacementState(String placementId, PlacementState state) {
        states.put(placementId, state);
    }
}
