/*
 * Index-to-element function that takes a Number, reads the list at its int value, casts the
 * element to Double and returns it. An index outside the list throws from List.get.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.foundation.gestures.d2_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DoubleListItemGetter implements Function1 {
    public final List items;

    public DoubleListItemGetter(d2_2 switchFunction, List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        Double d = (Double) this.items.get(intValue);
        // Unboxing makes a null element throw NullPointerException here instead of being returned.
        d.doubleValue();
        return d;
    }
}
