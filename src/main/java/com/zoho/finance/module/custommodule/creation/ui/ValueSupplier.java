/*
 * Supplies a value chosen by id: 0 gives a fresh empty LinkedHashMap on every call, keeping
 * insertion order, and any other id gives Unit, so id 5 returns Unit.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0<Object> {

    public final int id;

    public ValueSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new LinkedHashMap<Object, Object>();
            default:
                return Unit.INSTANCE;
        }
    }
}
