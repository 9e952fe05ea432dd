package androidx.compose.foundation.text

import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.modules.invoice.InvoiceModuleEvents

/**
 * One no-argument callback; kind picks the behaviour on target. Kind 6: the list's bulk action
 * bar approves the selected rows. Kind 5: the settings screen's users row opens the users list.
 */
class q4_2(val target: Any, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> ModuleNavigator.openModuleInPane(null, "users", (target as SettingsFragment).mActivity)
            6 -> (target as InvoiceModuleEvents).onApprovalActionClicked("approve")
        }
    }
}
