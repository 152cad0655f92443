/*
 * Starts the app from its manifest's launcher intent under Robolectric and prints the view tree of
 * that first screen. It then waits up to a minute for the screen to start another activity. If one
 * starts, it prints the first screen again in its later state, then sets up and prints the next
 * one. Printing walks the decor view depth-first, one line per TextView, ProgressBar, AdView or
 * BannerView.
 */
package com.zenrenor.gen.go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bribetra.sdk.BannerView;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts the app as Android would. Starts the manifest's launcher activity as
 * a launcher does, prints its screen, and when it opens its next screen, starts and prints that one.
 * Not a test (its name does not end in Test); run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Host.media();
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = Host.nextStarted(splash, 60000);
        // With no next screen within the timeout, only the first print remains.
        if (next != null) {
            print(splash);
            show(next);
        }
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // The order of checks matters. A Button is a TextView, so it prints under its own class
        // name. AdView is checked before ViewGroup, so its inner children are not walked.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar) {
            ProgressBar bar = (ProgressBar) view;
            System.out.println("  ProgressBar: " + bar.getProgress() + "/" + bar.getMax());
        } else if (view instanceof AdView) {
            System.out.println("  AdView: " + (((AdView) view).isLoaded() ? "loaded" : "empty"));
        } else if (view instanceof BannerView) {
            System.out.println("  BannerView: " + (((BannerView) view).isLoaded() ? "loaded" : "empty"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
