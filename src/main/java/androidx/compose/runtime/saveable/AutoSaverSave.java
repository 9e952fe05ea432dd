package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

/**
 * Function2 that casts only the scope argument; the value is passed to the auto saver as is.
 */
public final class AutoSaverSave implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaverKt.autoSaver().save((SaverScope) scope, value);
    }
}
