/*
 * Index callback that reads the captured list at that index, throwing on an invalid index, and
 * returns null whatever the element.
 */
package com.finance.attachments.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
