/*
 * Reads the element of customCurrencies at the given index and returns null; an out-of-range index
 * throws IndexOutOfBoundsException first.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemIndexLookup implements Function1 {
    public final List $customCurrencies;

    public ItemIndexLookup(List customCurrencies) {
        this.$customCurrencies = customCurrencies;
    }

    @Override
    public final Object invoke(Object obj) {
        this.$customCurrencies.get(((Number) obj).intValue());
        return null;
    }
}
