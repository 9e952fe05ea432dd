package com.zoho.invoice.modules.transactions.common.create

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.model.transaction.RecurrenceDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import util.FeatureUtil

@StabilityInferred(parameters = 0)
class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener {
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var recurrenceDetailsList: ArrayList<RecurrenceDetails>? = null
    var optionList: ArrayList<String>? = null
    var additionalOptionList: ArrayList<String>? = null
    var entityFields: ArrayList<EntityFields>? = null
    var currencies: ArrayList<Currency>? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var details: Details? = null
    var contactDetails: ContactDetails? = null
    var isSalesTransaction = false
    val lazyInstance: Lazy<*>
    val commonRoomDatabase: CommonRoomDatabase
    val module: String?
    val transactionID: String?
    var entityType: String? = null
    val isClone: Boolean
    var lineItems: ArrayList<LineItem>? = null
    var isEdit = false
    val referenceId: String?
    var isTaxRegisteredOnDate = false

    fun loadIndirectTdsTaxes(taxSpecification: String, forceRefresh: Boolean) {
        // A forced refresh skips both the in-memory list and the local table.
        if (forceRefresh) {
            fetchGstTdsTaxes(taxSpecification)
            return
        }
        // A non-empty in-memory list is reused without touching the database or the server.
        if (StringUtils.isNotEmptyList(indirectTdsList)) {
            mView?.onIndirectTdsTaxesLoaded()
        } else {
            // A failed cast or empty table leaves the list null or empty, which sends the request
            // to the server below.
            val list = mDataBaseAccessor.queryTable("indirect_tds") as? ArrayList<IndirectTDSDetails>
            indirectTdsList = list
            // Nothing cached locally, so the taxes are fetched from the server
            if (!StringUtils.isNotEmptyList(list)) {
                fetchGstTdsTaxes(taxSpecification)
                return
            }
            mView?.onIndirectTdsTaxesLoaded()
        }
    }

    fun isDomesticTransaction(isPlaceOfSupplyChanged: Boolean): Boolean {
        // The shipping country is used only when shipping applies and the place of supply was not
        // changed by hand; otherwise the billing country decides.
        val countryId = if (isShippingAddressApplicable() && !isPlaceOfSupplyChanged) {
            details?.shipping_address?.countryId
        } else {
            details?.billing_address?.countryId
        }
        // A missing or blank country counts as domestic.
        return PreferenceUtil.getOrgCountryId(mSharedPreference) == countryId || countryId.isNullOrBlank()
    }

    fun updateDocuments(page: TransactionEditPage) {
        // Without details the documents go to the standalone attachments list; with details they
        // replace details.documents only when the page has some.
        if (details == null) {
            val documents = page.documents
            attachments = documents
            documents?.forEach { it.isAttachmentFromDocuments = true }
        } else if (page.documents != null) {
            details?.documents = page.documents
            details?.documents?.forEach { it.isAttachmentFromDocuments = true }
        }
    }

    fun fetchCreditNoteItemDetails(date: String?, locationId: String?, isBranchOrDateChange: Boolean) {
        // Only credit notes refresh item details, and only when the organisation enables it.
        if (module == "credit_notes" && PreferenceUtil.isItemDetailsRefreshEnabled(mSharedPreference)) {
            val itemIds = getItemIdsParam()
            // With no item ids no request is sent at all.
            if (StringUtils.isNotEmptyString(itemIds)) {
                val params = StringBuilder("&item_ids=")
                params.append(itemIds)
                // A blank date or location falls back to the one currently chosen in the view; if
                // that is blank too, the parameter is left out.
                val selectedDate = if (date.isNullOrBlank()) mView?.getSelectedDate(true) else date
                if (StringUtils.isNotEmptyString(selectedDate)) {
                    params.append("&date=")
                    params.append(selectedDate)
                }
                if (isLocationEnabled()) {
                    val selectedLocationId = if (locationId.isNullOrBlank()) {
                        mView?.getSelectedLocation()?.location_id
                    } else {
                        locationId
                    }
                    if (StringUtils.isNotEmptyString(selectedLocationId)) {
                        params.append("&location_id=")
                        params.append(selectedLocationId)
                    }
                }
                params.append("&formatneeded=true")
                // The flag travels in requestParams so the response handler can tell a branch or
                // date change from other refreshes.
                val requestParams = hashMapOf<String, Any>("is_branch_or_date_change" to isBranchOrDateChange)
                mAPIRequestController.sendGETRequest(501, additionalParams = params.toString(), dataHash = requestParams)
            }
        }
    }

