package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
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
        // The composable call is handed the composer through its (Composer, Int) form.
        val content: @Composable () -> Unit = { renderCustomerNameField(context, uiState, viewModel) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
    }
}
