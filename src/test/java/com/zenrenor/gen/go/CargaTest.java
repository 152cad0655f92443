/*
 * Checks that Carga shows its loading text in the stored language and, after its wait, opens the
 * screen named by its tipo extra, fills its bar and finishes. A Carga destroyed before its wait
 * ends must open nothing.
 */
package com.zenrenor.gen.go;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CargaTest {

    private static ActivityController<Carga> carga(String tipo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Carga.class).putExtra("tipo", tipo);
        return Robolectric.buildActivity(Carga.class, intent).setup();
    }

    @Test
    public void opensTheScreenOfItsTipoUnlessDestroyedFirst() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("idioma", Context.MODE_PRIVATE)
                .edit().putString("idiomaSiglas", "pt").commit();
        // Taken before either screen exists, so the 19 s lower bound below is measured from setup.
        long start = System.currentTimeMillis();
        ActivityController<Carga> gone = carga("pokedex");
        Carga live = carga("pokedex").get();
        gone.destroy();

        assertEquals("Carregando...", ((TextView) live.findViewById(R.id.carga_text)).getText().toString());
        // The 30 s timeout leaves room above the wait, which the assertion below puts at 19 s or
        // more.
        Intent next = Host.nextStarted(live, 30000);

        assertTrue(System.currentTimeMillis() - start >= 19000);
        assertEquals(Pokedex.class.getName(), next.getComponent().getClassName());
        assertEquals(100, ((ProgressBar) live.findViewById(R.id.progreso)).getProgress());
        assertTrue(live.isFinishing());
        // The destroyed screen had the same wait and tipo. A short poll shows it started nothing.
        assertNull(Host.nextStarted(gone.get(), 1000));
    }
}
