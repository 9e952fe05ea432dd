/*
 * Returns a recompose lambda that, depending on kind, re-renders either the view-model-backed
 * e-way bill UI or a FilterDialog. Each branch casts the three untyped arguments to what it needs.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import filter.FilterDialog
import filter.ui.FilterItem

fun SwitchComposable(
    first: Any?,
    second: Any?,
    third: Any?,
    kind: Int,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    when (kind) {
        // Kind 0 expects a Context, an EWayBillViewModel and an EWayBillUiState, in that order. A
        // wrong type throws ClassCastException on recomposition.
        0 -> {
            val context = first as Context
            val mEWayBillViewModel = second as EWayBillViewModel
            val uiState = third as EWayBillUiState
            renderUiStateWithViewModel(updateChangedFlags(changed or 1), context, composer, uiState, mEWayBillViewModel)
        }
        else -> {
            // Every other kind expects a FilterItem, a dismiss callback and a selection callback.
            val filterItem = first as FilterItem
            val onDismiss = second as () -> Unit
            val onFilterSelected = third as (Any) -> Unit
            FilterDialog(filterItem, onDismiss, onFilterSelected, composer, updateChangedFlags(changed or 1))
        }
    }
}
