/*
 * Adapts BaseActivity.provideSecondValue to Kotlin's Function0, so each invoke call returns that
 * static method's current result.
 */
package com.zoho.invoice.base;

import kotlin.jvm.functions.Function0;

public final class BaseActivitySecondProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BaseActivity.provideSecondValue();
    }
}
