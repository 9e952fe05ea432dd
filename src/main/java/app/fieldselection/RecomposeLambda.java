/*
 * Re-runs the EmptyState composable when Compose recomposes its scope, reusing the change flags
 * captured at construction.
 */
package app.fieldselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
  public final int $$changed;

  public RecomposeLambda(final int $$changed) {
    this.$$changed = $$changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    // OR-ing in 1 sets the lowest flag bit; the flags passed in at call time are unboxed and not
    // used.
    FieldSelectionKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    return Unit.INSTANCE;
  }
}
