/*
 * Checks the menu screen. Its labels follow the stored language. Its player loops a menu track,
 * which gives way to a second track while the stadium flow is open and resumes where it stopped
 * when the menu returns. Its buttons open Carga with a tipo, or the store page. The player is read
 * by reflection from Menu's private player field.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        Host.media();
    }

    /**
     * commit writes at once, so a screen built right after reads the new code.
     */
    private static void storeLanguage(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                .edit().putString("idiomaSiglas", code).commit();
    }

    private static MediaPlayer player(Menu menu) throws Exception {
        // Tied to the private field name player; renaming that field breaks these tests.
        Field field = Menu.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(menu);
    }

    private static String label(Menu menu, int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void labelsFollowTheStoredLanguageAndTheMenuTrackLoops() throws Exception {
        storeLanguage("es");
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

        assertEquals("Capturar", label(menu, R.id.boton1_text));
        assertEquals("Estadio", label(menu, R.id.boton2_text));
        assertEquals("Pokédex", label(menu, R.id.boton3_text));
        assertTrue(player(menu).isPlaying());
        assertTrue(player(menu).isLooping());

        // The language is read when a Menu is created, so a second Menu picks up the change, and
        // sv gives the English labels.
        storeLanguage("sv");
        Menu english = Robolectric.buildActivity(Menu.class).setup().get();
        assertEquals("Catch", label(english, R.id.boton1_text));
        assertEquals("Stadium", label(english, R.id.boton2_text));
        assertEquals("Pokedex", label(english, R.id.boton3_text));
    }

    @Test
    public void stadiumSwitchesToTheOnlineTrackUntilTheMenuIsBack() throws Exception {
        // No language is stored here, so the labels are English, which the taps by word below rely
        // on.
        ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
        Menu menu = controller.get();
        MediaPlayer menuTrack = player(menu);
        // Advances the main looper's clock by 1.5 s, which the shadow player counts as played
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        int kept = menuTrack.getCurrentPosition();
        assertTrue(kept >= 1500);

        Host.tap(menu, "Stadium");
        Intent carga = shadowOf(menu).getNextStartedActivity();
        assertEquals(Carga.class.getName(), carga.getComponent().getClassName());
        assertEquals("stadium", carga.getStringExtra("tipo"));
        // Once the menu is stopped, its track is released (END) and a new looping player plays in
        // its place.
        controller.pause().stop();

        MediaPlayer online = player(menu);
        assertNotSame(menuTrack, online);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menuTrack).getState());
        assertTrue(online.isPlaying());
        assertTrue(online.isLooping());

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();

        MediaPlayer back = player(menu);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(online).getState());
        assertTrue(back.isPlaying());
        assertTrue(back.isLooping());
        // The returning track resumes at the position saved before leaving, 1500 ms or more, not
        // from zero.
        assertEquals(kept, back.getCurrentPosition());
    }

    @Test
    public void handlersOpenTheLoadingScreenOrTheStorePage() {
        Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

        Host.tap(menu, "Catch");
        Intent capturar = shadowOf(menu).getNextStartedActivity();
        assertEquals(Carga.class.getName(), capturar.getComponent().getClassName());
        assertEquals("capturar", capturar.getStringExtra("tipo"));

        // Each getNextStartedActivity call takes its intent off the queue, so each check sees only
        // the intent from its own tap.
        Host.tap(menu, "Pokedex");
        assertEquals("pokedex", shadowOf(menu).getNextStartedActivity().getStringExtra("tipo"));

        Host.tap(menu, "More games");
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.supercraft.hd"), store.getData());
    }
}
