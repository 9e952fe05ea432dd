/*
 * Looks up an item by index in a captured list and returns null.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1 {

    public final List items;

    public ListIndexAction(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int index = ((Number) indexArg).intValue();
        // The element is discarded; an index outside 0 to size-1 throws IndexOutOfBoundsException.
        this.items.get(index);
        return null;
    }
}
