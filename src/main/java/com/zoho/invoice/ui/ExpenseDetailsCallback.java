package com.zoho.invoice.ui;

import kotlin.jvm.functions.Function0;

/**
 * Callback that reads a constant and returns null, so it yields no value.
 */
public final class ExpenseDetailsCallback implements Function0 {

    @Override
    public final Object invoke() {
        int unused = ExpenseDetailsActivity.INITIAL_VALUE;
        return null;
    }
}
