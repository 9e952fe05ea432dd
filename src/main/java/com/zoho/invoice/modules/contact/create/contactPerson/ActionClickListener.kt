/*
 * Handles clicks for two screens, chosen by the type code. Type 0 asks the contact person form's
 * activity to confirm leaving. Any other type reads the expiry date from a share screen and
 * requests a public invoice link that expires then. The fragment is cast to the screen that
 * matches the type, so a fragment of the wrong kind makes the cast throw.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import app.common2.ShareInvoiceFragment

class ActionClickListener(private val type: Int, private val fragment: Fragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val contactPersonFragment = fragment as AddContactPersonFragment
                contactPersonFragment.mActivity.showExitConfirmationDialog(ExitConfirmationCallback(contactPersonFragment))
            }
            else -> {
                val expiryDateLayout = fragment as ShareInvoiceFragment
                // An empty date field gives an empty string rather than null before conversion.
                val datepickerselector = expiryDateLayout.binding?.fromDateLayout?.dateText?.text?.toString() ?: ""

                // Converts the shown date from the organisation's date format into the standard
                // form that the request's expiry_time parameter takes.
                val standardDate = InvoiceDateUtil.getStandardDate(
                    datepickerselector,
                    expiryDateLayout.presenter?.let { PreferenceUtil.getOrgDateFormat(it.mSharedPreference) }.toString()
                )
                val presenter = expiryDateLayout.presenter
                if (presenter != null) {
                    presenter.mView?.showProgressBar(true)
                    val url =
                        "&transaction_id=" + presenter.shareId + "&transaction_type=invoice&link_type=public" + "&expiry_time=" + standardDate
                    // The progress bar stays visible until the response handler deals with this
                    // request.
                    presenter.mAPIRequestController.sendGETRequest(659, additionalParams = url)
                }
            }
        }

    }

}
