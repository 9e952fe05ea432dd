/*
 * Captures a start and end offset plus an ImeEditCommandScope; invoking it with a TextFieldBuffer
 * passes all four to ImeEditCommand_androidKt.d and returns its result. The offsets are stored as
 * given, with no range check here.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeRangeEditAction implements Function1 {
    public final int $start;
    public final int $end;
    public final ImeEditCommandScope $scope;

    /**
     * The constructor takes scope, start, end, while the static call receives start, end, scope,
     * then the buffer.
     */
    public ImeRangeEditAction(final ImeEditCommandScope imeEditCommandScope, final int start, final int end) {
        this.$start = start;
        this.$end = end;
        this.$scope = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object object) {
        final int start = this.$start;
        final int end = this.$end;
        final ImeEditCommandScope imeEditCommandScope = this.$scope;
        return ImeEditCommand_androidKt.d(start, end, imeEditCommandScope, (TextFieldBuffer) object);
    }
}
