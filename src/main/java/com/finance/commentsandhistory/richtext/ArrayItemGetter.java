/*
 * Index callback over a captured ArrayList: it reads the element at the given index, which throws
 * IndexOutOfBoundsException when out of range, then returns null.
 */
package com.finance.commentsandhistory.richtext;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ArrayItemGetter implements Function1 {
    public final ArrayList $this_indexedItems;

    public ArrayItemGetter(ArrayList arrayList) {
        this.$this_indexedItems = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.$this_indexedItems.get(index);
        return null;
    }
}
