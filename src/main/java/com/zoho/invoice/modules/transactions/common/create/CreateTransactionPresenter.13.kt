package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import ek.RateOption

class CreateTransactionPresenter(
        val moduleName: String?,
        val parentModuleName: String?,
        val parentEntityID: String?,
        val isDefaultEnabled: Boolean
) : BasePresenter<CreateTransactionView>(), ApiResponseListener {

    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var taxes2: ArrayList<Tax>? = null
    var taxList: ArrayList<Tax>? = null
    var currentPaymentTermsLabel: String? = null
    var transactionDetail: Details? = null
    var lazyContactDetails: ContactDetails? = null
    var lazyIsAdvanceTaxEnabled: Boolean? = null
    var isLazyApiCallExecuted: Boolean = false
    var listItem: ArrayList<RateOption>? = null
    var total: String? = null
    var isLineItemNormalCurrency: Boolean = false
    var transactionSettings: TransactionSettings? = null
    var isSalesTransaction: Boolean = false
    var isSoftwareMode: Boolean = false
    /**
     * Read from preferences on first access only; later preference changes are not picked up by
     * this presenter.
     */
    val discountSettingsLazy: Lazy<Boolean> = lazy { mSharedPreference.getBoolean("discount_settings", false) }
    val quoteTemplatesLazy = lazy { mSharedPreference.getStringSet("quote_templates_values", emptySet()) }
    var entityType: String? = null
    var isTaxOverrideFromTransaction: Boolean = false
    var isTaxEnabled: Boolean = false

    val isRetailInvoice: Boolean
        get() = moduleName == "invoices" && entityType == "retail_invoice"

    val canSelectContact: Boolean
        get() = !(getVersion() == Version.mx && isTaxEnabled && lazyIsAdvanceTaxEnabled == true) &&
                moduleName == "invoices" &&
                (StringUtils.isNotEmpty(transactionDetail?.getContact_id()) || isRetailInvoice) &&
                (parentEntityID.isNullOrEmpty() ||
                        listOf("salesorder", "estimates", "bills", "projects", "expenses").contains(parentModuleName)) &&
                !isTaxOverrideFromTransaction && !isApprovalEnabled() && !isBillOfSupply() && !isDebitNoteInvoice()

    fun getUnitConversion(mItem: LineItem): UnitConversions? {
        // The row must match base unit, unit group and conversion id together; no match or a
        // different type yields null.
        val unitConversionHashmap = hashMapOf(
                "unit_id" to mItem.getBase_unit_id(),
                "unit_group_id" to mItem.getUnit_group_id(),
                "unit_conversion_id" to mItem.getUnit_conversion_id())
        return CommonDatabaseAccessor.getObject(mDataBaseAccessor,
                "item_unit_conversions", null, null, null, unitConversionHashmap) as? UnitConversions
    }

    fun isRCMApplicable(isRCMCase: Boolean, shouldCheckApplicable: Boolean): Boolean {
        val reverseChargeConfig = getReverseChargeConfiguration(isRCMCase)
        return reverseChargeConfig != null &&
                (if (shouldCheckApplicable) reverseChargeConfig.isReverseChargeRequired() else !reverseChargeConfig.isReverseChargeRequired()) &&
                reverseChargeConfig.isReverseChargeSupported() &&
                !isSalesReceiptType() &&
                moduleName != "retainer_invoices"
    }

    fun isPartialExemptionApplicable(): Boolean {
        val isPreferenceOrTxnSupportsPartialExemption = mSharedPreference.getBoolean("is_partial_exemption_enabled", false) ||
                (transactionDetail?.isPartialExemptionApplied ?: false)

        var isTxnSupportingPartialExemption = false
        moduleName?.let { name ->
            when (name) {
                "invoices" -> {
                    // Only standard invoices qualify, not just any invoice entity.
                    isTxnSupportingPartialExemption = mSharedPreference.getStringSet("supported_entities", emptySet())?.contains("invoice") == true &&
                            isStandardInvoice()
                }

                "bills" -> {
                    val partialExemptionBillTreatmentList = mSharedPreference.getStringSet("bill_restricted_treatment", emptySet())
                    val contactTaxTreatment = lazyContactDetails?.getTax_treatment()
                    // Bills also need the contact's tax treatment in the restricted list; with no
                    // contact details loaded the treatment is null and this is false.
                    isTxnSupportingPartialExemption = mSharedPreference.getStringSet("supported_entities", emptySet())?.contains("bill") == true && (partialExemptionBillTreatmentList?.contains(contactTaxTreatment) == true)
                }

                "credit_notes" -> {
                    isTxnSupportingPartialExemption = mSharedPreference.getStringSet("supported_entities", emptySet())?.contains("creditnote") == true
                }

                "vendor_credits" -> {
                    val partialExemptionVendorCreditTreatmentList = mSharedPreference.getStringSet("vendor_credit_restricted_treatment", emptySet())
                    val contactTaxTreatment = lazyContactDetails?.getTax_treatment()
                    isTxnSupportingPartialExemption = mSharedPreference.getStringSet("supported_entities", emptySet())?.contains("vendor_credit") == true && (partialExemptionVendorCreditTreatmentList?.contains(contactTaxTreatment) == true)
                }

                else -> Unit
            }
        }

        // All three must hold: partial exemption switched on in preferences or already applied on
        // the transaction, a sales transaction, and the module supporting it.
        return isPreferenceOrTxnSupportsPartialExemption && isSalesTransaction && isTxnSupportingPartialExemption
    }

    // Extra query parameter for the create request, depending on the transaction type
    fun getCreateTypeParam(): String {
        // Checks run in order, so a bill of supply invoice takes precedence over debit note and
        // retail flags; the result is either empty or begins with "&" for appending to a query.
        return if (moduleName == "invoices" && isBillOfSupply()) {
            "&type=bill_of_supply"
        } else if (isDebitNoteInvoice()) {
            "&type=debit_note"
        } else if (isRetailInvoice) {
            "&is_quick_create=true"
        } else {
            ""
        }
    }

    fun isSalesPersonMandatory(): Boolean {
        // Either spelling of the field name is accepted; the first match found is used.
        val salesPersonField = getEntityFields()?.find {
            it.getField_name() == "sales_person_id" || it.getField_name() == "salesperson_id"
        }
        // Mandatory counts only when the field is also active.
        return salesPersonField != null && salesPersonField.is_active() && salesPersonField.is_mandatory()
    }

    fun isSalespersonApplicable(): Boolean {
        // An existing salesperson keeps the field applicable even if the entity field is inactive;
        // late fee entries never show it.
        return (StringUtils.isNotEmpty(transactionDetail?.getSalesperson_id()) || getEntityFields()?.find {
            it.getField_name() == "sales_person_id"
                    || it.getField_name() == "salesperson_id"
        }?.is_active() == true) && entityType != "late_fee"
    }

    fun getSupplyDateMode(): String? {
        val supplyDateOptions = getSupplyDateOptions()
        return when {
            // With exactly one option there is nothing to choose, so that option's key wins even
            // over a mode stored on the transaction.
            supplyDateOptions.size == 1 -> supplyDateOptions[0].second
            // Blank or missing mode is inferred from stored dates: both service start and end
            // dates give "service_period", else a supply date gives "supply_date", else "none".
            transactionDetail?.getSupply_date_mode().isNullOrBlank() -> when {
                (StringUtils.isNotEmpty(transactionDetail?.getService_start_date())
                        && StringUtils.isNotEmpty(transactionDetail?.getService_end_date())) -> "service_period"

                StringUtils.isNotEmpty(transactionDetail?.getSupply_date()) -> "supply_date"
                else -> "none"
            }

            else -> transactionDetail?.getSupply_date_mode()
        }
    }

    fun areAllItemTypesSupported(): Boolean {
        val lineItems = transactionDetail?.getLine_items()
        // Reverse charge configuration is read only when there are line items; an empty or missing
        // list counts as all supported.
        val supportedItemTypes = if (lineItems.isNullOrEmpty()) null else getReverseChargeConfiguration(true)?.getSupportedItemTypes()
        return lineItems.isNullOrEmpty() || lineItems.all {
            // A null supported-type list makes every item unsupported, so any line item then
            // returns false.
            supportedItemTypes?.contains(it.getProduct_type()) == true
        }
    }

    fun isServicePeriodEnabled(): Boolean {
        // Both service start and end fields must be active; one alone does not enable the service
        // period.
        return (isStandardInvoice() || moduleName == "credit_notes") && getEntityFields()?.find { it.getField_name() == "service_start_date" }?.is_active() == true && getEntityFields()?.find { it.getField_name() == "service_end_date" }?.is_active() == true
    }

    fun getSupplyDateOptions(): List<Pair<Int, String>> {
        val servicePeriod = R.string.zb_service_period
        val supplyDate = R.string.zohoinvoice_android_invoice_supply_date_label
        val supplyDateEnabled = isSupplyDateEnabled()
        val servicePeriodEnabled = isServicePeriodEnabled()
        val supplyDateOptions = mutableListOf<Pair<Int, String>>()

        when {
            // "none" is offered only when both modes are enabled; with a single mode the list
            // holds just that mode and getSupplyDateMode picks it.
            supplyDateEnabled && servicePeriodEnabled -> {
                supplyDateOptions.apply {
                    add(Pair(R.string.zohoinvoice_android_common_none, "none"))
                    add(Pair(supplyDate, "supply_date"))
                    add(Pair(servicePeriod, "service_period"))
                }
            }

            supplyDateEnabled -> supplyDateOptions.add(Pair(supplyDate, "supply_date"))
            servicePeriodEnabled -> supplyDateOptions.add(Pair(servicePeriod, "service_period"))
        }
        return supplyDateOptions
    }

    fun isShippingTaxApplied(): Boolean {
        // Shipping tax needs the preference, a supported version (India additionally needs its own
        // shipping tax preference), shipping charge support and tax enabled; delivery challans are
        // excluded.
        return isSalesTransaction && mSharedPreference.getBoolean("is_shipping_charge_tax_enabled", false) &&
                (Version.uk == getVersion() || Version.global == getVersion() || Version.global_moss == getVersion() || Version.australia == getVersion() || (Version.india == getVersion() && PreferenceUtil.isIndiaShippingTaxEnabled(mSharedPreference)) || Version.germany == getVersion()) &&
                isShippingChargeSupported() &&
                isTaxEnabled &&
                moduleName != "delivery_challan"
    }

    fun isSupplyDateEnabled(): Boolean {
        return (isStandardInvoice() || moduleName == "credit_notes") && getEntityFields()?.find { it.getField_name() == "supply_date" }?.is_active() == true
    }

    fun getTDSTaxes(): ArrayList<Tax>? {
        // Loaded once and cached in taxes2; later calls skip the database even if
        // currentPaymentTermsLabel changes.
        if (taxes2 == null) {
            taxes2 = CommonDatabaseAccessor.getObjectList(mDataBaseAccessor, "tds_taxes", null, null, null, null, currentPaymentTermsLabel, null)
        }
        return taxes2
    }

    fun isShippingChargeTaxEnabled(): Boolean {
        return isSalesTransaction &&
                mSharedPreference.getBoolean("is_shipping_charge_tax_enabled", false) &&
                isShippingChargeTaxSupported()
    }

    fun isPostingDateEnabled(): Boolean {
        // Bills use the value date field; other modules use the posting date field.
        val paymentKey = if (moduleName == "bills") "txn_value_date" else "txn_posting_date"
        return getEntityFields()?.find { it.getField_name() == paymentKey }?.is_active() == true
    }

    fun getTaxAutomationAddress(): String {
        // An empty preference on the transaction falls back to the stored organisation preference.
        return transactionDetail?.getTaxAutomationAddressPreference().takeIf { StringUtils.isNotEmpty(it) }
                ?: PreferenceUtil.getTaxAutomationAddressPreference(mSharedPreference)
    }

    val isLazyFlagEnabled: Boolean
        get() = discountSettingsLazy.value && isSalesTransaction &&
                moduleName != "retainer_invoices"

}
