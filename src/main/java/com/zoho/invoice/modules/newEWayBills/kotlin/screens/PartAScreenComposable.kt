package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Restart block that re-invokes renderCustomerNameField with the captured arguments. The incoming
 * flags are ignored in favour of the stored ones.
 */
class PartAScreenComposable(
    private val changed: Int,
    private val context: Context,
    private val uiState: EWayBillUiState,
    private val viewModel: EWayBillViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The low bit is always forced on before updateChangedFlags adjusts the captured flags for
        // this re-invocation.
        renderCustomerNameField(RecomposeScopeImplKt.updateChangedFlags(changed or 1), context, composer, uiState, viewModel)
    }
}
