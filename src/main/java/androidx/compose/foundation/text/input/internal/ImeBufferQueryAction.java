/*
 * Stateless one-argument function that casts its argument to TextFieldBuffer and returns
 * ImeEditCommand_androidKt.g applied to it.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.TextFieldBuffer;

import kotlin.jvm.functions.Function1;

public final class ImeBufferQueryAction implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return ImeEditCommand_androidKt.g((TextFieldBuffer) object);
    }
}
