/*
 * Turns AccessibilityUtilKt.f into a Function3 of scope, measurable and constraints, the shape of
 * a Compose layout measure lambda; arguments of other types fail at the casts.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class i_2 implements Function3 {

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object measurable, Object constraints) {
        return AccessibilityUtilKt.f((MeasureScope) scope, (Measurable) measurable, (Constraints) constraints);
    }
}
