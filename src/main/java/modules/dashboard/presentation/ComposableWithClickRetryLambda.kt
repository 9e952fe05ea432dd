@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs QuickCreateHeader when its recompose scope is invalidated.
class ComposableWithClickRetryLambda(
    private val quickCreateHandler: QuickCreateHandler,
    private val maxSwipe: Int,
    private val onResetClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit>{
    /**
     * Bit 1 in the changed flags forces the header to recompose; the force argument is unused.
     */
    override fun invoke(composer: Composer, force: Int){
        quickCreateHandler.QuickCreateHeader(
            maxSwipe,
            onResetClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
