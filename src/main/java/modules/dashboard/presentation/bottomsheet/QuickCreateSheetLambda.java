/*
 * Outer composable lambda for the quick-create sheet: it wraps a QuickCreateContentLambda for the
 * same fragment inside the theme's SurfaceComponent, so the fragment's Content is drawn on the
 * themed surface.
 */
package modules.dashboard.presentation.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.ComposeTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickCreateSheetLambda implements Function2 {
    public final QuickCreateCustomizationFragment fragment;

    public QuickCreateSheetLambda(QuickCreateCustomizationFragment quickCreateCustomizationFragment) {
        this.fragment = quickCreateCustomizationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Same skip test as the content lambda: the surface is reused only when (changed & 11) ==
        // 2 and the composer reports skipping.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberComposableLambda keeps one content lambda across recompositions instead of
            // building a new wrapper on each pass.
            ComposeTheme.INSTANCE.SurfaceComponent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1183029641, true, new QuickCreateContentLambda(this.fragment), composer, 54), composer, 48);
        }
        return Unit.INSTANCE;
    }
}
