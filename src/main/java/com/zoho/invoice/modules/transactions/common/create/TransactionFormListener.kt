/*
 * Reacts to the contact autocomplete field of a transaction form. Selecting an entry records the
 * contact on the fragment and then asks the presenter to load that contact's details, and a reset
 * is handed to the fragment. Clearing undoes contact-dependent state: it drops the presenter's
 * contact details and empties custom field values inherited from the contact. It also hides the
 * contact, CRM, payment and attachment sections and resets reporting tags.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.handler.common.AutocompleteField.AutocompleteListener
import com.zoho.zsm.R
import android.view.View
import android.widget.EditText
import app.databinding.ApplyPmsBinding
import kotlin.text.Regex
import kotlin.text.RegexOption

class TransactionFormListener(val fragment: BaseTransactionsFragment) : AutocompleteListener {
    override fun onCleared() {
        fragment.presenter.contactDetails = null
        fragment.mBaseInterfaceListener.updateProgressState(false, false)
        fragment.customFieldHandler?.let { handler ->
            val entity = if (fragment.presenter.isSalesTransaction) "customer" else "vendor"
            // Loops over child views but reads customFields by the same index, so the two must
            // line up one to one, with at least as many fields as children.
            val childCount = handler.rootView.childCount
            for (i in 0 until childCount) {
                val field = handler.customFields[i] as CustomField
                if (field.isInheritedValue()) {
                    // A missing default becomes empty and never matches. For a sales transaction,
                    // a default like {customer.region} matches case-insensitively and its value
                    // box is emptied, while {vendor.region} does not match.
                    val defaultValue = field.getDefault_value() ?: ""
                    // Only values inherited from the removed contact are cleared
                    if (Regex("\\{" + entity + "\\.[^}]+\\}", RegexOption.IGNORE_CASE).containsMatchIn(defaultValue)) {
                        (handler.rootView.getChildAt(i).findViewById<View>(R.id.value) as EditText).setText("")
                    }
                }
            }
        }
        fragment.getContactInfoBinding()?.contactInfoLayout?.visibility = View.GONE
        fragment.isBusy = false
        // The CFDI usage spinner is rebuilt only when CFDI applies and the tax spinner is visible.
        if (fragment.presenter.isCfdiApplicable()) {
            val tBinding = fragment.contentBinding
            if (tBinding != null && tBinding.taxSpinner.visibility == View.VISIBLE) {
                fragment.setupCfdiUsageSpinner()
            }
        }
        val tBinding2 = fragment.contentBinding
        // The CRM potential id and name are blanked only when the customer layout was showing, and
        // then that layout is hidden.
        if (tBinding2 != null && tBinding2.customerLayout.visibility == View.VISIBLE) {
            fragment.commonHandler?.clearSelection()
            val details = fragment.presenter.details
            if (details != null) {
                details.setCrmPotentialID("")
            }
            val details2 = fragment.presenter.details
            if (details2 != null) {
                details2.setCrmPotentialName("")
            }
            fragment.contentBinding?.customerLayout?.visibility = View.GONE
        }
        if (fragment.presenter.shouldResetContactFields) {
            fragment.updateContactFields(null, null)
        }
        (fragment.lazyPaymentController.value as ApplyPmsBinding?)?.root?.visibility = View.GONE
        fragment.binding?.attachmentRow?.visibility = View.GONE
        val reportingTagHandler = fragment.reportingTagHandler
        reportingTagHandler?.resetTagValues(1)
    }

    override fun onItemSelected(autocompleteObject: AutocompleteObject) {
        val name = autocompleteObject.getText()
        val id = autocompleteObject.getId()
        // The chosen contact's name and id go to the fragment first, then the same id is used to
        // fetch its details.
        fragment.updateContact(name, id)
        fragment.presenter.getContactDetails(autocompleteObject.getId())
    }

    override fun onReset() {
        fragment.handleContactReset()
    }
}
