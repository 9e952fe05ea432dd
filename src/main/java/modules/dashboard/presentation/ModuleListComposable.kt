/*
 * Holds the arguments from the original QuickCreateContent call so the recompose scope can replay
 * that call with the composer it supplies. The force argument of invoke is not forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import quickcreate.QuickCreateItem

// Re-runs QuickCreateContent when its recompose scope is invalidated.
class ModuleListComposable(
    val handlerInstance: QuickCreateHandler,
    val selectedModules: java.util.ArrayList<QuickCreateItem>,
    val unselectedModules: java.util.ArrayList<QuickCreateItem>,
    val maxSwipe: MutableState<Boolean>,
    val offsetX: Float,
    val hideCustomize: MutableState<Boolean>,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // updateChangedFlags(changed or 1) keeps the caller's change bits and sets the lowest bit.
        // The Compose runtime treats that bit as a forced recomposition, so the call is not
        // skipped.
        handlerInstance.QuickCreateContent(
            selectedModules,
            unselectedModules,
            maxSwipe,
            offsetX,
            hideCustomize,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
