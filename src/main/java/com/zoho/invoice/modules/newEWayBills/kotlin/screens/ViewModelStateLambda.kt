/*
 * Restart block that re-invokes renderEWayBillSection with the captured view model and UI state.
 * It passes the given composer and the captured changed flags, with the low bit set, through
 * updateChangedFlags.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

class ViewModelStateLambda(
    private val viewModel: EWayBillViewModel,
    private val uiState: EWayBillUiState,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        renderEWayBillSection(viewModel, uiState, composer, RecomposeScopeImplKt.updateChangedFlags(changed or 1))
    }
}
