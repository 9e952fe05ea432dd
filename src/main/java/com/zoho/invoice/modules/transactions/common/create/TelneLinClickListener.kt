/*
 * Click listener that gathers the contact, the address and per line item tax data of the
 * transaction being edited into a TaxSplitUpData. It hands that data to the fragment's
 * bindingHelper and then opens a TelneLinUpBottomSheet. The automation modes decide which sections
 * the sheet shows. Tax names, rates and amounts come from the fragment's itemHandler2.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.os.Bundle
import android.view.View
import com.zoho.invoice.model.items.LineItemTaxInfo
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.TelneLinUpBottomSheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitAddressData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitContactData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitItemData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpData
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.model.TaxSplitUpPreferences
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.math.RoundingMode

/**
 * Listener for tax split up button clicks.
 */
class TelneLinClickListener(
    private val fragment: BaseTransactionsFragment,
    private val taxAutomationModes: Set<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each section is shown only when its exact mode string is in the set, so an empty set
        // hides all three.
        val preferences = TaxSplitUpPreferences().apply {
            showContactInfo = taxAutomationModes.contains("contact_based")
            showAddressInfo = taxAutomationModes.contains("address_based")
            showItemInfo = taxAutomationModes.contains("item_based")
        }
        val presenter = fragment.presenter
        val contactDetails = presenter.contactDetails
        val contactName = contactDetails?.contact_name.orEmpty()
        val contact = TaxSplitContactData(contactName)

        // useShippingAddress picks the shipping or the billing address. A null contactDetails
        // gives a null address.
        val address = if (presenter.useShippingAddress()) {
            contactDetails?.shipping_address
        } else {
            contactDetails?.billing_address
        }

        val addressInfo = TaxSplitAddressData(address)
        val taxHandler = fragment.itemHandler2
        val taxDetailsMap = taxHandler?.taxesById
        // A null transactionDetails or a null product line item list leaves this list null rather
        // than empty.
        val lineItemTaxList = fragment.presenter.transactionDetails?.productLineItems?.map {
            // The tax amount is rounded half up to the fragment's decimal places, so 12.345 with 2
            // places becomes 12.35.
            LineItemTaxInfo(
                lineItem = it,
                currencyCode = PreferenceUtil.baseCurrencyCode(fragment.mActivity),
                taxAmount = taxHandler?.calculateLineItemTax(it)
                    ?.setScale(fragment.decimalPlaces, RoundingMode.HALF_UP),
                taxName = if (it.taxInformation?.isTaxFetchSuccess == false) {
                    // Only an explicit false counts as a failed fetch. Null tax information falls
                    // through to the later branches.
                    fragment.mActivity.getString(R.string.zb_tax_sync_failed)
                } else if (it.taxExemptionCertificateNo != null && StringUtils.isValidString(it.taxExemptionCertificateNo)) {
                    "#${it.taxExemptionCertificateNo}"
                } else if (it.tax_exemption_code != null && StringUtils.isValidString(it.tax_exemption_code)) {
                    // The exemption code is used only when no certificate number passed
                    // StringUtils.isValidString.
                    it.tax_exemption_code
                } else {
                    // Fallback: the tax name and its rate, formatted as name [rate%]. For example,
                    // GST and 18 give GST [18%].
                    val tax = taxHandler?.getTaxName(it.tax_id)
                    val rate = taxHandler?.fetchTaxRate(it.tax_id, "taxes")
                    "$tax [${rate}%]"
                }
            )
        }
        // Uses the text 0.00 when there is no handler or no total.
        val totalLineItemTax =
            taxHandler?.totalTaxAmount?.toString() ?: "0.00"
        val transactionNumber =
            fragment.getLazyBinding()?.transactionNumber?.text?.toString().orEmpty()
        val lineItems = TaxSplitItemData(
            lineItemTaxInfo = lineItemTaxList,
            lineItemTaxDetails = taxDetailsMap,
            transactionTax = totalLineItemTax,
            transactionNumber = transactionNumber
        )
        val data = TaxSplitUpData(
            contact = contact,
            address = addressInfo,
            item = lineItems,
            flag = presenter.flag,
            preferences = preferences,
            transactionId = presenter.transactionId,
            contactId = presenter.transactionDetails?.contact_id
        )
        val tag = "tax_split_bs"
        // This local named fragment is the new sheet and shadows the listener's fragment property,
        // hence the qualified this@TelneLinClickListener references below.
        val fragment = TelneLinUpBottomSheet().apply {
            arguments = Bundle()
        }
        // The data goes through bindingHelper, not through the sheet's arguments bundle, which
        // stays empty.
        this@TelneLinClickListener.fragment.bindingHelper?.setTelneLinUpData(data)
        // The tag check stops a second sheet from opening when one is already attached.
        if (this@TelneLinClickListener.fragment.childFragmentManager.findFragmentByTag(tag) == null) {
            fragment.show(this@TelneLinClickListener.fragment.childFragmentManager, tag)
        }
    }
}
