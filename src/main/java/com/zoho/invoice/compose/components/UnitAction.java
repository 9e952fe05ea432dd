/*
 * A no-argument callback that does nothing and returns Unit. It fits wherever a Function0 is
 * required but no action is wanted.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
