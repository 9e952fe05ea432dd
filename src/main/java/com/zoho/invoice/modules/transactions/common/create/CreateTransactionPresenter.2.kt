package com.zoho.invoice.modules.transactions.common.create

import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import kotlin.Lazy
import util.FeatureAccess

@StabilityInferred(parameters = 0)
class CreateTransactionPresenter : BasePresenter<TransactionsCallbacks>(), ApiResponseListener {
    var isTaxEnabled = false
    var details: Details? = null
    var contactDetails: ContactDetails? = null
    var invoiceList: ArrayList<InvoiceList>? = null
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    var taxes: ArrayList<Tax>? = null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var salesPersons: ArrayList<SalesPerson>? = null
    var selectedIndex = 0
    var hasInvoices = false
    var defaultTaxId: String? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var isSalesTransaction = false
    val parentModule: String?
    val isAutoApplied: Boolean
    val hasAddressDetails: Boolean
    val lazyDelegate: Lazy<Any?>
    val roomDatabase: CommonRoomDatabase

    val module: String?

    val isDraftMode: Boolean

    var taxInfoHandler: TaxInfoHandler? = null
    val progressBillingValue: Double
    val progressBillingType: String?

    fun isIncomeTdsEnabledInInvoice(): Boolean {
        // Bills skip the preference and tax setting checks
        return getCountryVersion() == Version.india
                && (module == "bills"
                || mSharedPreference.getBoolean("is_income_tds_enabled_in_invoice", false)
                && (isTaxSettingEnabled() || isBillOfSupply() || isDebitNoteInvoice()))
    }

    fun isTaxAutomationAllowed(): Boolean {
        // Retainer invoices depend only on the retainer tax feature; other modules are blocked by
        // bill of supply or the composition scheme. Tax automation support is required in both
        // cases.
        return (if (module == "retainer_invoices") {
            FeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        } else {
            !isBillOfSupply() && !isCompositionSchemeEnabled()
        }) && isTaxAutomationSupported()
    }

    fun isTaxFieldVisible(): Boolean {
        if (module == "retainer_invoices") {
            return FeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        }
        // Outside India, or for purchases, or without the composition scheme, the field shows;
        // bill of supply always hides it.
        return (!isBillOfSupply()) && (getCountryVersion() != Version.india || !isSalesTransaction || !isCompositionSchemeEnabled()
                || getCountryVersion() == Version.canada || getCountryVersion() == Version.southafrica)

    }

    fun isShippingAddressSelected(): Boolean {
        return getTaxAutomationAddress() == "shipping" && isSalesTransaction
    }

