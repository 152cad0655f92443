/*
 * Each test builds one screen and runs the same tap-count check on it through Host.tap, reading
 * the counts kept by the SDK's Interstitial class.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.bribetra.sdk.BribeTra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The game screens show an interstitial on every fifth or tenth tap of their control. */
@RunWith(RobolectricTestRunner.class)
public class TapCountersTest {

    private static void everyNthTapShowsAnInterstitial(Activity screen, String control, int n) {
        // The count is static and nothing here resets it, so the check compares against a baseline
        // rather than zero.
        int before = BribeTra.Interstitial.getShown();
        for (int i = 1; i < n; i++) {
            Host.tap(screen, control);
        }
        assertEquals(before, BribeTra.Interstitial.getShown());

        Host.tap(screen, control);
        assertEquals(before + 1, BribeTra.Interstitial.getShown());
        // Interstitial counts a show only on the activity given to init, so this also proves the
        // screen set it up with itself.
        assertSame(screen, BribeTra.Interstitial.getLastShown());

        // The second round checks that the counting starts over: with n = 5, taps 6 to 9 show
        // nothing and tap 10 shows the second.
        for (int i = 1; i < n; i++) {
            Host.tap(screen, control);
        }
        assertEquals(before + 1, BribeTra.Interstitial.getShown());
        Host.tap(screen, control);
        assertEquals(before + 2, BribeTra.Interstitial.getShown());
    }

    @Test
    public void capturarAlternativoEveryFifthPlay() {
        everyNthTapShowsAnInterstitial(
                Robolectric.buildActivity(CapturarAlternativo.class).setup().get(), "Play", 5);
    }

    @Test
    public void stadiumEveryFifthJoin() {
        ActivityController<Stadium> stadium = Robolectric.buildActivity(Stadium.class).setup();
        everyNthTapShowsAnInterstitial(stadium.get(), "Join", 5);
        stadium.destroy();
    }

    @Test
    public void pokedexEveryTenthPlay() {
        everyNthTapShowsAnInterstitial(Robolectric.buildActivity(Pokedex.class).setup().get(), "Play", 10);
    }
}
