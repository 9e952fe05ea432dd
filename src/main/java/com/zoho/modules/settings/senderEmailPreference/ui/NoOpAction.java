/*
 * Zero-argument callback that does nothing and returns Unit, for places that require a handler but
 * need no action.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