    fun isReverseChargeApplicable(): Boolean {
        return when (getCountryVersion()) {
            // In the UK purchases always qualify, while sales qualify only with domestic reverse
            // charge enabled.
            Version.uk -> !isSalesTransaction || isDomesticReverseChargeEnabled()
            // South Africa needs a VAT-registered org, a purchase and an overseas tax treatment.
            Version.southafrica -> isOrgVatRegistered() && !isSalesTransaction && details?.tax_treatment == "overseas"
            Version.bahrain -> isVatRegistrationApplicable() && !isSalesTransaction
            Version.eu -> !isSalesTransaction
            else -> false
        }
    }

    fun fetchGstTdsTaxes(taxSpecification: String) {
        // Only India sends the tax specification with the GST TDS request.
        val params = if (getCountryVersion() == Version.india) {
            "&tax_type=gst_tds_tax&can_concat_tax_name=true&tax_specification=$taxSpecification"
        } else {
            "&tax_type=gst_tds_tax&can_concat_tax_name=true"
        }
        mAPIRequestController.sendGETRequest(638, additionalParams = params)
    }

    fun getOrgPreferenceString(): String {
        return PreferenceUtil.getOrgPreferenceString(mSharedPreference)
    }

    fun isDebitNote(): Boolean {
        return module == "invoices" && entityType == "debit_note"
    }

    fun updateTaxRegistrationStatus(date: String) {
        val version = getCountryVersion()
        // GCC countries decide the registration by the transaction date
        isTaxRegisteredOnDate = if (version != Version.uae && version != Version.saudiarabia && version != Version.bahrain
            && version != Version.oman && version != Version.qatar && version != Version.kuwait
        ) {
            PreferenceUtil.isOrgTaxRegistered(mSharedPreference)
        } else {
            isVatRegisteredOn(date)
        }
    }

    fun getOrgPreferenceCode(): String {
        return PreferenceUtil.getOrgPreferenceCode(mSharedPreference)
    }

    /**
     * All three must hold: the feature is enabled, the preference is on, and the module is
     * invoices.
     */
    fun isEarlyPaymentDiscountEnabled(): Boolean {
        return FeatureUtil.getEnabledFeatures().contains("early_payment_discount")
                && mSharedPreference.getBoolean("is_early_payment_discount_enabled", false)
                && module == "invoices"
    }

