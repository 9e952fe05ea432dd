/*
 * Composable function object that renders the fragment's ModuleList for the captured dashboard
 * state.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.runtime.Composable
import quickcreate.DashboardUiState

class UiStateComposable(val fragment: QuickCreateCustomizationFragment, val uiState: DashboardUiState): @Composable() ()-> Unit {
    @Composable
    override fun invoke() = fragment.ModuleList(uiState)

}
