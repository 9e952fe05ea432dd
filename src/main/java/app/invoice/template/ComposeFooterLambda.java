/*
 * Recomposition callback that calls BillToKt.BillToSection with the passed composer. It sets bit 0
 * of the captured changed flags (6 becomes 7) and passes the result through updateChangedFlags;
 * invoke's second argument is ignored.
 */
package app.invoice.template;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Re-runs the composable on recomposition.
public final class ComposeFooterLambda implements Function2 {
    public final int $$changed;

    public ComposeFooterLambda(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        BillToKt.BillToSection((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
