/*
 * Returns a recompose lambda that re-renders renderActivityViewModel with the captured context,
 * view model and UI state, and ignores the Int it is given.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

fun ActivityViewModelComposable(
    mActivity: Context,
    mEWayBillViewModel: EWayBillViewModel,
    uiState: EWayBillUiState,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderActivityViewModel(
        updateChangedFlags(changed or 1),
        mActivity,
        composer,
        uiState,
        mEWayBillViewModel
    )
}
