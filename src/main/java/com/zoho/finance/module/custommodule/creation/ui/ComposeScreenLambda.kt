/*
 * Restart lambda that calls one of two composables with captured values: branch 0 calls
 * HandleMenuActions with a view model and a bottom sheet state, and any other branch calls
 * ProgressInvoiceContent on a fragment with its state.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.modules.transactions.progressiveInvoice.ProgressiveInvoiceState
import components.BottomSheetState2

// branch picks which composable is recomposed with the captured receiver and argument.
class ComposeScreenLambda(
    val receiver: Any,
    val argument: Any,
    val changed: Int,
    val branch: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        when (branch) {
            // receiver and argument are cast for the branch, so they must match it or a
            // ClassCastException is thrown; bit 0 of the captured flags is set.
            0 -> HandleMenuActions(receiver as CustomFieldCreationViewModel, argument as BottomSheetState2, composer, updateChangedFlags(changed or 1))
            else -> (receiver as ConvertToProgressInvFragment).ProgressInvoiceContent(argument as ProgressiveInvoiceState, composer, updateChangedFlags(changed or 1))
        }
    }
}
