package com.zoho.invoice.common.barcodeScan;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.Grouping;

/**
 * Groups scan results with each element serving as its own key, so identical elements end up
 * together.
 */
public final class ScanResultGrouping implements Grouping {
    public final Iterable items;

    public ScanResultGrouping(ArrayList items) {
        this.items = items;
    }

    @Override // kotlin.collections.Grouping
    public final Object keyOf(Object element) {
        // The cast throws ClassCastException when an element is not an ApiRequestHelper.
        return (ApiRequestHelper) element;
    }

    @Override // kotlin.collections.Grouping
    public final Iterator<ApiRequestHelper> sourceIterator() {
        return this.items.iterator();
    }
}
