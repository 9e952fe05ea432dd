/*
 * Captures a start and end offset plus an ImeEditCommandScope; invoking it with a TextFieldBuffer
 * calls ImeEditCommand_androidKt.a with start, end, scope and buffer, returning its result.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeRangeReplaceAction implements Function1 {
    public final int $start;
    public final int $end;
    public final ImeEditCommandScope $scope;

    public ImeRangeReplaceAction(final ImeEditCommandScope imeEditCommandScope, final int start, final int end) {
        this.$start = start;
        this.$end = end;
        this.$scope = imeEditCommandScope;
    }

    @Override
    public final Object invoke(Object object) {
        // The locals are read in reverse order, but the fields are final, so the order has no
        // effect on the values passed.
        final ImeEditCommandScope imeEditCommandScope = this.$scope;
        final int end = this.$end;
        final int start = this.$start;
        return ImeEditCommand_androidKt.a(start, end, imeEditCommandScope, (TextFieldBuffer) object);
    }
}
