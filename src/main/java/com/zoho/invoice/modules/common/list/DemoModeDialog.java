/*
 * Implements Kotlin's Function0 so it can be passed where a Unit-returning lambda is expected;
 * calling it has no effect beyond returning Unit.INSTANCE.
 */
package com.zoho.invoice.modules.common.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-op callback.
public final class DemoModeDialog implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
