/*
 * Restart lambda for a single tile. It captures the handler, the RowScope receiver, the index, the
 * item text and the click callback, so this one tile can be composed again on its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Re-runs QuickCreateTile when its recompose scope is invalidated.
class QuickCreateTileComposable(
    private val quickCreateHandler: QuickCreateHandler,
    private val rowScope: RowScope,
    private val i: Int,
    private val item: String,
    private val onClickInvoker: Function0<Unit>,
    private val changed: Int
) :
    Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        with(quickCreateHandler) {
            rowScope.QuickCreateTile(
                this@QuickCreateTileComposable.i,
                this@QuickCreateTileComposable.item,
                this@QuickCreateTileComposable.onClickInvoker
            )
        }
    }

    /**
     * The composer and force values go unchanged into the compiled (Composer, Int) form of the
     * content lambda.
     */
    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, force: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, force)
}
