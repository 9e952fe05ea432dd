/*
 * Checks an index against the list and always returns null.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class NullItemFunction implements Function1 {
    public final ArrayList items;

    public NullItemFunction(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The looked-up item is discarded. The get still throws IndexOutOfBoundsException for an
        // index outside the list.
        this.items.get(((Number) obj).intValue());
        return null;
    }
}
