/*
 * Shows the item details bottom sheet, passing the e-way bill's taxes, formatted taxable amount
 * and formatted total through its arguments bundle.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import android.os.Bundle
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheetFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillUiState

class ItemDetailsLambda(
    private val context: Context,
    private val uiState: EWayBillUiState
) : Function0<Unit> {
    override fun invoke() {
        val taxes = uiState.detailObj?.ewaybill
        // Returns without showing anything when the context is not a CreateEWayBillActivity,
        // because only that activity supplies the fragment manager here.
        val supportFragmentManager = (context as? CreateEWayBillActivity)?.supportFragmentManager ?: return
        val bundle = Bundle()
        // If detailObj or its ewaybill is null, all three keys are still put, with null values.
        bundle.putSerializable("taxes", taxes?.taxes)
        bundle.putString("taxable_amount", taxes?.taxableAmountFormatted)
        bundle.putString("total_amount", taxes?.totalFormatted)
        val bottomSheet = ItemDetailsBottomSheetFragment()
        bottomSheet.arguments = bundle
        bottomSheet.show(supportFragmentManager, "")
    }
}
