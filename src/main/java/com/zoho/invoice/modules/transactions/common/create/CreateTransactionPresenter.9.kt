package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.RecurrenceDetails
import com.zoho.invoice.modules.taxInfo.TaxInfo
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemBuildContext
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemRequest
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.getTaxAutomationModules
import com.zoho.invoice.util.getValue
import com.zoho.invoice.util.hasOrgFeature
import com.zoho.invoice.util.hasOrgOption
import com.zoho.invoice.util.isCreditNoteTdsEnabled
import com.zoho.invoice.util.isInvoiceTdsEnabled
import com.zoho.invoice.util.isTaxAutomationEnabled
import com.zoho.zsm.R
import kotlinx.coroutines.launch

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener {

    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var isSalesTransaction = false
    var isTaxEnabled = false
    var isDataChanged = false

    var automatedMode: String? = null

    private val module: String?
    private val parentModule: String?
    private val discountAccountHandler: Lazy<DiscountAccountHandler>
    private var contactDetails: ContactDetails? = null
    private var paymentMode: String? = null
    private val currencyId: String?
    private val subSource: String?
    private val entityType: String?
    private val isAutoApplied: Boolean
    private val progressBillingValue: Double
    private val isDraftMode: Boolean
    private val isCloned: Boolean
    private var dateFormat: String? = null
    private val isMultiCurrency: Boolean
    private val discountSettingsLazy: Lazy<Any>
    private val settingsLazy: Lazy<Any>


    private var lineItems: ArrayList<LineItem>? = null

    private var paymentTermsLabel: String? = null
    private var paymentTerms: ArrayList<PaymentTerm>? = null
    private var paymentModes: ArrayList<PaymentMode>? = null
    private var attachments: ArrayList<AttachmentDetails>? = null
    private var appliedBillIds: ArrayList<String>? = null

    var details: Details? = null

    fun isOrgOptionEnabled(): Boolean {
        return mSharedPreference.hasOrgOption()
    }

    fun loadPaymentTerms() {
        val map: HashMap<String, String> = hashMapOf()
        map["payment_term_label"] = details?.payment_terms_label ?: ""
        map["payment_term_value"] = details?.payment_terms ?: ""
        // Invoices and bills read the table that also holds custom terms. The current label and
        // value are passed as a constraint, presumably so the term already on the transaction is
        // included.
        val table = if (isInvoiceOrBill) "payment_terms_with_custom_term"
        else "payment_terms"
        paymentTerms = mDataBaseAccessor.getDataList(table, uniqueConstraintMap = map)
    }

    /**
     * Loaded once and then cached. An empty result is still cached, because only null triggers a
     * reload.
     */
    fun getPaymentTerms(): ArrayList<PaymentTerm>? {
        if (paymentTerms == null) {
            loadPaymentTerms()
        }
        return paymentTerms
    }

    fun getPaymentModes(): ArrayList<PaymentMode>? {
        // Unlike the payment terms cache, an empty list is re-read from the database on each call.
        if (paymentModes.isNullOrEmpty()) {
            paymentModes = mDataBaseAccessor.getDataList("payment_mode")
        }
        return paymentModes
    }

    /**
     * Not cached. It queries again each time, because the sales or purchase table depends on
     * isSalesTransaction.
     */
    fun getPriceBooks(): ArrayList<PriceBook>? {
        val priceBooks = if (isSalesTransaction) {
            mDataBaseAccessor.getDataList("sales_price_books", queryId = details?.pricebook_id)
        } else {
            mDataBaseAccessor.getDataList("purchase_price_books", queryId = details?.pricebook_id)
        }
        return priceBooks
    }

    fun isOrgFeatureEnabled(): Boolean {
        return mSharedPreference.hasOrgFeature()
    }

    fun getRecurrenceFrequencies(): ArrayList<CommonDetails>? {
        return mDataBaseAccessor.getDataList("recurrence_frequency")
    }

    private var recurrenceDetails: ArrayList<RecurrenceDetails>? = null

    /**
     * Built once and reused. Each entry pairs a label with an interval count and unit, for example
     * "2" with "months" for every two months. The last entry, "custom", is the only one that shows
     * the custom editor.
     */
    fun getRecurrenceOptions(): ArrayList<RecurrenceDetails>? {
        if (recurrenceDetails == null) {

            recurrenceDetails = arrayListOf(RecurrenceDetails().apply {
                recurrenceText = R.string.zb_common_week
                repeatEvery = "1"
                recurrenceFrequency = "weeks"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_2weeks
                repeatEvery = "2"
                recurrenceFrequency = "weeks"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_common_month
                repeatEvery = "1"
                recurrenceFrequency = "months"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_2mon
                repeatEvery = "2"
                recurrenceFrequency = "months"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_3mon
                repeatEvery = "3"
                recurrenceFrequency = "months"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_6mon
                repeatEvery = "6"
                recurrenceFrequency = "months"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_common_year
                repeatEvery = "1"
                recurrenceFrequency = "years"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_2years
                repeatEvery = "2"
                recurrenceFrequency = "years"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_recur_3years
                repeatEvery = "3"
                recurrenceFrequency = "years"
            }, RecurrenceDetails().apply {
                recurrenceText = R.string.zb_common_custom
                repeatEvery = "1"
                recurrenceFrequency = "custom"
                canShowCustom = true
            })
        }
        return recurrenceDetails
    }

    fun setShippingChargeTax(taxID: String?, taxName: String?, taxExemptionCode: String?, sacCode: String?) {
        details?.also {
            it.setShipping_charge_tax_id(taxID)
            it.setShipping_charge_tax_name(taxName)
            it.setShipping_charge_tax_exemption_code(taxExemptionCode)
            it.setShipping_charge_sac_code(sacCode)
        }
        // Clears the errors shown on screen after the shipping tax changes. When details is null,
        // nothing is stored but errors are still cleared.
        mView?.clearErrors()
    }

    fun getContactDetails(contactID: String) {

        val params = HashMap<String, String?>()
        params["module"] = module
        val extraParam = StringBuilder()
        // Gives a query string such as "&contact_id=<id>&formatneeded=true". The response is
        // handled by the ApiResponseListener under request code 414.
        extraParam.append("&").append("contact_id").append("=").append(contactID)
        extraParam.append("&").append("formatneeded").append("=").append(java.lang.Boolean.toString(true))

        mAPIRequestController.sendRequest(414, additionalParams = extraParam.toString(), dataHash = params, module = APIUtil.getApiPathForModule(module))
        // Shows progress and a placeholder until the contact response arrives.
        mView?.setActionsVisible(isProgressVisible = true, isPlaceholderVisible = true)
    }

    /**
     * The order of checks matters. Bill of supply always qualifies. Credit notes qualify outright
     * when the invoice number setting is on; otherwise they depend on tax being enabled in the
     * listed versions. Vendor credits depend on tax being enabled in their own version list, which
     * does not include Mexico. Invoices depend on the Mexico rule. Anything else returns false.
     */
    fun isCreditApplicable(): Boolean {
        if (isBillOfSupply) {
            return true
        }
        if (module == "credit_notes") {
            val isInvoiceNumberSupported = mSharedPreference.getValue("is_invoice_number_supported_in_cn", false) as Boolean
            if (isInvoiceNumberSupported) {
                return true
            } else if (getOrgVersion() == Version.india || getOrgVersion() == Version.uae || getOrgVersion() == Version.saudiarabia || getOrgVersion() == Version.bahrain ||
                getOrgVersion() == Version.oman || getOrgVersion() == Version.qatar || getOrgVersion() == Version.kuwait || getOrgVersion() == Version.mx || getOrgVersion() == Version.kenya || getOrgVersion() == Version.southafrica) {
                return isTaxEnabled
            }
        } else if (module == "vendor_credits") {
            if (getOrgVersion() == Version.india ||  getOrgVersion() == Version.kenya || getOrgVersion() == Version.southafrica || getOrgVersion() == Version.uae || getOrgVersion() == Version.saudiarabia || getOrgVersion() == Version.bahrain ||
                getOrgVersion() == Version.oman || getOrgVersion() == Version.qatar || getOrgVersion() == Version.kuwait)
                return isTaxEnabled
        } else if (module == "invoices"){
            return isMexicoTransaction
        }
        return false
    }

    val isStandardInvoice: Boolean
        get() {
            // True only for the plain invoice type, which excludes retainer, debit note and bill
            // of supply invoices.
            return (module == "invoices" && !isRendaRo && !this.isDebitNoteInvoice && !this.isBillOfSupply)
        }

    fun updateShippingPartyTaxInfo(taxInfo: TaxInfo?) {
        if (isLazyFlagEnabled) {
            getTaxInfoHandler().coroutineScope.launch {
                getTaxInfoHandler().updateShippingPartyTaxInfo(taxInfo)
            }
        }
    }

    fun getAppliedBillIds(): ArrayList<String>? {
        // Only null triggers a load, so an empty list read from the database stays cached.
        if (appliedBillIds == null) {
            appliedBillIds = mDataBaseAccessor.getDataList("pms_applied_bill_ids")
        }
        return appliedBillIds
    }

    val isIndiaCreditEligible: Boolean
        get() =  (isBillOfSupply || module == "credit_notes" || module == "vendor_credits") && getOrgVersion() == Version.india && isTaxEnabled

    /**
     * With a lazy flag off this does nothing. For an overseas contact the tax info is set locally,
     * and it is cleared when the address did not change. Other contacts trigger request 362; a
     * missing contact id is sent as an empty string.
     */
    fun updateShippingAddressTax(addressChanged: Boolean) {
        if (isLazyFlagEnabled) {
            if (contactDetails?.gst_treatment == "overseas") {
                updateShippingPartyTaxInfo(if (addressChanged) TaxInfo.Overseas(0) else null)
            } else {
                mAPIRequestController.sendRequest(362, entityId = contactDetails?.contact_id ?: "", dataHash = hashMapOf(Pair("update_shipping_address", addressChanged)))
            }
        }
    }

    val isTaxAutomationSupported: Boolean
        get() {
            // This local value shadows the module field. It holds only "sales" or "purchase" and
            // is matched against the stored list.
            val module = if (isSalesTransaction) "sales" else "purchase"
            // Comma separated list of the modules for which tax automation is turned on
            val taxAutomationModules = mSharedPreference.getTaxAutomationModules().split(",")

            // All three must hold: the module appears in the list, tax is enabled, and tax
            // automation is enabled. Entries are split on the comma without trimming, so a listed
            // " sales" with a leading space would not match.
            return taxAutomationModules.contains(module) && isTaxEnabled && mSharedPreference.isTaxAutomationEnabled()
        }

    /**
     * Hands the line items to the view together with one snapshot of the pricing and tax state. A
     * null or empty list, or null details, falls through to handleEmptyLineItems(). If details is
     * set but there is no view, it returns without doing anything.
     */
    fun loadLineItems() {
        var items = lineItems
        // An empty list is treated the same as null, so both take the empty path below.
        if (items.isNullOrEmpty()) {
            items = null
        }
        if (details != null && items != null) {
            if (details != null && items.isNotEmpty()) {
                val view = mView
                if (view != null) {
                    for (item in items) {
                        val quantity = item.quantity
                        // A missing, zero or negative quantity is reset to 1.0 before the requests
                        // are built. This means no request ever carries a non-positive quantity.
                        if (quantity == null || quantity <= 0.0) {
                            item.quantity = 1.0
                        }
                        // An existing name is kept. Only a blank name is filled from a non-blank
                        // description, so an item with neither stays blank.
                        if (!item.name.isNullOrBlank()) {
                            continue
                        }
                        if (!item.description.isNullOrBlank()) {
                            item.name = item.description
                        }
                    }
                    // Each request keeps the original LineItem as its last argument. Later
                    // callbacks therefore act on the same objects held in lineItems.
                    val requests = ArrayList(items.map {
                        LineItemRequest(it.item_id, it.quantity ?: 1.0, it.description, it.item_order, it)
                    })
                    val priceBookID = details?.pricebook_id
                    val priceBookName = getSelectedPriceBookName()
                    val isMultipleDatePricing = getPriceBookPricingScheme(details?.pricebook_id ?: "") == "per_item_with_multiple_date"
                    // Every value below is read once here, so the view builds all items against
                    // one consistent state even if the presenter's fields change later.
                    val transactionDate = mView?.getTransactionDate(true)
                    val isMexico = isMexicoTransaction
                    val version = getOrgVersion()
                    val taxInclusive = isTaxInclusive
                    val taxEnabled = isTaxEnabled
                    val taxTreatment = details?.tax_treatment
                    val taxAutomationSupported = isTaxAutomationSupported
                    // Both flags count as false when no reverse charge configuration is returned.
                    val isReverseChargeSupported = getReverseChargeConfig(false)?.isReverseChargeSupported == true
                    val canApplyReverseChargeByDefault = getReverseChargeConfig(false)?.canApplyByDefault == true
                    val shippingTaxApplicable = isShippingTaxApplicable
                    // Tax is computed on the shipping address when applicable, else on the billing address
                    val address: Address? = if (isShippingAddressApplicable) {
                        details?.shipping_address
                    } else {
                        details?.billing_address
                    }
                    val mode = automatedMode
                    val discountAccountID = discountAccountHandler.value.getSelectedAccountId()
                    // These callbacks let the view write results back. Item edits go through
                    // updateLineItem, and a tax id chosen in the view is stored on details.
                    val onLineItemUpdated = { item: LineItem -> updateLineItem(item) }
                    // A tax id counts only while tax is enabled. With tax off this is false even
                    // if details still carries a tax_id.
                    val hasTaxID = if (this.isTaxEnabled) !details?.tax_id.isNullOrBlank() else false
                    val taxID = details?.tax_id
                    val onTaxIDChanged = { newTaxID: String? -> details?.setTax_id(newTaxID) }
                    val multiCurrency = isMultiCurrency
                    view.showLineItems(
                        requests,
                        LineItemBuildContext(
                            priceBookID, priceBookName, isMultipleDatePricing, transactionDate, isMexico, version,
                            taxInclusive, taxEnabled, taxTreatment, taxAutomationSupported, isReverseChargeSupported,
                            canApplyReverseChargeByDefault, shippingTaxApplicable, address, mode, discountAccountID,
                            multiCurrency, onLineItemUpdated, hasTaxID, taxID, onTaxIDChanged
                        )
                    )
                }
            }
            return
        }
        handleEmptyLineItems()
    }

    // Moves every item that already has a warehouse, including mapped items, to the given location
    fun updateWarehouseLocation(items: ArrayList<LineItem>?, location: WarehouseLocation): Boolean {
        var isUpdated = false
        if (items != null) {
            for (item in items) {
                if (!item.warehouseLocationID.isNullOrEmpty()) {
                    item.warehouseLocationID = location.locationId
                    item.warehouseLocationName = location.locationName
                    updateLineItem(item)
                    isUpdated = true
                }
                if (updateWarehouseLocation(item.mapped_items, location)) {
                    isUpdated = true
                }
            }
        }
        return isUpdated
    }

    val isMexicoTransaction: Boolean
        get() {
            // Needs both the Mexico org version and tax enabled. A Mexico org with tax off is not
            // treated as a Mexico transaction.
            return getOrgVersion() == Version.mx && isTaxEnabled
        }

    fun clearLineItemTaxes()  {
        details?.let {
            val items = it.productLineItems
            if (items != null) {
                // Excise goods keep their product-level tax when one is set. Every other item
                // loses both its tax id and its temp tax id. The exemption code is cleared on all
                // items.
                for (item in items.withIndex()) {
                    item.value.tax_exemption_code = ""
                    if (item.value.product_type == "excise_goods") {
                        if (item.value.product_tax_id != null) {
                            item.value.setTax_id(item.value.product_tax_id)
                        }
                    } else {
                        item.value.setTax_id("")
                        item.value.setTempTaxId("")
                    }
                }
            }
        }
    }

    fun canProceedWithoutApproval(): Boolean {
        // With approval flow on, saving without approval needs both conditions: the user is not at
        // the "standard" approval level, and the next action is "approve". With approval flow off,
        // it is always allowed.
        return if (isApprovalFlowEnabled) {
            !isApprovalLevel("standard") && details?.nextAction == "approve"
        } else {
            true
        }
    }

    val isTdsEnabled: Boolean
        get() {
            // Recurring invoices share the invoice TDS setting. All other modules, including a
            // null module, report false.
            return when (module) {
                "invoices" -> mSharedPreference.isInvoiceTdsEnabled()
                "recurring_invoices" -> mSharedPreference.isInvoiceTdsEnabled()
                "credit_notes" -> mSharedPreference.isCreditNoteTdsEnabled()
                else -> false
            }
        }
}
