package com.zoho.invoice.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that reads a constant and yields no value.
 */
public final class ExpenseDetailsCallback implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        int unused = ExpenseDetailsActivity.INITIAL_VALUE;
        return Unit.INSTANCE;
    }
}
