/*
 * Walks every screen through setup, pause, resume and teardown with Robolectric's
 * ActivityController, checking the two BannerViews and two AdViews each layout holds. BannerViews
 * report only whether they were loaded, so that is all that is checked for them. AdViews are
 * checked at each lifecycle step.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every screen loads its two AdViews and two BannerViews and follows its own lifecycle with them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void everyScreenLoadsPausesResumesAndDestroysItsAds() {
        // Registered before any screen is built, so a screen that prepares a player finds its
        // source described.
        Host.media();
        Class<?>[] screens = {MainActivity.class, Menu.class, Carga.class, CapturarAlternativo.class,
                Stadium.class, Pokedex.class};
        for (Class<?> screen : screens) {
            // Every screen gets the same tipo extra. Carga chooses its next screen from it, as
            // CargaTest shows.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tipo", "pokedex");
            @SuppressWarnings("unchecked")
            ActivityController<Activity> controller =
                    Robolectric.buildActivity((Class<Activity>) screen, intent).setup();
            Activity activity = controller.get();
            AdView[] ads = {activity.findViewById(R.id.adView), activity.findViewById(R.id.adView2)};
            // MainActivity and Stadium name their banners bannerView and bannerView2; the other
            // layouts use banner and banner2.
            boolean splashOrStadium = screen == MainActivity.class || screen == Stadium.class;
            BannerView[] banners = {
                activity.findViewById(splashOrStadium ? R.id.bannerView : R.id.banner),
                activity.findViewById(splashOrStadium ? R.id.bannerView2 : R.id.banner2)};

            for (BannerView banner : banners) {
                assertTrue(screen.getSimpleName(), banner.isLoaded());
            }
            for (AdView ad : ads) {
                assertTrue(screen.getSimpleName(), ad.isLoaded());
            }
            controller.pause();
            for (AdView ad : ads) {
                assertTrue(screen.getSimpleName(), ad.isPaused());
            }
            controller.resume();
            for (AdView ad : ads) {
                assertFalse(screen.getSimpleName(), ad.isPaused());
            }
            // Pause and stop come before destroy, so the activity passes through the states
            // Android would give it.
            controller.pause().stop().destroy();
            for (AdView ad : ads) {
                assertTrue(screen.getSimpleName(), ad.isDestroyed());
            }
        }
    }
}
