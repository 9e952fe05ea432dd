package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

// Looks up the item at the given index; every item maps to null.
public final class ListIndexLookup implements Function1 {
    public final ArrayList items;

    public ListIndexLookup(ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int intValue = ((Number) indexArg).intValue();
        // An index outside the list throws IndexOutOfBoundsException even though the item itself
        // is discarded.
        items.get(intValue);
        return null;
    }
}
