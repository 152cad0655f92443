/*
 * Shows the main menu. It loads the same two ad networks, labels three buttons from the language
 * code that MainActivity stored in the "idioma" preferences, and plays looping menu music. Three
 * handlers start Carga with a "tipo" extra naming the chosen mode, and a fourth opens a fixed
 * address through an ACTION_VIEW intent. The music is state shared between the handlers and the
 * lifecycle callbacks. stadium swaps in the online track and clears control, and onPause saves the
 * position only while control is true. When control is cleared, onResume switches back to the menu
 * track at the saved position.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Menu extends Activity {

    private Intent ventana;
    private Intent url;

    /**
     * Only one player exists at a time. It holds the menu track, or the online track from stadium
     * until the next onResume.
     */
    private MediaPlayer player;
    /**
     * Position in the menu track, in milliseconds, as returned by getCurrentPosition. It is saved
     * before the menu player is paused or released, and passed to seekTo in onResume.
     */
    private int posicion;

    /**
     * True while the menu track is the one loaded. stadium sets it to false, and onResume sets it
     * back after swapping tracks. It is a Boolean object, so it must be set in onCreate before
     * onPause unboxes it.
     */
    private Boolean control;

    private AdView anuncio, anuncio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.menu);

        {
            MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
            anuncio = findViewById(R.id.adView);
            anuncio2 = findViewById(R.id.adView2);

            AdRequest peticion = new AdRequest.Builder().build();
            AdRequest peticion2 = new AdRequest.Builder().build();

            anuncio.loadAd(peticion);
            anuncio2.loadAd(peticion2);
        }

        {
            BribeTra.setAppKey("YOUR_BRIBETRA_APP_KEY");
            BannerView banner = findViewById(R.id.banner);
            BannerView banner2 = findViewById(R.id.banner2);
            BribeTra.Banner.load(banner);
            BribeTra.Banner.load(banner2);
        }

        SharedPreferences idioma = getSharedPreferences("idioma", Context.MODE_PRIVATE);
        String idiomaS = idioma.getString("idiomaSiglas", "en");

        control = true;

        // One intent serves all three modes. Each handler overwrites the "tipo" extra before
        // starting it, so the last tap always decides the mode.
        ventana = new Intent(Menu.this, Carga.class);

        TextView boton1 = findViewById(R.id.boton1_text);
        TextView boton2 = findViewById(R.id.boton2_text);
        TextView boton3 = findViewById(R.id.boton3_text);

        url = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.supercraft.hd"));

        // There is no default branch, so for "en" or any code without a case the three button
        // texts stay as the layout sets them.
        switch (idiomaS) {
            case "es":
                boton1.setText(R.string.boton1_espanol);
                boton2.setText(R.string.boton2_espanol);
                boton3.setText(R.string.boton3_espanol);
                break;
            case "fr":
                boton1.setText(R.string.boton1_frances);
                boton2.setText(R.string.boton2_frances);
                boton3.setText(R.string.boton3_frances);
                break;
            case "it":
                boton1.setText(R.string.boton1_italiano);
                boton2.setText(R.string.boton2_italiano);
                boton3.setText(R.string.boton3_italiano);
                break;
            case "ru":
                boton1.setText(R.string.boton1_ruso);
                boton2.setText(R.string.boton2_ruso);
                boton3.setText(R.string.boton3_ruso);
                break;
            case "be":
                boton1.setText(R.string.boton1_bielorruso);
                boton2.setText(R.string.boton2_bielorruso);
                boton3.setText(R.string.boton3_bielorruso);
                break;
            case "hu":
                boton1.setText(R.string.boton1_hungaro);
                boton2.setText(R.string.boton2_hungaro);
                boton3.setText(R.string.boton3_hungaro);
                break;
            case "pt":
                boton1.setText(R.string.boton1_portugues);
                boton2.setText(R.string.boton2_portugues);
                boton3.setText(R.string.boton3_portugues);
                break;
            case "ja":
                boton1.setText(R.string.boton1_japones);
                boton2.setText(R.string.boton2_japones);
                boton3.setText(R.string.boton3_japones);
                break;
            case "pl":
                boton1.setText(R.string.boton1_polaco);
                boton2.setText(R.string.boton2_polaco);
                boton3.setText(R.string.boton3_polaco);
                break;
            case "ro":
                boton1.setText(R.string.boton1_rumano);
                boton2.setText(R.string.boton2_rumano);
                boton3.setText(R.string.boton3_rumano);
                break;
            case "de":
                boton1.setText(R.string.boton1_aleman);
                boton2.setText(R.string.boton2_aleman);
                boton3.setText(R.string.boton3_aleman);
                break;
            case "el":
                boton1.setText(R.string.boton1_griego);
                boton2.setText(R.string.boton2_griego);
                boton3.setText(R.string.boton3_griego);
                break;
            case "ko":
                boton1.setText(R.string.boton1_coreano);
                boton2.setText(R.string.boton2_coreano);
                boton3.setText(R.string.boton3_coreano);
                break;
            case "uk":
                boton1.setText(R.string.boton1_ucraniano);
                boton2.setText(R.string.boton2_ucraniano);
                boton3.setText(R.string.boton3_ucraniano);
                break;
            case "hi":
                boton1.setText(R.string.boton1_hindi);
                boton2.setText(R.string.boton2_hindi);
                boton3.setText(R.string.boton3_hindi);
                break;
            case "th":
                boton1.setText(R.string.boton1_tailandes);
                boton2.setText(R.string.boton2_tailandes);
                boton3.setText(R.string.boton3_tailandes);
                break;
            case "vi":
                boton1.setText(R.string.boton1_vietnamita);
                boton2.setText(R.string.boton2_vietnamita);
                boton3.setText(R.string.boton3_vietnamita);
                break;
            case "cs":
                boton1.setText(R.string.boton1_checo);
                boton2.setText(R.string.boton2_checo);
                boton3.setText(R.string.boton3_checo);
                break;
            case "id":
                boton1.setText(R.string.boton1_indonesio);
                boton2.setText(R.string.boton2_indonesio);
                boton3.setText(R.string.boton3_indonesio);
                break;
        }

        player = MediaPlayer.create(this, R.raw.bso_menu);
        // posicion starts at 0, so each newly created menu plays the track from the beginning.
        posicion = 0;
        player.start();
        player.setLooping(true);
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // release frees the player's native resources, and the player must not be used after
            // it.
            player.release();
        }
        anuncio.destroy();
        anuncio2.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Only the menu track's position is saved. While control is false the online track is
            // playing, and its position must not overwrite the menu position saved by stadium.
            if (player.isPlaying() && control) {
                posicion = player.getCurrentPosition();
                player.pause();
            }
        }
        anuncio.pause();
        anuncio2.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the stadium: swap the online music for the menu music
        if (player != null) {
            // Back from the stadium flow the online track is still playing and control is false,
            // so it is released and a fresh menu player is made. The fresh player is not playing,
            // so the next block seeks it to posicion and starts it. Example: if the menu was at
            // 12000 ms when stadium was tapped, it resumes at 12000 ms.
            if (player.isPlaying() && !control) {
                player.release();
                control = true;
                player = MediaPlayer.create(this, R.raw.bso_menu);
                player.setLooping(true);
            }
        }
        // This block also covers an ordinary resume after onPause, where the same menu player was
        // paused at posicion.
        if (player != null) {
            if (!player.isPlaying()) {
                player.seekTo(posicion);
                player.start();
            }
        }
        anuncio.resume();
        anuncio2.resume();
    }

    public void capturar(View view) {
        ventana.putExtra("tipo", "capturar");
        startActivity(ventana);
    }

    public void stadium(View view) {
        // Cleared before the player swap, so the onPause that follows startActivity leaves the
        // online track playing and does not overwrite posicion.
        control = false;

        if (player != null) {
            // The position is saved only if the menu track was playing. A paused player already
            // left its position in posicion during onPause.
            if (player.isPlaying()) {
                posicion = player.getCurrentPosition();
                player.pause();
            }
            player.release();
        }

        // Replaces the released menu player. Its position survives in posicion for onResume.
        player = MediaPlayer.create(this, R.raw.bso_online);
        player.start();
        player.setLooping(true);

        // The online player keeps running while Carga is in front, until onResume here replaces
        // it.
        ventana.putExtra("tipo", "stadium");
        startActivity(ventana);
    }

    public void pokedex(View view) {
        ventana.putExtra("tipo", "pokedex");
        startActivity(ventana);
    }

    public void game(View view) {
        // The menu music is paused by onPause here, as for any other activity that comes to the
        // front.
        startActivity(url);
    }
}
