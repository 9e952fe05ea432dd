/*
 * Click handler for a module row. It flips the item's shared selection flag, unless that would
 * select a fifth module, in which case it shows a toast and leaves the state unchanged.
 */
package modules.dashboard.presentation.bottomsheet

import android.widget.Toast
import com.zoho.zsm.R
import quickcreate.DashboardUiState
import quickcreate.QuickCreateItem

class ToggleModuleAction(val item: QuickCreateItem, val uiState: DashboardUiState, val fragment: QuickCreateCustomizationFragment): ()-> Unit {
    override fun invoke() {
        // Selecting a new module is refused once four are already selected
        if (!item.isSelected.value) {
            val selectedModuleCount = uiState.items.filter { it.isSelected.value }.size
            if (selectedModuleCount >= 4) {
                Toast.makeText(fragment.getMActivity(), fragment.getString(R.string.zb_quick_create_max_error), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Deselecting is never blocked, because the limit check runs only when turning a module
        // on.
        item.isSelected.value = !item.isSelected.value
    }

}
