/*
 * Zero-argument action that boxes the int captured at construction and passes it to a one-argument
 * callback each time it runs. It ignores the callback's result and returns Unit.
 */
package com.zoho.modules.settings.preference.core.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerInvokeAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntegerInvokeAction(Function1 function1, int i) {
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.value);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
