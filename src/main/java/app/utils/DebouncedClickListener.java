/*
 * Subclasses implement onDebouncedClick, and onClick filters taps by the elapsed-realtime clock
 * before calling it.
 */
package app.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes a tap on only when at least minIntervalMs have gone by since the
 * last tap it passed on, so a double tap sends one request.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long minIntervalMs;
    /**
     * -1 marks that no tap has passed yet, so the first tap always goes through.
     */
    private long lastClickTime = -1;

    public DebouncedClickListener(long minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
    }

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped taps do not move lastClickTime, so the interval counts from the last tap passed
        // on. With 1000 ms, taps at 0, 600 and 1100 pass the first and the third.
        if (lastClickTime >= 0 && now - lastClickTime < minIntervalMs) return;
        lastClickTime = now;
        onDebouncedClick(v);
    }
}
