/*
 * Casts its two arguments to SaverScope and SaveableStateHolderImpl, then returns what
 * SaveableStateHolderImpl.d gives for them.
 */
package androidx.compose.runtime.saveable;

import kotlin.jvm.functions.Function2;

public final class k_2 implements Function2 {
    @Override
    public final Object invoke(Object scope, Object value) {
        return SaveableStateHolderImpl.d((SaverScope) scope, (SaveableStateHolderImpl) value);
    }
}
