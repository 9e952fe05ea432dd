/*
 * Handles one of four click actions, chosen by actionType, with target cast to the type each
 * action needs. These actions send an organization request for the tapped row, start signup with
 * the contact's primary phone, remove a transaction line item, or dismiss the contact person
 * selector.
 */
package com.zoho.invoice.launcher

import android.view.View
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import communication.ui.ContactPersonSelectorFragment
import dialog.BundleKeys

class DispatchClickListener(
    @JvmField val target: Any,
    @JvmField val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val activity = target as OtherAppOrganizationsActivity
                // The clicked view must be non-null and carry an Int tag that indexes orgList. An
                // index outside the list throws. A null list, or a null entry, sends an empty
                // company ID.
                val intValue = v!!.tag as Int
                // The trailing number is the mask of defaulted arguments
                ApiRequestHelper.sendRequest(
                    activity.apiController,
                    405,
                    activity.orgList?.get(intValue)?.companyID ?: ""
                )
            }
            1 -> {
                val fragment = target as ContactOtherDetailsFragment
                val phone = fragment.mPresenter.contactDetails?.getPrimaryDetails(BundleKeys.PHONE_DETAIL_KEY)
                // If the contact has no primary phone, the click does nothing.
                if (phone != null) {
                    fragment.handleSignupClick(phone)
                }
            }
            2 -> {
                val fragment = target as BaseTransactionsFragment
                // The clicked view itself is passed so the fragment can tell which line item it
                // belongs to.
                fragment.removeLineItem(v!!)
            }
            else -> {
                val fragment = target as ContactPersonSelectorFragment
                fragment.dismiss()
            }
        }
    }
}
