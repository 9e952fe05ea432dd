/*
 * No-argument action that does nothing and returns Unit, usable wherever a Function0 callback is
 * required.
 */
package com.zoho.invoice.compose.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyActionLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
