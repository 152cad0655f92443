/*
 * Helpers for what the screens need from their surroundings: media info for Robolectric's player,
 * a way to wait for a screen's next activity while running main-thread work, and taps found by
 * visible text.
 */
package com.zenrenor.gen.go;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

/** What the host (Robolectric standing in for Android) does around the screens. */
final class Host {

    /** Robolectric's media player must be told what a data source holds: one minute of sound. */
    static void media() {
        // Every data source gets the same answer, and zero preparation delay lets prepare finish
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Runs the main thread until the activity starts another one, as its worker thread does after
     * its real-time wait, or until timeoutMs passes; gives that intent, or null.
     */
    static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // Idles first, so work posted by a worker thread runs before the check.
            // getNextStartedActivity also takes the intent off Robolectric's queue, so a later
            // call sees the next one.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            // Polls every 200 ms of real time, because the waits it watches run on real threads.
            Thread.sleep(200);
        }
    }

    /** Taps the view that shows the word, as a user would. */
    static void tap(Activity activity, String word) {
        View view = find(activity.getWindow().getDecorView(), word);
        if (view == null) {
            throw new AssertionError("no view shows " + word);
        }
        view.performClick();
    }

    /**
     * Searches depth-first in child order. The first TextView whose text equals the word exactly,
     * case included, wins.
     */
    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
