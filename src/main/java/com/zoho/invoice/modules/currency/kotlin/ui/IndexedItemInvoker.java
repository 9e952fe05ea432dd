/*
 * Turns a list index into the element at that index of commonCurrencies and passes that element to
 * the stored callback, returning the callback's result. An index outside the list throws
 * IndexOutOfBoundsException.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material3.y4_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemInvoker implements Function1 {
    public final y4_2 $callback;
    public final List $commonCurrencies;

    public IndexedItemInvoker(y4_2 callback, List commonCurrencies) {
        this.$callback = callback;
        this.$commonCurrencies = commonCurrencies;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.$callback.invoke(this.$commonCurrencies.get(((Number) obj).intValue()));
    }
}
