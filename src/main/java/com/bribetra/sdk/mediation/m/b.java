/*
 * Wraps an InMobiBanner as a mediation banner adapter. a(JSONObject) stores the parsed config, and
 * c() uses its c value to create the banner, sizes it to 320x50 dp and starts a load. The
 * anonymous listener sets b on success, hands success or failure to c_3, and reports the user
 * leaving the app to the listener set through a(i.b). d() reports readiness, h() exposes the
 * banner view, and e() detaches and drops the banner.
 */
package com.bribetra.sdk.mediation.m;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bribetra.sdk.mediation.a_2;
import com.bribetra.sdk.mediation.e_2;
import com.bribetra.sdk.mediation.f_2;
import com.bribetra.sdk.mediation.h_2;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

import org.json.JSONObject;

public final class b implements com.bribetra.sdk.mediation.i.a {
    private d adapterContext = null;
    private Context context = null;
    private com.bribetra.sdk.g.c.c adSize = null;
    private InMobiBanner banner = null;
    /**
     * Load-success flag: cleared at the start of each c() and set only by onAdLoadSucceeded; d()
     * combines it with banner.
     */
    boolean b = false;
    private f config = null;
    /**
     * Receives each load outcome from the listener and holds the ad data given to a(a_2).
     */
    a c_3 = new a(this);
    com.bribetra.sdk.mediation.i.b d = null;
    private InMobiBanner.BannerAdListener bannerListener = new InMobiBanner.BannerAdListener() {
        @Override
        public final void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            // Set before c_3 is told, so d() already returns true while c_3 handles the success.
            b.this.b = true;
            b.this.c_3.a();
        }

        @Override
        public final void onAdLoadFailed(
                InMobiBanner inMobiBanner,
                InMobiAdRequestStatus inMobiAdRequestStatus
        ) {
            b.this.c_3.a(inMobiAdRequestStatus);
        }

        @Override
        public final void onAdRewardActionCompleted(
                InMobiBanner inMobiBanner,
                Map<Object, Object> map
        ) {
        }

        @Override
        public final void onAdDisplayed(InMobiBanner inMobiBanner) {
        }

        @Override
        public final void onAdDismissed(InMobiBanner inMobiBanner) {
        }

        @Override
        public final void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        }

        @Override
        public final void onUserLeftApplication(InMobiBanner inMobiBanner) {
            // d stays null until a(i.b) runs; a user leaving the app before that is not reported.
            if (b.this.d != null) {
                b.this.d.a(
                        b.this,
                        b.this.a
                );
            }
        }
    };
    /**
     * Constructor's enabled flag, passed unchanged to d when the user leaves the app.
     */
    boolean a;

    public b(
            d adapterContext,
            Context context,
            com.bribetra.sdk.g.c.c adSize,
            boolean enabled
    ) {
        this.adapterContext = adapterContext;
        this.context = context;
        this.adSize = adSize;
        this.a = enabled;
    }

    @Override
    public final void a(a_2 adData) {
        // Ad data is kept on c_3, not on this adapter.
        this.c_3.a_3 = adData;
    }

    @Override
    public final void a(f_2 request) {
    }

    @Override
    public final void a(com.bribetra.sdk.mediation.i.b listener) {
        this.d = listener;
    }

    /**
     * Must run before c(), which reads this.config.c. A null config throws instead of storing
     * anything.
     */
    @Override
    public final void a(JSONObject config) throws com.bribetra.sdk.c.b.c {
        if (config == null) {
            throw new com.bribetra.sdk.c.b.f(this.adapterContext.e());
        }

        this.config = new f(config);
    }

    /**
     * Ready only while a banner exists and a load has succeeded. e() clears banner, so this
     * returns false after e() even though b stays true.
     */
    @Override
    public final boolean d() {
        return this.banner != null && this.b;
    }

    @Override
    public final void e() {
        if (this.banner != null) {
            // Detaching the listener keeps late callbacks from the dropped banner away from b and
            // c_3.
            this.banner.setListener(null);
        }
        this.banner = null;
    }

    @Override
    public final h_2 f() {
        return this.adapterContext;
    }

    @Override
    public final void a() {
    }

    @Override
    public final boolean a(int format) {
        return false;
    }

    @Override
    public final com.bribetra.sdk.g.f g() {
        // Always the fixed 320x50 banner size for the context, matching the pixel size c() sets.
        return com.bribetra.sdk.g.c.c.BANNER_320x50.a(this.context);
    }

    @Override
    public final e_2 b() {
        // Null until a(JSONObject) has succeeded.
        return this.config;
    }

    @Override
    public final View h() {
        return this.banner;
    }

    /**
     * Creates a new banner on every call and starts loading it, so d() is false until that load
     * succeeds. Requires a(JSONObject) to have run first.
     */
    @Override
    public final void c() {
        // Cleared first so d() cannot treat the previous banner's successful load as this new
        // banner's.
        this.b = false;
        this.banner = new InMobiBanner(this.context, this.config.c);
        this.banner.setListener(this.bannerListener);

        // 320x50 dp banner converted to pixels
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // The casts truncate: density 2.0 gives 640x100 px, while density 0.75 gives 240x37 px
        // because 37.5 drops to 37.
        int widthPixel = (int) (320 * displayMetrics.density);
        int heightPixel = (int) (50 * displayMetrics.density);

        this.banner.setLayoutParams(new ViewGroup.LayoutParams(widthPixel, heightPixel));
        this.banner.load();
    }
}
