/*
 * Loading screen that fills a progress bar over a fixed time and then opens another activity.
 * onCreate goes fullscreen, loads two AdMob and two BribeTra banners, sets the loading text from
 * the language saved in the "idioma" preferences, and uses the "tipo" extra to choose the next
 * activity and the delay per step. A background thread then raises progresoEstado from 1 to 100,
 * sleeping tiempo ms per step and posting each bar update to the main thread through
 * progresoHandler, and at the end starts the chosen activity and finishes unless onDestroy has
 * cleared control.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Carga extends Activity {

    /**
     * Created during field initialization on the main thread, so runnables posted from the worker
     * thread run on the UI thread, where the bar may be updated.
     */
    private Handler progresoHandler = new Handler();
    /**
     * Progress step: 0 before the worker starts and 100 when it ends.
     */
    private int progresoEstado;
    private ProgressBar progreso;
    /**
     * Milliseconds slept per step; the whole load lasts 100 times this.
     */
    private int tiempo;
    private Intent ventana;
    /**
     * Volatile so the worker thread sees the false written by onDestroy.
     */
    private volatile boolean control;
    private AdView anuncio;
    private AdView anuncio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView (R.layout.carga);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        anuncio = findViewById(R.id.adView);
        anuncio2 = findViewById(R.id.adView2);

        AdRequest peticionAnuncio = new AdRequest.Builder().build();
        AdRequest peticionAnuncio2 = new AdRequest.Builder().build();
        anuncio.loadAd(peticionAnuncio);
        anuncio2.loadAd(peticionAnuncio2);

        BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");

        BannerView banner = findViewById(R.id.banner);
        BannerView banner2 = findViewById(R.id.banner2);

        BribeTra.Banner.load(banner);
        BribeTra.Banner.load(banner2);

        SharedPreferences sharedPreferences = this.getSharedPreferences("idioma", Context.MODE_PRIVATE);
        
        progresoEstado = 0;
        control = true;

        // With no saved choice the language is "en".
        String idioma = sharedPreferences.getString("idiomaSiglas", "en");

        progreso = findViewById(R.id.progreso);
        TextView textoCarga = findViewById(R.id.carga_text);

        String tipo = this.getIntent().getExtras().getString("tipo");

        // "en" and any code not listed here keep the text the layout defines.
        switch (idioma) {
            case "de":
                textoCarga.setText(R.string.main_text_aleman);
                break;
            case "be":
                textoCarga.setText(R.string.main_text_bielorruso);
                break;
            case "cs":
                textoCarga.setText(R.string.main_text_checo);
                break;
            case "ko":
                textoCarga.setText(R.string.main_text_coreano);
                break;
            case "es":
                textoCarga.setText(R.string.main_text_espanol);
                break;
            case "fr":
                textoCarga.setText(R.string.main_text_frances);
                break;
            case "el":
                textoCarga.setText(R.string.main_text_griego);
                break;
            case "hi":
                textoCarga.setText(R.string.main_text_hindi);
                break;
            case "hu":
                textoCarga.setText(R.string.main_text_hungaro);
                break;
            case "id":
                textoCarga.setText(R.string.main_text_indonesio);
                break;
            case "it":
                textoCarga.setText(R.string.main_text_italiano);
                break;
            case "ja":
                textoCarga.setText(R.string.main_text_japones);
                break;
            case "pl":
                textoCarga.setText(R.string.main_text_polaco);
                break;
            case "pt":
                textoCarga.setText(R.string.main_text_portugues);
                break;
            case "ro":
                textoCarga.setText(R.string.main_text_rumano);
                break;
            case "ru":
                textoCarga.setText(R.string.main_text_ruso);
                break;
            case "th":
                textoCarga.setText(R.string.main_text_tailandes);
                break;
            case "uk":
                textoCarga.setText(R.string.main_text_ucraniano);
                break;
            case "vi":
                textoCarga.setText(R.string.main_text_vietnamita);
                break;

        }

        // Totals: capturar 100 × 450 ms = 45 s, stadium 100 × 380 ms = 38 s, pokedex 100 × 200 ms
        // = 20 s.
        if("capturar".equals(tipo)){
            ventana = new Intent (this, CapturarAlternativo.class);
            tiempo = 450;
        } else if("stadium".equals(tipo)) {
            ventana = new Intent (this, Stadium.class);
            tiempo = 380;
        } else if("pokedex".equals(tipo)) {
            ventana = new Intent(this, Pokedex.class);
            tiempo = 200;
        }

        // Fill the progress bar step by step, then open the chosen screen if still active
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (progresoEstado < 100) {
                    // Incremented before the sleep, so the first update shows 1 after one delay
                    // and the last shows 100.
                    progresoEstado++;

                    try {
                        Thread.sleep(tiempo);
                    } catch (InterruptedException e){
                        // An interrupt only cuts that step's sleep short and is printed; the loop
                        // keeps going to 100.
                        e.printStackTrace();
                    }

                    progresoHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field when it runs, so a delayed post may show a later
                            // step than the one that posted it.
                            progreso.setProgress(progresoEstado);
                        }
                    });
                }

                // Checked once, after the bar is full; if onDestroy ran earlier, the next screen
                // is not opened.
                if (control) {

                    startActivity(ventana);
                    finish();

                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        // Cleared first so a worker still running will not start the next activity after this one
        // is destroyed.
        control = false;
        anuncio.destroy();
        anuncio2.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        anuncio.pause();
        anuncio2.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        anuncio.resume();
        anuncio2.resume();
    }

}
