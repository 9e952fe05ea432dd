/*
 * Drives the create, edit and clone form for sales and purchase transactions. The constructor
 * fixes the module, parent, edit or clone mode and organisation settings from the launch intent
 * and shared preferences. Getters then read local database lists, mostly caching the first read in
 * a nullable field that must be set back to null before the next read can query again. Requests go
 * out through ZIApiController with numeric codes, and notifySuccessResponse or notifyErrorResponse
 * route each answer to parsing and view updates. restoreFromJson turns an edit page into details
 * and contactDetails and adjusts taxes and reverse charge by Version; loadLineItems then hands the
 * intent's rows to the view.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.billsPms.PmsDetailsObj
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.RecurrenceDetails
import com.zoho.invoice.model.transaction.ReferenceInvoiceDetails
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import app.tds.RateOption
import java.math.BigDecimal
import java.math.RoundingMode
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import kotlin.Lazy
import util.FeatureAccess
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.util.APIUtil
import org.json.JSONObject
import com.google.gson.GsonBuilder
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount.DiscountAccountHandler
import com.zoho.invoice.util.InvoiceDateUtil
import app.response.dispatch.JsonParserFactory
import app.sync.ProviderBatchWriter
import java.util.Calendar
import com.zoho.invoice.model.items.TaxInformation
import com.zoho.invoice.model.transaction.ItemTaxDetails
import com.zoho.zsm.R
import com.zoho.invoice.util.TaxPreferences
import app.dialogs2.TrackingUtil
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.modules.taxInfo.ShippingPartyTaxInfo
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemBuildContext
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemRequest
import com.zoho.invoice.util.getTaxAutomationModules
import com.zoho.invoice.util.getValue
import com.zoho.invoice.util.hasOrgFeature
import com.zoho.invoice.util.hasOrgOption
import com.zoho.invoice.util.isCreditNoteTdsEnabled
import com.zoho.invoice.util.isInvoiceTdsEnabled
import com.zoho.invoice.util.isTaxAutomationEnabled
import kotlinx.coroutines.launch
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import java.util.ArrayList
import analytics.ModuleAnalytics
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.AutoCompleteBankAccountList
import com.zoho.invoice.model.common.CurrencyList
import com.zoho.invoice.model.common.EuCountryObj
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.creditNote.SalesReturnItemObj
import com.zoho.invoice.model.indirectTds.IndirectTDS
import com.zoho.invoice.model.items.FIFOPriceList
import com.zoho.invoice.model.list.transaction.InvoiceListObject
import com.zoho.invoice.model.priceList.ItemPriceLists
import com.zoho.invoice.model.settings.misc.MerchantObj
import com.zoho.invoice.model.settings.misc.PaymentTermObject
import com.zoho.invoice.model.settings.misc.SalesPersonObj
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.model.transaction.TransactionObj
import com.zoho.invoice.model.transaction.UnBilledItems
import com.zoho.invoice.modules.taxInfo.TaxInfoAction
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.taxInfo.TaxInfoListResponse
import com.zoho.invoice.model.organization.BranchTaxSettings
import org.json.JSONArray
import org.json.JSONException
import periodlock.PeriodLockUtils
import com.zoho.invoice.model.common.UnitConversions

// Presenter for creating transactions. Its state is derived from the launch intent and stored preferences.
class CreateTransactionPresenter(intent: Intent?, apiRequestController: ZIApiController, dataBaseAccessor: DatabaseAccessor, sharedPreferences: SharedPreferences, roomDatabase: CommonRoomDatabase) : BasePresenter<TransactionsCallbacks>(), ApiResponseListener {
    /**
     * Cache for loadTaxes. Only the first call's organisation id decides which table fills it:
     * active taxes with an id, all taxes without one. Later calls return the cached list whatever
     * id they pass, and getZeroRateTaxId and the tax lookup in loadLineItems read it through
     * loadTaxes(null).
     */
    var taxes: ArrayList<Tax>? = null
    var isAutoFill: Boolean = false
    var selectedIndex: Int = 0
    /** True while the line-item rows show their remove icons in place of their drag handles (RemoveLineItemAction). */
    var loadingTaxes: Boolean = false
    var isReadOnly: Boolean = false
    var invoiceList: ArrayList<InvoiceList>? = null
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    /**
     * Written after "&bill_customer_id=" when an invoice is built from bills; a null value appears
     * as the text "null" in the query, because Kotlin string concatenation prints null that way.
     */
    var customerId: String? = null
    /**
     * The JVM getter is renamed so the property's generated getPaymentGateways() doesn't clash
     * with the caching getPaymentGateways() function further down; Kotlin callers still use the
     * property name. paymentModes, details and transactionSettings use the same pattern.
     */
    @get:JvmName("paymentGatewaysValue")
    var paymentGateways: ArrayList<PaymentGateway>? = null
    /**
     * Reloaded from the "sales_persons" table once request 329 (createSalesPerson) succeeds, so
     * the picker lists the salesperson just created.
     */
    var salesPersons: ArrayList<SalesPerson>? = null
    /**
     * Reloaded from the "merchants" table after request 399 answers; that answer's merchant id is
     * also set on details.
     */
    var merchants: ArrayList<Merchant>? = null
    /**
     * Cache behind getPaymentTerms; loadPaymentTerms always overwrites it, including after request
     * 111 adds a term.
     */
    private var paymentTerms: ArrayList<PaymentTerm>? = null
    var commonDetails: ArrayList<CommonDetails>? = null
    /**
     * Replaced by the bank account list parsed from request 270's answer.
     */
    var bankAccounts: ArrayList<BankAccount>? = null
    /**
     * Country list parsed from request 267's answer. getSelectedCountryCode reads entry (view
     * request code − 1), so its order must match the codes the view hands out.
     */
    private var emirates: ArrayList<Emirates>? = null
    /**
     * Cache behind getReverseChargeConfiguration, looked up by contact type and tax treatment.
     * applyContactDetails(null) clears it, and a read with refresh = true replaces it.
     */
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var emirates2: ArrayList<Emirates>? = null
    var emirates3: ArrayList<Emirates>? = null
    var isDiscountEnabled: Boolean = false
    var pageIndex: Int = 0
    var isRecurrenceEnabled: Boolean = false
    var isEstimateConverted: Boolean = false
    /**
     * Created lazily by requireTaxInfoHandler from the Room tax info DAO; every tax info update in
     * this class goes through that one handler and launches on its coroutineScope.
     */
    var taxInfoHandler: TaxInfoHandler? = null
    var taxList: ArrayList<Tax>? = null
    /**
     * Cache behind getTDSTaxes; filled on the first call with currentPaymentTermsLabel as a query
     * argument, then kept.
     */
    var taxes2: ArrayList<Tax>? = null
    /**
     * When not empty, buildQueryString appends it as "&document_ids=" to the edit page request.
     */
    var currencyId: String? = null
    var hasNewTaxAdded: Boolean = false
    var hasNewTDSAdded: Boolean = false
    /**
     * Comma separated ids. For a purchase order opened from requested items,
     * submitTransactionRequest splits it on commas, trims each part and drops blanks to send them
     * as transaction ids, and buildFromSourceParam appends "fromrequesteditems" while it has text.
     */
    var branchId: String? = null
    /**
     * Cache for getRecurrenceOptions, built once from fixed presets.
     */
    var recurrenceDetails: ArrayList<RecurrenceDetails>? = null
    /**
     * Set by restoreFromJson from the edit page's reference_invoice, only for a debit note opened
     * from an invoice.
     */
    var referenceInvoice: ReferenceInvoiceDetails? = null
    /**
     * Cleared together with the other contact-bound lists when applyContactDetails receives a null
     * contact.
     */
    var placeOfSupplyNames: ArrayList<String>? = null
    /**
     * Cache behind getAppliedBillIds; the answer to request 561 for "pms_applied_bills" removes
     * the bill ids just added as rows.
     */
    private var appliedBillIds: ArrayList<String>? = null
    /**
     * Cache behind loadEntityFields; once it is filled, later calls never query the table again.
     */
    var entityFields: ArrayList<EntityFields>? = null
    /**
     * Cache behind loadCurrencies; request 8's answer replaces it with the server's list.
     */
    var currencies: ArrayList<Currency>? = null
    /**
     * Set from the edit page only for Version.oman. setDefaultLineItemTaxes and the GCC sales
     * branch of updateGccLineItemTaxes give it to rows when it has text; otherwise rows fall back
     * to their product tax.
     */
    var defaultTaxId: String? = null
    /**
     * Copied from the edit page's default_tds_id on every restoreFromJson that parses a page.
     */
    var defaultTdsId: String? = null
    /**
     * Edit page documents held while details is still null; createDetails copies them onto the new
     * Details so they reach the record.
     */
    var attachments: ArrayList<AttachmentDetails>? = null
    /**
     * Renamed JVM getter avoids a clash with getPaymentModes(). restoreFromJson sets this to null
     * after storing new payment modes, so getPaymentModes reads the table again.
     */
    @get:JvmName("paymentModesValue")
    var paymentModes: ArrayList<PaymentMode>? = null
    /**
     * Cache behind getDepositAccounts, read once and ordered by _id.
     */
    var accounts: ArrayList<Account>? = null
    /**
     * Renamed JVM getter so that the explicit getDetails() function can exist beside the property.
     */
    @get:JvmName("detailsValue")
    var details: Details? = null
    /**
     * Parsed from request 134's answer; the view's tax-inclusive switch turns on when it lists
     * bills.
     */
    var pmsDetails: PmsDetailsObj? = null
    /**
     * Contact of the last edit page or of request 414. Registration number, treatment and reverse
     * charge lookups fall back to it when details has no value. It becomes null through
     * applyContactDetails(null) or applyEditPage with a page that carries no contact.
     */
    var contactDetails: ContactDetails? = null
    var boxedFlag: Boolean? = null
    /**
     * Set once by saveTransaction when the launch intent carried rows; resetPendingRefresh clears
     * it and hides the progress action, and notifyErrorResponse calls that on every error.
     */
    var hasLoaded: Boolean = false

    /** The form was started for a result: leaving it unsaved answers RESULT_CANCELED with the module. */
    var shouldReturnResult: Boolean = false
    /**
     * Rounding type copied from each edit page; createDetails writes it onto a new Details.
     */
    var transactionRoundingType: String? = null
    var roundingIncrement: Double? = null
    var listItems: ArrayList<RateOption>? = null
    var priceBookId: String? = null
    var isSalesOrderAdded: Boolean = false
    /**
     * Renamed JVM getter avoids a clash with getTransactionSettings(), which loads the settings on
     * first use.
     */
    @get:JvmName("transactionSettingsValue")
    var transactionSettings: TransactionSettings? = null

    /** "send" when the record is to be sent on save (save and send). */
    var sendAction: String? = null
    private var priceBooks: ArrayList<PriceBook>? = null
    /**
     * Reassigned in init: false only for purchase orders, bills and vendor credits. Nearly every
     * tax, approval and discount branch reads it.
     */
    var isSalesTransaction: Boolean = true
    var actionType: String = "download"
    var isActive: Boolean = true
    /**
     * Purchase orders of a bill's edit page; restoreFromJson links each bill row to its order,
     * order row and receive by id from this list.
     */
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = arrayListOf()
    var automationMode: String? = "automated"
    /**
     * Lazy because mSharedPreference and isSalesTransaction are only assigned in the init block
     * below; the handler is built with their final values on the first .value read.
     */
    val discountAccountHandler: Lazy<DiscountAccountHandler> = lazy { DiscountAccountHandler(mSharedPreference, isSalesTransaction) }
    val itemTaxHandler: Lazy<Any?> = lazy<Any?> { null }
    /**
     * Read from preferences once, on first use, so a later change of "discount_settings" isn't
     * seen by this presenter. isLazyFlagEnabled depends on it.
     */
    val discountSettingsLazy: Lazy<Boolean> = lazy { mSharedPreference.getBoolean("discount_settings", false) }
    /** Whether a contact without a tax registration number takes the transaction's own. */
    val lazyDelegate: Lazy<Boolean> = lazy { mSharedPreference.getBoolean("can_use_transaction_tax_reg_no", false) }
    val mROOMDatabase: CommonRoomDatabase
    /**
     * The "entity" extra, e.g. "invoices" or "bills"; almost every branch compares it. Null
     * without an intent, which matches none of the module names.
     */
    val module: String?
    val parentModule: String?
    var entityType: String?
    val isClone: Boolean
    /**
     * Id of the record to edit; sent under getIdFieldName() by buildQueryString and passed as
     * entityId to the edit page requests.
     */
    val entityId: String?
    val parentTransactionId: String?
    val parentTransactionStatus: String?
    val cloneTransactionId: String?
    val contactId: String?
    val billContactId: String?
    val isFromExternalAppAction: Boolean
    /**
     * Comma separated ids, copied unchanged into additionalParam when from_requested_items is also
     * set.
     */
    val purchaseRequestItemIds: String?
    val isFromRequestedItems: Boolean
    /** The launch intent's extras. */
    val arguments: Bundle? = intent?.extras
    /**
     * Extra query text appended by buildQueryString. init may set it twice: first from purchase
     * request item ids, then, for a projects parent, from the "additional_param" extra, which
     * replaces the first value.
     */
    var additionalParam: String? = null
    /**
     * Rows handed over by the launch intent. init stores null instead of an empty list, so later
     * code only tests for null; loadLineItems sends them to the view.
     */
    var lineItems: ArrayList<LineItem>? = null
    /** Rows came in while the form was open, and the part of the record they changed: set by LineItemsResultCallback; no built code reads them. */
    var hasLineItemUpdate: Boolean = false
    var updateKey: String? = null
    var isFromVoice: Boolean = false
    var origin: String? = null
    /**
     * saveTransaction sends contact_reference_id when this has text, otherwise
     * customer_reference_id from biginCompanyRefId.
     */
    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    var isEditMode: Boolean = false
    /**
     * Only read from the intent for a bill built from a purchase order or receive with a parent
     * id; buildQueryString then sends it as is_inclusive_tax.
     */
    var isInclusiveTax: Boolean = false
    val source: String?
    val documentId: String?
    val subSource: String?
    val isCorrectionInvoice: Boolean
    /**
     * For an estimate parent in draft mode, both this value (0.0 when absent) and
     * progressBillingType are appended to the edit page query.
     */
    val progressBillingValue: Double
    val progressBillingType: String?
    val isProgressInvoiceEnabled: Boolean
    val isPartialReturn: Boolean
    /**
     * Read once at construction; currentVersion() returns this value, so the edition stays fixed
     * for the presenter's life.
     */
    val version: Version
    var isTaxEnabled: Boolean
    val dateFormat: String
    /**
     * Starts true only for sales transactions with the preference set; restoreFromJson resets it
     * from details.tax_source when hasTaxOverride.
     */
    var isAvalaraEnabled: Boolean
    /**
     * Fixed at construction and passed to the row builder in loadLineItems; request 8's handler
     * reads the preference afresh instead.
     */
    val isMultiCurrency: Boolean

    init {
        // The BasePresenter fields are assigned before anything reads them; the lazy delegates and
        // later getters need mSharedPreference and mDataBaseAccessor.
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
        mAPIRequestController = apiRequestController
        // Registers this presenter as the controller's callback, so every request sent from here
        // answers through notifySuccessResponse or notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
        mROOMDatabase = roomDatabase
        // With a null intent every string extra below is null and every flag false.
        module = intent?.getStringExtra("entity")
        parentModule = intent?.getStringExtra("parent_module")
        entityType = intent?.getStringExtra("sub_module")
        // The elvis gives false when the intent itself is null; getBooleanExtra already gives
        // false for an absent extra.
        isClone = intent?.getBooleanExtra("is_clone", false) ?: false
        entityId = intent?.getStringExtra("entity_id")
        parentTransactionId = intent?.getStringExtra("parent_transaction_id")
        parentTransactionStatus = intent?.getStringExtra("parent_transaction_status")
        cloneTransactionId = intent?.getStringExtra("clone_transaction_id")
        contactId = intent?.getStringExtra("contact_id")
        billContactId = intent?.getStringExtra("bill_contact_id")
        isFromExternalAppAction = intent?.getBooleanExtra("isFromExternalAppAction", false) ?: false
        purchaseRequestItemIds = intent?.getStringExtra("purchase_request_item_ids")
        isFromRequestedItems = intent?.getBooleanExtra("from_requested_items", false) ?: false
        // Example: ids "a,b" give "&purchase_request_item_ids=a,b", which buildQueryString appends
        // for a purchase order opened from requested items.
        if (StringUtils.hasValue(purchaseRequestItemIds) && isFromRequestedItems) {
            additionalParam = "&purchase_request_item_ids=$purchaseRequestItemIds"
        }
        lineItems = if (intent != null) {
            // The typed getSerializableExtra exists from API 33 (TIRAMISU); older releases use the
            // deprecated untyped call with an as? cast to ArrayList.
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("transaction_line_items", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("transaction_line_items") as? ArrayList<*>
            }
            // Unchecked cast: the elements aren't verified, so a list holding other types fails
            // only where a row is read as LineItem.
            @Suppress("UNCHECKED_CAST")
            val list = serializable as ArrayList<LineItem>?
            if (list.isNullOrEmpty()) null else list
        } else {
            null
        }
        // Voice launches record the origin "full_invoice".
        if (intent != null && intent.getBooleanExtra("is_from_voice", false)) {
            isFromVoice = true
            origin = "full_invoice"
        }
        if (isFromExternalAppAction) {
            biginContactRefId = intent?.getStringExtra("bigin_contact_ref_id")
            biginCompanyRefId = intent?.getStringExtra("bigin_company_ref_id")
        }
        // Editing means an existing id without cloning; a clone of an existing record stays in
        // create mode.
        if (!TextUtils.isEmpty(entityId) && !isClone) {
            isEditMode = true
        }
        // Only a bill created from a purchase order or purchase receive reads the inclusive-tax
        // flag that the parent carried.
        if (module == "bills" && (parentModule == "purchase_order" || parentModule == "purchase_receives") && !TextUtils.isEmpty(parentTransactionId)) {
            isInclusiveTax = intent?.getBooleanExtra("is_inclusive_tax", false) ?: false
        }
        // Runs after the requested-items step, so for a projects parent this value replaces
        // whatever additionalParam held.
        if (parentModule == "projects") {
            additionalParam = intent?.getStringExtra("additional_param")
        }
        source = intent?.getStringExtra("source")
        documentId = intent?.getStringExtra("document_id")
        subSource = intent?.getStringExtra("sub_source")
        isCorrectionInvoice = intent?.getBooleanExtra("is_correction_invoice", false) ?: false
        progressBillingValue = intent?.getDoubleExtra("progress_billing_value", 0.0) ?: 0.0
        progressBillingType = intent?.getStringExtra("progress_billing_type")
        isProgressInvoiceEnabled = intent?.getBooleanExtra("is_progress_invoice_enabled", false) ?: false
        isPartialReturn = intent?.getBooleanExtra("is_partial_return", false) ?: false
        version = PreferenceUtil.getVersion(mSharedPreference)
        isTaxEnabled = PreferenceUtil.isTaxEnabled(mSharedPreference)
        // MM/dd/yyyy is the fallback pattern when the organisation stored none; formatPattern and
        // the GCC registration date step in restoreFromJson use it.
        dateFormat = mSharedPreference.getString("date_format", "MM/dd/yyyy")!!
        // Purchase orders, bills and vendor credits are purchase transactions; every other module,
        // null included, counts as sales.
        isSalesTransaction = (module != "purchase_order" && module != "bills" && module != "vendor_credits")
        // Depends on isSalesTransaction, so it must stay after the line above.
        isAvalaraEnabled = mSharedPreference.getBoolean("is_avalara_enabled", false) && isSalesTransaction
        isMultiCurrency = PreferenceUtil.isMultiCurrencyEnabled(mSharedPreference)
    }

    companion object {
        // Converts an amount with the given exchange rate, rounded to six decimals before formatting
        @JvmStatic
        fun convertAmount(exchangeRate: BigDecimal, amount: Double): Double {
            var line = amount
            if (StringUtils.isValidNumber(exchangeRate.toString(), true)) {
                line = BigDecimal(line.toString()).divide(exchangeRate, 6, RoundingMode.HALF_UP).toDouble()
            }
            return StringUtils.formatNumber(line).toDouble()
        }

        @JvmStatic
        fun convertLineItemRates(lineItems: ArrayList<*>, exchangeRate: BigDecimal, rateMultiplier: Double?) {
            for (lineItem in lineItems) {
                lineItem as LineItem
                var rate = if (rateMultiplier != null && StringUtils.isValidNumber(rateMultiplier.toString(), true)) {
                    BigDecimal(lineItem.rate ?: 0.0).multiply(BigDecimal(rateMultiplier)).toDouble()
                } else {
                    lineItem.rate
                } ?: 0.0
                lineItem.rate = convertAmount(exchangeRate, rate)
            }
        }
    }

    /**
     * Empty set when the preference is absent.
     */
    fun getTaxAutomationModes(): Set<String> {
        return mSharedPreference.getStringSet("tax_automation_modes", emptySet())!!
    }

    /**
     * False when the form was opened from a recurring profile, expenses or bills, and for a retail
     * invoice; true otherwise, including with no parent.
     */
    fun isDirectTransaction(): Boolean {
        return parentModule != "recurring_invoices" && parentModule != "expenses" && parentModule != "bills" && !isRetailInvoice
    }

    /**
     * India only, with TCS switched on, and only for bills, invoices, estimates, credit notes and
     * purchase orders.
     */
    fun isTcsApplicable(): Boolean {
        return currentVersion() == Version.india && mSharedPreference.getBoolean("is_tcs_enabled", false) && (module == "bills" || module == "invoices" || module == "estimates" || module == "credit_notes" || module == "purchase_order")
    }
    /**
     * Whether the edit page listed invoices: set by restoreFromJson for invoices and sales orders,
     * and by applyEditPage.
     */
    var hasInvoices = false
    val hasAddressDetails: Boolean = false
    val roomDatabase: CommonRoomDatabase = roomDatabase

    /**
     * Read from the extras bundle; for an estimate parent it adds the progress-billing type and
     * value to the edit page query.
     */
    val isDraftMode: Boolean = arguments?.getBoolean("isDraftMode") ?: false

    /**
     * && binds tighter than ||: in India, bills always qualify, and other modules need the
     * preference plus tax configured, a bill of supply or a debit note. Other editions always give
     * false.
     */
    fun isIncomeTdsEnabledInInvoice(): Boolean {
        // Bills skip the preference and tax setting checks
        return currentVersion() == Version.india
                && (module == "bills"
                || mSharedPreference.getBoolean("is_income_tds_enabled_in_invoice", false)
                && (isTaxSettingEnabled() || isBillOfSupply() || isDebitNote()))
    }

    /**
     * Retainer invoices follow FeatureAccess.isRetainerTaxEnabled; other modules need neither a
     * bill of supply nor the composition scheme. Either way, tax automation must also be
     * supported.
     */
    fun isTaxAutomationAllowed(): Boolean {
        return (if (module == "retainer_invoices") {
            FeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        } else {
            !isBillOfSupply() && !isCompositionSchemeEnabled()
        }) && isTaxAutomationSupported()
    }

    /**
     * Retainer invoices follow the retainer tax feature alone. Otherwise the field is hidden for a
     * bill of supply and for an Indian sales transaction under the composition scheme, and shown
     * in every other case.
     */
    fun isTaxFieldVisible(): Boolean {
        if (module == "retainer_invoices") {
            return FeatureAccess.isRetainerTaxEnabled(mSharedPreference)
        }
        return (!isBillOfSupply()) && (currentVersion() != Version.india || !isSalesTransaction || !isCompositionSchemeEnabled()
                || currentVersion() == Version.canada || currentVersion() == Version.southafrica)

    }

    /**
     * The address preference comes from the transaction first, else the organisation; purchases
     * never follow the shipping address.
     */
    fun isShippingAddressSelected(): Boolean {
        return getTaxAutomationAddress() == "shipping" && isSalesTransaction
    }

    /**
     * Reads the branches table filtered by the record's location_id; null when the result isn't an
     * ArrayList.
     */
    fun getBranchLocations(): ArrayList<LocationDetails>? {
        return CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "branches",
                entityId = details?.location_id) as? ArrayList<LocationDetails>
    }

    /**
     * isOutOfCountry is asked with isPurchase = !isSalesTransaction. true gives the "home_" values
     * and false the "overseas_" values, each ending "_reg" when gstNumber() has text. Example: a
     * sale whose tax address country differs from the organisation's and which carries a GST
     * number gives "home_reg".
     */
    fun getRegistrationType(): String {
        val hasGstNumber = StringUtils.isNotNullOrBlank(gstNumber())
        return if (isOutOfCountry(!isSalesTransaction)) {
            if (hasGstNumber) "home_reg" else "home_unreg"
        } else {
            if (hasGstNumber) "overseas_reg" else "overseas_unreg"
        }
    }

    /**
     * Loads once; the organisation id matters only on the first call.
     */
    fun loadTaxes(organisationId: String?): ArrayList<Tax>? {
        if (taxes == null) {
            // A null or blank id reads all "taxes"; a real one reads the "active_taxes" for it.
            val taxRequestType = if (organisationId != null && organisationId.isNotBlank()) "active_taxes" else "taxes"
            taxes = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, taxRequestType,
                    entityId = organisationId) as? ArrayList<Tax>
        }
        return taxes
    }

    /**
     * Builds the handler on first use and returns the same instance afterwards.
     */
    fun requireTaxInfoHandler(): TaxInfoHandler {
        if (taxInfoHandler == null) {
            taxInfoHandler = TaxInfoHandler(roomDatabase.getTaxInfoDao())
        }
        return taxInfoHandler!!
    }

    /**
     * Takes the first row that has an indirect TDS tax id, copies that id onto
     * details.indirectTDSTaxId and returns the row's name. With no such row it returns "" and
     * leaves details untouched. A null name on the chosen row comes back as the text "null", since
     * toString() on null gives that.
     */
    fun resolveIndirectTdsTaxName(): String {
        var taxId = ""
        var taxName = ""
        details?.productLineItems
                ?.firstOrNull { StringUtils.isNotNullOrBlank(it.indirectTDSTaxId) }
                ?.let { item ->
                    taxId = item.indirectTDSTaxId.toString()
                    taxName = item.indirectTDSTaxName.toString()
                }
        return if (StringUtils.isNotNullOrBlank(taxId)) {
            details?.indirectTDSTaxId = taxId
            taxName
        } else {
            ""
        }
    }

    /**
     * Without approval levels, compares with the sales or purchase approval type (default
     * "default"); with levels on, with the module's approval type from PreferenceUtil.
     * canProceedWithoutApproval calls it with "standard".
     */
    fun matchesApprovalLevel(approvalLevel: String): Boolean {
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
            // This case wins whenever automation is supported and a contact exists, so the
            // standard-invoice case below only runs without automation.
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
                    // entity_date is the record's date string, possibly null.
                    if (includeDate) {
                        queryParams["entity_date"] = data.date
                    }

                    // && binds tighter than ||: out of country with a GST number, or reverse
                    // charge supported, or a sales receipt, adds the sales or purchases type.
                    if (isOutOfCountry(false) && StringUtils.isNotNullOrBlank(gstNumber())
                            || getReverseChargeConfiguration(false)?.isReverseChargeSupported == true
                            || module == "sales_receipt") {
                        if (!queryParams.containsKey("sales_or_purchase_type")) {
                            queryParams["sales_or_purchase_type"] = if (isSalesTransaction) "sales" else "purchases"
                        }
                    }
                    if (isReverseChargeApplied) {
                        queryParams["is_reverse_charge_applied"] = "true"
                    }
                    // Sends the view's selected location only when it has text; the location is
                    // read from the view twice.
                    if (PreferenceUtil.isTaxAutomationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        mView?.getSelectedLocation()
                                ?.location_id
                                ?.takeIf { StringUtils.isNotNullOrBlank(it) }
                                ?.let { queryParams["location_id"] = mView?.getSelectedLocation()?.location_id }
                    }
                    // A credit note with invoice-linked credit sends its invoice_id.
                    if (isCreditApplicable() && module == "credit_notes") {
                        data.invoice_id?.let { queryParams["invoice_id"] = it }
                    }
                }

            isStandardInvoice() && StringUtils.isNotNullOrBlank(details?.contact_id) -> {
                val data = details
                queryParams["contact_id"] = data?.contact_id

                // Kenya and Bahrain send tax_treatment whenever tax is on, even when it is null;
                // South Africa only when it has text.
                if (currentVersion() == Version.kenya || currentVersion() == Version.bahrain) {
                    if (isTaxEnabled) queryParams["tax_treatment"] = data?.tax_treatment
                } else if (currentVersion() == Version.southafrica) {
                    if (isTaxEnabled && StringUtils.isNotNullOrBlank(data?.tax_treatment)) queryParams["tax_treatment"] = data?.tax_treatment
                }

                // Germany always sends country_code: the contact's place_of_contact for a sale
                // treated eu_vat_not_registered with tax on, otherwise "".
                if (currentVersion() == Version.germany) {
                    val countryCode: String?
                    if (isTaxEnabled && isSalesTransaction) {
                        if (data?.tax_treatment == "eu_vat_not_registered") {
                            countryCode = contactDetails?.place_of_contact
                        } else countryCode = ""
                    } else countryCode = ""
                    queryParams["country_code"] = countryCode
                } else if (currentVersion() == Version.bahrain) {
                    if (isSalesTransaction) {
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
                    // Example: a shipping address with country X and state Y gives country_code X
                    // and state_code Y. A shipping address without a country falls back to the
                    // billing address's values, each sent only when it has text. Retainer invoices
                    // always use the billing address.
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

            (currentVersion() == Version.global_moss || currentVersion() == Version.global) && isTaxEnabled ->
                if (StringUtils.isNotNullOrBlank(details?.contact_id)) queryParams["contact_id"] = details?.contact_id
        }

        return queryParams
    }

    /** Mexican organisations issue CFDI: the form asks for the CFDI usage of the customer. */
    fun isCfdiApplicable(): Boolean = currentVersion() == Version.mexico || currentVersion() == Version.mx

    /** A customer cleared from the form takes its contact fields (address, currency, tax) with it. */
    var shouldResetContactFields: Boolean = true

    /**
     * With a contact tax regime, keeps only the usage types whose supported_tax_regimes contain
     * it, in a new list that may be empty; without a regime, returns every stored type. Null when
     * the stored list can't be cast.
     */
    fun getCfdiUsageTypes(): ArrayList<CFDIUsageAndReferenceType>? {
        val cfdiUsageTypes = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "cfdi_usage") as? ArrayList<CFDIUsageAndReferenceType>
        val selectedList: ArrayList<CFDIUsageAndReferenceType> = ArrayList()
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

    /**
     * Maps a treatment code to its formatted label from the stored treatments; null when no entry
     * has that value.
     */
    fun getTaxTreatmentValue(taxTreatment: String): String? {
        val taxTreatments = CommonDatabaseAccessor.getDataList(mDataBaseAccessor, "tax_treatments") as? ArrayList<TaxTreatments>
        return taxTreatments?.firstOrNull {
            it.value == taxTreatment
        }?.value_formatted
    }

    /**
     * Builds the edit page query. Example: editing invoice 7 with contact 3 gives
     * "&formatneeded=true&invoice_id=7&contact_id=3". Pieces are added in a fixed order: ids,
     * contact, late fee, create type, parent ids, document ids, clone flag, then the
     * requested-items parameter.
     */
    fun buildQueryString(): String {
        val params = StringBuilder("&formatneeded=true")
        val entityId = this.entityId

        if (StringUtils.hasText(entityId)) {
            params.append("&" + getIdFieldName() + "=" + entityId)
        }

        // A clone adds the clone source id under the same id key that an edit uses.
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

        // Late-fee invoices are fetched with their own type.
        if (entityType == "late_fee") {
            params.append("&type=late_fee")
        }

        val createTypeParam = getCreateTypeParam()
        if (StringUtils.hasText(createTypeParam)) {
            params.append(createTypeParam)
        }

        val parentTransactionId = this.parentTransactionId
        val module = this.module
        val additionalParam = this.additionalParam
        // Each parent module names the parent id differently; a parent module not listed here adds
        // nothing.
        if (!TextUtils.isEmpty(parentTransactionId)) {
            when (parentModule) {
                "invoices" -> {
                    // A debit note refers to its invoice as reference_invoice_id; anything else
                    // made from an invoice sends invoice_id.
                    if (isDebitNote()) {
                        params.append("&reference_invoice_id=$parentTransactionId")
                    } else {
                        params.append("&invoice_id=$parentTransactionId")
                    }
                    // getTransactionSettings here is the Boolean launch extra
                    // "get_transaction_settings", not the function of the same name.
                    if (module == "credit_notes" && getTransactionSettings) {
                        params.append("&is_kit_partial_return=true")
                    }
                }
                "bills" -> {
                    // A vendor credit takes one bill_id; other modules take a bill_ids list.
                    if (module == "vendor_credits") {
                        params.append("&bill_id=$parentTransactionId")
                    } else {
                        params.append("&bill_ids=$parentTransactionId")
                    }
                    // An invoice made from bills also sends the bill's customer; a null customerId
                    // prints as "null".
                    if (module == "invoices") {
                        params.append("&bill_customer_id=" + customerId + "&is_from_bill_details=true")
                    }
                }
                "salesorder" -> params.append("&salesorder_id=$parentTransactionId")
                "estimates" -> {
                    params.append("&estimate_id=$parentTransactionId")
                    // Progress billing values are sent only in draft mode.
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
                    // A projects parent sends additionalParam from the intent in place of
                    // project_id when it has text.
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
        // Only sales receipts send is_clone; other modules mark cloning through the source action.
        if (isClone && module == "sales_receipt") {
            params.append("&is_clone=$isClone")
        }
        // Appended last, after any parent-specific parameters.
        if (module == "purchase_order" && isFromRequestedItems && !additionalParam.isNullOrBlank()) {
            params.append(additionalParam)
        }
        return params.toString()
    }
    /**
     * Passed to the row builder in loadLineItems.
     */
    var isTaxInclusive = false
    /**
     * Copied from the edit page by applyEditPage and restoreFromJson.
     */
    var canShowIndirectTds = false
    /**
     * An invoice whose sub module is "retail_invoice".
     */
    val isRetailInvoice: Boolean
        get() = module == "invoices" && entityType == "retail_invoice"
    /**
     * Read by isEntityLevelTaxOverride, restoreFromJson, isStatusLocked, canRecordPayment,
     * isTaxEditable and the isEdit flag sent on save.
     */
    var hasTaxOverride = false
    var isBillOfSupplyEnabled = false

    /**
     * The "json" of a "sales_return_mapped_items" result (the sales return lines mapped onto the
     * invoice items) reloads the edit page with that body, as a sales-return credit note sends it.
     */
    fun handleJsonResult(json: String?) {
        // Hands the JSON to saveTransaction, which forwards it as "json" only on the sales-return
        // path.
        saveTransaction(json)
    }

    /**
     * Requests the edit page in one of three ways: request 413 with the sales return id as form
     * data for a sales-return credit note, request 15 with an external reference, else request 413
     * with buildQueryString() and the source action. The answers reach notifySuccessResponse,
     * which restores the page through restoreFromJson. res is used only on the first path.
     */
    fun saveTransaction(res: String?) {
        val params = java.util.HashMap<String, Any?>()
        params["module"] = module
        if (isSalesReturnReferenceValid()) {
            params["form_data"] = hashMapOf("salesreturn_id" to parentTransactionId)
            if (StringUtils.hasText(res)) params["json"] = res
            mAPIRequestController!!.sendRequest(413, entityId = entityId, action = getEditPageAction(),
                    dataHash = params, module = APIUtil.getApiPathForModule(module))
        } else if (hasTransactionDetails()) {
            // The contact reference wins when both reference ids exist.
            val params1 = if (!TextUtils.isEmpty(biginContactRefId)) {
                hashMapOf("contact_reference_id" to biginContactRefId)
            } else {
                hashMapOf("customer_reference_id" to biginCompanyRefId)
            }
            params["json"] = JSONObject(params1 as Map<*, *>).toString()
            // Sales orders and estimates use their own edit page actions; every other module uses
            // the invoice one.
            mAPIRequestController!!.sendRequest(15, entityId = entityId,
                    action = if (module == "salesorder") "salesordereditpage" else if (module == "estimates") "estimateeditpage" else "invoiceeditpage",
                    dataHash = params)
        } else mAPIRequestController!!.sendRequest(413, entityId = entityId, additionalParams = buildQueryString(), action = getEditPageAction(),
                dataHash = params, module = APIUtil.getApiPathForModule(module))
        // Shows the progress action until a response arrives.
        mView?.setActionsVisible(true, true)
        // With rows from the intent, hasLoaded marks this first load once; notifyErrorResponse
        // clears it through resetPendingRefresh.
        if (!hasLoaded && (StringUtils.isValidList(lineItems))) {
            hasLoaded = true
            mView?.setActionsVisible(true, true)
        }
    }
    /**
     * Cache behind getUnbilledBillIds: the contact's unbilled bill ids, from which restoreFromJson
     * and request 561 remove the bills already on the record.
     */
    internal var placeofSupplyNames: ArrayList<String>? = null
    /**
     * Tax selection mode set by setTaxSelectionMode; sent with the save request and passed to the
     * row builder.
     */
    internal var automatedMode: String? = null

    /**
     * Returns the contact's number. When the contact or its number is absent or blank and
     * can_use_transaction_tax_reg_no is on, returns the record's own number instead.
     */
    fun getTaxRegistrationNo(): String? {
        val contactDetails = this.contactDetails
        // ?.isNullOrBlank() gives null for a null contact or number, and null != false is true, so
        // both count as blank.
        if (contactDetails?.tax_reg_no?.isNullOrBlank() != false && lazyDelegate.value) {
            return details?.tax_reg_no
        }

        return contactDetails?.tax_reg_no
    }

    fun readTaxAutomationSuspended(): Boolean {
        return mSharedPreference.getBoolean("is_tax_automation_suspended", false)
    }

    /**
     * Entity-level override applies when the module's settings prefer it and the sales or purchase
     * override preference is on, or when an overridden record already uses it.
     */
    fun isEntityLevelTaxOverride(): Boolean {
        // Absent settings count as no preference.
        val taxOverridePreference = getTransactionSettings()?.taxOverridePreference ?: ""
        return (taxOverridePreference == "entity_level" && (if (isSalesTransaction) {
            PreferenceUtil.isSalesTaxOverrideEnabled(mSharedPreference)
        } else {
            PreferenceUtil.isPurchaseTaxOverrideEnabled(mSharedPreference)
        })) || (hasTaxOverride && details?.taxOverridePreference == "entity_level")
    }

    /**
     * Loads once; a failed cast leaves null, and the next call reads again.
     */
    fun loadCurrencies(): ArrayList<Currency>? {
        if (currencies == null)
            currencies = mDataBaseAccessor.getEntityList("currencies") as? ArrayList<Currency>
        return currencies
    }

    /**
     * Read afresh on every call.
     */
    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getEntityList("transaction_number_series") as? ArrayList<AutoNumberGenerationGroup>
    }

    fun isTaxSettingEnabled(): Boolean {
        return PreferenceUtil.isTaxConfigured(mSharedPreference)
    }

    /**
     * Indexes the cached currencies: an out-of-range position throws IndexOutOfBoundsException,
     * and a null list gives null.
     */
    fun getCurrency(position: Int): Currency? {
        return loadCurrencies()?.get(position)
    }

    /**
     * Loads once; while the stored object is absent, each call queries the table again.
     */
    fun getTransactionSettings(): TransactionSettings? {
        if (transactionSettings == null) {
            loadTransactionSettings()
        }
        return transactionSettings
    }

    /**
     * Invoices (not retail ones) and bills; these read the payment terms table that includes
     * custom terms.
     */
    fun isInvoiceOrBill(): Boolean {
        return !isRetailInvoice && (module == "invoices" || module == "bills")
    }
    /**
     * Retail invoices and sales receipts share the sales receipt rules used below.
     */
    fun isSalesReceiptType(): Boolean{
        return (isRetailInvoice || module == "sales_receipt")
    }
    /**
     * Reads the module's custom fields; a retail invoice keeps only the mandatory ones, in a new
     * list.
     */
    fun getCustomFields(): ArrayList<CustomField>? {
        var customFields: ArrayList<CustomField>? = mDataBaseAccessor.getEntityList("custom_fields", filterValue = module) as? ArrayList<CustomField>
        if (customFields == null) customFields = null
        if (isRetailInvoice) return customFields?.filterTo(ArrayList()) { it.is_mandatory }
        return customFields
    }

    /**
     * Read once for the contact present at that moment and kept; callers remove ids from this same
     * list.
     */
    fun getUnbilledBillIds(): ArrayList<String>? {
        if (placeofSupplyNames == null) {
            placeofSupplyNames = mDataBaseAccessor.getEntityList("contact_unbilled_bills_ids", filterValue = contactDetails?.contact_id) as? ArrayList<String>
        }
        return placeofSupplyNames
    }

    /**
     * Bills check the value-date field, other modules the posting-date field; true only when that
     * field exists and is mandatory.
     */
    fun isDateFieldMandatory(): Boolean {
        val customFieldFilter = if (module == "bills") "txn_value_date" else "txn_posting_date"
        return loadEntityFields()?.find {
            it.field_name == customFieldFilter
        }?.is_mandatory == true
    }

    /**
     * Retainer invoices take the contact's active projects, its unbilled ones when none are
     * active, and an empty list with neither; other modules read the customer's projects table.
     */
    fun getProjects(): ArrayList<Project>? {
        if (module == "retainer_invoices") {
            val projects = if (contactDetails?.active_projects.isNullOrEmpty().not()) contactDetails?.active_projects else contactDetails?.unbilled_projects
            return projects ?: ArrayList()
        }
        return mDataBaseAccessor.getEntityList("customer_projects", filterValue = contactDetails?.contact_id) as? ArrayList<Project>
    }

    fun currentVersion(): Version {
        return version
    }

    /**
     * Indian sales with tax on whose treatment is overseas, business_sez or sez_developer.
     */
    fun isIndiaSezTransaction(): Boolean {
        return currentVersion() == Version.india && isTaxEnabled && isSalesTransaction && (
                details?.tax_treatment == "overseas" ||
                        details?.tax_treatment == "business_sez" || details?.tax_treatment == "sez_developer")
    }

    fun formatPattern(): String {
        return dateFormat
    }

    /**
     * Filters by the view's selected location, falling back to the record's location.
     */
    fun getWarehouseLocations(): ArrayList<WarehouseLocation>? {
        return mDataBaseAccessor.getEntityList("all_active_line_item_locations", filterValue = mView?.getSelectedLocation()?.location_id ?: details?.location_id) as? ArrayList<WarehouseLocation>
    }

    /**
     * The user's default row location, else the first; null when the list is empty or absent.
     */
    fun getDefaultWarehouseLocation(): WarehouseLocation? {
        val locations = getWarehouseLocations()
        return locations?.find { it.isUserDefaultLineItemLocation == true } ?: locations?.getOrNull(0)
    }

    /**
     * Found by tax name through loadTaxes(null), which reuses whichever list was cached first.
     */
    fun getZeroRateTaxId(): String? {
        return loadTaxes(null)?.find { it.tax_name == "Zero Rate" }?.tax_id
    }

    /**
     * Applies the edit page response: marks the preferred default payment gateways and stores the contact.
     * @param doDuplicateOrCloneArrangements true to only show the contact in the view; false to reset the
     * associated contact persons and update the reporting tags and addresses
     */
    fun applyEditPage(editPage: TransactionEditPage, doDuplicateOrCloneArrangements: Boolean) {
        // Runs only when the page lists default gateways and gateways are already loaded. Each
        // gateway is first set not default, then marked default by the first preferred page entry
        // of the same name.
        if (editPage.default_payment_gateways != null) {
            paymentGateways?.let {
                val paymentgateways = it.map { paymentGateway ->
                    paymentGateway.isDefault = false
                    for (defaultGateway in editPage.default_payment_gateways.orEmpty()) {
                        // Example: page entries A (preferred) and B (not preferred) make only A
                        // default; for the "paypal" gateway, additional_field1 is copied as well.
                        if (paymentGateway.gateway_name == defaultGateway.gateway_name && defaultGateway.is_prefered_gateway) {
                            paymentGateway.isDefault = true
                            if (paymentGateway.gateway_name == "paypal") {
                                paymentGateway.additional_field1 = defaultGateway.additional_field1
                            }
                            break
                        }
                    }
                    paymentGateway
                }
                // The same gateway objects, changed above, go into a new list.
                paymentGateways = ArrayList(paymentgateways)
            }
        }
        editPage.invoices.let {
            hasInvoices = !it.isNullOrEmpty()
        }
        // The page's contact replaces the stored one, even when it is null.
        contactDetails = editPage.contact
        canShowIndirectTds = editPage.canShowIndirectTDS
        // Duplicate or clone: show the contact and enable the buttons. Otherwise the contact-bound
        // row data is reset.
        if (doDuplicateOrCloneArrangements) {
            mView?.showAlert(contactDetails?.contact_name, contactDetails?.contact_id)
            mView?.updateButtonStates(true, true)
        } else {
            val tags = contactDetails?.tags
            // Rows take the contact's reporting tags, overwriting their own.
            if (PreferenceUtil.isTelriFenEnabled(mSharedPreference)) {
                updateItemTelriFen(true, tags)
            }
            // Resets the contact persons associated with the transaction
            details?.contactPersonsAssociated = null
            // Refreshes the shipping-address tax info with addressChanged = true.
            updateShippingAddressTax(true)
        }
        // Closes the loading state whichever branch ran.
        mView?.dismissLoading()
    }

    /**
     * Loaded once, ordered by _id.
     */
    fun getDepositAccounts(): ArrayList<Account>? {
        if (accounts == null) {
            accounts = mDataBaseAccessor.getEntityList("deposit_accounts", orderBy = "_id") as? ArrayList<Account>
        }
        return accounts
    }

    /**
     * Recomputes whether the line items contain goods; when [updateLineItem] is true and goods
     * have just become available, the line item taxes may be cleared.
     */
    fun updateGoodsAvailable(updateLineItem: Boolean) {
        // The whole body runs only when details exists.
        details?.apply {
            var shouldResetTaxes = false
            val oldValue = isGoodsAvailable
            // isGoodsAvailable is recomputed only where reverse charge applies; South Africa also
            // counts capital_goods rows as goods, other editions only goods.
            if (isReverseChargeApplicable()) {
                isGoodsAvailable = when (currentVersion()) {
                    Version.southafrica -> productLineItems?.find {
                        it.product_type == "goods" || it.product_type == "capital_goods"
                    } != null
                    else -> productLineItems?.find { it.product_type == "goods" } != null
                }
            }
            // Taxes are cleared only for UK or EU purchases treated non_eu, when updateLineItem is
            // set and goods just appeared. Example: a non_eu bill whose only row changes from
            // service to goods flips isGoodsAvailable from false to true and clears every row's
            // tax.
            if ((currentVersion() == Version.uk || currentVersion() == Version.eu) && updateLineItem && oldValue != isGoodsAvailable && isGoodsAvailable && !isSalesTransaction
                    && details?.tax_treatment == "non_eu") {
                shouldResetTaxes = true
            }

            if(shouldResetTaxes){
                clearLineItemTaxes()
            }
        }
    }
    /**
     * Copied from the edit page; isCisOrConstructionApplicable requires it.
     */
    var canShowTds: Boolean = false
    /**
     * Holds details.tcs_tax_id after restoreFromJson when hasTaxOverride.
     */
    var itemTelriFen: String? = null
    var placeOfSupplyList: ArrayList<Emirates>? = null
    var sourceOfSupplyList: ArrayList<Emirates>? = null
    /**
     * From the edit page of invoices and recurring invoices; null until then, which
     * defaultPartialPayments reads as false.
     */
    var isPartialPaymentAllowed: Boolean? = null

    /** A new record starts from the edit page's partial-payment default; a saved one keeps its own choice. */
    fun usesDefaultPartialPayments(): Boolean = !isEditMode

    val defaultPartialPayments: Boolean get() = isPartialPaymentAllowed == true

    val allowPartialPayments: Boolean? get() = details?.allow_partial_payments

    /** Online payments are off while the organisation has connected no gateway. */
    val isPaymentsDisabled: Boolean get() = paymentGateways.isNullOrEmpty()

    /**
     * Fetches the billable line items of the chosen projects (request 561); the answer is added to
     * the transaction's rows and the projects leave the unbilled list.
     */
    fun getBillableReportsForProject(projectIds: Array<String?>, additionalParam: String) {
        // Blank and null ids are dropped; nothing is sent when none remain.
        val ids = projectIds.filterNotNull().filter { it.isNotBlank() }
        if (ids.isEmpty()) return
        // Example: ids p1 and p2 on invoices give "&project_ids=p1,p2&module=invoices" followed by
        // additionalParam.
        val params = "&project_ids=" + ids.joinToString(",") + "&module=" + module + additionalParam
        // The dataHash comes back with request 561's answer, which uses the entity key to drop
        // these projects from the contact's unbilled list.
        val dataHash = hashMapOf<String, Any>("entity" to "contact_unbilled_projects", "selected_entity_ids" to ArrayList(ids))
        mAPIRequestController.sendGETRequest(561, additionalParams = params, dataHash = dataHash)
        mView?.setActionsVisible(true, true)
    }
    var tdsTaxId: String? = null
    /**
     * Label of the term created by request 111.
     */
    var paymentTermsLabel: String? = null
    var roundingMode: String? = null

    fun restoreFromJson(json: String) {
        // Parses the edit page with the module's Gson setup into gson, a TransactionEditPage. Gson
        // returns null for empty input, which skips the module switch and the whole settings block
        // below.
        val gson = JsonParserFactory.createGson(module, TransactionEditPage::class.java, GsonBuilder(), TransactionEditPage::class.java).fromJson(json, TransactionEditPage::class.java)

        // When item codes are supported but none are stored, request 695 fetches them; its answer
        // only hides the progress action.
        if (mSharedPreference.getBoolean("item_code_is_supported", false)) {
            val list = mDataBaseAccessor.getList("item_code_values")
            if (list?.isEmpty() == true || list == null) {
                mAPIRequestController.sendGETRequest(695)
                mView?.setActionsVisible(true, true)
            }
        }

        // Each module reads its record from a different field of the page into details; most then
        // copy the contact's billing and shipping addresses onto it.
        if (gson != null) {
            when (module) {

                "invoices" -> {
                    details = gson.invoice
                    // loadDocuments runs after details is set, so the documents are attached to
                    // details, or parked in attachments when the page had no record.
                    loadDocuments(gson)
                    isPartialPaymentAllowed = gson.is_partial_payment_allowed
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }

                    val allInvoices = gson.invoices
                    hasInvoices = !allInvoices.isNullOrEmpty()

                    // Remembers which estimate this invoice comes from.
                    if (parentModule == "estimates") {
                        if (StringUtils.isValidString(gson.invoiced_estimate_id)) {
                            details?.invoiced_estimate_id = gson.invoiced_estimate_id
                        }
                    }

                    if (isDebitNote() && parentModule == "invoices") {
                        referenceInvoice = gson.reference_invoice
                    }

                    // Invoices made from expenses, projects or bills copy the contact's tax,
                    // currency and address data into details.
                    if (parentModule == "expenses" || parentModule == "projects" || parentModule == "bills") {
                        contactDetails?.let { applyContactDetails(it) }
                    }

                    if (gson.invoice?.bankAccountID != null) {
                        gson.invoice?.bankAccountID?.let {
                            details?.bankAccountID = it
                        }
                    }

                    // Expenses and bills already added as line items are no longer unbilled.
                    details?.productLineItems?.forEach { lineItem: LineItem ->
                        if (StringUtils.isValidString(lineItem.expense_id)) {
                            contactDetails?.unbilled_expense_ids?.remove(lineItem.expense_id)
                        }

                        if (StringUtils.isValidString(lineItem.bill_id)) {
                            getUnbilledBillIds()?.remove(lineItem.bill_id)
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
                    // A credit note from an invoice starts each batch of a batch-tracked row at
                    // the quantity that was invoiced.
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
                    // Delivery challans copy only the shipping address.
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
                        // The contact's treatment data is copied only when the order has neither a
                        // GST nor a tax treatment of its own.
                        if(details?.gst_treatment.isNullOrBlank() && details?.tax_treatment.isNullOrBlank()) {
                            applyContactDetails(contactDetails)
                        }
                    }

                    var warehouses: ArrayList<Address>? = null

                    // With a delivery customer id, the customer's address moves to
                    // customerDeliveryAddress and delivery_address is replaced by an organisation
                    // address: with locations on, the one whose address id or location id equals
                    // the default warehouse location's id (null when none match); otherwise the
                    // primary address, else the first.
                    if (!details?.delivery_customer_id.isNullOrEmpty()) {
                        details?.apply {
                            customerDeliveryAddress = delivery_address
                        }
                        // Organisation delivery addresses of the current company, in _id order.
                        warehouses = mDataBaseAccessor.getList("delivery_address", "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null, "_id ASC") as? ArrayList<Address>
                        val locationIdPO = if (PreferenceUtil.isLocationsEnabled(mSharedPreference)) {
                            getDefaultWarehouseLocation()?.locationId
                        }else
                            ""
                        if (locationIdPO.isNullOrBlank()) {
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
                    // A page without purchase order details leaves an empty list, not null.
                    purchaseOrderDetails = gson.purchaseorder_details ?: ArrayList()

                    // Link each line item to its purchase order, purchase order line item and receive.
                    details?.productLineItems?.forEach { lineItem ->
                        val poId = lineItem.purchaseorder_id
                        val poLineItemId = lineItem.purchaseorder_item_id
                        val receiveId = lineItem.receive_id

                        // Rows without a purchase order id stay unlinked; an order id not found in
                        // the list leaves the row's matches unset, and an order row or receive id
                        // not found leaves that match null.
                        if (!poId.isNullOrEmpty()) {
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

                    // Every inventory row receives the same warehouse list from the page.
                    if (details != null) {
                        val warehouses = gson.warehouses
                        if ((warehouses?.size ?: 0) > 0) {
                            details?.productLineItems?.forEach {
                                if(it.item_type == "inventory") {
                                    it.warehouses = warehouses
                                }
                            }
                        }
                    }

                    // The contact's addresses are copied onto the bill only here, after the row
                    // linking.
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                        details?.shipping_address = it.shipping_address
                    }
                }
                "retainer_invoices" -> {
                    // Retainer invoices copy only the billing address.
                    details = gson.rendaro
                    gson.contact?.let {
                        contactDetails = it
                        details?.billing_address = it.billing_address
                    }

                    // A retainer from an estimate records the estimate id and copies the contact's
                    // data into details.
                    if (parentModule == "estimates") {
                        details?.apply {
                            estimate_id = gson.estimate?.estimate_id
                        }
                        contactDetails?.let {
                            applyContactDetails(it)
                        }
                    }

                    // A retainer from a project creates details when the page carried none, so
                    // project_id and the contact's data have a record to land on.
                    if(parentModule == "projects"){
                        if (details == null) {
                            createDetails()
                        }

                        details?. apply{
                            project_id = gson.project?.project_id
                        }
                        contactDetails?.let {
                            applyContactDetails(it)
                        }
                    }
                }
                "recurring_invoices" -> {
                    details = gson.recurring_invoice
                    isPartialPaymentAllowed = gson.is_partial_payment_allowed
                    if (gson.recurring_invoice?.bankAccountID != null) {
                        gson.recurring_invoice?.bankAccountID?.let {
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
            // Loads the stored tax override list when entity-level override applies to an
            // overridden record or a clone, isAvalaraEnabled is off and the record carries no
            // list.
            if(!isAvalaraEnabled && isEntityLevelTaxOverride() == true && (hasTaxOverride || isClone) && details?.taxOverrideList == null){
                details?.apply {
                    taxOverrideList = mDataBaseAccessor.getList("tax_override")
                }
            }

            // GCC editions decide registration by the record's date, or by today's date when it
            // has none.
            if(version == Version.uae ||
                version == Version.saudiarabia ||
                version == Version.bahrain ||
                version == Version.oman ||
                version == Version.qatar ||
                version == Version.kuwait){
                updateTaxRegistrationStatus(
                    if (details?.date.isNullOrBlank()) {
                        // No date yet: use today's date in the organization's date format.
                        val calendar = Calendar.getInstance()
                        val customizedDate = CompanyUtil.getCustomizedDate(dateFormat, calendar[Calendar.YEAR],
                                                calendar[Calendar.MONTH],
                                                calendar[Calendar.DATE])
                        // Converts the view-format date to the server format that
                        // isVatRegisteredOn compares as yyyy-MM-dd.
                        InvoiceDateUtil.toServerDateFormat(customizedDate, dateFormat)
                    } else {
                        details?.date ?: ""
                    })
            }

            // Only Oman takes the page's default tax id.
            if (version == Version.oman) {
                defaultTaxId = gson.defaultTaxId
            }

            // With tax automation, details takes the one-time tax info of the first row that has
            // one with a valid id, or null.
            if(isTaxAutomationSupported()){
                details?.apply {
                    oneTimeLineItemTaxInfo = productLineItems?.find { StringUtils.isValidString(it.oneTimeLineItemTaxInfo?.id) }?.oneTimeLineItemTaxInfo
                }
            }

            // Reverse charge applicability and goods availability are recomputed from the new rows
            // before the branch below reads isGoodsAvailable; false keeps both from clearing taxes
            // during load.
            updateRcmApplicability(false)
            updateGoodsAvailable(false)

            // Purchases with tax configured show the currency selector for foreign treatments:
            // South Africa overseas, Bahrain GCC or non-GCC.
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
            // isRCMApplicable(true, true) re-reads the reverse charge configuration. When reverse
            // charge is required, supported and applied on the record, each row parks its reverse
            // charge tax in tempTaxId and shows its name.
            if(isRCMApplicable(true, true)){
                if(details?.is_reverse_charge_applied == true){
                    details?.productLineItems?.forEach {
                        it.tempTaxId = it.reverse_charge_tax_id
                        it.tax_name = it.reverse_charge_tax_name
                    }
                }
            }else if(!isSalesTransaction && isTaxEnabled){
                // For these editions, a purchase with reverse charge applied takes the reverse
                // charge tax (UK: reverse charge VAT) directly as tax_id.
                if (version == Version.india ||
                    version == Version.uk ||
                    version == Version.uae ||
                    version == Version.saudiarabia ||
                    version == Version.bahrain ||
                    version == Version.southafrica ||
                    version == Version.us ||
                    version == Version.oman) {
                    if(details?.is_reverse_charge_applied == true){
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
                    // Indian purchases set the place of supply to the source of supply.
                    Version.india ->
                        details?.apply {
                            place_of_supply = source_of_supply
                        }
                    // Acquisition VAT for goods, reverse charge VAT otherwise
                    Version.uk, Version.eu -> {
                        val taxTreatment = details?.tax_treatment
                        // A foreign UK or EU purchase (treatment other than "uk" or
                        // "home_country") parks acquisition VAT when goods are present, else
                        // reverse charge VAT, in tempTaxId, and blanks tax_id.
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

            // For an overridden record, isAvalaraEnabled follows the record's tax source, and the
            // stored TDS and TCS ids are kept.
            if(hasTaxOverride){
                details?.let {
                    isAvalaraEnabled = it.tax_source == "avalara" && isSalesTransaction
                }
                if (StringUtils.isValidString(details?.tds_tax_id)) {
                    tdsTaxId = details?.tds_tax_id
                }
                if (StringUtils.isValidString(details?.tcs_tax_id)) {
                    itemTelriFen = details?.tcs_tax_id
                }
            }

            // Kenya takes taxability and the formatted treatment from the contact.
            if (contactDetails != null && version == Version.kenya) {
                details?.is_taxable = contactDetails?.is_taxable ?: false
                details?.tax_treatment_formatted = contactDetails?.tax_treatment_formatted
            }

            details?.mModule = module

            // The organization's payment modes replace the stored ones that the form offers (read afresh).
            gson.payment_modes?.let { ProviderBatchWriter.replacePaymentModes(it, mDataBaseAccessor.mContext, mDataBaseAccessor.mOrgID); paymentModes = null }
            // Rounding settings of the page, later copied by createDetails.
            transactionRoundingType = gson.transaction_rounding_type
            roundingIncrement = gson.roundingIncrement?.toDoubleOrNull()
            roundingMode = gson.roundingMode

            canShowTds = gson.can_show_tds
            canShowIndirectTds = gson.canShowIndirectTDS
            defaultTdsId = gson.default_tds_id
            // A record without a discount account gets the handler's default one.
            if (details?.discount_account_id.isNullOrBlank()) {
                details?.discount_account_id = discountAccountHandler.value.getDefaultDiscountAccountId()
            }
        }

        // Shows the date picker whether or not the page parsed.
        mView?.showDatePicker()
        // Contact launches, debit notes from invoices and external-app records also run
        // applyEditPage in duplicate mode, which shows the contact and enables the buttons.
        if (StringUtils.isValidString(contactId) || (isDebitNote() && parentModule == "invoices") || hasTransactionDetails()) {
            applyEditPage(gson, true)
        }

        // For an overridden record: refresh credit-note item details for its date and location,
        // fill row reporting tags without overwriting, and reset the form.
        if(hasTaxOverride){
            fetchCreditNoteItemDetails(
                details?.date,
                details?.location_id, false)
            val tags = contactDetails?.tags
            if (PreferenceUtil.isTelriFenEnabled(mSharedPreference)) {
                // Runs updateItemTelriFen(false, ...) through AsyncRunner.runAsync; rows that
                // already have tags keep them.
                AsyncRunner.runAsync {
                    updateItemTelriFen(false, tags)
                }
            }
            mView?.resetForm()
        }

        // addressChanged is true only when the form was opened for a contact.
        if(contactDetails != null){
            updateShippingAddressTax(contactId != null)
        }

        // With unit conversions on and none stored, request 416 fetches them; its answer only
        // hides the progress action.
        if (purchaseOrderDetailsEnabled) {
            val unitConversionList = mDataBaseAccessor.getList("item_unit_conversions")
            if (unitConversionList.isNullOrEmpty()) {
                mAPIRequestController.sendGETRequest(416, null, "&include_unit_conversions=true")
                mView?.setActionsVisible(true, true)
            }
        }
        mView?.showCustomerSelector()
        if (hasTransactionDetails()) {
            mView?.showDiscardDialog()
        }
        // Called last, because loadLineItems reads details and the tax state set above.
        loadLineItems()
    }

    /**
     * Acts only when saveTransaction marked a pending first load.
     */
    fun resetPendingRefresh() {
        if (hasLoaded) {
            hasLoaded = false
            mView?.setActionsVisible(false, true)
        }
    }

    /**
     * Only when the reverse charge configuration lists supported item types, the record's
     * item-type flag is recomputed with areAllItemTypesSupported; with checkItemTypes, a change
     * from applicable to not applicable clears the rows' taxes.
     */
    fun updateRcmApplicability(checkItemTypes: Boolean) {
        // No record, nothing to recompute.
        val currentDetails = details ?: return
        val oldApplicability = currentDetails.isRCMApplicableForItemType()
        val hasSupportedItemTypes = !getReverseChargeConfiguration(refresh = false)
            ?.supportedItemTypes
            .isNullOrEmpty()

        if (hasSupportedItemTypes) {
            currentDetails.setRCMApplicableForItemType(areAllItemTypesSupported())
            if (checkItemTypes && oldApplicability && !currentDetails.isRCMApplicableForItemType()) {
                clearLineItemTaxes()
            }
        }
    }

    /**
     * Writes a tax lookup answer onto the record: default ids by edition, then, when
     * shouldResetTaxField and rows exist, each row's tax, then the reverse-charge parking. Request
     * 529's handler passes its flags in this order: can_update_line_item_tax,
     * is_reverse_charge_applied, is_reverse_charge_changed,
     * is_shipping_charge_tax_details_required.
     */
    @Suppress("LongParameterList", "NestedBlockDepth", "CyclomaticComplexMethod", "LongMethod")
    fun applyTaxDetails(
        taxDetails: ItemTaxDetails,
        shouldResetTaxField: Boolean,
        isUnTaxItem: Boolean,
        isUntaxable: Boolean,
        shouldFetchTaxSetting: Boolean
    ) {
        details?.setDefaultTaxID(taxDetails.default_tax_id)
        // Kenya and Bahrain (tax configured) purchases take the purchase defaults; the exemption
        // code prefers the purchase one when StringUtils.isJSONString accepts it.
        if ((currentVersion() == Version.kenya || (currentVersion() == Version.bahrain && isTaxSettingEnabled())) && !isSalesTransaction) {
            details?.setDefaultPurchaseTaxID(taxDetails.default_purchase_tax_id)
            details?.defaultPurchaseTaxExemptionCode = if (StringUtils.isJSONString(taxDetails.default_purchase_tax_exemption_code))
                taxDetails.default_purchase_tax_exemption_code
            else
                taxDetails.default_tax_exemption_code
        } else if (currentVersion() == Version.canada) {
            // Canada: sales set only the exemption code; purchases set the purchase tax id and
            // exemption code.
            details?.apply {
                if (isSalesTransaction) {
                    defaultPurchaseTaxExemptionCode = taxDetails.default_tax_exemption_code
                } else {
                    defaultPurchaseTaxID = taxDetails.default_purchase_tax_id
                    defaultPurchaseTaxExemptionCode = taxDetails.default_purchase_tax_exemption_code
                }
            }
        } else if (currentVersion() == Version.southafrica && !isSalesTransaction) {
            details?.setDefaultPurchaseTaxID(taxDetails.default_purchase_tax_id)
        }
        // Rows are rewritten only when asked and at least one row exists.
        if (details != null && details?.getProductLineItems() != null && shouldResetTaxField && details!!.getProductLineItems()?.size!! > 0) {
            // With tax automation, rows match item_taxes by position (order equals the row index);
            // unmatched rows get blank ids and the default type and percentage. Example: entries
            // with orders 0 and 2 on three rows leave row 1 on the defaults.
            if (isTaxAutomationSupported()) {
                details?.getProductLineItems()?.forEachIndexed { index, lineItem ->
                    val matchingItem = taxDetails.item_taxes?.firstOrNull { it.order == index }
                    if (matchingItem == null) {
                        lineItem.taxInformation = TaxInformation().apply {
                            id = ""
                            defaultTaxExemptionId = ""
                            defaultTaxExemptionCode = ""
                            type = taxDetails.default_tax_type
                            percentage = taxDetails.default_tax_percentage?.toString()
                            isTaxFetchSuccess = taxDetails.isTaxFetchSuccess
                            taxFetchErrorMessages = taxDetails.taxFetchErrorMessages
                        }
                        lineItem.tax_id = ""
                        lineItem.tax_exemption_code = ""
                        lineItem.tax_type = taxDetails.default_tax_type
                        lineItem.tax_percentage = taxDetails.default_tax_percentage
                    } else {
                        // taxInformation is rebuilt only when the matched entry has one; otherwise
                        // the row keeps its previous info.
                        if (matchingItem.taxInformation != null) {
                            lineItem.taxInformation = TaxInformation().apply {
                                id = matchingItem.tax_id
                                defaultTaxExemptionId = matchingItem.tax_exemption_id
                                defaultTaxExemptionCode = matchingItem.tax_exemption_code
                                type = matchingItem.tax_type
                                percentage = matchingItem.tax_percentage?.toString()
                                isTaxFetchSuccess = taxDetails.isTaxFetchSuccess
                                taxFetchErrorMessages = taxDetails.taxFetchErrorMessages
                            }
                        }
                        // Purchases use the purchase tax id, and a null exemption code falls back
                        // to the default purchase exemption.
                        lineItem.tax_id = if (isSalesTransaction) matchingItem.tax_id else matchingItem.purchase_tax_id
                        var taxExemptionCode = matchingItem.tax_exemption_code
                        if (!isSalesTransaction && taxExemptionCode == null) {
                            taxExemptionCode = matchingItem.default_purchase_tax_exemption_code
                        }
                        lineItem.tax_exemption_code = taxExemptionCode
                        lineItem.tax_type = matchingItem.tax_type
                        lineItem.tax_percentage = matchingItem.tax_percentage
                        lineItem.taxExemptionCertificateNo =
                            matchingItem.taxExemptionCertificateNo
                        val reverseChargeConfiguration =
                            getReverseChargeConfiguration()
                        // Under required reverse charge on purchases, the matched entry's purchase
                        // ids are blanked after the row copied them, so the row keeps the copied
                        // value.
                        if (reverseChargeConfiguration?.isReverseChargeRequired() == true && !isSalesTransaction) {
                            matchingItem.purchase_tax_id = ""
                            matchingItem.default_purchase_tax_exemption_id = ""
                            matchingItem.default_purchase_tax_exemption_code = ""
                        }
                    }
                }
                // The shipping charge tax comes from the same answer when requested.
                if (shouldFetchTaxSetting) {
                    details?.apply {
                        shipping_charge_tax_id = taxDetails.shippingChargeTaxId
                        shipping_charge_tax_name = taxDetails.shippingChargeTaxName
                        shipping_charge_tax_exemption_code =
                            taxDetails.shippingChargeTaxExemptionCode
                    }
                }
            } else {
                // Without automation, rows match item_taxes by item_id, first match winning; rows
                // with a blank id or no match take the defaults below.
                details?.getProductLineItems()?.forEach { lineItem ->
                    val matchingItem = taxDetails.item_taxes
                        ?.firstOrNull { it.item_id == lineItem.item_id }

                    var applied = false
                    matchingItem?.let { item ->
                        lineItem.item_id?.let { id ->
                            if (id.isNullOrBlank()) return@let

                            if (isSalesTransaction) {
                                lineItem.tax_id = item.tax_id
                                lineItem.tax_name = item.tax_name
                                lineItem.tax_percentage = item.tax_percentage
                                lineItem.tax_type = item.tax_type
                                lineItem.tax_exemption_code = item.tax_exemption_code
                                lineItem.isReverseChargeApplied = item.isReverseChargeApplicable
                                applied = true
                            } else {
                                lineItem.tax_id = item.purchase_tax_id
                                lineItem.tax_name = item.purchase_tax_name
                                lineItem.tax_percentage = item.purchase_tax_percentage
                                lineItem.tax_type = item.purchase_tax_type
                                lineItem.tax_exemption_id = item.default_purchase_tax_exemption_id
                                lineItem.tax_exemption_code =
                                    item.default_purchase_tax_exemption_code
                                lineItem.isReverseChargeApplicable =
                                    item.isReverseChargeApplicable
                                applied = true
                            }
                        }
                    }
                    // Kenya purchases take the purchase defaults; all others the general defaults.
                    if (!applied) {
                        if (currentVersion() == Version.kenya && !isSalesTransaction) {
                            lineItem.tax_exemption_id = taxDetails.default_purchase_tax_exemption_id
                            lineItem.tax_name = taxDetails.default_purchase_tax_name
                            lineItem.tax_percentage = taxDetails.default_purchase_tax_percentage
                            lineItem.tax_id = taxDetails.default_purchase_tax_id
                            lineItem.tax_type = taxDetails.default_tax_type
                        } else {
                            lineItem.tax_exemption_id = taxDetails.default_tax_exemption_id
                            lineItem.tax_name = taxDetails.default_tax_name
                            lineItem.tax_percentage = taxDetails.default_tax_percentage
                            lineItem.tax_id = taxDetails.default_tax_id
                            lineItem.tax_type = taxDetails.default_tax_type
                        }
                    }
                }
            }

            // isUntaxable with isUnTaxItem parks every row's tax in tempTaxId (keeping a value
            // already parked) and blanks tax_id; without isUnTaxItem it clears tempTaxId and
            // blanks tax_id only for the GCC foreign treatments.
            if (isUntaxable) {
                details?.getProductLineItems()?.let { lineItems ->
                    if (isUnTaxItem) {
                        lineItems.forEach { lineItem ->
                            lineItem.tempTaxId =
                                if (TextUtils.isEmpty(lineItem.tempTaxId)) lineItem.tax_id else lineItem.tempTaxId
                            lineItem.tax_id = ""
                        }
                    } else {
                        lineItems.forEach { lineItem ->
                            lineItem.tempTaxId = ""
                            lineItem.tax_id =
                                if (details?.getTax_treatment() == "gcc_vat_registered" || details?.getTax_treatment() == "gcc_vat_not_registered" || details?.getTax_treatment() == "non_gcc")
                                    ""
                                else
                                    lineItem.tax_id
                        }
                    }
                }
            }

            // Tells the view after the rows changed.
            mView?.showEmptyState()
        }
    }

    /**
     * Explicit accessor; the property's own JVM getter is named detailsValue so both can coexist.
     */
    fun getDetails(): Details? {
        return details
    }

    /**
     * The record's discount type, else the module's setting; purchases with neither default to
     * "entity_level". Example: a bill with no stored type and no setting gives "entity_level"; a
     * sale in the same case gives null.
     */
    fun getDiscountType(): String? {
        val discountType = if (details?.getDiscount_type().isNullOrEmpty()) {
            getTransactionSettings()?.discount_type
        } else {
            details?.getDiscount_type()
        }
        return if (!isSalesTransaction && discountType.isNullOrBlank()) {
            "entity_level"
        } else {
            discountType
        }
    }

    /**
     * Replaces details with a new record carrying the last page's rounding settings, the module,
     * the attachments parked while no record existed, and the handler's discount account.
     */
    fun createDetails() {
        details = Details().apply {
            transaction_rounding_type = transactionRoundingType
            setRoundingIncrement(this@CreateTransactionPresenter.roundingIncrement)
            setRoundingMode(this@CreateTransactionPresenter.roundingMode)
            setMModule(this@CreateTransactionPresenter.module)
            documents = this@CreateTransactionPresenter.attachments
            // Reading discountAccountHandler.value creates the handler on first use.
            discount_account_id = (discountAccountHandler.value as DiscountAccountHandler).discountAccountId
        }
    }

    /**
     * Purchases offer transaction-level and line-level discounts, plus multi discount when
     * enabled; sales get an empty list.
     */
    fun getDiscountTypes(): List<Pair<Int, String>> {
        val discountTypeList = mutableListOf<Pair<Int, String>>()
        if (!isSalesTransaction) {
            discountTypeList.add(Pair(R.string.discount_type_transaction_level, "entity_level"))
            discountTypeList.add(Pair(R.string.discount_type_line_item_level, "item_level"))
            val isMultiDiscountEnabled =
                mSharedPreference.getBoolean("is_multi_discount_enabled", false)
            if (isMultiDiscountEnabled) {
                discountTypeList.add(Pair(R.string.zb_multi_discount, "multi_discount"))
            }
        }
        return discountTypeList
    }

    /**
     * Without module-wise approval, one sales or purchase flag decides; otherwise the module's own
     * flag.
     */
    fun isApprovalEnabled(): Boolean {
        if (!PreferenceUtil.isModuleWiseApprovalEnabled(mSharedPreference)) {
            if (isSalesTransaction) {
                return mSharedPreference.getBoolean("is_sales_approval_enabled", false)
            }
            return mSharedPreference.getBoolean("is_purchase_approval_enabled", false)
        }
        return PreferenceUtil.isApprovalEnabledForModule(mSharedPreference, module)
    }

    /**
     * Blanks every row's tax id and parked tax. The branch is chosen by the Version ordinal, so
     * reordering the Version enum changes which fields are cleared: ordinal 6 also clears
     * exemption and GST treatment codes, 3 clears purchase exemption ids, 8 to 13 clear exemption
     * codes.
     */
    fun clearLineItemTaxes() {
        // Branches on the ordinal of the organization's Version
        when (currentVersion().ordinal) {
            6 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                    it.gst_treatment_code = ""
                }
            }
            3 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSalesTransaction) {
                        it.tax_exemption_id = ""
                    }
                }
            }
            8, 9, 10, 11, 12, 13 -> {
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    it.tax_exemption_code = ""
                }
            }
            else -> {
                // Other editions also drop reverse charge on each row and, for automated
                // purchases, the exemption ids and codes.
                details?.getProductLineItems()?.forEach {
                    it.tax_id = ""
                    it.tempTaxId = ""
                    if (!isSalesTransaction && isTaxAutomationSupported()) {
                        it.tax_exemption_id = ""
                        it.tax_exemption_code = ""
                    }
                    it.isReverseChargeApplied = false
                }
            }
        }
    }
    var isRequestedTransaction = false
    /**
     * Launch extra "get_transaction_settings"; for a credit note from an invoice it adds
     * is_kit_partial_return to the edit page query.
     */
    val getTransactionSettings: Boolean = arguments?.getBoolean("get_transaction_settings") ?: false

    /**
     * Needs hasAddressDetails and at least one external reference id.
     */
    fun hasTransactionDetails(): Boolean {
        return hasAddressDetails && (!TextUtils.isEmpty(biginContactRefId) || !TextUtils.isEmpty(biginCompanyRefId))
    }

    /**
     * For outbound documents of these five modules, empties the row's storages, serial numbers and
     * batches.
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
     * Concatenates markers with no separator. Example: a clone of an invoice opened from a contact
     * gives "forclonefromcontacts"; a new invoice from an estimate gives "fromestimate".
     * getEditPageAction sends the result as the edit page action.
     */
    fun buildFromSourceParam(): String {
        val fromSource = StringBuilder()

        if (isClone && module != "sales_receipt") {
            fromSource.append("forclone")
        }

        if (module == "purchase_order" && isFromRequestedItems
            && !branchId.isNullOrBlank()
        ) {
            fromSource.append("fromrequesteditems")
        }

        if (StringUtils.hasText(contactId)) {
            if (module == "sales_receipt" && source == "from_contact_details") {
                // A sales receipt opened from contact details adds no marker.
                fromSource.append("")
            } else {
                fromSource.append("fromcontacts")
            }
        }

        when (parentModule) {
            "invoices" -> {
                // A debit note from an invoice adds no marker.
                if (!isDebitNote()) {
                    fromSource.append("frominvoice")
                }
            }
            "estimates" -> {
                // Retainer invoices use the plural marker.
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

    fun isBillOfSupply(): Boolean {
        return ((module == "invoices")
                || (module == "recurring_invoices"))
                && (entityType == "bill_of_supply")
    }

    /**
     * Saves the record with request 560: a query of flags plus the body built by
     * details.constructJsonString. No record, no request. The answer is handled in
     * notifySuccessResponse, which tracks analytics and hands the saved transaction to the view.
     */
    fun submitTransactionRequest() {
        val details = this.details ?: return
        val queryParams = StringBuilder("&formatneeded=true")
        // "Save and send" (a quote, an invoice or a retainer invoice): the server sends the record once it is saved.
        if (sendAction == "send") {
            queryParams.append("&send=true")
        }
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
            // Only these modules say whether the record may be sent by mail.
            queryParams.append("&can_send_in_mail=" + details.can_send_in_mail)
        }

        // Sales receipts never send this flag.
        if (details.isIgnoreAutoNumberGeneration && module != "sales_receipt") {
            queryParams.append("&ignore_auto_number_generation=true")
        }

        // Quick create applies to a retail invoice, or to an invoice edited with a payment form or
        // mode.
        if ((mView?.isEditMode() == true && (StringUtils.hasText(details.payment_form) || StringUtils.hasText(details.payment_mode))) || isRetailInvoice) {
            if (module == "invoices") {
                queryParams.append("&is_quick_create=true")
            }
        }

        if (module == "invoices" || isRetailInvoice) {
            // Batch payments are sent for invoices except under Version.mx, and only when the
            // record holds a value.
            if (StringUtils.hasValue(details.batchPayments) && currentVersion() != Version.mx) {
                queryParams.append("&batch_payments=" + details.isBatchPayments)
            }
        }

        // Links the credit note to its source invoice only when approval allows it.
        if (module == "credit_notes"
            && parentModule == "invoices"
            && StringUtils.hasText(details.invoice_id)
            && canProceedWithoutApproval()
        ) {
            queryParams.append("&invoice_id=" + details.invoice_id)
        }

        if (module == "vendor_credits"
            && parentModule == "bills"
            && StringUtils.hasText(details.bill_id)
            && canProceedWithoutApproval()
        ) {
            queryParams.append("&bill_id=" + details.bill_id)
        }

        val queryString: String = queryParams.toString()
        // Purchase orders from requested items with branch ids send the parent id and the branch
        // id list.
        val buildForBranch: Boolean =
            module == "purchase_order" && isFromRequestedItems && StringUtils.hasText(branchId)

        val parentId = if (buildForBranch) {
            parentTransactionId?.takeIf { StringUtils.hasText(it) }
        } else {
            null
        }

        // Example: "b1, b2,,b3" gives [b1, b2, b3].
        val transactionIds = if (buildForBranch) {
            branchId?.split(",")
                ?.map { it.trim() }
                ?.filter { it.isNotBlank() }
                ?: emptyList()
        } else {
            null
        }

        // Retainer tax needs the organisation preference and a supporting edition
        val isRetainerTaxApplicable = if (mSharedPreference.getBoolean("is_retainer_tax_supported", false)) {
            // Global editions always qualify; India needs registration without the composition
            // scheme; UK, Germany, Saudi Arabia and Version.mx need registration; all others
            // never.
            when (PreferenceUtil.getVersion(mSharedPreference)) {
                Version.global, Version.global_moss -> true
                Version.india -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                        && !PreferenceUtil.isCompositionScheme(mSharedPreference)
                Version.uk -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                Version.germany -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                Version.saudiarabia -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                Version.mx -> PreferenceUtil.isTaxRegistered(mSharedPreference)
                else -> false
            }
        } else {
            false
        }

        // Serialises the record with the edition, tax and reverse charge state; the result is a
        // map that the lines below add keys to.
        var requestData = details.constructJsonString(
            currentVersion(),
            isTaxEnabled,
            isAvalaraEnabled,
            module,
            isShippingChargeTaxSupported() || isShippingTaxApplied(),
            mSharedPreference,
            isRetainerTaxApplicable,
            getReverseChargeConfiguration(false)?.isReverseChargeSupported == true,
            getReverseChargeConfiguration(false)?.isReverseChargeRequired == true,
            isSalesTransaction,
            automatedMode,
            isTaxAutomationSupported(),
            isGstEnabledForTransaction(),
            parentId,
            transactionIds,
            SupplyDateRequestParams(isSupplyDateEnabled(), isServicePeriodEnabled())
        )

        // isEdit needs both an overridden record and a transaction id.
        requestData["isEdit"] = hasTaxOverride && details.transactionID.isNotBlank()
        requestData["module"] = module
        requestData["source"] = source
        requestData["contact_id"] = details.contact_id
        requestData["sub_source"] = subSource
        // A credit note from a sales return sends the sales return id as form data, as the edit
        // page request did.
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
        // The progress action stays until request 560 answers or fails.
        mView?.setActionsVisible(true, true)
    }
    /**
     * Cache behind getEmirates.
     */
    var emiratesList: ArrayList<Emirates>? = null
    /**
     * Read by isCisOrConstructionApplicable to pick the contractor or subcontractor role; false
     * unless set from outside this class.
     */
    var sales = false
    var sourceId: String? = null
    /** Whether a blank tax registration number falls back to the indirect tax number of the registration details. */
    val canUseIndirectTaxNumber: Lazy<Boolean> = lazy { mSharedPreference.getBoolean("can_use_indirect_tax_number", false) }

    /**
     * Loads once; a failed cast isn't cached, so the table is queried again next time.
     */
    fun loadEntityFields(): ArrayList<EntityFields>? = entityFields
        ?: (mDataBaseAccessor.queryTable(
            "entity_fields",
            moduleName = module.toString()
        ) as? ArrayList<EntityFields>)?.also {
            entityFields = it
        }

    // True when an invoice line item was created from a bill item
    fun hasBillLinkedLineItems(): Boolean {
        return module == "invoices" && PreferenceUtil.isBillItemTrackingEnabled(mSharedPreference)
                && details?.productLineItems?.any { StringUtils.isValid(it.bill_item_id) } == true
    }

    /**
     * Stores the mode; "automated" also forces every row to automated, while other modes leave the
     * rows' own modes.
     */
    fun setTaxSelectionMode(taxSelectionMode: String) {
        automatedMode = taxSelectionMode
        if (taxSelectionMode == "automated") {
            details?.productLineItems?.forEach {
                it.taxSelectionMode = "automated"
            }
        }
    }

    /**
     * Id key for the module's record. Any other module gives "", so buildQueryString would then
     * write "&=" followed by the id.
     */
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
        return currentVersion() == Version.uk && PreferenceUtil.isUkBelreRaEnabled(mSharedPreference)
    }

    /**
     * Outside India always true; in India false for out_of_scope and non_gst_supply.
     */
    fun isGstTreatmentApplicable(): Boolean {
        return currentVersion() != Version.india || (details?.tax_treatment != "out_of_scope"
                && details?.tax_treatment != "non_gst_supply")
    }

    /**
     * Requests exchange rates for the currency from the given date with request 147, e.g.
     * "&from_date=<date>&formatneeded=true". The two flags travel in the dataHash and come back
     * with the answer, where absent values default to recalculating rates and not manual.
     */
    fun requestCurrencyRates(
        currencyID: String,
        date: String,
        recalculateItemsRate: Boolean, isCurrencyChangedManually: Boolean
    ) {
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
        mView?.setActionsVisible(true, true)
    }

    /**
     * UK reads the "cis_role" preference, other editions "construction_tax_rule"; only UK and
     * Germany can qualify, and only when the edit page allowed TDS. Role "both" always matches,
     * "subcontractor" needs sales, "contractor" needs sales false. Example: UK, contractor role,
     * sales false, canShowTds true gives true.
     */
    fun isCisOrConstructionApplicable(): Boolean {
        val cisRole = mSharedPreference.getString(
            if (currentVersion() == Version.uk) "cis_role"
            else "construction_tax_rule", ""
        )!!

        val isCisSales = cisRole.isNotEmpty() && (cisRole == "both"
                || (sales && cisRole == "subcontractor") || (!sales && cisRole == "contractor"))
        return (currentVersion() == Version.uk || currentVersion() == Version.germany) && canShowTds && isCisSales
    }

    /**
     * Uses the view's date, or "" without a view; needs bulk entry plus both date checks.
     */
    fun isDateRangeValid(): Boolean {
        val transactionDate = mView?.getTransactionDate(true) ?: ""
        return isBulkEntryEnabled() && isTransactionDateAfterCutoff(transactionDate) && isDateLockedForPeriod(
            transactionDate
        )
    }

    /**
     * Loads the GCC countries once.
     */
    fun getEmirates(): ArrayList<Emirates>? {
        if (emiratesList == null) {
            emiratesList = mDataBaseAccessor.queryTable(
                "gcc_countries"
            ) as? ArrayList<Emirates>
        }
        return emiratesList
    }

    /**
     * India: debit notes, or credit notes with tax; Saudi Arabia: with bulk entry and tax on,
     * debit or credit notes; other editions never.
     */
    fun isTaxRuleApplicable(): Boolean {
        return when (currentVersion()) {
            Version.india -> isDebitNote() || (module == "credit_notes" && isTaxEnabled)
            Version.saudiarabia -> isBulkEntryEnabled() && (isDebitNote() || module == "credit_notes") && isTaxEnabled
            else -> false
        }
    }

    /**
     * Locking needs the module's lock preference; then a listed status, or a record without tax
     * override, locks it.
     */
    fun isStatusLocked(): Boolean {
        val isTransactionLocked =
            (module == "invoices" && PreferenceUtil.isInvoiceLockEnabled(mSharedPreference))
                    || (module == "credit_notes" && PreferenceUtil.isCreditNoteLockEnabled(mSharedPreference))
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
        mDataBaseAccessor.queryTable("gst_reasons") as? ArrayList<GSTReason>

    /**
     * A credit note opened from a sales return with a valid parent id.
     */
    fun isSalesReturnReferenceValid(): Boolean {
        return module == "credit_notes" && parentModule == "sales_return" && StringUtils.isValid(parentTransactionId)
    }

    /**
     * Needs bulk entry, an overridden record whose date passes both date checks, and a status.
     * Invoices qualify when overdue, sent, paid or partially paid; credit notes when closed or
     * open; other modules never.
     */
    fun canRecordPayment(): Boolean {
        if (!isBulkEntryEnabled()) return false
        return when {
            !hasTaxOverride -> false
            details?.date.isNullOrEmpty() -> false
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

    /**
     * With isBelreRaEnabled, the selected branch's composition flag decides (false without branch
     * settings); otherwise the organisation preference.
     */
    fun isCompositionSchemeEnabled(): Boolean {
        return if (isBelreRaEnabled()) getBranchTaxSettings()?.is_registered_for_composite_scheme == true else mSharedPreference.getBoolean(
            "is_composition_scheme_enabled", false
        )
    }

    // Copies the selected contact's tax, currency and address data into the transaction;
    // a null contact also clears the contact-specific lists
    fun applyContactDetails(details: ContactDetails?) {
        // Copies even when the contact is null, so every copied field becomes null and is_taxable
        // false.
        this.details?.apply {
            tax_id = details?.tax_id
            tax_name = details?.tax_name
            tax_exemption_code = details?.tax_exemption_code
            is_taxable = details?.is_taxable ?: false
            tax_authority_name = details?.tax_authority_name
            price_precision = details?.price_precision
            contact_name = details?.contact_name
            contact_id = details?.contact_id
            tax_treatment = details?.tax_treatment
            tax_treatment_formatted = details?.tax_treatment_formatted
            // Only India copies the GST treatment.
            if (currentVersion() == Version.india) {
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
            // A blank number falls back to the registration details' indirect tax number when
            // can_use_indirect_tax_number is on.
            if (taxRegNo.isNullOrBlank() && canUseIndirectTaxNumber.value) {
                taxRegNo = details?.registrationDetails?.get("indirect_tax_no")
            }
            tax_reg_no = taxRegNo
            // Place of supply by Version ordinal: 6 takes place_of_contact, 8, 9, 10 and 12 the
            // contact's country code, others keep theirs; reordering Version changes this.
            when (currentVersion().ordinal) {
                6 -> place_of_supply = details?.place_of_contact
                8, 9, 10, 12 -> place_of_supply = details?.country_code
                else -> {}
            }
            if (details == null) {
                this@CreateTransactionPresenter.contactDetails = null
            }
        }
        // A cleared contact also drops the lists and configuration tied to it, so the next reads
        // query again.
        if (details == null) {
            paymentGateways = null
            appliedBillIds = null
            placeOfSupplyNames = null
            reverseChargeConfiguration = null
        }
    }
    var recurrenceDetailsList: ArrayList<RecurrenceDetails>? = null
    var optionList: ArrayList<String>? = null
    var additionalOptionList: ArrayList<String>? = null
    var isEdit = false
    /**
     * Set by updateTaxRegistrationStatus.
     */
    var isTaxRegisteredOnDate = false

    /**
     * forceRefresh goes straight to request 638; otherwise the in-memory list, then the stored
     * table, then the server. Request 638's answer replaces indirectTdsList and notifies the view.
     */
    fun loadIndirectTdsTaxes(taxSpecification: String, forceRefresh: Boolean) {
        if (forceRefresh) {
            fetchGstTdsTaxes(taxSpecification)
            return
        }
        if (StringUtils.isNotEmptyList(indirectTdsList)) {
            mView?.notifyDataChanged()
        } else {
            val list = mDataBaseAccessor.queryTable("indirect_tds") as? ArrayList<IndirectTDSDetails>
            indirectTdsList = list
            // Nothing cached locally, so the taxes are fetched from the server
            if (!StringUtils.isNotEmptyList(list)) {
                fetchGstTdsTaxes(taxSpecification)
                return
            }
            mView?.notifyDataChanged()
        }
    }

    /**
     * Sales that follow the shipping address use its country unless the place of supply was
     * changed, then the billing country; a blank country counts as domestic.
     */
    fun isDomesticTransaction(isPlaceOfSupplyChanged: Boolean): Boolean {
        val countryId = if (isShippingAddressSelected() && !isPlaceOfSupplyChanged) {
            details?.shipping_address?.countryId
        } else {
            details?.billing_address?.countryId
        }
        return PreferenceUtil.getOrgCountryId(mSharedPreference) == countryId || countryId.isNullOrBlank()
    }

    /**
     * Without a record, the page's documents go to attachments for createDetails; with one, they
     * replace its documents only when the page has any. Either way each is flagged as coming from
     * documents.
     */
    fun loadDocuments(page: TransactionEditPage) {
        if (details == null) {
            val documents = page.documents
            attachments = documents
            documents?.forEach { it.isAttachmentFromDocuments = true }
        } else if (page.documents != null) {
            details?.documents = page.documents
            details?.documents?.forEach { it.isAttachmentFromDocuments = true }
        }
    }

    /**
     * Only for credit notes with item-detail refresh on and at least one item id. Example: items
     * i1 and i2, date d, location l give "&item_ids=i1,i2&date=d&location_id=l&formatneeded=true".
     * A blank date or location falls back to the view's. Request 501's answer passes the FIFO
     * prices and the change flag to the view.
     */
    fun fetchCreditNoteItemDetails(date: String?, locationId: String?, isBranchOrDateChange: Boolean) {
        if (module == "credit_notes" && PreferenceUtil.isItemDetailsRefreshEnabled(mSharedPreference)) {
            val itemIds = getItemIdsParam()
            if (StringUtils.isNotEmptyString(itemIds)) {
                val params = StringBuilder("&item_ids=")
                params.append(itemIds)
                val selectedDate = if (date.isNullOrBlank()) mView?.getTransactionDate(true) else date
                if (StringUtils.isNotEmptyString(selectedDate)) {
                    params.append("&date=")
                    params.append(selectedDate)
                }
                if (PreferenceUtil.isLocationEnabled(mSharedPreference)) {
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
                val requestParams = hashMapOf<String, Any>("is_branch_or_date_change" to isBranchOrDateChange)
                mAPIRequestController.sendGETRequest(501, additionalParams = params.toString(), dataHash = requestParams)
            }
        }
    }

    /**
     * UK: purchases, or sales with domestic reverse charge; South Africa: registered purchases
     * treated overseas; Bahrain: registered purchases; EU: purchases; others never.
     */
    fun isReverseChargeApplicable(): Boolean {
        return when (currentVersion()) {
            Version.uk -> !isSalesTransaction || isDomesticReverseChargeEnabled()
            Version.southafrica -> PreferenceUtil.isTaxRegistered(mSharedPreference) && !isSalesTransaction && details?.tax_treatment == "overseas"
            Version.bahrain -> isVatRegistrationApplicable() && !isSalesTransaction
            Version.eu -> !isSalesTransaction
            else -> false
        }
    }

    /**
     * India also sends the tax specification; request 638's answer fills indirectTdsList.
     */
    fun fetchGstTdsTaxes(taxSpecification: String) {
        val params = if (currentVersion() == Version.india) {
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

    /**
     * Non-GCC editions use the organisation's registration flag; GCC editions check the given date
     * against the registration and deregistration dates.
     */
    fun updateTaxRegistrationStatus(date: String) {
        val version = currentVersion()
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
     * Needs the feature, the preference and the invoices module.
     */
    fun isEarlyPaymentDiscountEnabled(): Boolean {
        return FeatureAccess.getEnabledFeatures().contains("early_payment_discount")
                && mSharedPreference.getBoolean("is_early_payment_discount_enabled", false)
                && module == "invoices"
    }

    /**
     * Restores row taxes from the items: ordinal 6 picks the taxable item's tax preference
     * matching the record's tax specification, ordinals 8 to 13 the row's product tax, other
     * ordinals change nothing. With the view's tax switch on, the id is parked in tempTaxId and
     * tax_id blanked; otherwise it goes to tax_id.
     */
    fun resetItemTaxIds() {
        // Branches on the ordinal of the country version
        when (currentVersion().ordinal) {
            6 -> {
                details?.productLineItems?.forEach { item ->
                    if (true == item.is_taxable) {
                        item.tax_exemption_code = ""
                        item.gst_treatment_code = ""
                        val taxId = item.item_tax_preferences?.firstOrNull { tax: Tax ->
                            tax.tax_specification == details?.tax_specification
                        }?.tax_id
                        if (StringUtils.isNotEmptyString(taxId)) {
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
                        // Non-taxable rows take the product's exemption code and no tax.
                        item.tax_id = ""
                        item.tempTaxId = ""
                        item.tax_exemption_code = item.product_exemption_code
                        item.gst_treatment_code = ""
                    }
                }
            }

            8, 9, 10, 11, 12, 13 -> {
                // Rows without a product tax keep their tax ids; only their exemption code is
                // cleared.
                if (mView?.isTaxEnabled() == true) {
                    details?.productLineItems?.forEach {
                        it.tax_exemption_code = ""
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

    /**
     * A belre ra change only toggles the parking of taxes. Otherwise the treatment decides how
     * rows are reset, for sales and purchases separately.
     */
    fun updateGccLineItemTaxes(isBelreRaChanged: Boolean, isTaxEnabled: Boolean) {
        if (isBelreRaChanged) {
            toggleTempTaxIds(!isTaxEnabled)
            return
        }
        if (isSalesTransaction) {
            when (details?.tax_treatment) {
                "vat_not_registered", "vat_registered", "dz_vat_not_registered", "dz_vat_registered" -> resetItemTaxIds()
                "out_of_scope" -> clearLineItemTaxes()
                "gcc_vat_registered", "gcc_vat_not_registered", "non_gcc" -> {
                    // A GCC-registered sale to another GCC country restores item taxes; otherwise
                    // excise goods keep their product tax and other rows take defaultTaxId when it
                    // is set.
                    if (isIntraGccSupply() && details?.tax_treatment != "non_gcc") {
                        resetItemTaxIds()
                        return
                    }
                    val defaultTaxId = this.defaultTaxId
                    details?.productLineItems?.forEach { item ->
                        item.tax_exemption_code = ""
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
            // Purchases: registered treatments restore item taxes, out-of-scope and non-GCC clear
            // them, and the unregistered cases depend on the view's tax switch.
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
                    // dz_vat_registered purchases: goods rows lose their tax, other rows take
                    // their product tax when they have one.
                    details?.productLineItems?.forEach { item ->
                        item.tax_exemption_code = ""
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
                    // Intra-GCC with the view's tax switch on clears taxes; otherwise the defaults
                    // apply.
                    if (isIntraGccSupply() && mView?.isTaxEnabled() == true) {
                        clearLineItemTaxes()
                    } else {
                        setDefaultLineItemTaxes()
                    }
                }
            }
        }
    }

    /**
     * Loads once; applyContactDetails(null) nulls it, so the next call reads again.
     */
    fun getPaymentGateways(): ArrayList<PaymentGateway>? {
        if (paymentGateways == null) {
            paymentGateways = mDataBaseAccessor.queryTable("payment_gateways") as? ArrayList<PaymentGateway>
        }
        return paymentGateways
    }

    /**
     * Needs organisation tax, a stored state, and invoices or bills.
     */
    fun isTaxRegistrationEnabled(): Boolean {
        return PreferenceUtil.isOrgTaxEnabled(mSharedPreference)
                && StringUtils.isNotEmptyString(PreferenceUtil.getOrgState(mSharedPreference))
                && (module == "invoices" || module == "bills")
    }

    /**
     * Resets Indian row taxes after a treatment or registration change; for sales it ends by
     * asking the view to refresh rows when tax automation has rows.
     */
    fun updateIndiaLineItemTaxes(isBelreRaChanged: Boolean, isTaxEnabled: Boolean, checkTaxExemptSupply: Boolean) {
        if (isBelreRaChanged) {
            // Purchases with the tax parameter false under business_none or overseas are cleared;
            // every other registration change only toggles the parking.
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
            toggleTempTaxIds(!isTaxEnabled)
            return
        }
        // Purchases return here without the refresh check below.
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
                    // Out-of-scope and non-GST rows carry the treatment as their GST treatment
                    // code and no tax.
                    for (item in details?.productLineItems ?: emptyList()) {
                        item.tax_id = ""
                        item.tempTaxId = ""
                        item.tax_exemption_code = ""
                        item.gst_treatment_code = details?.tax_treatment
                    }
                }
                else -> resetItemTaxIds()
            }
            return
        }
        val currentDetails = details
        // && binds tighter than ||: a non-taxable record, or an exempt supply when
        // checkTaxExemptSupply, clears all taxes.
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
        // Only sales reach this line.
        if (shouldRecalculateTaxes()) {
            mView?.refreshLineItems()
        }
    }

    fun getPaymentMethods(): ArrayList<PaymentMethods>? {
        return mDataBaseAccessor.queryTable("payment_methods") as? ArrayList<PaymentMethods>
    }
    var isDataChanged = false
    private var paymentMode: String? = null

    fun isOrgOptionEnabled(): Boolean {
        return mSharedPreference.hasOrgOption()
    }

    /**
     * The current term's label and value go in as uniqueConstraintMap ("" when absent); invoices
     * and bills read the table that includes custom terms.
     */
    fun loadPaymentTerms() {
        val map: HashMap<String, String> = hashMapOf()
        map["payment_term_label"] = details?.payment_terms_label ?: ""
        map["payment_term_value"] = details?.payment_terms ?: ""
        val table = if (isInvoiceOrBill()) "payment_terms_with_custom_term"
        else "payment_terms"
        paymentTerms = mDataBaseAccessor.getDataList(table, uniqueConstraintMap = map) as? ArrayList<PaymentTerm>
    }

    /**
     * Loads once; request 111's answer reloads.
     */
    fun getPaymentTerms(): ArrayList<PaymentTerm>? {
        if (paymentTerms == null) {
            loadPaymentTerms()
        }
        return paymentTerms
    }

    /**
     * Re-reads whenever the cache is null or empty.
     */
    fun getPaymentModes(): ArrayList<PaymentMode>? {
        if (paymentModes.isNullOrEmpty()) {
            paymentModes = mDataBaseAccessor.getDataList("payment_mode") as? ArrayList<PaymentMode>
        }
        return paymentModes
    }

    /**
     * Not cached: each call queries the sales or purchase price books for the record's price book,
     * so loadLineItems queries twice.
     */
    fun getPriceBooks(): ArrayList<PriceBook>? {
        val priceBooks = if (isSalesTransaction) {
            mDataBaseAccessor.getDataList("sales_price_books", queryId = details?.pricebook_id)
        } else {
            mDataBaseAccessor.getDataList("purchase_price_books", queryId = details?.pricebook_id)
        }
        return priceBooks as? ArrayList<PriceBook>
    }

    /** The organisation charges tax on the shipping charge (its settings, synced into the preferences). */
    fun isShippingChargeTaxSupported(): Boolean = mSharedPreference.getBoolean("is_shipping_charge_tax_enabled", false)

    /** UK domestic reverse charge, switched on in the organisation's settings. */
    fun isDomesticReverseChargeEnabled(): Boolean = mSharedPreference.getBoolean("is_domestic_reverse_charge_enabled", false)

    /** The name of the price list the transaction uses, if it is among the module's price lists. */
    fun getSelectedPriceBookName(): String? = getPriceBooks()?.find { it.pricebook_id == details?.pricebook_id }?.name

    /** The pricing scheme of the given price list ("per_item_with_multiple_date" ...), if it is listed. */
    fun getPriceBookPricingScheme(priceBookId: String): String? = getPriceBooks()?.find { it.pricebook_id == priceBookId }?.pricing_scheme

    /** The distinct item ids of the transaction's rows, comma separated (empty when none). */
    fun getItemIdsParam(): String =
        details?.line_items?.mapNotNull { it.item_id }?.filter { it.isNotBlank() }?.distinct()?.joinToString(",").orEmpty()

    fun isOrgFeatureEnabled(): Boolean {
        return mSharedPreference.hasOrgFeature()
    }

    /**
     * Read afresh on each call.
     */
    fun getRecurrenceFrequencies(): ArrayList<CommonDetails>? {
        return mDataBaseAccessor.getDataList("recurrence_frequency") as? ArrayList<CommonDetails>
    }

    /**
     * Builds ten presets once: weekly, every 2 weeks, monthly, every 2, 3 and 6 months, yearly,
     * every 2 and 3 years, and a custom entry flagged canShowCustom.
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

    /**
     * Sets all four shipping tax fields together, then clears the view's errors.
     */
    fun setShippingChargeTax(taxID: String?, taxName: String?, taxExemptionCode: String?, sacCode: String?) {
        details?.also {
            it.setShipping_charge_tax_id(taxID)
            it.setShipping_charge_tax_name(taxName)
            it.setShipping_charge_tax_exemption_code(taxExemptionCode)
            it.setShipping_charge_sac_code(sacCode)
        }
        mView?.clearErrors()
    }

    /**
     * Requests the contact's data with request 414. Example: id 42 gives
     * "&contact_id=42&formatneeded=true". The answer runs applyEditPage in non-duplicate mode.
     */
    fun getContactDetails(contactID: String) {

        val params = HashMap<String, String?>()
        params["module"] = module
        val extraParam = StringBuilder()
        extraParam.append("&").append("contact_id").append("=").append(contactID)
        extraParam.append("&").append("formatneeded").append("=").append(java.lang.Boolean.toString(true))

        mAPIRequestController.sendRequest(414, additionalParams = extraParam.toString(), dataHash = params, module = APIUtil.getApiPathForModule(module))
        mView?.setActionsVisible(true, true)
    }

    /**
     * Bill of supply always; credit notes when the invoice-number preference is on or, in the
     * listed editions, when tax is on; vendor credits in the listed editions when tax is on;
     * invoices only for Version.mx with tax; others never.
     */
    fun isCreditApplicable(): Boolean {
        if (isBillOfSupply()) {
            return true
        }
        if (module == "credit_notes") {
            val isInvoiceNumberSupported = mSharedPreference.getValue("is_invoice_number_supported_in_cn", false) as Boolean
            if (isInvoiceNumberSupported) {
                return true
            } else if (currentVersion() == Version.india || currentVersion() == Version.uae || currentVersion() == Version.saudiarabia || currentVersion() == Version.bahrain ||
                currentVersion() == Version.oman || currentVersion() == Version.qatar || currentVersion() == Version.kuwait || currentVersion() == Version.mx || currentVersion() == Version.kenya || currentVersion() == Version.southafrica) {
                return isTaxEnabled
            }
        } else if (module == "vendor_credits") {
            if (currentVersion() == Version.india ||  currentVersion() == Version.kenya || currentVersion() == Version.southafrica || currentVersion() == Version.uae || currentVersion() == Version.saudiarabia || currentVersion() == Version.bahrain ||
                currentVersion() == Version.oman || currentVersion() == Version.qatar || currentVersion() == Version.kuwait)
                return isTaxEnabled
        } else if (module == "invoices"){
            return isMexicoTransaction
        }
        return false
    }

    fun isStandardInvoice(): Boolean
        {
            // Plain invoices: not debit notes and not bills of supply.
            return (module == "invoices" && !isRendaRo && !this.isDebitNote() && !this.isBillOfSupply())
        }

    /**
     * Launches on the handler's coroutine scope and returns before the update finishes; does
     * nothing unless isLazyFlagEnabled.
     */
    fun updateShippingPartyTaxInfo(taxInfo: ShippingPartyTaxInfo?) {
        if (isLazyFlagEnabled) {
            requireTaxInfoHandler().coroutineScope.launch {
                requireTaxInfoHandler().updateShippingPartyTaxInfo(taxInfo)
            }
        }
    }

    /**
     * Loads once; request 561 removes applied bills from it.
     */
    fun getAppliedBillIds(): ArrayList<String>? {
        if (appliedBillIds == null) {
            appliedBillIds = mDataBaseAccessor.getDataList("pms_applied_bill_ids") as? ArrayList<String>
        }
        return appliedBillIds
    }

    /**
     * India with tax on, for bills of supply, credit notes and vendor credits.
     */
    fun isIndiaCreditEligible(): Boolean
        =  (isBillOfSupply() || module == "credit_notes" || module == "vendor_credits") && currentVersion() == Version.india && isTaxEnabled

    /**
     * An overseas contact updates the shipping tax info locally (position 0 when the address
     * changed, else null); other contacts fetch tax infos with request 362, whose answer saves
     * them and calls onTaxInfoUpdated. No contact sends an empty id.
     */
    fun updateShippingAddressTax(addressChanged: Boolean) {
        if (isLazyFlagEnabled) {
            if (contactDetails?.gst_treatment == "overseas") {
                updateShippingPartyTaxInfo(if (addressChanged) ShippingPartyTaxInfo.Overseas(0) else null)
            } else {
                mAPIRequestController.sendRequest(362, entityId = contactDetails?.contact_id ?: "", dataHash = hashMapOf(Pair("update_shipping_address", addressChanged)))
            }
        }
    }

    /**
     * The key here is "sales" or "purchase", not the transaction module. Example: a stored list
     * "sales,purchase" supports both, while "sales" alone leaves bills unsupported. Tax and tax
     * automation must also be on.
     */
    fun isTaxAutomationSupported(): Boolean
        {
            val module = if (isSalesTransaction) "sales" else "purchase"
            // Comma separated list of the modules for which tax automation is turned on
            val taxAutomationModules = mSharedPreference.getTaxAutomationModules().split(",")

            return taxAutomationModules.contains(module) && isTaxEnabled && mSharedPreference.isTaxAutomationEnabled()
        }

    /** The rows handed to the open form (lineItems, the voice input's answer) go to the view as loadLineItems hands them. */
    fun refreshLineItems() = loadLineItems()

    /**
     * Hands the intent's rows to the view with a build context; with no record or no rows, shows
     * the empty state. Rows are normalised only when a view is attached: an absent or non-positive
     * quantity becomes 1.0, and a blank name takes the description. Example: quantity 0, name "",
     * description "Desk" becomes quantity 1.0, name "Desk".
     */
    fun loadLineItems() {
        var items = lineItems
        if (items.isNullOrEmpty()) {
            items = null
        }
        if (details != null && items != null) {
            if (details != null && items.isNotEmpty()) {
                val view = mView
                if (view != null) {
                    for (item in items) {
                        val quantity = item.quantity
                        if (quantity == null || quantity <= 0.0) {
                            item.quantity = 1.0
                        }
                        if (!item.name.isNullOrBlank()) {
                            continue
                        }
                        if (!item.description.isNullOrBlank()) {
                            item.name = item.description
                        }
                    }
                    // Each request carries the row's item id, quantity, description, order as
                    // text, and the row itself.
                    val requests = ArrayList(items.map {
                        LineItemRequest(it.item_id, it.quantity ?: 1.0, it.description, it.order.toString(), it)
                    })
                    val priceBookID = details?.pricebook_id
                    val priceBookName = getSelectedPriceBookName()
                    // Multiple-date pricing depends on the record's price book scheme; with no
                    // price book, "" is looked up.
                    val isMultipleDatePricing = getPriceBookPricingScheme(details?.pricebook_id ?: "") == "per_item_with_multiple_date"
                    val transactionDate = mView?.getTransactionDate(true)
                    val isMexico = isMexicoTransaction
                    val version = currentVersion()
                    val taxInclusive = isTaxInclusive
                    val taxEnabled = isTaxEnabled
                    val taxTreatment = details?.tax_treatment
                    val taxAutomationSupported = isTaxAutomationSupported()
                    val isReverseChargeSupported = getReverseChargeConfiguration(false)?.isReverseChargeSupported == true
                    val canApplyReverseChargeByDefault = getReverseChargeConfiguration(false)?.canApplyByDefault == true
                    val shippingTaxApplicable = isShippingTaxApplied()
                    // Tax is computed on the shipping address when applicable, else on the billing address
                    val address: Address? = if (isShippingAddressSelected()) {
                        details?.shipping_address
                    } else {
                        details?.billing_address
                    }
                    val mode = automatedMode
                    // Builds the discount handler if it isn't built yet.
                    val discountAccountID = discountAccountHandler.value.getSelectedAccountId()
                    // Lets the builder ask for a row's base unit; only the unit part is returned.
                    val onLineItemUpdated = { item: LineItem -> getBaseUnitAndRate(item).first }
                    // A transaction-level tax counts only when tax is enabled.
                    val hasTaxID = if (this.isTaxEnabled) !details?.tax_id.isNullOrBlank() else false
                    val taxID = details?.tax_id
                    // Maps a tax id to its Tax from the cached list; null when unknown.
                    val onTaxIDChanged = { newTaxID: String? -> loadTaxes(null)?.find { it.tax_id == newTaxID } }
                    val multiCurrency = isMultiCurrency
                    view.updateLineItems(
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
            // With a record and rows, returns here even without a view, and the empty state isn't
            // shown.
            return
        }
        // No record or no rows: the view shows its empty state.
        mView?.showEmptyState()
    }

    // Moves every item that already has a warehouse, including mapped items, to the given location
    fun updateWarehouseLocation(items: ArrayList<LineItem>?, location: WarehouseLocation): Boolean {
        // Recurses into mapped items. Only items that already had a location move, and each moved
        // item goes through updateLineItem, which refreshes the view once per item. Returns true
        // when any item at any depth moved.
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

    /**
     * Version.mx with tax on; gates invoice credit, TDS and contact selection.
     */
    val isMexicoTransaction: Boolean
        get() {
            return currentVersion() == Version.mx && isTaxEnabled
        }

    fun canProceedWithoutApproval(): Boolean {
        return if (PreferenceUtil.isApprovalLevelEnabled(mSharedPreference)) {
            // With approval levels on, proceeds only when the module's level isn't "standard" and
            // the record's next action is "approve"; without levels, always.
            !matchesApprovalLevel("standard") && details?.nextAction == "approve"
        } else {
            true
        }
    }

    /**
     * TDS applies to invoices and recurring invoices by the invoice flag, to credit notes by their
     * own flag.
     */
    val isTdsEnabled: Boolean
        get() {
            return when (module) {
                "invoices" -> mSharedPreference.isInvoiceTdsEnabled()
                "recurring_invoices" -> mSharedPreference.isInvoiceTdsEnabled()
                "credit_notes" -> mSharedPreference.isCreditNoteTdsEnabled()
                else -> false
            }
        }

    //region API response callbacks
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The controller hands a ResponseHolder; any other type throws ClassCastException here.
        response as ResponseHolder

        // Hides progress and any pending first-load marker before routing.
        mView?.setActionsVisible(false, true)
        resetPendingRefresh()

        // The first matching case wins, in order; everything else goes to the view's generic
        // network error handling.
        when {
            // A failing sales-return edit page shows its message in the customer name field.
            requestCode == 413 && isSalesReturnReferenceValid() -> {
                mView?.setCustomerName(response.message)
            }

            // Request 15 with error code 4110 only shows a toast.
            requestCode == 15 && response.errorCode == 4110 -> {
                mView?.showToast(response.message)
            }

            // For invoices, error code 110701 clears the rows, whatever the request.
            module == "invoices" && response.errorCode == 110701 -> {
                mView?.clearLineItems()
            }

            // A failed request 134 turns the tax-inclusive switch off.
            requestCode == 134 -> {
                mView?.setTaxInclusive(false)
            }

            else -> {
                mView?.handleNetworkError(response.errorCode, response.message)
            }
        }
    }
    //endregion

    fun isSaudiArabiaTaxApplicable(): Boolean {
        // Needs the tax rule; then Saudi Arabia, or a treatment where GST applies.
        return isTaxRuleApplicable() && (currentVersion() == Version.saudiarabia || isGstTreatmentApplicable())
    }

    fun getReferenceInvoiceTypes(): ArrayList<ReferenceInvoiceType>? {
        return CommonDatabaseAccessor.getList(
            mDataBaseAccessor,
            "reference_invoice_types"
        ) as? ArrayList<ReferenceInvoiceType>
    }

    fun isBelreRaEnabled(): Boolean {
        return PreferenceUtil.isBelreRaEnabled(mSharedPreference)
    }

    /**
     * Every module except retail invoices, bills, vendor credits and delivery challans; purchase
     * orders included.
     */
    fun isSalesModule() = !isRetailInvoice && module != "bills" && module != "vendor_credits" && module != "delivery_challan"

    /**
     * Re-reads the module's settings; requests 50 and 559 call this to pick up new settings.
     */
    fun loadTransactionSettings() {
        transactionSettings = CommonDatabaseAccessor.getObject(
            mDataBaseAccessor,
            "transaction_settings",
            module = module.orEmpty()
        ) as? TransactionSettings
    }

    /**
     * Needs a TDS-registered contact, the isMexico2Applicable preference and a Mexican
     * transaction.
     */
    fun isTdsApplicable(): Boolean {
        return (contactDetails?.isTdsRegistered ?: false) && (PreferenceUtil.isMexico2Applicable(mSharedPreference) && isMexicoTransaction)
    }

    /**
     * true parks tax_id in tempTaxId (keeping a value already parked) and blanks tax_id; false
     * restores tax_id from tempTaxId when blank and clears the parking. Example: tax_id "t1" parks
     * as tempTaxId "t1", and restoring gives tax_id "t1" back.
     */
    fun toggleTempTaxIds(useTempTaxIds: Boolean) {
        details?.productLineItems?.map { lineItem ->
            with (lineItem) {
                if (useTempTaxIds) {
                    tempTaxId = if (TextUtils.isEmpty(tempTaxId)) tax_id else tempTaxId
                    tax_id = ""
                } else {
                    tax_id = if (TextUtils.isEmpty(tax_id)) tempTaxId else tax_id
                    tempTaxId = ""
                }
            }
        }
    }

    /**
     * Queries when nothing is cached and a contact exists, or on refresh, by company, contact type
     * (customer or vendor) and getTaxTreatment(). Without a contact and without refresh it returns
     * the cached value, possibly null, with no query.
     */
    fun getReverseChargeConfiguration(refresh: Boolean = false): ReverseChargeConfiguration? {
        if( (reverseChargeConfiguration == null && contactDetails != null) || refresh) {
            val (where, selectionArgs) = Pair(
                "companyID =? AND contact_type =? AND treatment =?",
                arrayOf(
                    CompanyUtil.getCompanyId(),
                    if (isSalesTransaction) "customer" else "vendor",
                    getTaxTreatment()
                )
            )
            reverseChargeConfiguration = CommonDatabaseAccessor.getObject(
                mDataBaseAccessor,
                "reverse_charge_configuration",
                where,
                selectionArgs
            ) as? ReverseChargeConfiguration
        }

        return reverseChargeConfiguration
    }
    /**
     * Replaced by request 386's answer when that lists states.
     */
    var states: ArrayList<CommonDetails>? = null

    /**
     * Sent as the tax_mode analytics attribute after a save with tax automation.
     */
    var taxMode: String? = null
    /**
     * Suppresses the success message after request 560.
     */
    var hideSuccessMessage: Boolean = false
    /**
     * With voiceInputMode, a new save records a voice creation event; the mode defaults to
     * "full_invoice".
     */
    var isVoiceInput: Boolean = false
    var voiceInputMode: String? = null

    // Routes each server response code to the matching view update and stores the parsed data.
    override fun notifySuccessResponse(requestCode: Int?, result: Any?) {
        val responseHolder = result as ResponseHolder
        when (requestCode) {
            413, 15 -> {
                // Without a sales-return reference, the response is parsed as a normal edit page.
                // The sales-return parse is never tried.
                if (!isSalesReturnReferenceValid()) {
                    restoreFromJson(responseHolder.jsonString)
                    return
                }
                // The sales return lines are kept only when they map onto invoice rows; if none
                // remain, the page is restored as usual, otherwise the view offers them for
                // picking.
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", SalesReturnItemObj::class.java, "classOfT", "json")
                val salesReturnItems = BaseAppDelegate.gson.fromJson(response, SalesReturnItemObj::class.java).salesreturn_items
                    ?.filterTo(ArrayList()) { StringUtils.isValidList(it.invoice_line_items) }
                if (salesReturnItems.isNullOrEmpty()) {
                    restoreFromJson(responseHolder.jsonString)
                    return
                }
                mView?.setSalesReturnItems(salesReturnItems)
            }

            // Data for a newly picked contact: applied in non-duplicate mode, then the view
            // reloads.
            414 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionEditPage::class.java, "classOfT", "json")
                applyEditPage(
                    JsonParserFactory.getModuleGson(module, TransactionEditPage::class.java, GsonBuilder(), TransactionEditPage::class.java)
                        .fromJson(response, TransactionEditPage::class.java),
                    false
                )
                mView?.onDetailsLoaded(details)
                mView?.notifyDataChanged()
            }

            // Item codes arrived; nothing is stored here.
            695 -> mView?.setActionsVisible(false, true)

            // Only the first rate is passed on; an empty list passes null.
            147 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ExchangeRateArrayList::class.java, "classOfT", "json")
                val exchangeRates = BaseAppDelegate.gson.fromJson(response, ExchangeRateArrayList::class.java).exchangeRates
                // Only the first exchange rate is used. An empty or null list yields a null rate
                // for the view.
                val exchangeRate = exchangeRates?.firstOrNull()
                val shouldRecalculateItemRates = responseHolder.dataHash?.get("should_recalculate_item_rates") as? Boolean ?: true
                val isCurrencyChangedManually = responseHolder.dataHash?.get("is_currency_changed_manually") as? Boolean ?: false
                mView?.setExchangeRate(exchangeRate, shouldRecalculateItemRates, isCurrencyChangedManually)
                mView?.setActionsVisible(false, true)
            }

            // New transaction settings: reload them and refresh the view.
            50, 559 -> {
                loadTransactionSettings()
                mView?.notifyDataChanged()
                if (module != "recurring_invoices") {
                    mView?.notifyDataChanged()
                }
                mView?.setActionsVisible(false, true)
            }

            // A null state list keeps the previous one.
            386 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", States::class.java, "classOfT", "json")
                val stateList = BaseAppDelegate.gson.fromJson(response, States::class.java).states
                if (stateList != null) {
                    states = stateList
                    mView?.notifyDataChanged()
                }
                mView?.setActionsVisible(false, true)
            }

            267 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", EuCountryObj::class.java, "classOfT", "json")
                emirates = BaseAppDelegate.gson.fromJson(response, EuCountryObj::class.java).results
                mView?.notifyDataChanged()
                mView?.setActionsVisible(false, true)
            }

            // Invoice list parsed with the list deserializer keyed on "invoices".
            558 -> {
                val jsonString = responseHolder.jsonString
                invoiceList = GsonBuilder()
                    .registerTypeAdapter(InvoiceListObject::class.java, TransactionListJsonDeserializer(InvoiceListObject::class.java, "invoices"))
                    .create().fromJson(jsonString, InvoiceListObject::class.java).invoices
                mView?.notifyDataChanged()
            }

            // File path and URI come from the dataHash the request carried.
            324, 482, 481, 480 -> {
                mView?.let { view ->
                    val filePath = responseHolder.dataHash?.get("filePath") as? String
                    val fileUri = responseHolder.dataHash?.get("fileUri") as? String
                    view.onFileDownloaded(filePath, fileUri)
                }
            }

            // Price list items go to the view with whether a date change asked for them; the
            // progress action hides even without items.
            174 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemPriceLists::class.java, "classOfT", "json")
                val items = BaseAppDelegate.gson.fromJson(response, ItemPriceLists::class.java).items
                val isDateChangeRequest = (responseHolder.dataHash?.get("is_date_change_request") as? Boolean) == true
                if (items != null) {
                    mView?.updateItemPrices(items, isDateChangeRequest)
                }
                mView?.setActionsVisible(false, true)
            }

            441 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json")
                val contact = JsonParserFactory.getModuleGson("customers", ContactDetailsObj::class.java, GsonBuilder(), ContactDetailsObj::class.java)
                    .fromJson(response, ContactDetailsObj::class.java).contact
                contact?.shipping_address
            }

            // Rating-dialog counter for invoice saves: increments by one per save while below 2; a
            // stored -1 stops it.
            560 -> {
                if ("com.zoho.zsm" == "com.zoho.invoice" || "com.zoho.zsm" == "com.zoho.zsm") {
                    if (responseHolder.dataHash?.get("module") == "invoices" &&
                        mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0) != -1
                    ) {
                        val creationCount = mSharedPreference.getInt("invoice_creation_count_for_rating_dialog", 0)
                        if (creationCount < (if ("com.zoho.zsm" == "com.zoho.invoice") 1 else 2)) {
                            mSharedPreference.edit().putInt("invoice_creation_count_for_rating_dialog", creationCount + 1).apply()
                        }
                    }
                }
                // Analytics attributes: source and parent when set, and with tax automation the
                // mode, country and, when address verification is on, the tax address's
                // verification status.
                val attributes = HashMap<String, String>()
                if (StringUtils.isValidString(source)) {
                    attributes["source"] = source ?: ""
                }
                if (StringUtils.isValidString(parentModule)) {
                    attributes["parent_module"] = parentModule ?: ""
                }
                if (isTaxAutomationSupported()) {
                    attributes["tax_mode"] = taxMode ?: ""
                    attributes["country_code"] = PreferenceUtil.getCountryCode(mSharedPreference)
                    if (PreferenceUtil.isAddressVerificationEnabled(mSharedPreference) && isTaxAutomationSupported()) {
                        val address = if (isShippingAddressSelected()) details?.shipping_address else details?.billing_address
                        attributes["address_verification"] = address?.addressVerificationStatus ?: ""
                    }
                }
                // Event "edit" or "create" under the module's group.
                AnalyticsTracker.trackEventWithAttributes(if (isEditMode) "edit" else "create", ModuleAnalytics.getEventGroup(module), attributes)
                if (!isEditMode && isVoiceInput) {
                    AnalyticsTracker.trackEventWithAttributes("voice_invoice_created", "voice_input", hashMapOf("mode" to (voiceInputMode ?: "full_invoice")))
                }
                if ("com.zoho.zsm" == "com.zoho.invoice" && module == "invoices" && source != null &&
                    source == "from_user_engagement_notification"
                ) {
                    AnalyticsTracker.trackEvent("create_invoice", "user_engagement_notification")
                }
                // Parses the saved record and hands it to the view.
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionObj::class.java, "classOfT", "json")
                val transactionObj = JsonParserFactory.getModuleGson(module, TransactionObj::class.java, GsonBuilder(), TransactionObj::class.java)
                    .fromJson(response, TransactionObj::class.java)
                if (!hideSuccessMessage) {
                    mView?.showMessage(responseHolder.message)
                }
                mView?.onTransactionSaved(transactionObj.transaction)
            }

            // A new payment term: the terms reload and the label from the answer is kept for the
            // view.
            111 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", PaymentTermObject::class.java, "classOfT", "json")
                val paymentTerms = BaseAppDelegate.gson.fromJson(response, PaymentTermObject::class.java).payment_terms
                val paymentTermsLabel = paymentTerms?.payment_terms_label
                // Payment terms are reloaded before the screen shows them with the new label from
                // the response.
                loadPaymentTerms()
                this.paymentTermsLabel = paymentTermsLabel
                mView?.showPaymentTerms()
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            // A created salesperson becomes the record's, then the list reloads.
            329 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", SalesPersonObj::class.java, "classOfT", "json")
                val salesPerson = BaseAppDelegate.gson.fromJson(response, SalesPersonObj::class.java).salespersons
                if (salesPerson != null) {
                    details?.let {
                        it.salesperson_id = salesPerson.salesperson_id
                        it.salesperson_name = salesPerson.salesperson_name
                    }
                }
                salesPersons = mDataBaseAccessor.getDataList("sales_persons") as? ArrayList<SalesPerson>
                mView?.notifyDataChanged()
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            638 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", IndirectTDS::class.java, "classOfT", "json")
                indirectTdsList = BaseAppDelegate.gson.fromJson(response, IndirectTDS::class.java).results
                mView?.notifyDataChanged()
            }

            399 -> {
                details?.let {
                    val response = ResponseJsonExtractor.extractJson(responseHolder, "json", MerchantObj::class.java, "classOfT", "json")
                    val merchant = BaseAppDelegate.gson.fromJson(response, MerchantObj::class.java).merchant
                    it.merchant_id = merchant?.merchant_id
                }
                merchants = mDataBaseAccessor.getDataList("merchants") as? ArrayList<Merchant>
                mView?.notifyDataChanged()
                mView?.setActionsVisible(false, true)
                mView?.showMessage(responseHolder.message)
            }

            // Billable rows are appended to the record's rows (a list is created when null), then
            // the picked entities leave the list named by the dataHash entity key. An answer
            // without rows changes nothing but still hides progress.
            561 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TransactionEditPage::class.java, "classOfT", "json")
                val invoice = JsonParserFactory.getModuleGson(module, TransactionEditPage::class.java, GsonBuilder(), TransactionEditPage::class.java)
                    .fromJson(response, TransactionEditPage::class.java).invoice
                val lineItems = invoice?.line_items
                if (lineItems != null) {
                    if (details?.line_items == null) {
                        details?.line_items = ArrayList()
                    }
                    details?.line_items?.addAll(lineItems)
                    mView?.refreshLineItems()
                    val entity = responseHolder.dataHash?.get("entity") as? String
                    val selectedEntityIds = responseHolder.dataHash?.get("selected_entity_ids") as? ArrayList<String>
                    when (entity) {
                        "pms_applied_bills" -> {
                            selectedEntityIds?.forEach { getAppliedBillIds()?.remove(it) }
                            mView?.notifyDataChanged()
                        }

                        "contact_unbilled_bills" -> {
                            selectedEntityIds?.forEach { getUnbilledBillIds()?.remove(it) }
                            mView?.notifyDataChanged()
                        }

                        "contact_unbilled_expenses" -> {
                            selectedEntityIds?.forEach { contactDetails?.unbilled_expense_ids?.remove(it) }
                            mView?.notifyDataChanged()
                        }

                        "contact_unbilled_projects" -> {
                            // Projects are removed by project id from the contact's unbilled
                            // projects.
                            selectedEntityIds?.forEach { projectId ->
                                contactDetails?.unbilled_projects?.removeAll { it.project_id == projectId }
                            }
                            mView?.notifyDataChanged()
                        }
                    }
                }
                mView?.setActionsVisible(false, true)
            }

            // Tax lookup answer; absent flags count as false. A shipping-charge lookup updates
            // only the shipping tax and refreshes totals; otherwise applyTaxDetails receives the
            // flags in its parameter order and progress hides. Canada also passes the tax
            // authorities to the view.
            529 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ItemTaxDetailsObj::class.java, "classOfT", "json")
                val itemTaxDetails = JsonParserFactory.getModuleGson("items", ItemTaxDetailsObj::class.java, GsonBuilder(), ItemTaxDetailsObj::class.java)
                    .fromJson(response, ItemTaxDetailsObj::class.java).item_taxes_details
                val canUpdateLineItemTax = responseHolder.dataHash?.get("can_update_line_item_tax") as? Boolean ?: false
                val isReverseChargeApplied = responseHolder.dataHash?.get("is_reverse_charge_applied") as? Boolean ?: false
                val isReverseChargeChanged = responseHolder.dataHash?.get("is_reverse_charge_changed") as? Boolean ?: false
                val isShippingChargeTaxApplicable = responseHolder.dataHash?.get("is_shipping_charge_tax_applicable") as? Boolean ?: false
                val isShippingChargeTaxDetailsRequired = responseHolder.dataHash?.get("is_shipping_charge_tax_details_required") as? Boolean ?: false
                if (isShippingChargeTaxApplicable) {
                    setShippingChargeTax(
                        itemTaxDetails?.shippingChargeTaxId,
                        itemTaxDetails?.shippingChargeTaxName,
                        itemTaxDetails?.shippingChargeTaxExemptionCode,
                        details?.shipping_charge_sac_code
                    )
                } else if (itemTaxDetails != null) {
                    applyTaxDetails(itemTaxDetails, canUpdateLineItemTax, isReverseChargeApplied, isReverseChargeChanged, isShippingChargeTaxDetailsRequired)
                }
                if (currentVersion() == Version.canada) {
                    mView?.setTaxAuthorities(itemTaxDetails?.tax_authorities)
                }
                if (isShippingChargeTaxApplicable) {
                    mView?.refreshTotals()
                } else {
                    mView?.setActionsVisible(false, true)
                }
            }

            // Currencies from the server; the view updates only when multi-currency is on.
            8 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", CurrencyList::class.java, "classOfT", "json")
                currencies = BaseAppDelegate.gson.fromJson(response, CurrencyList::class.java).currencies
                if (PreferenceUtil.isMultiCurrencyEnabled(mSharedPreference)) {
                    mView?.notifyDataChanged()
                }
                mView?.setActionsVisible(false, true)
            }

            // Unbilled projects replace the contact's; nothing is stored without a contact.
            266 -> {
                contactDetails?.let {
                    val response = ResponseJsonExtractor.extractJson(responseHolder, "json", UnBilledItems::class.java, "classOfT", "json")
                    it.unbilled_projects = BaseAppDelegate.gson.fromJson(response, UnBilledItems::class.java).unbilled_projects
                }
                mView?.notifyDataChanged()
            }

            // The contact's tax treatment replaces the record's, null included.
            445 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", ContactDetailsObj::class.java, "classOfT", "json")
                val contact = BaseAppDelegate.gson.fromJson(response, ContactDetailsObj::class.java).contact
                details?.tax_treatment = contact?.tax_treatment
                mView?.notifyDataChanged()
                mView?.setActionsVisible(false, true)
            }

            501 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", FIFOPriceList::class.java, "classOfT", "json")
                val selectedFifoDetails = JsonParserFactory.getModuleGson("items", FIFOPriceList::class.java, GsonBuilder(), FIFOPriceList::class.java)
                    .fromJson(response, FIFOPriceList::class.java).items
                // The flag set by fetchCreditNoteItemDetails comes back here.
                val fifoOnBranchDateChange = responseHolder.dataHash?.get("is_branch_or_date_change") == true
                mView?.setFifoPriceDetails(selectedFifoDetails, fifoOnBranchDateChange)
            }

            552, 293 -> mView?.refreshLineItems()

            416, 666 -> mView?.setActionsVisible(false, true)

            // The tax-inclusive switch follows whether the parsed details list any bills.
            134 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", PmsDetailsObj::class.java, "classOfT", "json")
                pmsDetails = JsonParserFactory.getModuleGson("bills", PmsDetailsObj::class.java, GsonBuilder(), PmsDetailsObj::class.java)
                    .fromJson(response, PmsDetailsObj::class.java)
                mView?.setTaxInclusive(StringUtils.isValidList(pmsDetails?.bills))
            }

            270 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", AutoCompleteBankAccountList::class.java, "classOfT", "json")
                bankAccounts = BaseAppDelegate.gson.fromJson(response, AutoCompleteBankAccountList::class.java).bankAccounts
                mView?.notifyDataChanged()
            }

            // Saves the tax infos on the handler's scope, then updates the shipping address when
            // the request asked for it.
            362 -> {
                val response = ResponseJsonExtractor.extractJson(responseHolder, "json", TaxInfoListResponse::class.java, "classOfT", "json")
                val taxInfoList = BaseAppDelegate.gson.fromJson(response, TaxInfoListResponse::class.java).taxInfoList
                if (taxInfoList != null) {
                    requireTaxInfoHandler().coroutineScope.launch {
                        requireTaxInfoHandler().saveTaxInfoList(taxInfoList)
                        val shouldUpdateAddress = responseHolder.dataHash?.get("update_shipping_address") as? Boolean
                        onTaxInfoUpdated(if (shouldUpdateAddress == true) TaxInfoAction.UpdateShippingAddress(0) else null)
                    }
                }
            }
        }
    }
    /**
     * Record read by hasActiveMerchantField, getItemIdsCsv, isTransactionDateAfterCutoff and
     * buildLineItemsJson; separate from details.
     */
    var transactionDetails: Details? = null
    val entityTypeToCompare: String? = null
    var selectedCurrencyId: String? = null
    val mCustomerID: String? = null
    val mSelectedBranchId: String? = null
    val isUpdateRequestedItems: Boolean = false
    var isLoadFromEstimate: Boolean = false
    var priceBookID: String? = null
    val mTransactionID: String? = null
    var isTax: Boolean = false
    var isAvalaraSelected: Boolean = false
    val isMultiCurrencyEnabled: Boolean = false

    /**
     * Sales receipts allow editing when taxable or overridden; retainers never; other modules
     * unless retail.
     */
    fun isTaxEditable(isEstimateTaxable: Boolean): Boolean {
        return when (module) {
            "sales_receipt" -> isEstimateTaxable || hasTaxOverride
            "retainer_invoices" -> false
            else -> !isRetailInvoice
        }
    }

    /**
     * When isMultiCurrencyEnabled, inventory rows with a unit and no serial tracking take their
     * conversion's base unit and rate (1.0 when absent); all others keep their own unit at rate
     * 1.0.
     */
    fun getBaseUnitAndRate(lineItem: LineItem): Pair<String?, Double> {
        if (isMultiCurrencyEnabled && !lineItem.track_serial_number) {
            if (StringUtils.isValidString(lineItem.unit) && lineItem.item_type == "inventory") {
                val unitConversion = getUnitConversion(lineItem)
                return Pair(unitConversion?.mBaseUnit, unitConversion?.conversion_rate ?: 1.0)
            }
        }
        return Pair(lineItem.unit, 1.0)
    }

    fun isUkTaxRegistered(): Boolean {
        return currentVersion() == Version.uk && PreferenceUtil.isUkTaxEnabled(mSharedPreference)
    }

    /**
     * Sales orders need the credit limit feature, the error flag off and the sales-order switch;
     * invoices the first two; other modules never.
     */
    fun isCreditLimitApplicable(): Boolean {
        return when (module) {
            "salesorder" -> (
                    mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false)
                            && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false)
                            && mSharedPreference.getBoolean("is_credit_limit_enabled_for_sales_order", false))

            "invoices" -> (
                    mSharedPreference.getBoolean("is_customer_credit_limit_enabled", false)
                            && !mSharedPreference.getBoolean("can_show_customer_credit_limit_error", false))

            else -> false
        }
    }

    /**
     * Looks up the selected branch's tax settings; with no selection, id "" is queried; a result
     * of another type gives null.
     */
    fun getBranchTaxSettings(): BranchTaxSettings?
    {
        val mSelectedLocation = mView?.getSelectedLocation()
        val taxSettingsId = mSelectedLocation?.tax_settings_id?.let { it } ?: ""
        val model = mDataBaseAccessor?.queryRecord("branch_tax_settings", null, null, taxSettingsId, null)
        if (model is BranchTaxSettings) {
            return model
        }
        return null
    }

    /**
     * UAE: true when the view's request code is below the stored emirate count plus one. Example:
     * with 3 stored rows, codes up to 3 give true. Other editions compare the selected country
     * code with the organisation's emirate code.
     */
    fun isEmirateSelectionRequired(): Boolean {
        return if (currentVersion() === Version.uae) {
            (mView?.getRequestCode() ?: 0) < ((mDataBaseAccessor?.queryList("uae_emirates", null, null, null, null, null, null) as ArrayList<Emirates>?)?.size
                ?: 0) + 1
        } else {
            getSelectedCountryCode() == PreferenceUtil.getEmirateCode(mSharedPreference)
        }
    }

    fun isGstEnabledForTransaction():Boolean{
        return PreferenceUtil.isGstEnabled(mSharedPreference) && currentVersion() == Version.india
                && (module == "invoices" || module == "estimates" ||
                module == "recurring_invoices" || module == "credit_notes")
    }

    /**
     * Request code 1 picks emirates[0]; 0, out-of-range codes or no list give null.
     */
    fun getSelectedCountryCode(): String? {
        return emirates?.getOrNull((mView?.getRequestCode() ?: 0) - 1)?.country_code
    }

    /**
     * Not for retail invoices or sales receipts; only the five listed modules.
     */
    fun isTaxRateEditable() = (!isSalesReceiptType() && (
            module == "invoices"
                    || module == "bills"
                    || module == "salesorder"
                    || module == "purchase_order"
                    || module == "recurring_invoices"))

    /**
     * India outside sales receipts: a merchant already set counts; otherwise the merchant field
     * must be active.
     */
    fun hasActiveMerchantField(): Boolean {
        return if (currentVersion() === Version.india && !isSalesReceiptType()) {
            // An already set merchant counts as present; otherwise the merchant field must be active
            if (!StringUtils.isValidString(transactionDetails?.merchant_id))
                loadEntityFields()?.firstOrNull { it.field_name == "merchant" }?.is_active ?: false
            else true
        }
        else false
    }

    /**
     * Example: rows with ids a, "" and b give "a,b".
     */
    fun getItemIdsCsv(): String {
        val sb = StringBuilder()
        transactionDetails?.productLineItems?.forEach {
            if (StringUtils.isValidString(it.item_id)) sb.append(it.item_id).append(",")
        }
        return sb.toString().removeSuffix(",")
    }

    /**
     * Compares against a fixed cutoff date, by the given date or by the record's created date.
     */
    fun isTransactionDateAfterCutoff(transactionDate: String): Boolean {
        return InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", transactionDate, "2021-12-04")
                || (!TextUtils.isEmpty(transactionDetails?.created_date) && InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", transactionDetails?.created_date!!, "2021-12-04"))
    }

    fun isRecurringAutoGenerateEnabled(): Boolean{

        return  module == "recurring_invoices" && currentVersion() === Version.india && isTax
    }

    /**
     * One object per row: amount as text (0.0 when absent), tax category code and row index.
     * Example: one row of 10.0 gives [{"amount":"10.0","order":0}] plus its code; a null code
     * leaves the key out, since JSONObject.put with null removes it.
     */
    @Throws(JSONException::class)
    fun buildLineItemsJson(): JSONArray {
        val slabs = JSONArray()
        transactionDetails?.productLineItems?.forEachIndexed { idx, item ->
            slabs.put(JSONObject().apply {
                put("amount", "${item.amount ?: 0.0}")
                put("tax_category_code", item.productTaxCategory?.code)
                put("order", idx)
            })
        }
        return slabs
    }

    /**
     * Delegates to PeriodLockUtils with the date.
     */
    fun isDateLockedForPeriod(transactionDate: String): Boolean {
        return PeriodLockUtils.isPeriodLocked(
            mSharedPreference,
            mDataBaseAccessor,
            transactionDate
        )
    }

    /**
     * India credit eligibility plus an applicable GST treatment.
     */
    fun canSubmitTransaction():Boolean{
        return isIndiaCreditEligible() && isGstTreatmentApplicable()
    }

    /**
     * Type of the given price book; "" when not listed.
     */
    fun getPriceBookType(priceBookID: String): String{
        return getPriceBooks()?.find { it.pricebook_id == priceBookID }?.pricebook_type ?: ""
    }
    /**
     * Passed as a query argument when getTDSTaxes loads.
     */
    var currentPaymentTermsLabel: String? = null
    /**
     * Record read by canSelectContact and the partial exemption, salesperson, supply date and tax
     * automation address checks.
     */
    var transactionDetail: Details? = null
    /**
     * Contact whose treatment decides partial exemption for bills and vendor credits.
     */
    var lazyContactDetails: ContactDetails? = null
    /**
     * true, with Version.mx and tax on, blocks contact selection.
     */
    var lazyIsAdvanceTaxEnabled: Boolean? = null
    var isLazyApiCallExecuted: Boolean = false
    var listItem: ArrayList<RateOption>? = null
    var total: String? = null
    var isLineItemNormalCurrency: Boolean = false
    var isSoftwareMode: Boolean = false
    /**
     * Quote template values read once on first use.
     */
    val quoteTemplatesLazy = lazy { mSharedPreference.getStringSet("quote_templates_values", emptySet()) }
    var isTaxOverrideFromTransaction: Boolean = false

    /**
     * Invoices only, with a contact on the record or a retail invoice, with no parent or one of
     * the listed parents, and none of: Mexican advance tax, tax override from the transaction,
     * approval, bill of supply, debit note.
     */
    val canSelectContact: Boolean
        get() = !(currentVersion() == Version.mx && isTaxEnabled && lazyIsAdvanceTaxEnabled == true) &&
                module == "invoices" &&
                (StringUtils.isNotEmpty(transactionDetail?.getContact_id()) || isRetailInvoice) &&
                (parentTransactionId.isNullOrEmpty() ||
                        listOf("salesorder", "estimates", "bills", "projects", "expenses").contains(parentModule)) &&
                !isTaxOverrideFromTransaction && !isApprovalEnabled() && !isBillOfSupply() && !isDebitNote()

    /**
     * Looks up the row's conversion by base unit, unit group and conversion id.
     */
    fun getUnitConversion(mItem: LineItem): UnitConversions? {
        val unitConversionHashmap = hashMapOf(
                "unit_id" to mItem.base_unit_id,
                "unit_group_id" to mItem.unit_group_id,
                "unit_conversion_id" to mItem.unit_conversion_id)
        return CommonDatabaseAccessor.getObject(mDataBaseAccessor,
                "item_unit_conversions", null, null, null, unitConversionHashmap) as? UnitConversions
    }

    /**
     * shouldCheckApplicable true asks for required reverse charge, false for not required; both
     * need it supported, outside sales receipts and retainers. isRCMCase refreshes the
     * configuration first.
     */
    fun isRCMApplicable(isRCMCase: Boolean, shouldCheckApplicable: Boolean): Boolean {
        val reverseChargeConfig = getReverseChargeConfiguration(isRCMCase)
        return reverseChargeConfig != null &&
                (if (shouldCheckApplicable) reverseChargeConfig.isReverseChargeRequired() else !reverseChargeConfig.isReverseChargeRequired()) &&
                reverseChargeConfig.isReverseChargeSupported() &&
                !isSalesReceiptType() &&
                module != "retainer_invoices"
    }

    /**
     * Needs the preference or the record's flag, a sales transaction and module support: standard
     * invoices, bills and vendor credits by restricted treatments, credit notes by entity support.
     */
    fun isPartialExemptionApplicable(): Boolean {
        val isPreferenceOrTxnSupportsPartialExemption = mSharedPreference.getBoolean("is_partial_exemption_enabled", false) ||
                (transactionDetail?.isPartialExemptionApplied ?: false)

        var isTxnSupportingPartialExemption = false
        module?.let { name ->
            when (name) {
                "invoices" -> {
                    isTxnSupportingPartialExemption = mSharedPreference.getStringSet("supported_entities", emptySet())?.contains("invoice") == true &&
                            isStandardInvoice()
                }

                "bills" -> {
                    val partialExemptionBillTreatmentList = mSharedPreference.getStringSet("bill_restricted_treatment", emptySet())
                    val contactTaxTreatment = lazyContactDetails?.getTax_treatment()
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

        return isPreferenceOrTxnSupportsPartialExemption && isSalesTransaction && isTxnSupportingPartialExemption
    }

    // Extra query parameter for the create request, depending on the transaction type
    fun getCreateTypeParam(): String {
        // Example: a debit note gives "&type=debit_note"; a plain invoice gives "".
        return if (module == "invoices" && isBillOfSupply()) {
            "&type=bill_of_supply"
        } else if (isDebitNote()) {
            "&type=debit_note"
        } else if (isRetailInvoice) {
            "&is_quick_create=true"
        } else {
            ""
        }
    }

    /** Creates the salesperson of the picker's new-salesperson form (request 329); its answer makes it the record's. */
    fun createSalesPerson(salesPerson: SalesPerson) {
        // The salesperson is sent as JSON under "JSONString".
        mAPIRequestController.sendRequest(329, dataHash = hashMapOf("JSONString" to BaseAppDelegate.gson.toJson(salesPerson)))
    }

    /**
     * Either field name counts; the field must be active and mandatory.
     */
    fun isSalesPersonMandatory(): Boolean {
        val salesPersonField = loadEntityFields()?.find {
            it.getField_name() == "sales_person_id" || it.getField_name() == "salesperson_id"
        }
        return salesPersonField != null && salesPersonField.is_active && salesPersonField.is_mandatory
    }

    /**
     * A record with a salesperson, or an active salesperson field, but never for late-fee
     * invoices.
     */
    fun isSalespersonApplicable(): Boolean {
        return (StringUtils.isNotEmpty(transactionDetail?.getSalesperson_id()) || loadEntityFields()?.find {
            it.getField_name() == "sales_person_id"
                    || it.getField_name() == "salesperson_id"
        }?.is_active == true) && entityType != "late_fee"
    }

    /**
     * One option: that option. Otherwise the stored mode, else inferred: both service dates give
     * "service_period", a supply date gives "supply_date", else "none". Example: no stored mode
     * and only a supply date gives "supply_date".
     */
    fun getSupplyDateMode(): String? {
        val supplyDateOptions = getSupplyDateOptions()
        return when {
            supplyDateOptions.size == 1 -> supplyDateOptions[0].second
            transactionDetail?.getSupply_date_mode().isNullOrBlank() -> when {
                (StringUtils.isNotEmpty(transactionDetail?.getService_start_date())
                        && StringUtils.isNotEmpty(transactionDetail?.getService_end_date())) -> "service_period"

                StringUtils.isNotEmpty(transactionDetail?.getSupply_date()) -> "supply_date"
                else -> "none"
            }

            else -> transactionDetail?.getSupply_date_mode()
        }
    }

    /**
     * No rows: true without a query. Otherwise the refreshed configuration must list every row's
     * product type; a null list makes it false.
     */
    fun areAllItemTypesSupported(): Boolean {
        val lineItems = transactionDetail?.getLine_items()
        val supportedItemTypes = if (lineItems.isNullOrEmpty()) null else getReverseChargeConfiguration(true)?.getSupportedItemTypes()
        return lineItems.isNullOrEmpty() || lineItems.all {
            supportedItemTypes?.contains(it.product_type) == true
        }
    }

    /**
     * Standard invoices and credit notes with both service date fields active.
     */
    fun isServicePeriodEnabled(): Boolean {
        return (isStandardInvoice() || module == "credit_notes") && loadEntityFields()?.find { it.getField_name() == "service_start_date" }?.is_active == true && loadEntityFields()?.find { it.getField_name() == "service_end_date" }?.is_active == true
    }

    /**
     * Both fields on: none, supply date and service period; one on: just it; neither: empty.
     */
    fun getSupplyDateOptions(): List<Pair<Int, String>> {
        val servicePeriod = R.string.zb_service_period
        val supplyDate = R.string.zohoinvoice_android_invoice_supply_date_label
        val supplyDateEnabled = isSupplyDateEnabled()
        val servicePeriodEnabled = isServicePeriodEnabled()
        val supplyDateOptions = mutableListOf<Pair<Int, String>>()

        when {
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

    /**
     * Sales with shipping tax on in the listed editions (India also needs its own preference), the
     * shipping field in use, tax on, and not a delivery challan.
     */
    fun isShippingTaxApplied(): Boolean {
        return isSalesTransaction && mSharedPreference.getBoolean("is_shipping_charge_tax_enabled", false) &&
                (Version.uk == currentVersion() || Version.global == currentVersion() || Version.global_moss == currentVersion() || Version.australia == currentVersion() || (Version.india == currentVersion() && PreferenceUtil.isIndiaShippingTaxEnabled(mSharedPreference)) || Version.germany == currentVersion()) &&
                isShippingChargeSupported() &&
                isTaxEnabled &&
                module != "delivery_challan"
    }

    fun isSupplyDateEnabled(): Boolean {
        return (isStandardInvoice() || module == "credit_notes") && loadEntityFields()?.find { it.getField_name() == "supply_date" }?.is_active == true
    }

    /**
     * Loads once.
     */
    fun getTDSTaxes(): ArrayList<Tax>? {
        if (taxes2 == null) {
            taxes2 = CommonDatabaseAccessor.getObjectList(mDataBaseAccessor, "tds_taxes", null, null, null, null, currentPaymentTermsLabel, null) as? ArrayList<Tax>
        }
        return taxes2
    }

    fun isShippingChargeTaxEnabled(): Boolean {
        return isSalesTransaction &&
                mSharedPreference.getBoolean("is_shipping_charge_tax_enabled", false) &&
                isShippingChargeTaxSupported()
    }

    /**
     * Bills check the value-date field, other modules the posting-date field; true when that field
     * is active.
     */
    fun isPostingDateEnabled(): Boolean {
        val paymentKey = if (module == "bills") "txn_value_date" else "txn_posting_date"
        return loadEntityFields()?.find { it.getField_name() == paymentKey }?.is_active == true
    }

    /**
     * The record's preference first, else the organisation's.
     */
    fun getTaxAutomationAddress(): String {
        return transactionDetail?.getTaxAutomationAddressPreference().takeIf { StringUtils.isNotEmpty(it) }
                ?: PreferenceUtil.getTaxAutomationAddressPreference(mSharedPreference)
    }

    /**
     * Gates the shipping tax info updates; retainers and purchases are excluded.
     */
    val isLazyFlagEnabled: Boolean
        get() = discountSettingsLazy.value && isSalesTransaction &&
                module != "retainer_invoices"

    /** The transaction's GST number. */
    fun gstNumber(): String? = details?.gst_no

    /**
     * Whether the party's address (purchases: the billing address; sales: the address tax follows) lies outside the
     * organisation's country. No country on the address: not out of country.
     */
    fun isOutOfCountry(isPurchase: Boolean): Boolean {
        // Example: a sale that follows a shipping address in another country gives true; a blank
        // country gives false.
        val address = if (!isPurchase && isShippingAddressSelected()) details?.shipping_address else details?.billing_address
        val countryCode = address?.countryId
        return StringUtils.isNotNullOrBlank(countryCode) && countryCode != PreferenceUtil.getCountryCode(mSharedPreference)
    }

    /** The action after the module's edit page path (request 413): the form's source ("forclone", "frominvoice" ...), none for a new record. */
    fun getEditPageAction(): String = buildFromSourceParam()

    /** The rows take the contact's reporting tags; with [overwrite] false a row keeps the tags it has. */
    fun updateItemTelriFen(overwrite: Boolean, tags: ArrayList<SelectedReportingTag>?) {
        // Each row gets its own copy of the tag list.
        details?.productLineItems?.forEach { item ->
            if (overwrite || item.tags.isNullOrEmpty()) {
                item.tags = tags?.let { ArrayList(it) }
            }
        }
    }

    /** Unit conversions are in use, so the purchase order's rows need the organisation's conversions. */
    val purchaseOrderDetailsEnabled: Boolean
        get() = PreferenceUtil.isUnitConversionEnabled(mSharedPreference)

    fun isBulkEntryEnabled(): Boolean = mSharedPreference.getBoolean("is_bulk_entry_enabled", false)

    fun isVatRegistrationApplicable(): Boolean = PreferenceUtil.isOrgTaxRegistered(mSharedPreference)

    /**
     * Whether the organisation is VAT registered on [date] (yyyy-MM-dd): registered, on or after the registration
     * date and before a deregistration date.
     */
    fun isVatRegisteredOn(date: String): Boolean {
        // Example: registered from date r with no deregistration date: any date on or after r
        // gives true. A blank date counts as registered, and blank stored dates impose no limit.
        if (!PreferenceUtil.isOrgTaxRegistered(mSharedPreference)) return false
        if (date.isBlank()) return true
        val registeredDate = mSharedPreference.getString("tax_registered_date", "")
        val deregisteredDate = mSharedPreference.getString("tax_deregistered_date", "")
        val afterRegistration = registeredDate.isNullOrBlank() || InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", date, registeredDate)
        val beforeDeregistration = deregisteredDate.isNullOrBlank() || !InvoiceDateUtil.isFirstDateOnOrAfter("yyyy-MM-dd", date, deregisteredDate)
        return afterRegistration && beforeDeregistration
    }

    /** Each row takes the organisation's default tax, else its item's own tax; exemptions are cleared. */
    fun setDefaultLineItemTaxes() {
        details?.productLineItems?.forEach { item ->
            item.tax_exemption_code = ""
            item.tempTaxId = ""
            // defaultTaxId wins when it has text, else the product tax, else "".
            item.tax_id = if (StringUtils.isNotNullOrBlank(defaultTaxId)) defaultTaxId else item.product_tax_id ?: ""
        }
    }

    /** The place of supply is another GCC country than the organisation's. */
    fun isIntraGccSupply(): Boolean {
        // Example: a place of supply equal to the organisation's country, or blank, gives false;
        // another stored GCC country gives true.
        val placeOfSupply = details?.place_of_supply
        if (placeOfSupply.isNullOrBlank() || placeOfSupply == PreferenceUtil.getCountryCode(mSharedPreference)) return false
        return getEmirates()?.any { it.country_code == placeOfSupply } == true
    }

    /** The transaction carries a tax exemption. */
    fun isTaxExemptSupply(): Boolean = StringUtils.isNotNullOrBlank(details?.tax_exemption_code)

    /** The transaction's tax as the tax sheet (TaxExemptionHandler) chose it: a tax, or an exemption with its typed reason and number. Which field the reason goes to the first commit doesn't show; it is kept in tax_exemption_code. Nothing reaches this yet. */
    fun updateTaxDetails(taxId: String?, taxName: String?, exemptionReason: String?, exemptionNumber: String?) {
        details?.apply { tax_id = taxId; tax_name = taxName; tax_exemption_code = exemptionReason; avatax_exempt_no = exemptionNumber }
    }

    /** Tax automation works the rows' taxes out again, so the rows are shown anew. */
    fun shouldRecalculateTaxes(): Boolean = isTaxAutomationSupported() && StringUtils.isValidList(details?.productLineItems)

    /** Retainer invoices. */
    val isRendaRo: Boolean
        get() = module == "retainer_invoices"

    /** A row the screen changed: it replaces the transaction's row it stands for (added when new), and the rows are shown anew. */
    fun updateLineItem(item: LineItem) {
        // Matches by identity or line_item_id; an unmatched row is appended. A record without rows
        // adds nothing, but the view still refreshes.
        val rows = details?.line_items
        if (rows != null) {
            val index = rows.indexOfFirst { it === item || (StringUtils.isNotNullOrBlank(item.line_item_id) && it.line_item_id == item.line_item_id) }
            if (index >= 0) rows[index] = item else rows.add(item)
        }
        mView?.refreshLineItems()
    }

    /** The transaction's tax treatment (India: its GST treatment), else the contact's; "" when neither has one. */
    fun getTaxTreatment(): String {
        // Example: India with an empty GST treatment on the record falls back to the contact's GST
        // treatment.
        val treatment = if (currentVersion() == Version.india) details?.gst_treatment else details?.tax_treatment
        return treatment.takeIf { StringUtils.isNotNullOrBlank(it) }
                ?: (if (currentVersion() == Version.india) contactDetails?.gst_treatment else contactDetails?.tax_treatment)
                ?: ""
    }

    /** The module's shipping charge field is in use (no such field: in use). */
    fun isShippingChargeSupported(): Boolean =
        loadEntityFields()?.find { it.getField_name() == "shipping_charge" }?.is_active != false

    /** The contact's tax infos are stored; the shipping address then takes the tax info the action names. */
    fun onTaxInfoUpdated(action: TaxInfoAction?) {
        // Overseas contacts get the Overseas info at the action's position, others an Update with
        // the shipping address id; the view refreshes either way.
        if (action is TaxInfoAction.UpdateShippingAddress) {
            updateShippingPartyTaxInfo(ShippingPartyTaxInfo.Overseas(action.position).takeIf { contactDetails?.gst_treatment == "overseas" }
                    ?: ShippingPartyTaxInfo.Update(details?.shipping_address?.address_id))
        }
        mView?.notifyDataChanged()
    }
}
