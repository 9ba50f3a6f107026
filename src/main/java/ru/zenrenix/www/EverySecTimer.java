package ru.zenrenix.www;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls onTick on the main thread every period, from start until stop.
 */
public abstract class EverySecTimer {

    private final int periodMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The next tick is posted first, so a stop from onTick holds.
            handler.postDelayed(this, periodMs);
            onTick();
        }
    };

    public EverySecTimer(int periodMs) {
        this.periodMs = periodMs;
    }

    public abstract void onTick();

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, periodMs);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
