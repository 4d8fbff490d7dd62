/*
 * Counts the stored TimeLeft down on the main looper. onStartCommand posts the first tick one
 * second ahead. Each tick writes the lower value back and either posts the next tick or stops the
 * service. The static isRunning flag shares the running state with every caller of startService.
 */
package com.v2ray.ang.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import unnamed.Prefs;

/** Takes one second off the stored TimeLeft each second while it runs, and stops itself at zero. */
public class CountdownService extends Service {
    /**
     * Static, so it stays true across instances until onDestroy clears it. It keeps a second start
     * from posting a second tick chain.
     */
    public static boolean isRunning;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reads with the same one-hour default as MainActivity and clamps at zero. For
            // example, 500 ms left gives -500, which becomes 0 and stops the service.
            long timeLeft = Math.max(0, Prefs.getStorage().getLong(3600000L, "TimeLeft") - 1000);
            Prefs.getStorage().putLong(timeLeft, "TimeLeft");
            // Each write changes the "prefs" file, so MainActivity's listener redraws the label
            // every second.
            if (timeLeft == 0) {
                stopSelf();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without this guard, two starts would run two ticks and take two seconds off per second.
        if (!isRunning) {
            isRunning = true;
            handler.postDelayed(tick, 1000);
        }
        // The system does not recreate the service after killing it, so the countdown pauses until
        // the next startCountdown.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes a tick that is still pending, so it cannot write or reschedule after destroy.
        handler.removeCallbacks(tick);
        isRunning = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
