/*
 * Fullscreen, screen-on activity that loads two AdMob banners and two BribeTra banners, prepares a
 * BribeTra interstitial, and shows it on every fifth call to jugar. Both AdViews follow the
 * activity lifecycle through onPause, onResume and onDestroy.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bribetra.sdk.BribeTra;
import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class CapturarAlternativo extends Activity {

    /**
     * Taps since the last interstitial, 0 to 4 after each jugar; reset in onCreate, so it is not
     * kept when the activity is recreated.
     */
    private int contador;
    private AdView anuncio;
    private AdView anuncio2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window feature and flags come before setContentView, since requestWindowFeature throws
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView (R.layout.capturar_alternativo);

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

        // Initialized here so that jugar can show the interstitial later.
        BribeTra.Interstitial.init(this);

        contador = 0;
    }

    @Override
    public void onDestroy() {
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

    public void jugar(View view){

        // Show an interstitial on every fifth tap
        contador = contador + 1;
        if(contador == 5) {
            BribeTra.Interstitial.show (this);
            // Resetting makes taps 5, 10, 15 and so on show the interstitial.
            contador = 0;
        }
    }

}
