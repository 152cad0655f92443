/*
 * Shows a screen with two Google ad views and two BribeTra banners, and prepares a BribeTra
 * interstitial in onCreate. jugar uses a tap counter to decide when to show the interstitial. The
 * ad views follow the activity through pause, resume and destroy.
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

public class Pokedex extends Activity {

    private AdView anuncio, anuncio2;

    /**
     * Taps since the last interstitial, from 0 to 9 between calls. It is reset in onCreate, so it
     * starts over whenever the activity is recreated.
     */
    private int contador;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.pokedex);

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

        // Init runs in onCreate so that it comes before any show call from jugar.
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

    // Shows an interstitial every tenth tap
    public void jugar(View view) {
        // Example: taps one to nine only raise contador. The tenth tap makes it 10, shows the ad
        // and resets it to 0, so the eleventh tap counts as 1.
        contador++;
        if (contador == 10) {
            BribeTra.Interstitial.show(this);
            contador = 0;
        }
    }
}
