/*
 * Maps a list position to the callback's result for the item at that position.
 */
package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui;

import com.zoho.finance.module.task.creation.ui.TaskCreateCallback;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final TaskCreateCallback transform;
    public final ArrayList items;

    public IndexedItemMapper(TaskCreateCallback taskCreateCallback, ArrayList arrayList) {
        this.transform = taskCreateCallback;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Number. An index outside 0 to size-1 throws
        // IndexOutOfBoundsException before the callback runs.
        return this.transform.invoke(this.items.get(((Number) obj).intValue()));
    }
}
