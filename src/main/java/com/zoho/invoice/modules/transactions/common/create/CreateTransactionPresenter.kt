package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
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
import options.RateOption
import java.math.BigDecimal
import java.math.RoundingMode

// Presenter for creating transactions. Its state is derived from the launch intent and stored preferences.
class CreateTransactionPresenter(intent: Intent?, apiRequestController: ZIApiController, dataBaseAccessor: DatabaseAccessor, sharedPreferences: SharedPreferences, roomDatabase: CommonRoomDatabase) : BasePresenter<TransactionsCallbacks>(), ApiResponseListener {
    var taxes: ArrayList<Tax>? = null
    var isAutoFill: Boolean = false
    var selectedIndex: Int = 0
    var isReadOnly: Boolean = false
    var invoiceList: ArrayList<InvoiceList>? = null
    var indirectTdsList: ArrayList<IndirectTDSDetails>? = null
    var customerId: String? = null
    var paymentGateways: ArrayList<PaymentGateway>? = null
    var salesPersons: ArrayList<SalesPerson>? = null
    var merchants: ArrayList<Merchant>? = null
    var paymentTerms: ArrayList<PaymentTerm>? = null
    var commonDetails: ArrayList<CommonDetails>? = null
    var bankAccounts: ArrayList<BankAccount>? = null
    var emirates: ArrayList<Emirates>? = null
    var reverseChargeConfiguration: ReverseChargeConfiguration? = null
    var emirates2: ArrayList<Emirates>? = null
    var emirates3: ArrayList<Emirates>? = null
    var isDiscountEnabled: Boolean = false
    var pageIndex: Int = 0
    var isRecurrenceEnabled: Boolean = false
    var isEstimateConverted: Boolean = false
    var taxInfoHandler: TaxInfoHandler? = null
    var taxList: ArrayList<Tax>? = null
    var taxes2: ArrayList<Tax>? = null
    var currencyId: String? = null
    var hasNewTaxAdded: Boolean = false
    var hasNewTDSAdded: Boolean = false
    var branchId: String? = null
    var recurrenceDetails: ArrayList<RecurrenceDetails>? = null
    var referenceInvoice: ReferenceInvoiceDetails? = null
    var placeOfSupplyNames: ArrayList<String>? = null
    var appliedBillIds: ArrayList<String>? = null
    var entityFields: ArrayList<EntityFields>? = null
    var currencies: ArrayList<Currency>? = null
    var defaultTaxId: String? = null
    var defaultTdsId: String? = null
    var attachments: ArrayList<AttachmentDetails>? = null
    var paymentModes: ArrayList<PaymentMode>? = null
    var accounts: ArrayList<Account>? = null
    var details: Details? = null
    var pmsDetails: PmsDetailsObj? = null
    var contactDetails: ContactDetails? = null
    var boxedFlag: Boolean? = null
    var hasLoaded: Boolean = false
    var transactionRoundingType: String? = null
    var roundingIncrement: Double? = null
    var listItems: ArrayList<RateOption>? = null
    var priceBookId: String? = null
    var isSalesOrderAdded: Boolean = false
    var transactionSettings: TransactionSettings? = null
    var priceBooks: ArrayList<PriceBook>? = null
    var isSalesTransaction: Boolean = true
    var actionType: String = "download"
    var isActive: Boolean = true
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = arrayListOf()
    var automationMode: String? = "automated"
    /**
     * These lazy holders always yield null.
     */
    val discountAccountHandler: Lazy<Any?> = lazy<Any?> { null }
    val itemTaxHandler: Lazy<Any?> = lazy<Any?> { null }
    val discountSettingsLazy: Lazy<Any?> = lazy<Any?> { null }
    val lazyDelegate: Lazy<Any?> = lazy<Any?> { null }
    val mROOMDatabase: CommonRoomDatabase
    val module: String?
    val parentModule: String?
    var entityType: String?
    val isClone: Boolean
    val entityId: String?
    val parentTransactionId: String?
    val parentTransactionStatus: String?
    val cloneTransactionId: String?
    val contactId: String?
    val billContactId: String?
    val isFromExternalAppAction: Boolean
    val purchaseRequestItemIds: String?
    val isFromRequestedItems: Boolean
    var additionalParam: String? = null
    var lineItems: ArrayList<LineItem>? = null
    var isFromVoice: Boolean = false
    var origin: String? = null
    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    var isEditMode: Boolean = false
    var isInclusiveTax: Boolean = false
    val source: String?
    val documentId: String?
    val subSource: String?
    val isCorrectionInvoice: Boolean
    val progressBillingValue: Double
    val progressBillingType: String?
    val isProgressInvoiceEnabled: Boolean
    val isPartialReturn: Boolean
    val version: Version
    var isTaxEnabled: Boolean
    val dateFormat: String
    var isAvalaraEnabled: Boolean
    val isMultiCurrency: Boolean

