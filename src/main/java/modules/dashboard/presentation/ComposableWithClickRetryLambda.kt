@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Re-runs QuickCreateHeader when its recompose scope is invalidated.
class ComposableWithClickRetryLambda(
    private val quickCreateHandler: QuickCreateHandler,
    private val maxSwipe: Int,
    private val onResetClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit>{
    private val content: @Composable () -> Unit = {
        quickCreateHandler.QuickCreateHeader(
            maxSwipe,
            onResetClick)
    }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, force: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, force)
}
