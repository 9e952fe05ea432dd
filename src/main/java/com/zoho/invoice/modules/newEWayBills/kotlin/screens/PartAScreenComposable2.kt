package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import androidx.compose.material3.carousel.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

/**
 * Returns a recompose lambda that re-renders Part A with the captured arguments; the incoming
 * composer-supplied int is ignored.
 */
fun PartAScreenComposable2(
    viewModel: EWayBillViewModel,
    navigateToPartB: u_2,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderPartADisplay(viewModel, navigateToPartB, composer, updateChangedFlags(changed or 1))
}
