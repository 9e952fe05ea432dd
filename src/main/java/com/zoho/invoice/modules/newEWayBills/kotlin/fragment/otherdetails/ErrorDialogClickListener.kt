package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.content.DialogInterface
import androidx.compose.runtime.State
import app.navigation.ModuleNavigator
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterUiState
import subscription.SubscriptionFragment

class ErrorDialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * kind 0 clears the error so the dialog is not raised again; any other kind opens the "home"
     * module from the subscription fragment.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // The error is cleared in place on the current state value rather than through a
                // new state; the e-way bill form keeps it in requestState, the transporter form in commonState.
                when (val state = (target as State<*>).value) {
                    is EWayBillUiState -> state.requestState.errorState = null
                    else -> (state as TransporterUiState).commonState.errorState = null
                }
            }
            else -> {
                val fragment = target as SubscriptionFragment
                ModuleNavigator.openModuleInPane(null, "home", fragment)
            }
        }
    }
}
