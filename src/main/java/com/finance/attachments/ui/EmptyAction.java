/*
 * No-argument callback that does nothing and returns Unit, for places needing a no-op action.
 */
package com.finance.attachments.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
