/*
 * Composable lambda that draws the quick-create customization fragment's Content, or skips its
 * group when recomposition can reuse the previous output.
 */
package modules.dashboard.presentation.bottomsheet;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickCreateContentLambda implements Function2 {
    public final QuickCreateCustomizationFragment fragment;

    public QuickCreateContentLambda(QuickCreateCustomizationFragment quickCreateCustomizationFragment) {
        this.fragment = quickCreateCustomizationFragment;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Example: changed 2 gives 2 & 11 = 2, so with a skipping composer the group is skipped;
        // changed 3 gives 3 & 11 = 3, so Content runs again.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            fragment.Content(composer, 8);
        }
        return Unit.INSTANCE;
    }
}
