/*
 * Returns its argument unchanged; unboxing a null argument throws NullPointerException first.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import kotlin.jvm.functions.Function1;

public final class IntegerIdentityMapper implements Function1<Integer, Integer> {
    @Override
    public final Integer invoke(Integer p1) {
        p1.intValue();
        return p1;
    }

}
