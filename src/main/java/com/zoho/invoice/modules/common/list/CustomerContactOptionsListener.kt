/*
 * Handles taps on a customer's more-action options, choosing the action by the clicked view's id:
 * 0 opens the email screen, 1 posts a statement result to the parent list, 2 toggles the contact's
 * status, and 3 sends another contacts request. Only the email branch uses the customer passed in;
 * the other branches read the customer held by the fragment's presenter. Branches 2 and 3 show
 * progress first, then send through the presenter's request controller, and send nothing if
 * presenter is null.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import dialog.BundleKeys

class CustomerContactOptionsListener(val fragment: EntityMoreActionFragment, val customer: CustomersList?): View.OnClickListener {
    override fun onClick(v: View?) {
        val contactId = customer?.contact_id
        val contactName = customer?.contact_name
        // v must not be null, or the !! throws NullPointerException before any branch runs.
        when(v!!.id) {
            1 -> {
                val bundle = Bundle()
                bundle.putBoolean("contact_statement_fragment", true)
                bundle.putSerializable(BundleKeys.CONTACT_KEY, fragment.presenter?.customer)
                // The parent list receives this under the "_list_fragment" key and opens the
                // statement screen for the customer under CONTACT_KEY, taken from the presenter,
                // not the constructor argument.
                fragment.parentFragmentManager.setFragmentResult("_list_fragment", bundle)
                fragment.dismiss()
            }
            2 -> {
                fragment.showProgress()
                // Toggles the contact between active and inactive
                if (fragment.presenter?.customer?.status == "active") {
                    fragment.presenter?.let { presenter ->
                        val map = hashMapOf<String, Any>("status" to "inactive")
                        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 442,
                            presenter.customer?.contact_id ?: "", "", action = "inactive", dataHash = map, module = "contacts")
                    }
                } else {
                    fragment.presenter?.let { presenter ->
                        val map = hashMapOf<String, Any>("status" to "active")
                        ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 442,
                            presenter.customer?.contact_id ?: "", "", action = "active", dataHash = map, module = "contacts")
                    }
                }
            }
            3 -> {
                fragment.showProgress()
                fragment.presenter?.let { presenter ->
                    val map = HashMap<String, Any?>()
                    map["entity_id"] = presenter.customer?.contact_id
                    map["entity"] = presenter.entity
                    ApiRequestHelper.sendRequest(presenter.mAPIRequestController, 420,
                        presenter.customer?.contact_id ?: "", dataHash = map, module = "contacts")
                }
            }
            0 -> {
                val intent = Intent(fragment.mActivity, EmailTransactionActivity::class.java)
                intent.putExtra("entity", "customers")
                intent.putExtra("entity_id",contactId)
                intent.putExtra("contact_name",contactName)
                fragment.startActivity(intent)
            }
            else -> Bundle()
        }
    }
}
