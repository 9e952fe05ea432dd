/*
 * Maps an index to null for every item of the held list, while still reading that position first.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemAccessorFunction implements Function1 {
    public final List items;

    public ListItemAccessorFunction(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object value) {
        int index = ((Number) value).intValue();
        // List.get runs even though its result is unused, so an index outside 0 to size minus 1
        // throws instead of returning null.
        this.items.get(index);
        // No specific value for the item
        return null;
    }
}
