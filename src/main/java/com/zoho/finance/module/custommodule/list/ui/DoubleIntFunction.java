/*
 * Stateless Kotlin one-argument function that doubles an integer, shared through a single
 * instance.
 */
package com.zoho.finance.module.custommodule.list.ui;

import kotlin.jvm.functions.Function1;

/** Returns twice the given value. */
public final class DoubleIntFunction implements Function1<Number, Integer> {
    public static final DoubleIntFunction INSTANCE = new DoubleIntFunction();

    @Override
    public Integer invoke(Number i) {
        // A non-integer Number is truncated first, so 2.7 gives 4, and large values wrap on int
        // overflow.
        return i.intValue() * 2;
    }
}
