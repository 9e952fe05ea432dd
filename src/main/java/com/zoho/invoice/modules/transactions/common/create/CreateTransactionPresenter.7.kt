package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(),
    ApiResponseListener {

    val module: String?
    val parentModule: String?
    var isTaxEnabled = false
    var automatedMode: String? = null
    var hasTaxOverride = false
    val parentTransactionId: String?
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var contactDetails: ContactDetails? = null
    var taxList: ArrayList<Tax>? = null
    var appliedBillIds: ArrayList<String>? = null
    var isInclusiveTax = false
    var customerId: String? = null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var placeOfSupplyNames: ArrayList<String>? = null
    var isAutoFill = false
    var isReadOnly = false
    var details: Details? = null
    var entityFields: ArrayList<EntityFields>? = null
    var emiratesList: ArrayList<Emirates>? = null
    var sales = false
    var canShowTds = false
    var entityId: String? = null
    var sourceId: String? = null
    val transactionId: String?
    val sourceModule: String?
    val canUseIndirectTaxNumber: Lazy<Boolean>

    /**
     * Queries the table on the first call only and caches a non-null result; a null result is not
     * cached, so later calls query again.
     */
    fun loadEntityFields(): ArrayList<EntityFields>? = entityFields
        ?: mDataBaseAccessor.queryTable(
            "entity_fields",
            moduleName = module.toString()
        )?.also {
            entityFields = it
        }

    // True when an invoice line item was created from a bill item
    fun hasBillLinkedLineItems(): Boolean {
        // Any single line item carrying a valid bill item id is enough.
        return module == "invoices" && PreferenceUtil.isBillItemTrackingEnabled(mSharedPreference)
                && details?.productLineItems?.any { StringUtils.isValid(it.bill_item_id) } == true
    }

    fun setTaxSelectionMode(taxSelectionMode: String) {
        automatedMode = taxSelectionMode
        // Switching to automated forces every current line item to follow; any other mode leaves
        // per-item modes untouched.
        if (taxSelectionMode == "automated") {
            details?.productLineItems?.forEach {
                it.taxSelectionMode = "automated"
            }
        }
    }

    fun getIdFieldName(): String {
        return when (module) {
            "estimates" -> "estimate_id"
            "salesorder" -> "salesorder_id"
            "delivery_challan" -> "deliverychallan_id"
            "invoices" -> "invoice_id"
            "credit_notes" -> "creditnote_id"
            "recurring_invoices" -> "recurring_invoice_id"
            "bills" -> "bill_id"
            "vendor_credits" -> "vendor_credit_id"
            "purchase_order" -> "purchaseorder_id"
            "sales_receipt" -> "sales_receipt_id"
            "retainer_invoices" -> "rendaro_id"
            else -> ""
        }
    }

    fun isUkTaxEnabled(): Boolean {
        return getCountryVersion() == Version.uk && PreferenceUtil.isUkBelreRaEnabled(mSharedPreference)
    }

    fun isGstTreatmentApplicable(): Boolean {
        // Outside India this is always true; in India only out-of-scope and non-GST supplies are
        // excluded, and a null treatment counts as applicable.
        return getCountryVersion() != Version.india || (details?.tax_treatment != "out_of_scope"
                && details?.tax_treatment != "non_gst_supply")
    }

    fun requestCurrencyRates(
        currencyID: String,
        date: String,
        recalculateItemsRate: Boolean, isCurrencyChangedManually: Boolean
    ) {
        // These flags travel with the request in extras so the response handler knows whether to
        // recompute item rates.
        val extras = HashMap<String, Any>().apply {
            this["should_recalculate_item_rates"] = recalculateItemsRate
            this["is_currency_changed_manually"] = isCurrencyChangedManually
        }
        val currencyUrl = "&from_date=$date&formatneeded=true"
        mAPIRequestController.sendRequest(
            requestId = 147,
            entityId = currencyID,
            additionalParams = currencyUrl,
            dataHash = extras
        )
        // Actions are re-shown right after dispatch without animating the drawable.
        mView?.setActionsVisible(show = true, skipDrawableAnimation = true)
    }

    fun isCisOrConstructionApplicable(): Boolean {
        // The default "" makes the !! safe for a missing key, and the empty check below then
        // rejects it.
        val cisRole = mSharedPreference.getString(
            if (getCountryVersion() == Version.uk) "cis_role"
            else "construction_tax_rule", ""
        )!!

        // "both" matches either side; otherwise sales pair with the subcontractor role and
        // purchases with the contractor role.
        val isCisSales = cisRole.isNotEmpty() && (cisRole == "both"
                || (sales && cisRole == "subcontractor") || (!sales && cisRole == "contractor"))
        return (getCountryVersion() == Version.uk || getCountryVersion() == Version.germany) && canShowTds && isCisSales
    }

    fun isDateRangeValid(): Boolean {
        // A null view yields an empty date string, which the date checks then receive as is.
        val transactionDate = mView?.getNextNumber(isDate = true) ?: ""
        return isBulkEntryEnabled() && isTransactionDateAfterCutoff(transactionDate) && isDateLockedForPeriod(
            transactionDate
        )
    }

    fun getEmirates(): ArrayList<Emirates>? {
        // The list is loaded once and then reused; a null result triggers another query next call.
        if (emiratesList == null) {
            emiratesList = mDataBaseAccessor.queryTable(
                "gcc_countries"
            )
        }
        return emiratesList
    }

    fun isTaxRuleApplicable(): Boolean {
        return when (getCountryVersion()) {
            // In India a debit-note invoice qualifies even with tax disabled; Saudi Arabia
            // additionally requires bulk entry and enabled tax for both cases.
            Version.india -> isDebitNoteInvoice() || (module == "credit_notes" && isTaxEnabled)
            Version.saudiarabia -> isBulkEntryEnabled() && (isDebitNoteInvoice() || module == "credit_notes") && isTaxEnabled
            else -> false
        }
    }

    fun isStatusLocked(): Boolean {
        val isTransactionLocked =
            (module == "invoices" && PreferenceUtil.isInvoiceLockEnabled(mSharedPreference))
                    || (module == "credit_notes" && PreferenceUtil.isCreditNoteLockEnabled(mSharedPreference))
        // The status list is only consulted when a lock preference applies to this module; a
        // missing override also locks regardless of status, and a null status never matches the
        // list.
        return isTransactionLocked && ((details?.status in listOf(
            "signed",
            "pending",
            "rejected",
            "draft",
            "pending_approval",
            "approval_overdue",
            "approved"
        )) || !hasTaxOverride)
    }

    fun getGstReasons(): ArrayList<GSTReason>? =
        mDataBaseAccessor.queryTable("gst_reasons")

    fun isSalesReturnReferenceValid(): Boolean {
        // A valid parent id is required too, so a sales-return parent with no id does not count.
        return module == "credit_notes" && parentModule == "sales_return" && StringUtils.isValid(parentTransactionId)
    }

    fun canRecordPayment(): Boolean {
        if (!isBulkEntryEnabled()) return false
        return when {
            !hasTaxOverride -> false
            details?.date.isNullOrEmpty() -> false
            // Both date checks run only after the null-or-empty test on the line above, which is
            // what keeps the !! on details?.date from throwing.
            isDateLockedForPeriod(details?.date!!).not() || isTransactionDateAfterCutoff(details?.date!!).not() -> false
            details?.status.isNullOrEmpty() -> false
            else -> when (module) {
                "invoices" -> details?.status == "overdue" || details?.status == "sent" || details?.status == "paid" || details?.status == "partially_paid"
                "credit_notes" -> details?.status == "closed" || details?.status == "open"
                else -> false
            }
        }
    }

    fun getGstTreatmentPreference() =
        PreferenceUtil.getGstTreatmentPreference(mSharedPreference)

    fun isCompositionSchemeEnabled(): Boolean {
        // With the tax preference on, the branch's composite registration decides; otherwise the
        // stored org-wide flag does.
        return if (isBelreRaEnabled()) getBranchTaxSettings()?.is_registered_for_composite_scheme == true else mSharedPreference.getBoolean(
            "is_composition_scheme_enabled", false
        )
    }

    // Copies the selected contact's tax, currency and address data into the transaction;
    // a null contact also clears the contact-specific lists
    fun applyContactDetails(details: ContactDetails?) {
        this.details?.apply {
            tax_id = details?.tax_id
            tax_name = details?.tax_name
            tax_exemption_code = details?.tax_exemption_code
            // A null contact makes the transaction non-taxable rather than leaving is_taxable
            // null.
            is_taxable = details?.is_taxable ?: false
            tax_authority_name = details?.tax_authority_name
            price_precision = details?.price_precision
            contact_name = details?.contact_name
            contact_id = details?.contact_id
            tax_treatment = details?.tax_treatment
            tax_treatment_formatted = details?.tax_treatment_formatted
            // GST treatment fields are copied only for India; elsewhere they keep their previous
            // values.
            if (getCountryVersion() == Version.india) {
                gst_treatment = details?.gst_treatment
                gst_treatment_formatted = details?.gst_treatment_formatted
            }
            currency_code = details?.currency_code
            currency_id = details?.currency_id
            gst_no = details?.gst_no
            avatax_use_code = details?.avatax_use_code
            avatax_exempt_no = details?.avatax_exempt_no
            billing_address = details?.billing_address
            shipping_address = details?.shipping_address
            vat_treatment = details?.vat_treatment
            currency_symbol = details?.currency_symbol
            var taxRegNo = details?.tax_reg_no
            // A blank registration number falls back to the indirect tax number only when that
            // lazy flag holds; its first read here computes it.
            if (taxRegNo.isNullOrBlank() && canUseIndirectTaxNumber.value) {
                taxRegNo = details?.registrationDetails?.get("indirect_tax_no")
            }
            tax_reg_no = taxRegNo
            // Branches on the enum's ordinal position, so reordering or inserting Version
            // constants silently changes which countries copy place_of_contact or country_code
            // into place_of_supply.
            when (getCountryVersion().ordinal) {
                6 -> place_of_supply = details?.place_of_contact
                8, 9, 10, 12 -> place_of_supply = details?.country_code
                else -> {}
            }
            // Inside apply, a bare contactDetails would resolve against the receiver, so the outer
            // label makes sure the presenter's field is the one cleared.
            if (details == null) {
                this@CreateTransactionPresenter.contactDetails = null
            }
        }
        // These lists belong to the previous contact and must not leak into the next selection
        // when the contact is removed.
        if (details == null) {
            paymentGateways = null
            appliedBillIds = null
            placeOfSupplyNames = null
            reverseChargeConfiguration = null
        }
    }

}
