/*
 * Composable function object that calls SelectionSheet on the captured BoxScope with the dashboard
 * state, resolved with the fragment in scope.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import quickcreate.DashboardUiState

class BottomLayoutComposable(val fragment: QuickCreateCustomizationFragment, val boxScope: BoxScope, val uiState: DashboardUiState): @Composable() ()-> Unit {
    @Composable
    override fun invoke() = with(fragment) { boxScope.SelectionSheet(uiState) }

}
