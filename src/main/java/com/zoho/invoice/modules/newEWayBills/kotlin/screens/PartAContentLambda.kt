package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Restart block for renderSubSupplyTypeField. It re-invokes with captured arguments, forcing the
 * low bit of the stored flags.
 */
class PartAContentLambda(
    private val changed: Int,
    private val context: Context,
    private val uiState: EWayBillUiState,
    private val viewModel: EWayBillViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        renderSubSupplyTypeField(RecomposeScopeImplKt.updateChangedFlags(changed or 1), context, composer, uiState, viewModel)
    }
}
