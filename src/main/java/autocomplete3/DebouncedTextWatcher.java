/*
 * Turns a run of text edits into one callback call carrying the final text, through the single
 * DebounceTimer kept in the timer field; the before and on-change hooks do nothing.
 */
package autocomplete3;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class DebouncedTextWatcher implements TextWatcher {
    public final Function1<String, ?> callback;
    public CountDownTimer timer;

    public DebouncedTextWatcher(Function1<String, ?> callback) {
        this.callback = callback;
    }

    // Each edit restarts the timer, so the callback only fires once typing pauses.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // start returns the timer itself, so the field holds the running one; edits at 0 ms and
        // 300 ms give one callback at about 800 ms.
        this.timer = new DebounceTimer(this.callback, editable).start();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
