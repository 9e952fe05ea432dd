package androidx.compose.foundation.text

import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.modules.invoice.InvoiceModuleEvents

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 6: the list's bulk action
 * bar approves the selected rows. Kind 5: the settings screen's users row opens the users list, marked as opened
 * from settings (ListFragment then opens a user's row as the user's screen and goes back to settings).
 */
class ApproveOrOpenUsersAction(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> ModuleNavigator.openModuleInPane(bundleOf("entity" to "users", "parent_module" to "settings"), "users", (target as SettingsFragment).mActivity)
            6 -> (target as InvoiceModuleEvents).onApprovalActionClicked("approve")
        }
    }
}
