/*
 * Shows a lobby-style screen with randomly generated room and player counts, two Mobile Ads
 * banners, two banners from a second ad SDK, and an endlessly cycling progress bar. onCreate loads
 * the ads and reads a saved language code from SharedPreferences to pick localized labels. It then
 * starts a background thread that advances the bar through a main-thread Handler until the
 * volatile control flag is cleared in onDestroy. The lifecycle methods pause, resume and destroy
 * both AdViews. pulsar counts calls and shows an interstitial on every fifth one.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * The activity keeps its ads, the progress state and the tap counter in fields, because the
 * lifecycle callbacks and the progress thread reach them after onCreate returns.
 */
public class Stadium extends Activity {

    private ProgressBar progreso;
    /**
     * Written by the background thread and read by the runnables it posts to the main thread. It
     * cycles between 0 and 90, as traced in run.
     */
    private int progresoEstado;
    /**
     * The no-argument Handler binds to the looper of the thread that creates it. The field
     * initializer runs when the activity is built on the main thread, so posted runnables run
     * where views may be touched.
     */
    private Handler progresoHandler = new Handler();
    /**
     * Volatile so the progress thread sees the false written by onDestroy on the main thread and
     * leaves its loop.
     */
    private volatile boolean control;
    private AdView anuncio;
    private AdView anuncio2;
    /**
     * Counts pulsar calls since the last interstitial or since onCreate. It stays between 0 and 4
     * between calls.
     */
    private int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this and the flags come
        // ahead of setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.stadium);

        // The Mobile Ads SDK is initialized before either AdView loads a request.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        anuncio = findViewById(R.id.adView);
        anuncio2 = findViewById(R.id.adView2);
        // Each banner gets its own request object, and both loads are started right away while the
        // views are already inflated.
        AdRequest adRequest= new AdRequest.Builder().build();
        AdRequest adRequest2= new AdRequest.Builder().build();
        anuncio.loadAd(adRequest);
        anuncio2.loadAd(adRequest2);

        // The app key is set ahead of the banner loads and the interstitial init that follow.
        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");

        BannerView banner = findViewById(R.id.bannerView);
        BannerView banner2 = findViewById(R.id.bannerView2);
        BribeTra.Banner.load(banner);
        BribeTra.Banner.load(banner2);

        // The interstitial is prepared here so that pulsar can show it later without further
        // setup.
        BribeTra.Interstitial.init(this);

        // Both the file name and the key must match wherever the language choice is saved. When
        // nothing is stored, the default "en" is used.
        SharedPreferences prefs = getSharedPreferences("idioma",Context.MODE_PRIVATE);
        progresoEstado = 0;
        // Set true before the thread starts, so the while condition holds on its first check.
        control = true;

        String idioma = prefs.getString("idiomaSiglas", "en");
        // Reset on each creation, so a recreated activity starts counting taps from zero again.
        contador=0;

        progreso = findViewById(R.id.progreso);

        TextView numeroSalasText = findViewById(R.id.numero_salas_text);
        TextView numeroSalas = findViewById(R.id.numero_salas);
        TextView numeroJugadoresText = findViewById(R.id.numero_jugadores_text);
        TextView numeroJugadores = findViewById(R.id.numero_jugadores);
        TextView numeroSalasVaciasText = findViewById(R.id.numero_salas_vacias_text);
        TextView numeroJugadoresEsperandoText = findViewById(R.id.numero_jugadores_esperando_text);
        TextView numeroJugadoresEsperando = findViewById(R.id.numero_jugadores_esperando);
        TextView mensajeSala = findViewById(R.id.mensaje_salas);

        // Math.random() is in [0, 1), so salas is 50..1049 and esperando is 1..4. For example,
        // salas = 300 gives 300 rooms and 2400 players (eight per room).
        int salas = (int) (Math.random()*1000 +50);
        int esperando = (int) (Math.random()*4 +1);
        numeroSalas.setText(String.valueOf(salas));
        numeroJugadores.setText(String.valueOf(salas*8));
        // Only the counts for rooms, players and waiting players get numbers here. The empty-rooms
        // view receives only its label in the switch.
        numeroJugadoresEsperando.setText(String.valueOf(esperando));

