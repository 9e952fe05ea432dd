/*
 * Callback that unboxes its Boolean argument, ignores it and returns Unit; a non-Boolean argument
 * throws ClassCastException.
 */
package com.finance.attachments.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSink implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
