/*
 * Checks that Stadium shows random room and player figures under labels in the stored language,
 * and that its progress bar keeps starting over without ever filling.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StadiumTest {

    private static String text(Stadium stadium, int id) {
        return ((TextView) stadium.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRandomFiguresUnderLocalizedLabelsAndABarThatCyclesBelowFull() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                .edit().putString("idiomaSiglas", "de").commit();
        ActivityController<Stadium> controller = Robolectric.buildActivity(Stadium.class).setup();
        Stadium stadium = controller.get();

        int rooms = Integer.parseInt(text(stadium, R.id.numero_salas));
        // The bounds and the factor of eight are all the test pins down: 50 rooms would show 400
        // players.
        assertTrue(rooms >= 50 && rooms <= 1049);
        assertEquals(rooms * 8, Integer.parseInt(text(stadium, R.id.numero_jugadores)));
        int waiting = Integer.parseInt(text(stadium, R.id.numero_jugadores_esperando));
        assertTrue(waiting >= 1 && waiting <= 4);

        assertEquals("Räume", text(stadium, R.id.numero_salas_text));
        assertEquals("Spieler", text(stadium, R.id.numero_jugadores_text));
        assertEquals("Leere Räume", text(stadium, R.id.numero_salas_vacias_text));
        assertEquals("Wartende Spieler", text(stadium, R.id.numero_jugadores_esperando_text));
        assertEquals("Raum wird betreten...", text(stadium, R.id.mensaje_salas));

        ProgressBar bar = stadium.findViewById(R.id.progreso);
        int highest = 0;
        boolean wrapped = false;
        long end = System.currentTimeMillis() + 25000;
        // Samples every 200 ms of real time for at most 25 s, running main-thread work each time.
        // A reading below the highest seen so far means the bar went back.
        while (!wrapped && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // wrapped is computed before highest takes the new reading, so it compares only
            // against earlier readings.
            wrapped = bar.getProgress() < highest;
            highest = Math.max(highest, bar.getProgress());
        }
        assertTrue(wrapped);
        // The maximum before the wrap stays under 100: the bar restarts before it fills.
        assertTrue(highest < 100);
        controller.destroy();
    }
}
