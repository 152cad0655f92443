/*
 * Acts as the start screen. It sets up a fullscreen window and loads two Google Mobile Ads banners
 * and two BribeTra banners. It picks the screen text and an offline dialog from a stored language
 * code. With a network it fills a progress bar and then opens Menu; with none it shows a dialog
 * whose button closes the activity. The language code is read from the device locale only once and
 * kept in the "idioma" preferences, which Menu reads again. A background thread drives the bar and
 * posts each step to the main thread, and the volatile control flag, cleared in onDestroy, stops
 * that thread from opening Menu after the activity is gone.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.util.Locale;

/**
 * Keeps its ad views in fields because the lifecycle callbacks at the end forward pause, resume
 * and destroy to them. Those callbacks assume onCreate has already found both views.
 */
public class MainActivity extends Activity {

    private AdView anuncio, anuncio2;

    private ProgressBar progreso;
    /**
     * Progress value from 0 to 100. The loading thread advances it, and the runnables it posts
     * read it on the main thread.
     */
    private int progresoEstado;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper. The runnables posted to it run on the thread where views may be touched.
     */
    private Handler progresoHandler = new Handler();

    /**
     * Built once in onCreate and started by the loading thread only when the bar has reached 100.
     */
    private Intent ventana;

    /**
     * True from onCreate until onDestroy clears it. It is volatile so the loading thread sees the
     * write made on the main thread and skips opening Menu once the activity is destroyed.
     */
    private volatile boolean control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature must run before setContentView, or the framework rejects it.
        // Together the three calls hide the title bar and status bar and keep the screen from
        // dimming during the wait.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        {
            // Each ad view gets its own request. Both views must exist in activity_main, or
            // findViewById returns null and the loadAd calls below throw.
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            anuncio = findViewById(R.id.adView);
            anuncio2 = findViewById(R.id.adView2);

            AdRequest peticion = new AdRequest.Builder().build();
            AdRequest peticion2 = new AdRequest.Builder().build();

