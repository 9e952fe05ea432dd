/*
 * Re-runs renderEWayBillDetails with the view model and state it captured, as a (Composer, Int)
 * function that a recompose scope can call again.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

class EWayBillDetailsRecomposer(
    private val viewModel: EWayBillViewModel,
    private val uiState: EWayBillUiState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags passed in are ignored; the captured ones go on with their lowest bit set.
        renderEWayBillDetails(viewModel, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    }
}
