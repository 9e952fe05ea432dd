@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package modules.dashboard.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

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
    /**
     * The stored changed flags with bit 1 set force the tile to recompose; force is ignored.
     */
    override fun invoke(composer: Composer, force: Int) {
        quickCreateHandler.QuickCreateTile(
            this.rowScope,
            this.i,
            this.item,
            this.onClickInvoker,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
