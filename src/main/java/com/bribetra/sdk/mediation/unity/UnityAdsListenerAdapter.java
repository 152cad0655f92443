/*
 * Dispatches Unity Ads SDK callbacks to registered j_2 containers by matching the callback's
 * placement id against each container's b field. Containers are added with a(j_2) and removed with
 * b(j_2); registration, removal, lookup and the error broadcast all lock on the class object, so
 * every instance of this adapter shares one lock. Errors carry no placement id and go to every
 * registered container, while click, start, finish, ready and state-change events reach only the
 * matching one. The SDK callbacks catch any Throwable, directly or through checkPlacementState,
 * and log and report it instead of letting it reach the SDK.
 */
package com.bribetra.sdk.mediation.unity;

import com.bribetra.sdk.mediation.i_2;
import com.bribetra.sdk.mediation.j_2;
import com.bribetra.sdk.util.ErrorReportingHelper;
import com.bribetra.sdk.util.a_2;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.HashSet;
import java.util.Set;

public class UnityAdsListenerAdapter implements IUnityAdsExtendedListener {
    /**
     * A HashSet, so adding an equal container twice keeps one entry, as j_2's equals and hashCode
     * decide, and iteration order is unspecified.
     */
    private Set<j_2> adListenerContainers = new HashSet<>();

    /**
     * Returns the first container whose b equals the placement id; if two share an id, which one
     * is found depends on set order. A null id returns null without locking.
     */
    private j_2 getAdListenerContainer(String placementId) {
        if (placementId == null) {
            return null;
        }
        try {
            synchronized (UnityAdsListenerAdapter.class) {
                for (j_2 container : this.adListenerContainers) {
                    if (placementId.equals(container.b)) {
                        return container;
                    }
                }
                return null;
            }
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.getAdListenerContainer", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.getAdListenerContainer", e);
            return null;
        }
    }

    public final void a(j_2 container) {
        synchronized (UnityAdsListenerAdapter.class) {
            this.adListenerContainers.add(container);
        }
    }

    public final void checkPlacementState(String placementId) {
        try {
            j_2 container = this.getAdListenerContainer(placementId);
            if (container == null) {
                return;
            }
            // A container whose a_3, cast to a, returns true from h() skips the state check; an
            // a_3 of another type throws ClassCastException, which the catch below logs.
            if (((a) container.a_3).h()) {
                return;
            }
            UnityAds.PlacementState placementState = UnityAds.getPlacementState(placementId);
            if (placementState == null) {
                return;
            }
            // Only NO_FILL and DISABLED produce a failure; READY, WAITING, NOT_AVAILABLE and any
            // other state are ignored, so a WAITING placement stays pending.
            switch (placementState) {
                case NO_FILL:
                case DISABLED:
                    container.a(i_2.a.NO_MORE_INVENTORY);
                    return;
                case NOT_AVAILABLE:
                case READY:
                case WAITING:
                default:
            }
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.checkPlacementState", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.checkPlacementState", e);
        }
    }

    public final void b(j_2 container) {
        synchronized (UnityAdsListenerAdapter.class) {
            // After removal the container gets no further callbacks, error broadcasts included.
            this.adListenerContainers.remove(container);
        }
    }

    @Override
    public void onUnityAdsClick(String placementId) {
        try {
            j_2 container = this.getAdListenerContainer(placementId);
            if (container != null) {
                container.d();
            }
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.onUnityAdsClick", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.onUnityAdsClick", e);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        try {
            i_2.a errorType = i_2.a.UNKNOWN;
            // Only NOT_INITIALIZED and INVALID_ARGUMENT map to INTEGRATION; every other error,
            // including values not listed, stays UNKNOWN.
            switch (unityAdsError) {
                case NOT_INITIALIZED:
                case INVALID_ARGUMENT:
                    errorType = i_2.a.INTEGRATION;
                    break;
                case FILE_IO_ERROR:
                case DEVICE_ID_ERROR:
                    errorType = i_2.a.UNKNOWN;
                    break;
                case INITIALIZE_FAILED:
                case INTERNAL_ERROR:
                case VIDEO_PLAYER_ERROR:
                case SHOW_ERROR:
                case INIT_SANITY_CHECK_FAIL:
                case AD_BLOCKER_DETECTED:
                    errorType = i_2.a.UNKNOWN;
                    break;
            }
            // Containers must not register or unregister from inside container.a. Changing the set
            // mid-iteration throws, and the remaining containers are then skipped.
            synchronized (UnityAdsListenerAdapter.class) {
                for (j_2 container : this.adListenerContainers) {
                    // The text joins the error name and the SDK message, e.g. INVALID_ARGUMENT
                    // with "bad id" gives "INVALID_ARGUMENT - bad id".
                    container.a(errorType, unityAdsError.name() + " - " + message);
                }
            }
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.onUnityAdsError", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.onUnityAdsError", e);
        }
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        try {
            j_2 container = this.getAdListenerContainer(placementId);
            if (container == null) {
                return;
            }
            // c() runs only for COMPLETED, while e() runs for every finish state, so a skipped or
            // failed show still reaches e() but not c().
            if (finishState == UnityAds.FinishState.COMPLETED) {
                container.c();
            }
            container.e();
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.onUnityAdsFinish", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.onUnityAdsFinish", e);
        }
    }

    @Override
    public void onUnityAdsPlacementStateChanged(
            String placementId,
            UnityAds.PlacementState oldState,
            UnityAds.PlacementState newState
    ) {
        // Old and new states are ignored; checkPlacementState queries the current state from the
        // SDK again.
        this.checkPlacementState(placementId);
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        try {
            j_2 container = this.getAdListenerContainer(placementId);
            if (container == null) {
                return;
            }
            container.a();
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.onUnityAdsReady", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.onUnityAdsReady", e);
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        try {
            j_2 container = this.getAdListenerContainer(placementId);
            if (container == null) {
                return;
            }
            container.b();
        } catch (Throwable e) {
            a_2.c("UnityAdsListenerAdapter.onUnityAdsStart", e);
            ErrorReportingHelper.report("UnityAdsListenerAdapter.onUnityAdsStart", e);
        }
    }
}
