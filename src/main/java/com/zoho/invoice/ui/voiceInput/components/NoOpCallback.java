package com.zoho.invoice.ui.voiceInput.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a Function0 that does nothing and returns Unit, where a callback is required.
 */
public final class NoOpCallback implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
