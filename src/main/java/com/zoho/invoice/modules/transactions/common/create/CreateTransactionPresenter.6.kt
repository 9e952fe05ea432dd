package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TaxPreferences
import app.dialogs2.TrackingUtil

@StabilityInferred(parameters = 0)
class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener {
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var isRequestedTransaction = false

    var taxInfoHandler: TaxInfoHandler? = null
    var taxes: ArrayList<Tax>? = null
    var defaultTdsId: String? = null
    var details: Details? = null
    var contactDetails: ContactDetails? = null
    var roundingMode: String? = null
    var transactionSettings: TransactionSettings? = null
    var isSalesTransaction = false
    var isActive: Boolean = false
    var automatedMode: String? = null

    val lazyDelegate: Lazy<Any> = lazy { """<!DOCTYPE html>""" }

    val module: String? = arguments?.getString("module")
    val parentModule: String? = arguments?.getString("from_module")

    var entityType: String? = arguments?.getString("entity_type")
    val isClone: Boolean = arguments?.getBoolean("is_clone") ?: false
    val entityId: String? = arguments?.getString("entity_id")
    val parentTransactionId: String? = arguments?.getString("from_parent_id")
    val cloneTransactionId: String? = arguments?.getString("clone_id")
    val contactId: String? = arguments?.getString("contact_id")
    val customerId: String? = arguments?.getString("customer_id")
    val hasAddressDetails: Boolean = false
    val branchId: String? = arguments?.getString("branch_id")
    val isFromRequestedItems = false
    var additionalParam: String? = arguments?.getString("additional_param_for_timesheet_invoice")

    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    var hasTaxOverride: Boolean = false
    var isInclusiveTax: Boolean = false

    val source: String? = arguments?.getString("source")
    val currencyId: String? = arguments?.getString("currency_id")
    val subSource: String? = arguments?.getString("sub_source")
    val isAutoApplied = false
    val progressBillingValue = 0.0
    val progressBillingType: String? = null
    val isDraftMode: Boolean = arguments?.getBoolean("isDraftMode") ?: false
    val getTransactionSettings: Boolean = arguments?.getBoolean("get_transaction_settings") ?: false
    var isTaxEnabled: Boolean = false
    var isAvalaraEnabled: Boolean = false

    /**
     * Builds the query for loading the create form. Every parameter starts with "&", and the
     * string always begins with "&formatneeded=true", even when nothing else applies.
     */
    fun buildQueryString(): String {
        val params = StringBuilder("&formatneeded=true")
        val entityId = this.entityId

        if (StringUtils.hasText(entityId)) {
            params.append("&" + getIdFieldName() + "=" + entityId)
        }

        // For a clone, the clone id is appended under the same id field name. If entityId is also
        // set, both values are sent under that name, entity id first.
        if (isClone) {
            val cloneId = cloneTransactionId
            if (StringUtils.hasText(cloneId)) {
                params.append("&" + getIdFieldName() + "=" + cloneId)
            }
        }

        val contactId = this.contactId
        if (StringUtils.hasText(contactId)) {
            params.append("&contact_id=$contactId")
        }

        if (entityType == "late_fee") {
            params.append("&type=late_fee")
        }

        // getCreateTypeParam() is appended exactly as returned, so it must carry its own leading
        // "&".
        val createTypeParam = getCreateTypeParam()
        if (StringUtils.hasText(createTypeParam)) {
            params.append(createTypeParam)
        }

        val parentTransactionId = this.parentTransactionId
        val module = this.module
        val additionalParam = this.additionalParam
        // Parent-specific parameters are added only when a parent id exists. A parent module with
        // no matching branch adds nothing.
        if (!TextUtils.isEmpty(parentTransactionId)) {
            when (parentModule) {
                "invoices" -> {
                    // A debit note raised from an invoice refers to it as reference_invoice_id.
                    // Every other invoice child uses invoice_id.
                    if (isDebitNoteInvoice()) {
                        params.append("&reference_invoice_id=$parentTransactionId")
                    } else {
                        params.append("&invoice_id=$parentTransactionId")
                    }
                    if (module == "credit_notes" && getTransactionSettings) {
                        params.append("&is_kit_partial_return=true")
                    }
                }
                "bills" -> {
                    if (module == "vendor_credits") {
                        params.append("&bill_id=$parentTransactionId")
                    } else {
                        // Most children of a bill take the plural bill_ids key. Only vendor
                        // credits take the singular bill_id.
                        params.append("&bill_ids=$parentTransactionId")
                    }
                    if (module == "invoices") {
                        params.append("&bill_customer_id=" + customerId + "&is_from_bill_details=true")
                    }
                }
                "salesorder" -> params.append("&salesorder_id=$parentTransactionId")
                "estimates" -> {
                    params.append("&estimate_id=$parentTransactionId")
                    if (isDraftMode) {
                        params.append("&progress_billing_type=$progressBillingType")
                        params.append("&progress_billing_value=$progressBillingValue")
                    }
                }
                "recurring_invoices" -> {
                    params.append("&recurring_invoice_id=$parentTransactionId")
                }
                "purchase_order" -> {
                    params.append("&purchaseorder_ids=$parentTransactionId")
                    if (module == "bills") {
                        params.append("&is_inclusive_tax=$isInclusiveTax")
                    }
                }
                "purchase_receives" -> {
                    params.append("&receive_ids=$parentTransactionId")
                    if (module == "bills") {
                        params.append("&is_inclusive_tax=$isInclusiveTax")
                    }
                }
                "projects" -> {
                    // The timesheet parameter string replaces project_id entirely and is appended
                    // unchanged, so it must already start with "&".
                    if (!additionalParam.isNullOrBlank()) {
                        params.append(additionalParam)
                    } else {
                        params.append("&project_id=$parentTransactionId")
                    }
                }
                "expenses" -> {
                    params.append("&expense_ids=$parentTransactionId")
                }
                "delivery_challan" -> {
                    params.append("&deliverychallan_id=$parentTransactionId")
                }
            }
        }
        if (!TextUtils.isEmpty(currencyId)) {
            params.append("&document_ids=$currencyId")
        }
        if (isClone && module == "sales_receipt") {
            params.append("&is_clone=$isClone")
        }
        if (module == "purchase_order" && isFromRequestedItems && !additionalParam.isNullOrBlank()) {
            params.append(additionalParam)
        }
        return params.toString()
    }

