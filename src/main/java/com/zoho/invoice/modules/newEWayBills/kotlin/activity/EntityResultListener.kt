/*
 * Routes a picked entity back into the e-way bill view model: a customer pick selects the
 * customer, and any other pick loads e-way bill details for the chosen transaction.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.activity

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import dialog.BundleKeys
import ewaybill.EWayBillEvent

class EntityResultListener(private val activity: CreateEWayBillActivity) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val entity = result.getString("entity")
        // Missing contact name or id become empty strings rather than null.
        if (entity == "customer_name_field") {
            activity.viewModel.onEvent(
                EWayBillEvent.CustomerSelected(
                    result.getString("contact_name") ?: "",
                    result.getString("contact_id") ?: "",
                ),
                false,
            )
        } else {
            // Any entity other than a customer pick, including a missing one, fetches details by
            // transaction id.
            activity.viewModel.fetchEWayBillDetails(
                result.getString("transaction_id"),
                when (entity) {
                    "invoice_number_field" -> "invoice"
                    "credit_number_field" -> "creditnote"
                    "delivery_number_field" -> BundleKeys.DELIVERY_ENTITY
                    else -> "invoice"
                },
                "",
            )
        }
    }
}