        // Each case sets the same five labels from string resources with a per-language suffix.
        // There is no case for "en" and no default, so English or any unlisted code keeps whatever
        // text the layout already has.
        switch (idioma){
            case "de":

                numeroSalasText.setText(R.string.numero_salas_aleman);
                numeroJugadoresText.setText(R.string.numero_jugadores_aleman);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_aleman);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_aleman);
                mensajeSala.setText(R.string.mensaje_sala_aleman);

                break;
            case "be":

                numeroSalasText.setText(R.string.numero_salas_bielorruso);
                numeroJugadoresText.setText(R.string.numero_jugadores_bielorruso);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_bielorruso);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_bielorruso);
                mensajeSala.setText(R.string.mensaje_sala_bielorruso);

                break;

            case "cs":

                numeroSalasText.setText(R.string.numero_salas_checo);
                numeroJugadoresText.setText(R.string.numero_jugadores_checo);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_checo);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_checo);
                mensajeSala.setText(R.string.mensaje_sala_checo);

                break;

            case "ko":

                numeroSalasText.setText(R.string.numero_salas_coreano);
                numeroJugadoresText.setText(R.string.numero_jugadores_coreano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_coreano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_coreano);
                mensajeSala.setText(R.string.mensaje_sala_coreano);

                break;

            case "es":

                numeroSalasText.setText(R.string.numero_salas_espanol);
                numeroJugadoresText.setText(R.string.numero_jugadores_espanol);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_espanol);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_espanol);
                mensajeSala.setText(R.string.mensaje_sala_espanol);

                break;

            case "fr":

                numeroSalasText.setText(R.string.numero_salas_frances);
                numeroJugadoresText.setText(R.string.numero_jugadores_frances);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_frances);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_frances);
                mensajeSala.setText(R.string.mensaje_sala_frances);

                break;

            case "el":

                numeroSalasText.setText(R.string.numero_salas_griego);
                numeroJugadoresText.setText(R.string.numero_jugadores_griego);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_griego);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_griego);
                mensajeSala.setText(R.string.mensaje_sala_griego);

                break;

            case "hi":

                numeroSalasText.setText(R.string.numero_salas_hindi);
                numeroJugadoresText.setText(R.string.numero_jugadores_hindi);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_hindi);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_hindi);
                mensajeSala.setText(R.string.mensaje_sala_hindi);

                break;

            case "hu":

                numeroSalasText.setText(R.string.numero_salas_hungaro);
                numeroJugadoresText.setText(R.string.numero_jugadores_hungaro);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_hungaro);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_hungaro);
                mensajeSala.setText(R.string.mensaje_sala_hungaro);

                break;

            case "id":

                numeroSalasText.setText(R.string.numero_salas_indonesio);
                numeroJugadoresText.setText(R.string.numero_jugadores_indonesio);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_indonesio);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_indonesio);
                mensajeSala.setText(R.string.mensaje_sala_indonesio);

                break;

            case "it":

                numeroSalasText.setText(R.string.numero_salas_italiano);
                numeroJugadoresText.setText(R.string.numero_jugadores_italiano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_italiano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_italiano);
                mensajeSala.setText(R.string.mensaje_sala_italiano);

                break;

            case "ja":

                numeroSalasText.setText(R.string.numero_salas_japones);
                numeroJugadoresText.setText(R.string.numero_jugadores_japones);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_japones);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_japones);
                mensajeSala.setText(R.string.mensaje_sala_japones);

                break;

            case "pl":

                numeroSalasText.setText(R.string.numero_salas_polaco);
                numeroJugadoresText.setText(R.string.numero_jugadores_polaco);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_polaco);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_polaco);
                mensajeSala.setText(R.string.mensaje_sala_polaco);

                break;

            case "pt":

                numeroSalasText.setText(R.string.numero_salas_portugues);
                numeroJugadoresText.setText(R.string.numero_jugadores_portugues);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_portugues);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_portugues);
                mensajeSala.setText(R.string.mensaje_sala_portugues);

                break;

            case "ro":

                numeroSalasText.setText(R.string.numero_salas_rumano);
                numeroJugadoresText.setText(R.string.numero_jugadores_rumano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_rumano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_rumano);
                mensajeSala.setText(R.string.mensaje_sala_rumano);

                break;

            case "ru":

                numeroSalasText.setText(R.string.numero_salas_ruso);
                numeroJugadoresText.setText(R.string.numero_jugadores_ruso);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_ruso);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_ruso);
                mensajeSala.setText(R.string.mensaje_sala_ruso);

                break;

            case "th":

                numeroSalasText.setText(R.string.numero_salas_tailandes);
                numeroJugadoresText.setText(R.string.numero_jugadores_tailandes);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_tailandes);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_tailandes);
                mensajeSala.setText(R.string.mensaje_sala_tailandes);

                break;

            case "uk":

                numeroSalasText.setText(R.string.numero_salas_ucraniano);
                numeroJugadoresText.setText(R.string.numero_jugadores_ucraniano);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_ucraniano);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_ucraniano);
                mensajeSala.setText(R.string.mensaje_sala_ucraniano);

                break;

            case "vi":

                numeroSalasText.setText(R.string.numero_salas_vietnamita);
                numeroJugadoresText.setText(R.string.numero_jugadores_vietnamita);
                numeroSalasVaciasText.setText(R.string.numero_salas_vacias_vietnamita);
                numeroJugadoresEsperandoText.setText(R.string.numero_jugadores_esperando_vietnamita);
                mensajeSala.setText(R.string.mensaje_sala_vietnamita);

                break;


        }




        // Animate the progress bar in a background thread
        new Thread(new Runnable() {
            // Runs off the main thread, so sleeping here does not block the UI. All view updates
            // go through progresoHandler.
            public void run() {
                // Because the value is reset at 90 below, it never reaches 100, and the loop ends
                // only when control turns false.
                while (progresoEstado < 100 && control) {

                    // Advance the progress value
                    progresoEstado ++;
                    // Try to sleep the thread for 200 milliseconds
                    try{
                        // One step every 200 ms, so a full 1 to 90 sweep takes about 18 seconds
                        // before starting again.
                        Thread.sleep(200);
                    }catch(InterruptedException e){
                        // An interrupt only prints a trace. The loop goes on and still checks
                        // control on its next pass.
                        e.printStackTrace();
                    }

                    // Update the progress bar
                    progresoHandler.post(new Runnable() {
                        public void run() {
                            // The bar's maximum is not set in this method. The displayed fraction
                            // depends on the layout's max value.
                            progreso.setProgress(progresoEstado);
                        }
                    });
                    // Example: after the increment from 89 to 90, this sets 0. The next pass
                    // increments to 1, so the bar cycles through 1 to 90.
                    if(progresoEstado>=90){
                        progresoEstado = 0;
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // Clearing the flag lets the progress thread exit after its current sleep, at most about
        // 200 ms later. The thread is not interrupted or joined.
        control = false;
        // Both AdViews are destroyed before super.onDestroy, releasing their resources with the
        // activity.
        anuncio.destroy();
        anuncio2.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause(){
        // The ads are paused before super.onPause, so they stop work while the activity is still
        // in its resumed state.
        anuncio.pause();
        anuncio2.pause();
        super.onPause();
    }

    @Override
    public void onResume(){
        // super.onResume runs first so the activity is resumed before the ads restart. This
        // mirrors the order in onPause.
        super.onResume();
        anuncio.resume();
        anuncio2.resume();
    }

    /**
     * Takes a View, as a layout click handler does. Example: calls one to four raise contador to
     * 4, the fifth call shows the interstitial and resets it to 0, and the sixth starts the count
     * again at 1.
     */
    public void pulsar(View v){
        contador++;
        // The exact match with 5 works because the counter is reset right after showing, so it
        // never goes past 5.
        if(contador==5){
            BribeTra.Interstitial.show(this);
            contador=0;
        }
    }
}