    init {
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
        mAPIRequestController = apiRequestController
        // Registers this presenter as the listener for API responses, so the controller reports
        // results back here.
        mAPIRequestController.setNetworkCallback(this)
        mROOMDatabase = roomDatabase
        module = intent?.getStringExtra("entity")
        parentModule = intent?.getStringExtra("parent_module")
        entityType = intent?.getStringExtra("sub_module")
        // With no intent, every flag defaults to false and every string to null.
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
        // Requested purchase items are forwarded as an extra query fragment, only when ids are
        // present and the screen came from requested items.
        if (StringUtils.hasValue(purchaseRequestItemIds) && isFromRequestedItems) {
            additionalParam = "&purchase_request_item_ids=$purchaseRequestItemIds"
        }
        // On API 33 and above the typed getSerializableExtra overload is used, and older versions
        // fall back to the untyped call with a safe cast. An empty list is stored as null, so
        // later checks only need a null test.
        lineItems = if (intent != null) {
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("transaction_line_items", ArrayList::class.java)
            } else {
                intent.getSerializableExtra("transaction_line_items") as? ArrayList<*>
            }
            // The element type is not checked here. Non-LineItem entries would fail only when they
            // are read later.
            @Suppress("UNCHECKED_CAST")
            val list = serializable as ArrayList<LineItem>?
            if (list.isNullOrEmpty()) null else list
        } else {
            null
        }
        // Voice launches set origin to "full_invoice". Without this flag, origin stays null.
        if (intent != null && intent.getBooleanExtra("is_from_voice", false)) {
            isFromVoice = true
            origin = "full_invoice"
        }
        // Contact and company reference ids are read only for external-app launches. Otherwise
        // they stay null.
        if (isFromExternalAppAction) {
            biginContactRefId = intent?.getStringExtra("bigin_contact_ref_id")
            biginCompanyRefId = intent?.getStringExtra("bigin_company_ref_id")
        }
        // An entity id alone means editing. Cloning carries an id too but creates a new
        // transaction.
        if (!TextUtils.isEmpty(entityId) && !isClone) {
            isEditMode = true
        }
        // The inclusive-tax flag is honoured only for bills converted from a purchase order or
        // purchase receive with a parent id. Otherwise it stays false.
        if (module == "bills" && (parentModule == "purchase_order" || parentModule == "purchase_receives") && !TextUtils.isEmpty(parentTransactionId)) {
            isInclusiveTax = intent?.getBooleanExtra("is_inclusive_tax", false) ?: false
        }
        // For projects, this replaces any purchase_request_item_ids parameter set above, because
        // it runs later.
        if (parentModule == "projects") {
            additionalParam = intent?.getStringExtra("additional_param")
        }
        source = intent?.getStringExtra("source")
        documentId = intent?.getStringExtra("document_id")
        subSource = intent?.getStringExtra("sub_source")
        isCorrectionInvoice = intent?.getBooleanExtra("is_correction_invoice", false) ?: false
        // 0.0 is the value when the extra or the intent is absent.
        progressBillingValue = intent?.getDoubleExtra("progress_billing_value", 0.0) ?: 0.0
        progressBillingType = intent?.getStringExtra("progress_billing_type")
        isProgressInvoiceEnabled = intent?.getBooleanExtra("is_progress_invoice_enabled", false) ?: false
        isPartialReturn = intent?.getBooleanExtra("is_partial_return", false) ?: false
        version = PreferenceUtil.getVersion(mSharedPreference)
        isTaxEnabled = PreferenceUtil.isTaxEnabled(mSharedPreference)
        // The non-null assertion relies on the default "MM/dd/yyyy". It would throw only if a null
        // string were stored under the key.
        dateFormat = mSharedPreference.getString("date_format", "MM/dd/yyyy")!!
        // Purchase orders, bills and vendor credits are purchase transactions. Every other module,
        // including a null one, counts as a sales transaction.
        isSalesTransaction = (module != "purchase_order" && module != "bills" && module != "vendor_credits")
        // Avalara is treated as enabled only on sales transactions, even when the preference is
        // on.
        isAvalaraEnabled = mSharedPreference.getBoolean("is_avalara_enabled", false) && isSalesTransaction
        isMultiCurrency = PreferenceUtil.isMultiCurrencyEnabled(mSharedPreference)
    }

    companion object {
        // Converts an amount with the given exchange rate, rounded to six decimals before formatting
        @JvmStatic
        fun convertAmount(exchangeRate: BigDecimal, amount: Double): Double {
            var line = amount
            if (StringUtils.isValidNumber(exchangeRate.toString(), true)) {
                // Dividing converts the amount into the other currency. Six decimals with HALF_UP
                // keeps precision before formatting; for example 100 / 3 gives 33.333333. An
                // exchange rate that fails the number check leaves the amount unconverted.
                line = BigDecimal(line.toString()).divide(exchangeRate, 6, RoundingMode.HALF_UP).toDouble()
            }
            // The result is passed through the app's amount formatting and parsed back, so the
            // stored rate matches what is displayed.
            return StringUtils.formatAmount(line).toDouble()
        }

        /**
         * Multiplies each line rate by rateMultiplier when it is a valid number, then converts it
         * with exchangeRate. Every element must be a LineItem, or the cast throws. The list is
         * changed in place.
         */
        @JvmStatic
        fun convertLineItemRates(lineItems: ArrayList<*>, exchangeRate: BigDecimal, rateMultiplier: Double?) {
            for (lineItem in lineItems) {
                lineItem as LineItem
                var rate = if (rateMultiplier != null && StringUtils.isValidNumber(rateMultiplier.toString(), true)) {
                    // A null rate counts as 0.0. For example, a rate of 10.0 with a multiplier of
                    // 1.5 gives 15.0 before conversion.
                    BigDecimal(lineItem.rate ?: 0.0).multiply(BigDecimal(rateMultiplier)).toDouble()
                } else {
                    lineItem.rate
                } ?: 0.0
                lineItem.rate = convertAmount(exchangeRate, rate)
            }
        }
    }

    fun getTaxAutomationModes(): Set<String> {
        // Defaults to an empty set when the preference is missing.
        return mSharedPreference.getStringSet("tax_automation_modes", emptySet())!!
    }

    /**
     * Transactions started from recurring invoices, expenses or bills, as well as retail invoices,
     * do not count as direct.
     */
    fun isDirectTransaction(): Boolean {
        return parentModule != "recurring_invoices" && parentModule != "expenses" && parentModule != "bills" && !isRetailInvoice()
    }

    fun isTcsApplicable(): Boolean {
        // TCS requires the India organization version, the is_tcs_enabled preference, and one of
        // the listed modules.
        return getOrganizationVersion() == Version.india && mSharedPreference.getBoolean("is_tcs_enabled", false) && (module == "bills" || module == "invoices" || module == "estimates" || module == "credit_notes" || module == "purchase_order")
    }
}
