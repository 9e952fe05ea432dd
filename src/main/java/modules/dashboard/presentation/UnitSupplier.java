/*
 * No-argument Kotlin function that does nothing and returns Unit, usable as an empty callback.
 */
package modules.dashboard.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
