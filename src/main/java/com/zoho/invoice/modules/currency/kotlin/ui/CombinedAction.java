/*
 * Runs two no-argument callbacks as one, first then second, and returns Unit; if the first throws,
 * the second never runs.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CombinedAction implements Function0 {
    public final Function0 $first;
    public final Function0 $second;

    public CombinedAction(Function0 first, Function0 second) {
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke() {
        this.$first.invoke();
        this.$second.invoke();
        return Unit.INSTANCE;
    }
}
