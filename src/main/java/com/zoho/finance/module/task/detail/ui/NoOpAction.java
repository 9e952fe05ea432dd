/*
 * Zero-argument Kotlin callback that does nothing and returns Unit when invoked.
 */
package com.zoho.finance.module.task.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
