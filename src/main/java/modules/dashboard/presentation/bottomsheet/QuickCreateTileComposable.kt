/*
 * Composable function object that draws one tile by calling ModuleTile on the captured RowScope,
 * with the fragment in scope.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class QuickCreateTileComposable(val fragment: QuickCreateCustomizationFragment, val rowScope: RowScope, val index: Int, val title: String): @Composable ()-> Unit {
    @Composable
    override fun invoke() = with(fragment) { rowScope.ModuleTile(index, title) }
}
