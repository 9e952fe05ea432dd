/*
 * Turns a list index into the element at that index of customCurrencies and returns whatever the
 * stored callback gives for it. An out-of-range index throws IndexOutOfBoundsException.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedTextCallback implements Function1 {
    public final Function1 $callback;
    public final List $customCurrencies;

    public IndexedTextCallback(Function1 callback, List customCurrencies) {
        this.$callback = callback;
        this.$customCurrencies = customCurrencies;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.$callback.invoke(this.$customCurrencies.get(((Number) obj).intValue()));
    }
}
