/*
 * Builds a (Composer, Int) function that draws UpdatePartADisplay with the captured view model and
 * part B callback, for a recompose scope to call again.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * The returned lambda drops its own flags and passes the captured ones with their lowest bit set.
 */
fun PartADisplayRecomposer(
    viewModel: EWayBillViewModel,
    navigateToPartB: () -> Unit,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    val content: @Composable () -> Unit = { UpdatePartADisplay(viewModel, navigateToPartB) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
