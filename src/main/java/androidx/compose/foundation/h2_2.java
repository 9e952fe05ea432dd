/*
 * Save side of a ScrollState saver: given the saver scope and a state, it returns what
 * ScrollState.b produces.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function2;

public final class h2_2 implements Function2 {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaverScope Saver = (SaverScope) obj;
        ScrollState it = (ScrollState) obj2;
        return ScrollState.b(Saver, it);
    }
}
