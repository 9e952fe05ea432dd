/*
 * A one-argument function that looks up the list element at a numeric index, discards it and
 * returns null.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemNoOp implements Function1 {
    public final List items;

    public ListItemNoOp(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object index) {
        // The lookup still runs, so List.get's range check applies to the index.
        this.items.get(((Number) index).intValue());
        return null;
    }
}
