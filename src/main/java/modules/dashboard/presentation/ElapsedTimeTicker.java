/*
 * Sets a chronometer's text on every tick to the time elapsed since its base, as hours, minutes
 * and seconds, measured on the same elapsedRealtime clock the base uses.
 */
package modules.dashboard.presentation;

import android.os.SystemClock;
import android.widget.Chronometer;

public final class ElapsedTimeTicker implements Chronometer.OnChronometerTickListener {
    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // For 3,725,000 ms: hours 1, remainder 125,000, minutes 2, seconds 5, shown as 01:02:05.
        // Partial seconds are dropped, and hours don't wrap at 24, so past 99 hours three digits
        // print.
        long elapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
        int hours = (int) (elapsed / 3600000);
        long remainder = elapsed - 3600000 * hours;
        int minutes = (int) remainder / 60000;
        int seconds = (int) (remainder - 60000 * minutes) / 1000;
        // Shows the elapsed time as HH:MM:SS, padding single digits with a leading zero
        chronometer.setText(
                (hours < 10 ? "0" + hours : "" + hours) + ":" +
                (minutes < 10 ? "0" + minutes : "" + minutes) + ":" +
                (seconds < 10 ? "0" + seconds : "" + seconds));
    }
}