    /**
     * Needs address details plus at least one of the two ref ids. An empty string counts as
     * missing.
     */
    fun hasTransactionDetails(): Boolean {
        return hasAddressDetails && (!TextUtils.isEmpty(biginContactRefId) || !TextUtils.isEmpty(biginCompanyRefId))
    }

    /**
     * Resets stock tracking on a line item by giving it new empty storage, serial number and batch
     * lists. This happens only when the outbound check passes and the module is one of the listed
     * ones. Any other module leaves the item untouched.
     */
    fun clearLineItemStorage(lineItem: LineItem) {
        if (TrackingUtil.isOutboundDocumentType(module, null)) {
            when (module) {
                "invoices",
                "bills",
                "credit_notes",
                "vendor_credits",
                "sales_receipt" -> {
                    lineItem.storages = ArrayList()
                    lineItem.serial_numbers = ArrayList()
                    lineItem.batches = ArrayList()
                }
            }
        }
    }

    /**
     * Builds the from-source value by joining tokens with no separator. For example, a clone
     * created from an estimate gives "forclonefromestimate". The result is an empty string when
     * nothing applies.
     */
    fun buildFromSourceParam(): String {
        val fromSource = StringBuilder()

        // Sales receipts are never tagged "forclone". They send is_clone in the query instead.
        if (isClone && module != "sales_receipt") {
            fromSource.append("forclone")
        }

        if (module == "purchase_order" && isFromRequestedItems
            && !branchId.isNullOrBlank()
        ) {
            fromSource.append("fromrequesteditems")
        }

        if (StringUtils.hasText(contactId)) {
            // A sales receipt opened from contact details adds no contact token. Every other case
            // with a contact id adds "fromcontacts".
            if (module == "sales_receipt" && source == "from_contact_details") {
                fromSource.append("")
            } else {
                fromSource.append("fromcontacts")
            }
        }

        when (parentModule) {
            "invoices" -> {
                // Debit notes add no invoice token, matching the reference_invoice_id key used
                // when loading.
                if (!isDebitNoteInvoice()) {
                    fromSource.append("frominvoice")
                }
            }
            "estimates" -> {
                // Retainer invoices use the plural token "fromestimates". Other modules use the
                // singular "fromestimate".
                if (module == "retainer_invoices") {
                    fromSource.append("fromestimates")
                } else {
                    fromSource.append("fromestimate")
                }
            }
            "bills" -> {
                if (module == "vendor_credits") {
                    fromSource.append("frombill")
                } else {
                    fromSource.append("frombills")
                }
            }
            "purchase_order" -> fromSource.append("frompurchaseorders")
            "purchase_receives" -> fromSource.append("frompurchaseorders")
            "recurring_invoices" -> fromSource.append("fromprofile")
            "projects" -> {
                if (module == "retainer_invoices") {
                    fromSource.append("fromprojects")
                } else {
                    fromSource.append("fromtimesheet")
                }
            }
            "salesorder" -> {
                fromSource.append("fromsalesorder")
            }
            "sales_return" -> {
                fromSource.append("fromsalesreturn")
            }
            "expenses" -> {
                fromSource.append("fromexpenses")
            }
            "delivery_challan" -> {
                fromSource.append("fromdeliverychallan")
            }
        }
        return fromSource.toString()
    }

    /**
     * True only for invoice or recurring-invoice modules whose entity type is bill_of_supply.
     */
    fun isBillOfSupply(): Boolean {
        return ((module == "invoices")
                || (module == "recurring_invoices"))
                && (entityType == "bill_of_supply")
    }

