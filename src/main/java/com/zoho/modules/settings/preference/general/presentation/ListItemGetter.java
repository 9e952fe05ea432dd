/*
 * Function that takes a Number, reads the list at its int value, and returns null whatever the
 * element is. An index outside the list throws from List.get.
 */
package com.zoho.modules.settings.preference.general.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final List items;

    public ListItemGetter(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.items.get(intValue);
        return null;
    }
}
