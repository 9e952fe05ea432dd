@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Re-runs CustomizeButton when its recompose scope is invalidated.
class DashboardComposableRetryLambda(
    private val quickCreateHandler: QuickCreateHandler,
    private val resetCard: Modifier,
    private val maxSwipe: MutableState<Boolean>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        quickCreateHandler.CustomizeButton(
            resetCard,
            maxSwipe)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, force: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, force)
}
