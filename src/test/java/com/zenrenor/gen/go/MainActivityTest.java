/*
 * Checks the splash screen. Online, it shows its loading text and within a minute opens Menu with
 * its bar full. Offline, it shows a no-connection dialog whose button closes it. Its language
 * comes from the device locale on the first run and is kept in the idioma preferences, where it
 * wins over later device changes. A language without texts gets English.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Locale.setDefault changes the whole JVM, so the device locale is saved here and put back
     * after each test to keep it from leaking into the next.
     */
    private final Locale device = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(device);
    }

    /**
     * With no active network, the splash takes its offline path and shows the dialog.
     */
    private static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    @Test
    public void onlineFillsTheBarThenOpensTheMenu() throws Exception {
        Locale.setDefault(new Locale("es"));
        // There is no offline() call here, so Robolectric's default connectivity counts as online.
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Cargando...", ((TextView) splash.findViewById(R.id.main_text)).getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Intent next = Host.nextStarted(splash, 60000);

        assertNotNull(next);
        assertEquals(Menu.class.getName(), next.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progreso)).getProgress());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsTheDialogWhoseButtonEndsTheSplash() throws Exception {
        offline();
        Locale.setDefault(new Locale("fr"));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pas de connexion", shadowOf(dialog).getTitle().toString());
        assertEquals("Connectez-vous à Internet pour jouer.", shadowOf(dialog).getMessage().toString());
        assertFalse(splash.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The button must finish the splash without starting Menu; half a second of polling shows
        // nothing started.
        assertNull(Host.nextStarted(splash, 500));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theFirstLanguageStaysAfterTheDeviceChangesIt() {
        offline();
        Locale.setDefault(new Locale("it"));
        // This first run only serves to store "it"; the screen is destroyed at once.
        Robolectric.buildActivity(MainActivity.class).setup().destroy();

        Locale.setDefault(new Locale("de"));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Robolectric gives each test fresh preferences, so "it" here can only come from the run
        // above.
        assertEquals("it", splash.getSharedPreferences("idioma", Context.MODE_PRIVATE)
                .getString("idiomaSiglas", null));
        assertEquals("Caricamento...", ((TextView) splash.findViewById(R.id.main_text)).getText().toString());
        assertEquals("Nessuna connessione",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void anUnlistedLanguageGetsEnglish() {
        offline();
        Locale.setDefault(new Locale("sv"));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Loading...", ((TextView) splash.findViewById(R.id.main_text)).getText().toString());
        assertEquals("No connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
