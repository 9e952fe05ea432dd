/*
 * Returns a click action that selects "regular": it reports it through the callback first, then
 * sets it as the view model's vehicle type.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel

fun RegularOptionSelectedAction(
    onOptionSelected: (String) -> Unit,
    mEWayBillViewModel: EWayBillViewModel
): Function0<Unit> = {
    
    onOptionSelected("regular")
    
    // Notify view model of changes
    mEWayBillViewModel.updateVehicleType("regular")
}
