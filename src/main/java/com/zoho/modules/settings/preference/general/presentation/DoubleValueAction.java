/*
 * Zero-argument action that passes the double captured at construction, boxed, to a one-argument
 * callback each time it runs, then returns Unit.
 */
package com.zoho.modules.settings.preference.general.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DoubleValueAction implements Function0 {
    public final Function1<Double, Unit> callback;
    public final double value;

    public DoubleValueAction(Function1<? super Double, Unit> function1, double d) {
        // The unchecked cast narrows the wildcard type, so the stored callback can be invoked with
        // a Double.
        this.callback = (Function1<Double, Unit>) function1;
        this.value = d;
    }

    @Override
    public final Object invoke() {
        Double valueOf = Double.valueOf(this.value);
        this.callback.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
