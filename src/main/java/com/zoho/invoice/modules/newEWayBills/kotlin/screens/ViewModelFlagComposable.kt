package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Recompose lambda that re-renders the flag section with the captured view model and enabled
 * state.
 */
fun ViewModelFlagComposable(
    mEWayBillViewModel: EWayBillViewModel,
    enabled: Boolean,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderViewModelFlag(mEWayBillViewModel, enabled, composer, updateChangedFlags(changed or 1))
}
