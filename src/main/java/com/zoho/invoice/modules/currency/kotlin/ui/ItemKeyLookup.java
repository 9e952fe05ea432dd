/*
 * Reads the element of commonCurrencies at the given index and returns null; an out-of-range index
 * throws IndexOutOfBoundsException.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyLookup implements Function1 {
    public final List $commonCurrencies;

    public ItemKeyLookup(List commonCurrencies) {
        this.$commonCurrencies = commonCurrencies;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$commonCurrencies.get(((Number) obj).intValue());
        return null;
    }
}
