/*
 * Returns a click action that opens LocationBottomSheet and hands it the e-way bill's current
 * location id under the key location_id.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import android.os.Bundle
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.LocationBottomSheet
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

fun LocationBottomSheetOpener(
    context: Context,
    uiState: EWayBillUiState,
): Function0<Unit> {

    return {
        // This is null if the detail object, its ewaybill or the location id is missing, and that
        // null is still put in the bundle.
        val locationId = uiState.ewayBillDetailObj?.ewaybill
            ?.locationId

        // Nothing happens unless the context is a CreateEWayBillActivity that has a fragment
        // manager.
        val activity = context as? CreateEWayBillActivity
        val supportFragmentManager = activity?.supportFragmentManager

        if (supportFragmentManager != null) {

            val bundle = Bundle().apply {
                putString("location_id", locationId)
            }

            val locationBottomSheet = LocationBottomSheet().apply {
                arguments = bundle
            }

            locationBottomSheet.show(supportFragmentManager, "")
        }
    }
}
