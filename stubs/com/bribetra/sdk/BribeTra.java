// Stand-in for the BribeTra SDK's entry point (ad service): no network and no real ad. It keeps
// what the app asked of it: the banners it loaded and the interstitials it showed.
package com.bribetra.sdk;

import android.app.Activity;

public class BribeTra {

    /** No server to sign in to, so the key is not kept. */
    public static void setAppKey(String key) {
    }

    public static class Banner {
        public static void load(BannerView bannerView) {
            bannerView.loaded = true;
        }
    }

    public static class Interstitial {

        private static Activity initialized;
        private static Activity lastShown;
        private static int shown;

        public static void init(Activity activity) {
            initialized = activity;
        }

        /** Counts an interstitial shown on the activity that was set up for it; others get none. */
        public static void show(Activity activity) {
            if (activity == initialized) {
                lastShown = activity;
                shown++;
            }
        }

        public static Activity getLastShown() {
            return lastShown;
        }

        public static int getShown() {
            return shown;
        }
    }
}
