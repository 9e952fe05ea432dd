/*
 * Wraps DropdownMenuPositionProvider.a as a Function2 taking two IntRect values, passed in the
 * given order, and returning its result.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.unit.IntRect;

import kotlin.jvm.functions.Function2;

public final class v0_2 implements Function2 {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object bounds, Object otherBounds) {
        return DropdownMenuPositionProvider.a((IntRect) bounds, (IntRect) otherBounds);
    }
}
