package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Restart block for the sub supply type description field (renderSubSupplyTypeDescField). It re-invokes with captured arguments, forcing the
 * low bit of the stored flags.
 */
class PartAContentLambda(
    private val changed: Int,
    private val context: Context,
    private val uiState: EWayBillUiState,
    private val viewModel: EWayBillViewModel
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { renderSubSupplyTypeDescField(context, uiState, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
