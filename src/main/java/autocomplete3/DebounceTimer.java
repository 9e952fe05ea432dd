/*
 * Countdown that waits 500 ms and then hands the current text of an Editable to a callback as a
 * String; ticks are ignored.
 */
package autocomplete3;

import android.os.CountDownTimer;
import android.text.Editable;

import kotlin.jvm.functions.Function1;

public final class DebounceTimer extends CountDownTimer {
    public final Editable $editable;
    public final Function1<String, ?> $callback;

    public DebounceTimer(Function1<String, ?> callback, Editable editable) {
        super(500L, 1500L);
        this.$callback = callback;
        this.$editable = editable;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        // The Editable is held by reference, so the text is read when the timer fires, not when it
        // was created.
        this.$callback.invoke(String.valueOf(this.$editable));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