    fun resetItemTaxIds() {
        // Branches on the ordinal of the country version
        when (getCountryVersion().ordinal) {
            6 -> {
                details?.productLineItems?.forEach { item ->
                    if (true == item.is_taxable) {
                        item.tax_exemption_code = ""
                        item.gst_treatment_code = ""
                        // The tax is the first item tax preference whose specification matches the
                        // transaction's tax specification; with no match the item ends with no tax
                        // at all.
                        val taxId = item.item_tax_preferences?.firstOrNull { tax: Tax ->
                            tax.tax_specification == details?.tax_specification
                        }?.tax_id
                        if (StringUtils.isNotEmptyString(taxId)) {
                            // When tax is enabled in the view the tax is parked in tempTaxId and
                            // tax_id is blanked, otherwise it goes straight into tax_id; exactly
                            // one of the two is set.
                            if (mView?.isTaxEnabled() == true) {
                                item.tempTaxId = taxId
                                item.tax_id = ""
                            } else {
                                item.tax_id = taxId
                                item.tempTaxId = ""
                            }
                        } else {
                            item.tax_id = ""
                            item.tempTaxId = ""
                        }
                    } else {
                        item.tax_id = ""
                        item.tempTaxId = ""
                        // A non-taxable item takes its product exemption code instead of any tax.
                        item.tax_exemption_code = item.product_exemption_code
                        item.gst_treatment_code = ""
                    }
                }
            }

            8, 9, 10, 11, 12, 13 -> {
                if (mView?.isTaxEnabled() == true) {
                    details?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        // Items without a product tax keep whatever tax_id and tempTaxId they
                        // already had; only the exemption code is cleared.
                        if (it.product_tax_id != null) {
                            it.tempTaxId = it.product_tax_id
                            it.tax_id = ""
                        }
                    }
                } else {
                    details?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
                        if (it.product_tax_id != null) {
                            it.tax_id = it.product_tax_id
                            it.tempTaxId = ""
                        }
                    }
                }
            }
        }
    }

    fun getPaymentForms(): ArrayList<PaymentForm>? {
        return mDataBaseAccessor.queryTable("payment_form") as? ArrayList<PaymentForm>
    }

    fun isEditMode(): Boolean {
        // A clone is treated as edit mode even when isEdit is false.
        return isEdit || isClone
    }

    fun updateGccLineItemTaxes(isBelreRaChanged: Boolean, isTaxEnabled: Boolean) {
        // A change of tax preference replaces the treatment-based update entirely.
        if (isBelreRaChanged) {
            updateLineItemBelreRa(isTaxEnabled)
            return
        }
        if (isSalesTransaction) {
            when (details?.tax_treatment) {
                "vat_not_registered", "vat_registered", "dz_vat_not_registered", "dz_vat_registered" -> resetItemTaxIds()
                "out_of_scope" -> clearLineItemTaxes()
                "gcc_vat_registered", "gcc_vat_not_registered", "non_gcc" -> {
                    // Intra-GCC supply under a GCC treatment is taxed like a domestic one, but
                    // non_gcc never takes this path.
                    if (isIntraGccSupply() && details?.tax_treatment != "non_gcc") {
                        resetItemTaxIds()
                        return
                    }
                    val defaultTaxId = getDefaultTaxId()
                    details?.productLineItems?.forEach { item ->
                        item.tax_exemption_code = ""
                        // Excise goods keep their own product tax rather than the default tax; an
                        // excise item without a product tax keeps its current tax_id.
                        if (item.product_type == "excise_goods") {
                            if (item.product_tax_id != null) {
                                item.tax_id = item.product_tax_id
                            }
                        } else if (StringUtils.isNotEmptyString(defaultTaxId)) {
                            item.tax_id = defaultTaxId
                        }
                    }
                }
            }
        } else {
            when (details?.tax_treatment) {
                "vat_not_registered" -> {
                    if (mView?.isTaxEnabled() == true) {
                        resetItemTaxIds()
                    } else {
                        setDefaultLineItemTaxes()
                    }
                }
                "vat_registered" -> resetItemTaxIds()
                "out_of_scope" -> clearLineItemTaxes()
                "dz_vat_not_registered" -> {
                    if (mView?.isTaxEnabled() == true) {
                        clearLineItemTaxes()
                    } else {
                        setDefaultLineItemTaxes()
                    }
                }
                "dz_vat_registered" -> {
                    details?.productLineItems?.forEach { item ->
                        item.tax_exemption_code = ""
                        // Under dz_vat_registered, goods carry no tax, while other items take
                        // their product tax when one exists.
                        if (item.product_type == "goods") {
                            item.tax_id = ""
                            item.tempTaxId = ""
                        } else if (item.product_tax_id != null) {
                            item.tax_id = item.product_tax_id
                        }
                    }
                }
                "non_gcc" -> clearLineItemTaxes()
                "gcc_vat_registered", "gcc_vat_not_registered" -> {
                    if (isIntraGccSupply() && mView?.isTaxEnabled() == true) {
                        clearLineItemTaxes()
                    } else {
                        setDefaultLineItemTaxes()
                    }
                }
            }
        }
    }

    fun getPaymentGateways(): ArrayList<PaymentGateway>? {
        // Loaded from the table once; a null result is retried on the next call, but an empty list
        // is kept.
        if (paymentGateways == null) {
            paymentGateways = mDataBaseAccessor.queryTable("payment_gateways") as? ArrayList<PaymentGateway>
        }
        return paymentGateways
    }

    /**
     * Needs tax enabled, a non-empty org state and an invoice or bill module.
     */
    fun isTaxRegistrationEnabled(): Boolean {
        return PreferenceUtil.isOrgTaxEnabled(mSharedPreference)
                && StringUtils.isNotEmptyString(PreferenceUtil.getOrgState(mSharedPreference))
                && (module == "invoices" || module == "bills")
    }

    fun updateIndiaLineItemTaxes(isBelreRaChanged: Boolean, isTaxEnabled: Boolean, checkTaxExemptSupply: Boolean) {
        // On a purchase with tax disabled, business_none and overseas treatments clear all taxes
        // instead of applying the new tax preference.
        if (isBelreRaChanged) {
            if (!isTaxEnabled && !isSalesTransaction) {
                if (details?.tax_treatment == "business_none") {
                    clearLineItemTaxes()
                    return
                }
                if (details?.tax_treatment == "overseas") {
                    clearLineItemTaxes()
                    return
                }
            }
            updateLineItemBelreRa(isTaxEnabled)
            return
        }
        // Purchases return early, so the tax recalculation at the end runs only for sales.
        if (!isSalesTransaction) {
            when (details?.tax_treatment) {
                "consumer" -> {
                    if (mView?.isTaxEnabled() == true) {
                        clearLineItemTaxes()
                    } else {
                        resetItemTaxIds()
                    }
                }
                "overseas", "business_none", "business_registered_composition" -> clearLineItemTaxes()
                "out_of_scope", "non_gst_supply" -> {
                    for (item in details?.productLineItems ?: emptyList()) {
                        item.tax_id = ""
                        item.tempTaxId = ""
                        item.tax_exemption_code = ""
                        // Out-of-scope and non-GST supplies record the tax treatment itself as the
                        // GST treatment code, with no tax or exemption.
                        item.gst_treatment_code = details?.tax_treatment
                    }
                }
                else -> resetItemTaxIds()
            }
            return
        }
        val currentDetails = details
        // The && binds tighter than ||, so taxes are cleared when known details are non-taxable,
        // or when the caller asks for the exempt-supply check and it holds, even if details is
        // null.
        if (currentDetails != null && !currentDetails.is_taxable || checkTaxExemptSupply && isTaxExemptSupply()) {
            clearLineItemTaxes()
        } else {
            when (details?.tax_treatment) {
                "sez_developer", "business_sez", "overseas" -> clearLineItemTaxes()
                "out_of_scope", "non_gst_supply" -> {
                    for (item in details?.productLineItems ?: emptyList()) {
                        item.tax_id = ""
                        item.tempTaxId = ""
                        item.tax_exemption_code = ""
                        item.gst_treatment_code = details?.tax_treatment
                    }
                }
                else -> resetItemTaxIds()
            }
        }
        // Only reached on sales after a treatment-based update, not after a tax preference change.
        if (shouldRecalculateTaxes()) {
            show()
        }
    }

    fun getPaymentMethods(): ArrayList<PaymentMethods>? {
        return mDataBaseAccessor.queryTable("payment_methods") as? ArrayList<PaymentMethods>
    }
}
