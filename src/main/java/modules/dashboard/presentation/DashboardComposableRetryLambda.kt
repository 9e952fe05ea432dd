@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Re-runs CustomizeButton when its recompose scope is invalidated.
class DashboardComposableRetryLambda(
    private val quickCreateHandler: QuickCreateHandler,
    private val resetCard: Modifier,
    private val maxSwipe: MutableState<Boolean>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Setting bit 1 of the changed flags forces recomposition instead of skipping; force is
     * ignored.
     */
    override fun invoke(composer: Composer, force: Int) {
        quickCreateHandler.CustomizeButton(
            resetCard,
            maxSwipe,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
