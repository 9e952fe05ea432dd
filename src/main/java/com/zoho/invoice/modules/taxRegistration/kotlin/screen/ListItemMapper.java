/*
 * Turns a numeric position into a mapped list element: it fetches the item at that index and
 * returns what the stored ItemMapper produces for it.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemMapper implements Function1 {
    public final ItemMapper mapper;
    public final List items;

    public ListItemMapper(ItemMapper itemMapper, List list) {
        this.mapper = itemMapper;
        this.items = list;
    }

    @Override
    public final Object invoke(Object index) {
        // The index arrives boxed as any Number and is narrowed with intValue before List.get.
        return this.mapper.invoke(this.items.get(((Number) index).intValue()));
    }
}