    fun getBranchLocations(): ArrayList<LocationDetails>? {
        return CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "branches",
                entityId = details?.location_id) as? ArrayList<LocationDetails>
    }

    fun getRegistrationType(): String {
        val hasGstNumber = StringUtils.isNotNullOrBlank(gstNumber())
        // The home/overseas labels follow the result of isOutOfCountry as written, so a true
        // result yields a "home_" value.
        return if (isOutOfCountry(!isSalesTransaction)) {
            if (hasGstNumber) "home_reg" else "home_unreg"
        } else {
            if (hasGstNumber) "overseas_reg" else "overseas_unreg"
        }
    }

    fun loadTaxes(organisationId: String?): ArrayList<Tax>? {
        // Loaded once and cached; a null result from the database leaves taxes null, so the next
        // call queries again.
        if (taxes == null) {
            // A non-blank organisation id limits the list to active taxes; null or blank loads all
            // taxes.
            val taxRequestType = if (organisationId != null && organisationId.isNotBlank()) "active_taxes" else "taxes"
            taxes = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, taxRequestType,
                    entityId = organisationId) as? ArrayList<Tax>
        }
        return taxes
    }

    fun requireTaxInfoHandler(): TaxInfoHandler {
        // Created on first use and reused after, so every caller shares one handler over the same
        // tax info DAO.
        if (taxInfoHandler == null) {
            taxInfoHandler = TaxInfoHandler(roomDatabase.taxInfoDao())
        }
        return taxInfoHandler!!
    }

    fun resolveIndirectTdsTaxName(): String {
        var taxId = ""
        var taxName = ""
        // Only the first line item with a non-blank indirect TDS tax id is used; later items are
        // ignored.
        details?.productLineItems
                ?.firstOrNull { StringUtils.isNotNullOrBlank(it.indirectTDSTaxId) }
                ?.let { item ->
                    taxId = item.indirectTDSTaxId.toString()
                    taxName = item.indirectTDSTaxName.toString()
                }
        // Besides returning the name, this writes the found tax id back onto details; with no such
        // item details are left unchanged and an empty string is returned.
        return if (StringUtils.isNotNullOrBlank(taxId)) {
            details?.indirectTDSTaxId = taxId
            taxName
        } else {
            ""
        }
    }

    fun matchesApprovalLevel(approvalLevel: String): Boolean {
        // Without approval levels the sales or purchase preference decides, falling back to
        // "default"; otherwise the module's approval type is compared.
        if (!PreferenceUtil.isApprovalLevelEnabled(mSharedPreference)) {
            return if (isSalesTransaction) {
                approvalLevel == mSharedPreference.getString("sales_approval_type", "default")
            } else {
                approvalLevel == mSharedPreference.getString("purchase_approval_type", "default")
            }
        }
        return approvalLevel == PreferenceUtil.getApprovalType(mSharedPreference, module)
    }

    @Suppress("SameParameterValue")
    fun buildTaxQueryParams(includeDate: Boolean, isReverseChargeApplied: Boolean): HashMap<String, String?> {
        val queryParams = HashMap<String, String?>()
        when {
            // Branches are tried in order and only the first match fills the map; when none
            // matches the map is returned empty.
            isTaxAutomationSupported()
                    && (StringUtils.isNotNullOrBlank(details?.contact_id) || module == "sales_receipt") ->
                details?.let { data ->
                    data.contact_id?.let { queryParams["contact_id"] = it }
                    (if (isShippingAddressSelected()) data.shipping_address else data.billing_address)
                            ?.let { address ->
                                address.address_id?.let { queryParams["address_id"] = it }
                                address.countryId?.let { queryParams["country_code"] = it }
                                address.stateCode?.let { queryParams["state_code"] = it }
                            }
                    if (includeDate) {
                        queryParams["entity_date"] = data.date
                    }

                    // Purchases outside the country with a GST number, reverse-charge support, or
                    // a sales receipt each add the sales or purchase type.
                    if (isOutOfCountry(false) && StringUtils.isNotNullOrBlank(gstNumber())
                            || getReverseChargeConfig(false)?.isReverseChargeSupported == true
                            || module == "sales_receipt") {
                        // The key is never set earlier in this branch, so this check only guards
                        // against a later reordering of the puts above it.
                        if (!queryParams.containsKey("sales_or_purchase_type")) {
                            queryParams["sales_or_purchase_type"] = if (isSalesTransaction) "sales" else "purchases"
                        }
                    }
                    if (isReverseChargeApplied) {
                        queryParams["is_reverse_charge_applied"] = "true"
                    }
                    if (PreferenceUtil.isTaxAutomationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        // The location is read from the view twice, so the value stored is
                        // whatever the view returns on the second call and may be null.
                        mView?.getSelectedLocation()
                                ?.location_id
                                ?.takeIf { StringUtils.isNotNullOrBlank(it) }
                                ?.let { queryParams["location_id"] = mView?.getSelectedLocation()?.location_id }
                    }
                    if (isCreditApplicable() && module == "credit_notes") {
                        data.invoice_id?.let { queryParams["invoice_id"] = it }
                    }
                }

            isStandardInvoice() && StringUtils.isNotNullOrBlank(details?.contact_id) -> {
                val data = details
                queryParams["contact_id"] = data?.contact_id

                // Kenya and Bahrain send the tax treatment even when it is null or blank; South
                // Africa sends it only when it has text.
                if (getCountryVersion() == Version.kenya || getCountryVersion() == Version.bahrain) {
                    if (isTaxEnabled) queryParams["tax_treatment"] = data?.tax_treatment
                } else if (getCountryVersion() == Version.southafrica) {
                    if (isTaxEnabled && StringUtils.isNotNullOrBlank(data?.tax_treatment)) queryParams["tax_treatment"] = data?.tax_treatment
                }

                if (getCountryVersion() == Version.germany) {
                    val countryCode: String?
                    if (isTaxEnabled && isSalesTransaction) {
                        // In Germany country_code is always put, as the contact's place of contact
                        // for unregistered EU sales and empty otherwise.
                        if (data?.tax_treatment == "eu_vat_not_registered") {
                            countryCode = contactDetails?.place_of_contact
                        } else countryCode = ""
                    } else countryCode = ""
                    queryParams["country_code"] = countryCode
                } else if (getCountryVersion() == Version.bahrain) {
                    if (isSalesTransaction) {
                        // Bahrain sales to non-GCC customers send no place of supply; purchases
                        // use the stored emirate when one must be selected.
                        if (data?.tax_treatment != "non_gcc") {
                            queryParams["place_of_supply"] = data?.place_of_supply
                        }
                    } else {
                        queryParams["place_of_supply"] = if (isEmirateSelectionRequired()) {
                            PreferenceUtil.getPlaceOfSupply(mSharedPreference)
                        } else {
                            data?.place_of_supply
                        }
                    }

                } else {
                    // Shipping address is used when it has a country, otherwise the billing address
                    val shippingAddress = data?.shipping_address
                    // Retainer invoices always use the billing address.
                    if (module != "retainer_invoices" && !shippingAddress?.countryId.isNullOrBlank()) {
                        queryParams["country_code"] = shippingAddress?.countryId
                        if (StringUtils.isNotNullOrBlank(shippingAddress?.stateCode)) queryParams["state_code"] = shippingAddress?.stateCode
                    } else {
                        val billingAddress = data?.billing_address
                        if (StringUtils.isNotNullOrBlank(billingAddress?.countryId)) queryParams["country_code"] = billingAddress?.countryId
                        if (StringUtils.isNotNullOrBlank(billingAddress?.stateCode)) queryParams["state_code"] = billingAddress?.stateCode
                    }
                }

            }


            (getCountryVersion() == Version.global_moss || getCountryVersion() == Version.global) && isTaxEnabled ->
                if (StringUtils.isNotNullOrBlank(details?.contact_id)) queryParams["contact_id"] = details?.contact_id
        }

        return queryParams
    }

    fun getCfdiUsageTypes(): ArrayList<CFDIUsageAndReferenceType>? {
        val cfdiUsageTypes = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "cfdi_usage") as? ArrayList<CFDIUsageAndReferenceType>
        val selectedList: ArrayList<CFDIUsageAndReferenceType> = ArrayList()
        // With a tax regime on the contact only usage types that list it are kept, which may leave
        // an empty list; without one the full list is returned, and a missing list stays null.
        return if (StringUtils.isNotNullOrBlank(contactDetails?.tax_regime)) {
            cfdiUsageTypes?.let { usageTypes ->
                usageTypes.filterTo(selectedList) {
                    it.supported_tax_regimes?.contains(contactDetails?.tax_regime) == true
                }
                selectedList.toCollection(ArrayList())
            }
        } else {
            cfdiUsageTypes
        }
    }

    fun getTaxTreatmentValue(taxTreatment: String): String? {
        val taxTreatments = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "tax_treatments") as? ArrayList<TaxTreatments>
        // Returns null when the tax treatments list is missing or has no matching value.
        return taxTreatments?.firstOrNull {
            it.value == taxTreatment
        }?.value_formatted
    }

    fun buildQueryString(): String {
        return buildString {
            // Each pair is written as "&key=value" with no encoding, so a null value prints as
            // "null" and the result always starts with "&" unless the map is empty. For contact_id
            // "12" alone this gives "&contact_id=12".
            buildTaxQueryParams(false, false).forEach {
                append("&").append(it.key).append("=").append(it.value)
            }
        }
    }
}
