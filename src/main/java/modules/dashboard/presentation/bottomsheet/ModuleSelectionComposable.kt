/*
 * Composable function object that bundles one module row's position, name, shared selection flag
 * and toggle action, and forwards them to the fragment's ModuleRow.
 */
package modules.dashboard.presentation.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ModuleSelectionComposable(val fragment: QuickCreateCustomizationFragment, val index: Int, val moduleName: String, val isSelected: MutableState<Boolean>, val onClick: ToggleModuleAction): @Composable ()-> Unit {
    @Composable
    override fun invoke() = fragment.ModuleRow(index, moduleName, isSelected, onClick)

}
