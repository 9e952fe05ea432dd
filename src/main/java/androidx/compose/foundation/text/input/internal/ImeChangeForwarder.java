/*
 * Adapts TextFieldState.NotifyImeListener so each change notification goes to
 * TransformedTextFieldState's static c, together with the captured delegate listener and state.
 * The old value, new value and changed flag pass through as received; nothing else happens here.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;

public final class ImeChangeForwarder implements TextFieldState.NotifyImeListener {
    public final TextFieldState.NotifyImeListener delegate;

    public final TransformedTextFieldState state;

    public ImeChangeForwarder(final TransformedTextFieldState state, final TextFieldState.NotifyImeListener delegate) {
        this.delegate = delegate;
        this.state = state;
    }

    @Override
    public final void onChange(TextFieldCharSequence oldValue, TextFieldCharSequence newValue, boolean changed) {
        TransformedTextFieldState.c(this.delegate, this.state, oldValue, newValue, changed);
    }
}
