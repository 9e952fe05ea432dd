package androidx.window.core

import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo

import modules.product.create.CreatePlanActivity

import supply.CurrencySelectionHandler

class DelegatingFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Returns the delegate's result; side-effect-only branches return Unit, and kind 4 may return
     * null if the binding is unbound.
     */
    override fun invoke(): Any? =
        when (kind) {
            2 -> {
                val viewModel = target as ContactsPreferenceViewModel
                // Custom fields are loaded from the local database rather than the network.
                viewModel.fetchCustomFields(PreferenceRepo.GetCustomFieldData.FROM_DB)
                Unit
            }
            4 -> (target as CurrencySelectionHandler).binding?.summaryLayout
            else -> {
                val activity = target as CreatePlanActivity
                // Shows the exit confirmation rather than closing directly; the event handler
                // receives the result.
                activity.showExitConfirmationDialog(activity.eventHandler)
                Unit
            }
        }
}