    /**
     * Sends the save request. Without details this returns silently, and no request is made.
     */
    fun submitTransactionRequest() {
        val details = this.details ?: return
        val queryParams = StringBuilder("&formatneeded=true")
        val module = this.module

        if (module == "salesorder"
            || module == "invoices"
            || module == "estimates"
            || module == "purchase_order"
            || module == "customer_advance"
            || module == "payments_received"
            || module == "invoice_payment"
            || module == "retainer_payment"
        ) {
            queryParams.append("&can_send_in_mail=" + details.can_send_in_mail)
        }

        if (details.isIgnoreAutoNumberGeneration && module != "sales_receipt") {
            queryParams.append("&ignore_auto_number_generation=true")
        }

        // is_quick_create is sent only for the invoices module. That covers two cases: an edit
        // that carries a payment form or mode, or a retail invoice.
        if ((mView?.isEditMode() == true && (StringUtils.hasText(details.payment_form) || StringUtils.hasText(details.payment_mode))) || isRetailInvoice()) {
            if (module == "invoices") {
                queryParams.append("&is_quick_create=true")
            }
        }

        if (module == "invoices" || isRetailInvoice()) {
            // Batch payments are never sent for the mx edition, and are sent only when the details
            // hold a value.
            if (StringUtils.hasValue(details.batchPayments) && getVersion() != Version.mx) {
                queryParams.append("&batch_payments=" + details.isBatchPayments)
            }
        }

        // The source invoice link is sent only when approval is not needed to proceed.
        if (module == "credit_notes"
            && parentModule == "invoices"
            && StringUtils.hasText(details.invoice_id)
            && canProceedWithoutApproval()
        ) {
            queryParams.append("&invoice_id=" + details.invoice_id)
        }

        // This mirrors the invoice rule above, for a vendor credit raised from a bill.
        if (module == "vendor_credits"
            && parentModule == "bills"
            && StringUtils.hasText(details.bill_id)
            && canProceedWithoutApproval()
        ) {
            queryParams.append("&bill_id=" + details.bill_id)
        }

        val queryString: String = queryParams.toString()
        // Branch ids and a parent id are passed only for a purchase order built from requested
        // items. In every other case both are null.
        val buildForBranch: Boolean =
            module == "purchase_order" && isFromRequestedItems && StringUtils.hasText(branchId)

        val parentId = if (buildForBranch) {
            parentTransactionId?.takeIf { StringUtils.hasText(it) }
        } else {
            null
        }

        val transactionIds = if (buildForBranch) {
            // Branch ids arrive comma separated. Entries are trimmed and blank ones dropped, so "
            // a, ,b " becomes ["a", "b"]. A null branchId gives an empty list.
            branchId?.split(",")
                ?.map { it.trim() }
                ?.filter { it.isNotBlank() }
                ?: emptyList()
        } else {
            null
        }

        // Retainer tax needs the organisation preference and a supporting edition
        val isRetainerTaxApplicable = if (mSharedPreference.getBoolean("is_retainer_tax_supported", false)) {
            // Editions not listed here never get retainer tax, even with the preference on.
            when (PreferenceUtil.getVersion(mSharedPreference)) {
                Version.global, Version.global_moss -> true
                Version.india -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                        && !PreferenceUtil.isCompositionScheme(mSharedPreference)
                Version.uk -> TaxPreferences.isVatRegistered(mSharedPreference)
                Version.germany -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                Version.saudiarabia -> TaxPreferences.isVatRegistered(mSharedPreference)
                Version.mx -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                else -> false
            }
        } else {
            false
        }

        // The override, branch and supply-date flags are added to the payload built from the
        // details.
        var requestData = details.constructJsonString(
            getVersion(),
            isTaxEnabled,
            isAvalaraEnabled,
            module,
            isShippingChargeTaxSupported() || isShippingTaxApplicable(),
            mSharedPreference,
            isRetainerTaxApplicable,
            getReverseChargeConfiguration(false)?.isReverseChargeSupported == true,
            getReverseChargeConfiguration(false)?.isReverseChargeRequired == true,
            isSalesTransactionModule(),
            automatedMode,
            isTaxAutomationSupported(),
            isGstEnabledForTransaction(),
            parentId,
            transactionIds,
            SupplyDateRequestParams(isSupplyDateEnabled(), isServicePeriodEnabled())
        )

        // Marked as an edit only when a tax override applies to an existing transaction. A blank
        // transaction id means a new record.
        requestData["isEdit"] = hasTaxOverride && details.transactionID.isNotBlank()
        requestData["module"] = module
        requestData["source"] = source
        requestData["contact_id"] = details.contact_id
        requestData["sub_source"] = subSource
        // Sales return reference is sent as form data rather than as a query parameter.
        if (this.isSalesReturnReferenceValid()) {
            requestData["form_data"] = hashMapOf("salesreturn_id" to parentTransactionId)
        }
        mAPIRequestController.sendRequest(
            560,
            details.transactionID,
            queryString,
            dataHash = requestData,
            module = APIUtil.getApiPathForModule(module),
        )
        // Actions are re-enabled right after the request is sent, without waiting for the
        // response.
        mView?.setActionsVisible(isEnabled = true, isMenuCreated = true)
    }

}
