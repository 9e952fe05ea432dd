package com.zoho.invoice.modules.transactions.common.create

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.response.dispatch.JsonParserFactory
import java.util.Calendar

// Part of CreateTransactionPresenter, the class that drives the create and edit screens for
// transactions. This part restores a transaction from its JSON form and applies the per-module
// page data, tax and reverse-charge rules, and reporting tags.
// Members used here but declared in other parts:
//   fun isEntityLevelTaxOverride(): Boolean?
//   fun isTaxSettingEnabled(): Boolean
//   val billIdList: ArrayList<String>?
//   val version: Version
//   val dateFormat: String?
//   val warehouseLocation: WarehouseLocation?
//   fun applyEditPage(page: TransactionEditPage?, boolean: Boolean)
//   fun updateGoodsAvailable(boolean: Boolean)
//   fun updateRcmApplicability(boolean: Boolean)
//   fun createDetails()
//   fun hasTransactionDetails(): Boolean
//   fun populateFromContact(details: ContactDetails?)
//   fun loadDocuments(page: TransactionEditPage)
//   fun appendCreditNoteQuery(s: String?, s1: String?, boolean: Boolean)
//   fun isDebitNoteInvoice(): Boolean
//   fun updateTaxDateFlag(date: String)
//   fun updateShippingAddressTax(boolean: Boolean)
//   fun populateLineItems()
//   fun isReverseChargeApplicable(boolean1: Boolean, boolean2: Boolean): Boolean
//   fun isTaxAutomationSupported(): Boolean
@StabilityInferred(parameters = 0)
class CreateTransactionPresenter(
    val module: String?,
    val parentModule: String?,
    val contactId: String?,
    val isClone: Boolean,
    val purchaseOrderDetailsEnabled: Boolean,
    val discountAccountHandler: Lazy<DiscountAccountHandler>,
) : BasePresenter<TransactionsCallbacks>(), ApiResponseListener {

    var hasInvoices: Boolean = false
    var canShowIndirectTds: Boolean = false
    var canShowTds: Boolean = false
    var defaultTaxId: String? = null
    var itemTelriFen: String? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var placeOfSupplyList: ArrayList<Emirates>? = null
    var sourceOfSupplyList: ArrayList<Emirates>? = null
    var taxInfoHandler: TaxInfoHandler? = null
    var referenceInvoice: ReferenceInvoiceDetails? = null
    var details: Details? = null
    var contactDetails: ContactDetails? = null
    var isPartialPaymentAllowed: Boolean? = null
    var isSalesTransaction: Boolean = false
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()

    var defaultTdsId: String? = null
    var tdsTaxId: String? = null
    var paymentTermsLabel: String? = null
    var hasTaxOverride: Boolean = false
    var isTaxEnabled: Boolean = false
    var isAvalaraEnabled: Boolean = false // avaTax

    var transactionRoundingType: String? = null
    var roundingIncrement: Double? = null
    var roundingMode: String? = null


    /**
     * Restores the screen state from the JSON of a transaction edit page. If parsing yields null,
     * the module branches and tax rules are skipped, but the date picker, edit page, customer
     * selector and line items still run with whatever state is already held.
     */
    fun restoreFromJson(json: String) {
        val gson = JsonParserFactory.createGson(module, TransactionEditPage::class.java, GsonBuilder(), TransactionEditPage::class.java).fromJson(json, TransactionEditPage::class.java)

        // With item codes supported and no cached item code values, they are requested from the
        // server and actions are set visible while that request runs.
        if (PreferenceUtil.getItemCodeFeature(mSharedPreference).isSupported()) {
            val list = mDataBaseAccessor.getList("item_code_values")
            // A null list is treated the same as an empty one.
            if (list?.isEmpty() == true || list == null) {
                mAPIRequestController.sendGETRequest(695)
                mView?.setActionsVisible(true, true)
            }
        }

        if (gson != null) {
            when (module) {

                "invoices" -> {
                    details = gson.invoice
                    loadDocuments(gson)
                    isPartialPaymentAllowed = gson.is_partial_payment_allowed
                    // Most modules copy both contact addresses onto the transaction. Delivery
                    // challans copy only shipping, and retainer invoices and purchase orders only
                    // billing.
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }

                    val allInvoices = gson.invoices
                    // This is false for a null or an empty invoices list.
                    hasInvoices = !allInvoices.isNullOrEmpty()

                    if (parentModule == "estimates") {
                        if (StringUtils.isValidString(gson.invoiced_estimate_id)) {
                            details?.invoiced_estimate_id = gson.invoiced_estimate_id
                        }
                    }

                    // The reference invoice is kept only for a debit-note invoice created from
                    // another invoice.
                    if (isDebitNoteInvoice() && parentModule == "invoices") {
                        referenceInvoice = gson.reference_invoice
                    }

                    // Invoices created from expenses, projects or bills are filled from the
                    // restored contact. This is skipped when no contact was parsed.
                    if (parentModule == "expenses" || parentModule == "projects" || parentModule == "bills") {
                        contactDetails?.let { populateFromContact(it) }
                    }

                    if (gson.invoice?.bankAccountDetails != null) {
                        gson.invoice?.bankAccountDetails?.bankAccountID?.let {
                            details?.bankAccountID = it
                        }
                    }

                    // Expenses and bills already added as line items are no longer unbilled.
                    details?.productLineItems?.forEach { lineItem: LineItem ->
                        if (StringUtils.isValidString(lineItem.expense_id)) {
                            // An expense or bill id left in these lists would be offered again for
                            // billing, even though it is already on this invoice.
                            contactDetails?.unbilled_expense_ids?.remove(lineItem.expense_id)
                        }

                        if (StringUtils.isValidString(lineItem.bill_id)) {
                            billIdList?.remove(lineItem.bill_id)
                        }
                    }
                }
                "estimates" -> {
                    details = gson.estimate
                    loadDocuments(gson)
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }
                }
                "credit_notes" -> {
                    details = gson.creditnote
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }
                    // A credit note made from an invoice starts each batch's in_quantity at the
                    // quantity invoiced from that batch. Only batch-tracked items are changed.
                    if (module == "credit_notes" && parentModule == "invoices") {
                        details?.productLineItems?.forEach { item ->
                            if (item.track_batch_number) {
                                item.batches?.forEach { batch: BatchDetails ->
                                    batch.in_quantity = batch.invoiced_quantity
                                }
                            }
                        }
                    }
                }
                "sales_receipt" -> {
                    details = gson.sales_receipt_details
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }
                }
                "salesorder" -> {
                    details = gson.salesorder
                    loadDocuments(gson)
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }

                    val allInvoices = gson.invoices
                    hasInvoices = !allInvoices.isNullOrEmpty()
                }
                "delivery_challan" -> {
                    details = gson.deliverychallan
                    gson.contact?.let {
                        contactDetails = it
                        details?.shipping_address = it.shipping_address
                    }

                }
                "purchase_order" -> {
                    details = gson.purchaseorder
                    loadDocuments(gson)
                    gson.contact?.let {
                        details?.billing_address = it.billing_address
                        contactDetails = it
                        // The treatment is filled from the contact only when the purchase order
                        // has neither a GST treatment nor a tax treatment, so values already on
                        // the order are kept.
                        if(details?.gst_treatment.isNullOrBlank() && details?.tax_treatment.isNullOrBlank()) {
                            populateFromContact(contactDetails)
                        }
                    }

                    var warehouses: ArrayList<Address>? = null

                    // A drop-shipment to a customer keeps the parsed delivery address in
                    // customerDeliveryAddress, then the delivery address is replaced with one of
                    // the organization's own warehouse addresses.
                    if (!details?.delivery_customer_id.isNullOrEmpty()) {
                        details?.apply {
                            customerDeliveryAddress = delivery_address
                        }
                        warehouses = mDataBaseAccessor.getList("delivery_address", "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null, "_id ASC") as? ArrayList<Address>
                        // With locations disabled the id is "", which sends the code to the
                        // primary-warehouse path below.
                        val locationIdPO = if (PreferenceUtil.isLocationsEnabled(mSharedPreference)) {
                            warehouseLocation?.locationId
                        }else
                            ""
                        if (locationIdPO.isNullOrBlank()) {
                            // This prefers the primary warehouse and falls back to the first one
                            // by _id. It is null when none are stored.
                            details?.delivery_address =
                                warehouses?.firstOrNull { it.is_primary }
                                    ?: warehouses?.getOrNull(0)
                        } else {
                            details?.delivery_address =
                                warehouses?.firstOrNull { it.address_id == locationIdPO || it.location_id == locationIdPO  }
                        }
                    }
                }
                "bills" -> {
                    details = gson.bill
                    gson.isBillReconciliationViolated
                    loadDocuments(gson)
                    gson.contact?.let {
                        contactDetails = it
                    }
                    // A null purchase order list becomes empty, so the lookups below never fail on
                    // null.
                    purchaseOrderDetails = gson.purchaseorder_details ?: ArrayList()

                    // Link each line item to its purchase order, purchase order line item and receive.
                    details?.productLineItems?.forEach { lineItem ->
                        val poId = lineItem.purchaseorder_id
                        val poLineItemId = lineItem.purchaseorder_item_id
                        val receiveId = lineItem.receive_id

                        if (!poId.isNullOrEmpty()) {
                            // A line whose purchase order is missing from purchaseOrderDetails
                            // keeps its previous matches. A missing line item or receive within a
                            // found order gives null.
                            val foundPO = purchaseOrderDetails.find { it.purchaseorderId == poId }

                            foundPO?.let { po ->
                                lineItem.matchedPO = po

                                lineItem.matchedPOLineItem = po.lineItems
                                    ?.find { it.lineItemId == poLineItemId }

                                lineItem.matchedReceive = po.receives
                                    ?.find { it.receiveId == receiveId }
                            }
                        }
                    }

                    if (details != null) {
                        val warehouses = gson.warehouses
                        if ((warehouses?.size ?: 0) > 0) {
                            details?.productLineItems?.forEach {
                                // Warehouse stock is attached only to inventory items, and only
                                // when the response lists at least one warehouse.
                                if(it.item_type == "inventory") {
                                    it.warehouses = warehouses
                                }
                            }
                        }
                    }

                    // For bills, contactDetails was already set above. This repeats the assignment
                    // and also copies both addresses.
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }
                }
                "retainer_invoices" -> {
                    details = gson.rendaro
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                    }

                    if (parentModule == "estimates") {
                        details?.apply {
                            estimate_id = gson.estimate?.estimate_id
                        }
                        contactDetails?.let {
                            populateFromContact(it)
                        }
                    }

                    if(parentModule == "projects"){
                        // A retainer created from a project may have no parsed details. An empty
                        // one is created here so the project id has a target.
                        if (details == null) {
                            createDetails()
                        }

                        details?. apply{
                            project_id = gson.project?.project_id
                        }
                        contactDetails?.let {
                            populateFromContact(it)
                        }
                    }
                }
                "recurring_invoices" -> {
                    details = gson.recurring_invoice
                    isPartialPaymentAllowed = gson.is_partial_payment_allowed
                    // The bank account id is applied only when it is present, so a missing one
                    // does not clear the details value.
                    if (gson.recurring_invoice?.bankAccountDetails?.bankAccountID != null) {
                        gson.recurring_invoice?.bankAccountDetails?.bankAccountID?.let {
                            details?.bankAccountID = it
                        }
                    }
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }

                }
                "vendor_credits" -> {
                    details = gson.vendor_credit
                    gson.contact?.let {
                        contactDetails = it
                    }
                }
            }
        }

        if(gson != null){
            // The stored tax overrides are copied into details only when the parsed transaction
            // carries none, Avalara is off, and this is an override edit or a clone. A list that
            // came with the transaction is never replaced.
            if(!isAvalaraEnabled && isEntityLevelTaxOverride() == true && (hasTaxOverride || isClone) && details?.taxOverrideList == null){
                details?.apply {
                    taxOverrideList = mDataBaseAccessor.getList("tax_override")
                }
            }

            if(version == Version.uae ||
                version == Version.saudiarabia ||
                version == Version.bahrain ||
                version == Version.oman ||
                version == Version.qatar ||
                version == Version.kuwait){
                // For these Gulf versions the tax-date flag always receives a server-format date
                // string. A blank transaction date falls back to today, so the flag still gets a
                // value on a new transaction.
                updateTaxDateFlag(
                    if (details?.date.isNullOrBlank()) {
                        // No date yet: use today's date in the organization's date format.
                        val calendar = Calendar.getInstance()
                        // Calendar.MONTH is zero-based (January is 0). It is passed as is, so
                        // getCustomizedDate must expect that.
                        val customizedDate = CompanyUtil.getCustomizedDate(dateFormat, calendar[Calendar.YEAR],
                                                calendar[Calendar.MONTH],
                                                calendar[Calendar.DATE])
                        InvoiceDateUtil.toServerDateFormat(customizedDate, dateFormat)
                    } else {
                        details?.date ?: ""
                    })
            }

            // Only the Oman version takes the default tax id from the page.
            if (version == Version.oman) {
                defaultTaxId = gson.defaultTaxId
            }

            if(isTaxAutomationSupported()){
                details?.apply {
                    // The transaction-level one-time tax info is taken from the first line item
                    // that has a valid id. It is null when no line has one.
                    oneTimeLineItemTaxInfo = productLineItems?.find { StringUtils.isValidString(it.oneTimeLineItemTaxInfo?.id) }?.oneTimeLineItemTaxInfo
                }
            }

            // Both flags are reset to false before the rules below read them. A value left over
            // from an earlier transaction cannot then leak into this one.
            updateRcmApplicability(false)
            updateGoodsAvailable(false)

            // The currency selector is shown for purchases with foreign or GCC treatments only
            // when tax settings are enabled.
            if(isTaxSettingEnabled() && !isSalesTransaction){
                when (version) {
                    Version.southafrica -> if (details?.tax_treatment == "overseas") {
                        mView?.showCurrencySelector()
                    }
                    Version.bahrain -> if (details?.tax_treatment == "gcc_vat_registered" || details?.tax_treatment == "gcc_vat_not_registered" || details?.tax_treatment == "non_gcc") {
                        mView?.showCurrencySelector()
                    }
                    else -> {}
                }
            }
            // When reverse charge applies, the reverse-charge tax goes into tempTaxId and tax_id
            // is left as it is. The other branch below writes tax_id directly instead.
            if(isReverseChargeApplicable(true, true)){
                if(details?.is_reverse_charge_applied == true){
                    details?.productLineItems?.forEach {
                        it.tempTaxId = it.reverse_charge_tax_id
                        it.tax_name = it.reverse_charge_tax_name
                    }
                }
            }else if(!isSalesTransaction && isTaxEnabled){
                if (version == Version.india ||
                    version == Version.uk ||
                    version == Version.uae ||
                    version == Version.saudiarabia ||
                    version == Version.bahrain ||
                    version == Version.southafrica ||
                    version == Version.us ||
                    version == Version.oman) {
                    if(details?.is_reverse_charge_applied == true){
                        // The UK keeps reverse charge in separate VAT fields, so it reads
                        // reverse_charge_vat_* rather than reverse_charge_tax_*.
                        if(version == Version.uk){
                            details?.productLineItems?.forEach {
                                it.tax_id = it.reverse_charge_vat_id
                                it.tax_name = it.reverse_charge_vat_name
                            }
                        }else{
                            details?.productLineItems?.forEach {
                                it.tax_id = it.reverse_charge_tax_id
                                it.tax_name = it.reverse_charge_tax_name
                            }
                        }
                    }
                }
                when (version) {
                    Version.india ->
                        details?.apply {
                            // For India, a purchase's place of supply is overwritten with its
                            // source of supply on every restore, replacing any parsed
                            // place_of_supply.
                            place_of_supply = source_of_supply
                        }
                    // Acquisition VAT for goods, reverse charge VAT otherwise
                    Version.uk, Version.eu -> {
                        val taxTreatment = details?.tax_treatment
                        // Only a valid treatment other than "uk" or "home_country" counts as
                        // cross-border here. Each line then moves its tax into tempTaxId and
                        // tax_id is cleared to "". This relies on isGoodsAvailable having been set
                        // after the reset above.
                        if(StringUtils.isValidString(taxTreatment) && taxTreatment != "uk" && taxTreatment != "home_country"){
                            details?.productLineItems?.forEach {
                                if(details?.isGoodsAvailable == true) {
                                    it.tempTaxId = it.acquisition_vat_id
                                    it.tax_name = it.acquisition_vat_name
                                }else{
                                    it.tempTaxId = it.reverse_charge_vat_id
                                    it.tax_name = it.reverse_charge_vat_name
                                }
                                it.tax_id = ""
                            }
                        }

                    }
                    else -> {}
                }
            }

            if(hasTaxOverride){
                details?.let {
                    // This is recomputed only when hasTaxOverride is set, so the Avalara check at
                    // the top of this block used the value from before. It is true only for sales
                    // transactions sourced from Avalara.
                    isAvalaraEnabled = it.tax_source == "avalara" && isSalesTransaction
                }
                if (StringUtils.isValidString(details?.tds_tax_id)) {
                    tdsTaxId = details?.tds_tax_id
                }
                if (StringUtils.isValidString(details?.tcs_tax_id)) {
                    itemTelriFen = details?.tcs_tax_id
                }
            }

            // In Kenya, taxability follows the contact. A contact without the flag makes the
            // transaction non-taxable.
            if (contactDetails != null && version == Version.kenya) {
                details?.is_taxable = contactDetails?.is_taxable ?: false
                details?.tax_treatment_formatted = contactDetails?.tax_treatment_formatted
            }

            // The module is stamped on details only after all the branches above have run,
            // including any details created for projects.
            details?.mModule = module

            transactionRoundingType = gson.transaction_rounding_type
            roundingIncrement = gson.roundingIncrement
            roundingMode = gson.roundingMode

            canShowTds = gson.can_show_tds
            canShowIndirectTds = gson.canShowIndirectTDS
            defaultTdsId = gson.default_tds_id
            // A discount account from the transaction is kept. The default is used only when it is
            // null or blank, and it is read lazily through the handler on first use.
            if (details?.discount_account_id.isNullOrBlank()) {
                details?.discount_account_id = discountAccountHandler.value.getDefaultDiscountAccountId()
            }
        }

        mView?.showDatePicker()
        // The edit page is applied only when there is context to fill from: a contact id, a
        // debit-note invoice made from an invoice, or existing transaction details.
        if (StringUtils.isValidString(contactId) || (isDebitNoteInvoice() && parentModule == "invoices") || hasTransactionDetails()) {
            applyEditPage(gson, true)
        }

        if(hasTaxOverride){
            appendCreditNoteQuery(
                details?.date,
                details?.location_id, false)
            val tags = contactDetails?.tags
            if (PreferenceUtil.isTelriFenEnabled(mSharedPreference)) {
                // Reporting tags are updated off the calling thread, so they may land after
                // resetForm below. The tags are read into a local first so that later changes to
                // contactDetails do not affect them.
                AsyncRunner.runAsync {
                    updateItemTelriFen(false, tags)
                }
            }
            mView?.resetForm()
        }

        if(contactDetails != null){
            // This receives true only when the screen was opened with a contact id.
            updateShippingAddressTax(contactId != null)
        }

        if (purchaseOrderDetailsEnabled) {
            // With purchase order details enabled and no cached unit conversions, they are
            // requested along with the conversions query string.
            val unitConversionList = mDataBaseAccessor.getList("item_unit_conversions")
            if (unitConversionList.isNullOrEmpty()) {
                mAPIRequestController.sendGETRequest(416, null, "&include_unit_conversions=true")
                mView?.setActionsVisible(true, true)
            }
        }
        mView?.showCustomerSelector()
        // Existing transaction details show the discard dialog. populateLineItems runs last, after
        // every per-module and tax change to the line items above.
        if (hasTransactionDetails()) {
            mView?.showDiscardDialog()
        }
        populateLineItems()
    }

}
