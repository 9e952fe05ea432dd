/*
 * Passes the transaction type picked in a filter result to the e-way bill view model as a
 * selection event.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ewaybill.EWayBillEvent

class TransactionTypeResultListener(private val activity: CreateEWayBillActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Results under any other request key are ignored.
        when (requestKey) {
            "transaction_type_result" -> {
                // A missing selectedFilter is sent as an empty string.
                activity.viewModel.onEvent(EWayBillEvent.TransactionTypeSelected(result.getString("selectedFilter") ?: ""), false)
            }
        }
    }
}
