/*
 * One click listener serves several screens: the constructor's type picks the branch and what
 * target is cast to, so type and target must be passed as a matching pair or the cast throws
 * ClassCastException. Type 0 asks a settings fragment for confirmation. Type 1 checks or unchecks
 * every box of a contact section. Type 2 validates and posts an invoice cancellation. Type 3 saves
 * the address fields and posts them for validation. Any other type calls target as a (String,
 * View) function with "batches".
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import com.zoho.finance.module.task.list.ui.list.DialogActionCallback
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.contact.ContactCommunicationSection
import cancellation.CancelInvoiceFragment
import app.address3.AddressFragment
import java.util.HashMap

class StartupSaveAndValidateClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val fragment = target as SettingsFragment
                // The confirmation gets a callback that carries action code 1 and the same
                // fragment.
                BaseFragment.showConfirmationDialog(fragment, DialogActionCallback(1, fragment))
            }
            1 -> {
                val section = target as ContactCommunicationSection
                val checkBoxes2 = section.checkBoxes
                val contactPersons = section.contactPersons
                // toggles all boxes off when every contact is already checked
                if (contactPersons != null && section.checkedCount == contactPersons.size) {
                    // Example: with 3 contacts and a checkedCount of 3, every box is unchecked. A
                    // checkedCount of 2, or a null contact list, checks every box instead.
                    for (box in checkBoxes2) {
                        box.isChecked = false
                    }
                } else {
                    for (box in checkBoxes2) {
                        box.isChecked = true
                    }
                }
            }
            2 -> {
                val fragment = target as CancelInvoiceFragment
                // A blank date shows the date error and stops before any request. A null binding
                // or text makes the comparison false, so the code falls through.
                if (fragment.binding?.dateLayout?.dateText?.text?.toString()?.isBlank() == true) {
                    fragment.binding?.dateError?.visibility = View.VISIBLE
                    return
                }
                val enteredReason = fragment.binding?.reasonInput?.text?.toString()
                // Only a non-null reason that StringUtils reports as empty is rejected here. A
                // null reason passes this check and is stopped by the null return below.
                if (enteredReason != null && !StringUtils.isNotEmpty(enteredReason)) {
                    fragment.binding?.reasonInput?.requestFocus()
                    fragment.binding?.reasonInput?.error = fragment.getString(R.string.cancel_invoice_enter_reason)
                    return
                }
                val reason = fragment.binding?.reasonInput?.text?.toString()
                val cancellationDate = fragment.binding?.dateLayout?.dateText?.text?.toString()
                // Both texts are read again so they are known to be non-null before the query is
                // built. Without a binding, nothing is sent.
                if (reason == null || cancellationDate == null) {
                    return
                }
                // A missing presenter ends the click without any request or message.
                val presenterCancelInvoice = fragment.presenter ?: return
                // The date is converted by InvoiceDateUtil from the date format stored in the
                // presenter's shared preferences. The reason is appended through
                // CompanyUtil.encodeParam with the "&reason=" prefix.
                val query = "&cancellation_date=" +
                    InvoiceDateUtil.convertDate(cancellationDate, PreferenceUtil.getDateFormat(presenterCancelInvoice.mSharedPreference)) +
                    CompanyUtil.encodeParam("&reason=", reason)
                // The POST carries request code 662 and the presenter's invoice id. The progress
                // bar is shown only after the request has been sent.
                presenterCancelInvoice.mAPIRequestController.sendPOSTRequest(662, presenterCancelInvoice.invoiceId, query)
                presenterCancelInvoice.mView?.showProgressBar(true)
            }
            3 -> {
                val fragment2 = target as AddressFragment
                // The shipping or billing fields are saved before getCurrentAddress is read below,
                // and that order must be kept.
                if (fragment2.mPresenter.isShippingAddress()) {
                    fragment2.saveShippingFields()
                } else {
                    fragment2.saveBillingFields()
                }
                val presenter = fragment2.mPresenter
                val hashMap = HashMap<String, Any?>()
                // A null current address puts null under "json". The map goes as the dataHash of
                // request code 689.
                hashMap["json"] = presenter.getCurrentAddress()?.constructAddressForValidationJson()
                presenter.mAPIRequestController.sendPOSTRequest(689, dataHash = hashMap)
                presenter.mView?.showProgressBar(true)
            }
            else -> (target as (String, View) -> Unit).invoke("batches", view)
        }
    }
}
