package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Recompose lambda that re-renders the distance auto-calculation switch (distanceCalcToggle) with
 * the captured view model and enabled state.
 */
fun ViewModelFlagComposable(
    mEWayBillViewModel: EWayBillViewModel,
    enabled: Boolean,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    // The composable call is handed the composer through its (Composer, Int) form.
    val content: @Composable () -> Unit = { distanceCalcToggle(mEWayBillViewModel, enabled) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changed or 1))
}
