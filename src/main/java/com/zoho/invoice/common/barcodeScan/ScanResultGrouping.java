/*
 * Adapts a list to Kotlin's Grouping with each element as its own key, so equal results fall into
 * one group. For example, counting each group of [a, b, a] gives a→2 and b→1.
 */
package com.zoho.invoice.common.barcodeScan;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.Grouping;

public final class ScanResultGrouping implements Grouping {
    public final Iterable items;

    public ScanResultGrouping(ArrayList items) {
        this.items = items;
    }

    @Override // kotlin.collections.Grouping
    public final Object keyOf(Object element) {
        return element;
    }

    @Override // kotlin.collections.Grouping
    public final Iterator sourceIterator() {
        return this.items.iterator();
    }
}
