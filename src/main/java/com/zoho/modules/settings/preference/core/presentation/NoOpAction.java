/*
 * Zero-argument action that does nothing and returns Unit, for places that require a callback but
 * need no work.
 */
package com.zoho.modules.settings.preference.core.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
