/*
 * Function that reads the list element at the given index and returns null; an out-of-range index
 * makes get throw.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        this.items.get(((Number) obj).intValue());
        return null;
    }
}