            anuncio.loadAd(peticion);
            anuncio2.loadAd(peticion2);
        }

        {
            // The app key is set before either banner loads. The banner ids here are bannerView
            // and bannerView2, unlike the banner and banner2 ids used by the other screens.
            BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
            BannerView banner = findViewById(R.id.bannerView);
            BannerView banner2 = findViewById(R.id.bannerView2);
            BribeTra.Banner.load(banner);
            BribeTra.Banner.load(banner2);
        }

        // Connectivity is checked only once, here. A network that is still connecting also counts,
        // and a null active network means no connection. The result decides at the end of onCreate
        // between the loading thread and the offline dialog.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean conexion = networkInfo != null && networkInfo.isConnectedOrConnecting();

        // On first launch, remember the device language
        SharedPreferences idioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        // The "control" key marks that a language was stored. Nothing here clears it, so later
        // launches keep the first stored code even if the device language changes.
        // Locale.getLanguage gives a lowercase code, for example "es" for a Spanish locale, which
        // matches the cases of the switch below.
        if (!idioma.getBoolean("control", false)) {
            String idiomaSiglas = Locale.getDefault().getLanguage();
            SharedPreferences.Editor editor = idioma.edit();
            editor.putString("idiomaSiglas", idiomaSiglas);
            editor.putBoolean("control", true);
            editor.apply();
        }

        // Reset on every onCreate, so a recreated activity starts the bar at 0 and allows Menu to
        // be opened again.
        progresoEstado = 0;
        control = true;

        // Falls back to "en" when the key is missing, which sends the switch to its default
        // branch.
        String idiomaS = idioma.getString("idiomaSiglas", "en");

        // Every branch below configures this builder, but the dialog is shown only when there is
        // no connection.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        progreso = findViewById(R.id.progreso);

        // The loading thread starts this intent and then finishes this activity, so the start
        // screen is not left underneath Menu.
        ventana = new Intent(MainActivity.this, Menu.class);

        TextView textView = findViewById(R.id.main_text);

        // Each case sets the start text and the offline dialog in one language, and wires the
        // dialog button to finish this activity. Codes without a case, English included, fall to
        // default. For example, a stored "pt" picks the _portugues strings, and "sv" picks
        // default.
        switch (idiomaS) {
            case "es":
                textView.setText(R.string.main_text_espanol);
                builder.setTitle(R.string.conexion_titulo_espanol);
                builder.setMessage(R.string.conexion_text_espanol);
                builder.setPositiveButton(R.string.ok_boton_espanol, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a connection nothing else moves the user on, so the button
                        // simply ends the start screen.
                        finish();
                    }
                });
                break;
            case "fr":
                textView.setText(R.string.main_text_frances);
                builder.setTitle(R.string.conexion_titulo_frances);
                builder.setMessage(R.string.conexion_text_frances);
                builder.setPositiveButton(R.string.ok_boton_frances, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "it":
                textView.setText(R.string.main_text_italiano);
                builder.setTitle(R.string.conexion_titulo_italiano);
                builder.setMessage(R.string.conexion_text_italiano);
                builder.setPositiveButton(R.string.ok_boton_italiano, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "ru":
                textView.setText(R.string.main_text_ruso);
                builder.setTitle(R.string.conexion_titulo_ruso);
                builder.setMessage(R.string.conexion_text_ruso);
                builder.setPositiveButton(R.string.ok_boton_ruso, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "be":
                textView.setText(R.string.main_text_bielorruso);
                builder.setTitle(R.string.conexion_titulo_bielorruso);
                builder.setMessage(R.string.conexion_text_bielorruso);
                builder.setPositiveButton(R.string.ok_boton_bielorruso, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "hu":
                textView.setText(R.string.main_text_hungaro);
                builder.setTitle(R.string.conexion_titulo_hungaro);
                builder.setMessage(R.string.conexion_text_hungaro);
                builder.setPositiveButton(R.string.ok_boton_hungaro, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "pt":
                textView.setText(R.string.main_text_portugues);
                builder.setTitle(R.string.conexion_titulo_portugues);
                builder.setMessage(R.string.conexion_text_portugues);
                builder.setPositiveButton(R.string.ok_boton_portugues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "ja":
                textView.setText(R.string.main_text_japones);
                builder.setTitle(R.string.conexion_titulo_japones);
                builder.setMessage(R.string.conexion_text_japones);
                builder.setPositiveButton(R.string.ok_boton_japones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "pl":
                textView.setText(R.string.main_text_polaco);
                builder.setTitle(R.string.conexion_titulo_polaco);
                builder.setMessage(R.string.conexion_text_polaco);
                builder.setPositiveButton(R.string.ok_boton_polaco, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "ro":
                textView.setText(R.string.main_text_rumano);
                builder.setTitle(R.string.conexion_titulo_rumano);
                builder.setMessage(R.string.conexion_text_rumano);
                builder.setPositiveButton(R.string.ok_boton_rumano, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "de":
                textView.setText(R.string.main_text_aleman);
                builder.setTitle(R.string.conexion_titulo_aleman);
                builder.setMessage(R.string.conexion_text_aleman);
                builder.setPositiveButton(R.string.ok_boton_aleman, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "el":
                textView.setText(R.string.main_text_griego);
                builder.setTitle(R.string.conexion_titulo_griego);
                builder.setMessage(R.string.conexion_text_griego);
                builder.setPositiveButton(R.string.ok_boton_griego, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "ko":
                textView.setText(R.string.main_text_coreano);
                builder.setTitle(R.string.conexion_titulo_coreano);
                builder.setMessage(R.string.conexion_text_coreano);
                builder.setPositiveButton(R.string.ok_boton_coreano, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "uk":
                textView.setText(R.string.main_text_ucraniano);
                builder.setTitle(R.string.conexion_titulo_ucraniano);
                builder.setMessage(R.string.conexion_text_ucraniano);
                builder.setPositiveButton(R.string.ok_boton_ucraniano, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "hi":
                textView.setText(R.string.main_text_hindi);
                builder.setTitle(R.string.conexion_titulo_hindi);
                builder.setMessage(R.string.conexion_text_hindi);
                builder.setPositiveButton(R.string.ok_boton_hindi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "th":
                textView.setText(R.string.main_text_tailandes);
                builder.setTitle(R.string.conexion_titulo_tailandes);
                builder.setMessage(R.string.conexion_text_tailandes);
                builder.setPositiveButton(R.string.ok_boton_tailandes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "vi":
                textView.setText(R.string.main_text_vietnamita);
                builder.setTitle(R.string.conexion_titulo_vietnamita);
                builder.setMessage(R.string.conexion_text_vietnamita);
                builder.setPositiveButton(R.string.ok_boton_vietnamita, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "cs":
                textView.setText(R.string.main_text_checo);
                builder.setTitle(R.string.conexion_titulo_checo);
                builder.setMessage(R.string.conexion_text_checo);
                builder.setPositiveButton(R.string.ok_boton_checo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            case "id":
                textView.setText(R.string.main_text_indonesio);
                builder.setTitle(R.string.conexion_titulo_indonesio);
                builder.setMessage(R.string.conexion_text_indonesio);
                builder.setPositiveButton(R.string.ok_boton_indonesio, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
            // There is no setText here, so main_text keeps whatever text the layout gives it, and
            // only the dialog is set in English.
            default:
                builder.setTitle(R.string.conexion_titulo_ingles);
                builder.setMessage(R.string.conexion_text_ingles);
                builder.setPositiveButton(R.string.ok_boton_ingles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                break;
        }

        // Only one of the two paths runs: the progress thread and navigation with a connection, or
        // the dialog without one.
        if (conexion) {
            // Fill the progress bar over about 40 seconds, then open the menu
            new Thread(new Runnable() {
                public void run() {
                    // The loop makes 100 passes. Each pass increments first, then sleeps 400 ms,
                    // then posts, so the bar shows 1 after the first 0.4 s and reaches 100 at the
                    // end.
                    while (progresoEstado < 100) {
                        progresoEstado++;
                        try {
                            Thread.sleep(400);
                        } catch (InterruptedException e) {
                            // An interrupt cuts that one sleep short and only prints the trace.
                            // The loop goes on with the next step, so the total wait can come out
                            // shorter.
                            e.printStackTrace();
                        }
                        // Views may only be changed on the main thread, so each step goes through
                        // progresoHandler instead of calling setProgress from this thread.
                        progresoHandler.post(new Runnable() {
                            public void run() {
                                progreso.setProgress(progresoEstado);
                            }
                        });
                    }
                    // Read after the loop ends. If onDestroy ran during the wait, control is false
                    // and Menu is not opened. Otherwise finish removes this screen, so Back from
                    // Menu does not return to it.
                    if (control) {
                        startActivity(ventana);
                        finish();
                    }
                }
            }).start();
        } else {
            // Offline path: no progress thread starts, so the dialog's button is the way off this
            // screen.
            builder.create();
            builder.show();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so a loading thread that is still sleeping will skip starting Menu when
        // its loop ends.
        control = false;
        anuncio.destroy();
        anuncio2.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad views are paused before super.onPause and resumed after super.onResume, so they
        // follow the activity's own state.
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
