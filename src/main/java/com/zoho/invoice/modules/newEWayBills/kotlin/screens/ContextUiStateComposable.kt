/*
 * Returns a recompose lambda that runs renderLocationIfEnabled inside the supplied composer, using
 * the captured context and UI state.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

/**
 * The lambda's own Int is ignored. The captured changed flags, with the lowest bit set, go through
 * updateChangedFlags instead.
 */
fun ContextUiStateComposable(
    context: Context,
    uiState: EWayBillUiState,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    // The composable call is handed the composer through its (Composer, Int) form.
    val content: @Composable () -> Unit = { renderLocationIfEnabled(context, uiState) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
