/*
 * Captures a string, a list and an int position; invoking it with a TextFieldBuffer calls
 * ImeEditCommand_androidKt.c with text, list, position and buffer. The constructor takes position
 * first, and the list is held by reference, so later changes to it are seen.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImeTextEditAction implements Function1 {
    public final String $text;
    public final List $ranges;
    public final int $position;

    public ImeTextEditAction(final int position, final String text, final List list) {
        this.$text = text;
        this.$ranges = list;
        this.$position = position;
    }

    @Override
    public final Object invoke(Object object) {
        final int position = this.$position;
        final String text = this.$text;
        final List list = this.$ranges;
        return ImeEditCommand_androidKt.c(text, list, position, (TextFieldBuffer) object);
    }
}
