/*
 * Runs a payment form for several payment kinds, chosen by entityType and version: customer and
 * vendor payments and advances, and payments against an invoice, retainer or bill.
 * fetchPaymentDetails sends request 107, and its success branch fills paymentDetails, contact,
 * taxId and balance, refreshes the stored payment modes and deposit accounts, and then hands the
 * page to the view. sendPaymentRequest posts the edited paymentDetails under getRequestCode(), and
 * the matching success branch replaces paymentDetails with the saved payment. Lists read from
 * local storage are mostly cached in private fields on first use. Every view call goes through
 * mView?, so nothing happens when no view is attached.
 */
package payment

import com.google.gson.GsonBuilder
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getList
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getObject
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.common.States
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.Payment
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.response.dispatch.JsonParserFactory
import app.sync.ProviderBatchWriter
import app.tax.TaxRegistrationUtils
import util.FeatureAccess
import java.math.BigDecimal

/**
 * Implements ApiResponseListener, so API results arrive in the two notify methods, which branch on
 * the integer request tag.
 */
class PaymentEditPresenter : BasePresenter<PaymentsEditView>(), ApiResponseListener {

    /**
     * When this has a transactionID and the payment has no payment_id yet, sendPaymentRequest
     * posts to the bank categorize endpoint instead of the plain payments path.
     */
    var bankTransaction: BankTransaction? = null
    var isBulkMode: Boolean = false
    var paymentDetails: PaymentDetails?= null
    private var paymentModes: ArrayList<PaymentMode>? = null
    private var depositAccounts: ArrayList<Account>? = null
    private var offsetAccounts: ArrayList<Account>? = null
    private var taxAccounts: ArrayList<Account>? = null
    var contact: ContactDetails?= null
    var states: ArrayList<CommonDetails>? = null
    var currencies: ArrayList<Currency>? = null
    private var entityFields: ArrayList<EntityFields>? = null
    /**
     * Selects nearly every branch: the is* checks, the request code, the save URL, the analytics
     * event and which linked id is sent. It also keys the entity_fields cache, so it should be set
     * before getEntityFields is first called.
     */
    var entityType: String = ""
    /**
     * Must be assigned before the advance checks, getTaxes or updateContactDetails run, because
     * reading a lateinit property too early throws UninitializedPropertyAccessException.
     */
    lateinit var version: Version
    /**
     * Sent as payment_id when fetching, and passed as the id argument of the save POST, where a
     * null value becomes an empty string.
     */
    var paymentId: String? = null
    var contactId: String? = null
    /**
     * Sent under a parameter name that depends on entityType (invoice_id, rendaro_id or bill_id);
     * other entity types ignore it.
     */
    var linkedTransactionId: String? = null
    var showThankYou: Boolean = false
    var canShowBankCharges: Boolean = false
    var decimalPlaces: Int = 0
    var customFields: ArrayList<CustomField>? = null
    var currencyCode: String? = null
        get() = field ?: paymentDetails?.currencyCode
    var isEditMode: Boolean = false
    /**
     * Filled by the 107 handler from the customer balance for payments_received and from the
     * vendor balance for payments_made; other entity types leave it unchanged.
     */
    var balance : Double? = null
    var balanceFormatted: String? = null
    var source: String? = null
    var currencyId: String? = null
    var selectedAccountId:String?=null
    /**
     * Chosen by the 107 handler: the reverse charge tax id when reverse charge applies, otherwise
     * the plain tax id. getTaxes passes it to the active_taxes query.
     */
    var taxId:String?=null

    /**
     * For Version.india the list is cut by tax specification: for "intra" only tax groups marked
     * intra survive, and for any other value every tax with that specification does; taxes marked
     * "nil" pass either way. Example: [intra group, intra single, inter single, nil] gives [intra
     * group, nil] for "intra" and [inter single, nil] for "inter". Other versions get the stored
     * list unfiltered.
     */
    fun getTaxes(taxSpecification: String): ArrayList<Tax>? {
        val taxes = mDataBaseAccessor.getList("active_taxes", null, null, null, null, taxId) as? ArrayList<Tax>
        if (version == Version.india) {
            return if (taxSpecification == "intra") {
                taxes?.filterTo(ArrayList()) {
                    (it.tax_specification == taxSpecification && it.tax_type == "tax_group")
                            || it.tax_specification == "nil"
                }
            } else {
                taxes?.filterTo(ArrayList()) {
                    it.tax_specification == taxSpecification || it.tax_specification == "nil"
                }
            }
        }
        return taxes
    }

    /**
     * Read fresh on every call, unlike the cached lists further down.
     */
    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getList("transaction_number_series") as? ArrayList<AutoNumberGenerationGroup>
    }

    /**
     * Both advance checks require Version.india, so other versions never count as an advance.
     */
    fun isAdvancePayment() = isCustomerAdvance() || isVendorAdvance()

    /**
     * Returns true for a customer advance whose non-empty amount differs from unused_amount, for a
     * vendor advance whose amount differs from balance, and always for retainer_payment. A missing
     * or unparsable amount counts as 0.0. Example: a customer advance with amount "100" and
     * unused_amount 60.0 gives true; with 100.0 it gives false.
     */
    fun hasPendingAmountChanges(): Boolean {
        val paymentAmount = paymentDetails?.amount?.toDoubleOrNull() ?: 0.0
        if(StringUtils.isNotEmpty(paymentDetails?.amount) && isCustomerAdvance()
            && !(paymentAmount == paymentDetails?.unused_amount)) return true
        if (isVendorAdvance() && paymentDetails?.balance != paymentAmount) return true
        if (entityType == "retainer_payment") return true
        return false
    }

    /**
     * With locations enabled, the flag comes from the branch tax settings row keyed by the view's
     * location tax_settings_id (an empty key when absent) and is false when no row matches.
     * Without locations it is a plain preference that defaults to false.
     */
    fun isCompositionSchemeEnabled(): Boolean {
        return if (PreferenceUtil.isLocationEnabled(mSharedPreference)) {
            (mDataBaseAccessor.getObject("branch_tax_settings", null, null, mView?.locationDetails?.tax_settings_id
                ?: "", null) as? BranchTaxSettings)
                ?.is_registered_for_composite_scheme ?: false
        } else {
            mSharedPreference.getBoolean("is_composition_scheme_enabled", false)
        }
    }

    fun isMultiCurrencyEnabled() = FeatureAccess.hasMultiCurrencyCustomers(mSharedPreference)

    fun isPaymentsReceived() = entityType == "payments_received"

    /**
     * Requires both the enabled feature and the preference to be on.
     */
    fun isEarlyPaymentDiscountEnabled() = FeatureAccess.getEnabledFeatures().contains("early_payment_discount") &&
            mSharedPreference.getBoolean("is_early_payment_discount_enabled", false)

    fun isCustomerAdvance() = entityType == "customer_advance" && version == Version.india
    fun isVendorAdvance() = entityType == "vendor_advance" && version == Version.india
    fun isInvoicePayment() = entityType == "invoice_payment"

    /**
     * These entity types start from one linked document, which fetchPaymentDetails sends as
     * invoice_id, rendaro_id or bill_id.
     */
    fun isPaymentAgainstDocument() = isInvoicePayment() || entityType == "retainer_payment" || entityType == "bill_payment"

    fun isVendorPayment() = entityType == "payments_made"

    fun isVendorPaymentOrAdvance() = isVendorAdvance() || isVendorPayment()

    /**
     * Decides both the plain save path and the bank categorize path. bill_payment is not listed,
     * so it saves to the vendor path.
     */
    fun isCustomerPayment() = isCustomerAdvance() || isPaymentsReceived() || isInvoicePayment() || entityType == "retainer_payment"

    fun isTaxEnabled() = PreferenceUtil.isTaxEnabled(mSharedPreference)

    /**
     * Looks up txn_posting_date in the cached entity fields. A missing field or a null flag counts
     * as not mandatory.
     */
    fun isTxnPostingDateMandatory() : Boolean {
        val entityField = getEntityFields()?.firstOrNull { it.field_name == "txn_posting_date" }
        return entityField?.is_mandatory == true
    }

    /**
     * Only the first imported transaction is checked, and an empty or missing list gives false.
     */
    fun isImportedTransactionCategorized(): Boolean {
        val importedTransaction = paymentDetails?.imported_transactions?.getOrNull(0)
        return importedTransaction?.status == "matched" || importedTransaction?.status == "categorized"
    }

    /**
     * Returns without doing anything if paymentDetails is not loaded. Otherwise it builds the
     * query string, picks the URL, serialises the payment and posts it. The request code from
     * getRequestCode is the tag notifySuccessResponse later matches to handle the save.
     */
    fun sendPaymentRequest() {
        val payment = paymentDetails ?: return

        val additionalParams = StringBuilder("&formatneeded=true").apply {
            // Only these entity types send the can_send_in_mail flag; the others omit it.
            if (entityType == "salesorder" || entityType == "invoices" ||
                entityType == "estimates" || entityType == "purchase_order" ||
                entityType == "customer_advance" || entityType == "payments_received" ||
                entityType == "invoice_payment" || entityType == "retainer_payment") {
                append("&can_send_in_mail=${payment.isCanSendInMail}")
            }
            if (payment.isIgnoreAutoNumberGeneration) {
                append("&ignore_auto_number_generation=true")
            }
        }.toString()

        // Payments recorded from an uncategorized bank transaction are posted to its categorize endpoint
        val newUrl = if (StringUtils.isNotEmpty(bankTransaction?.transactionID)
            && paymentDetails?.payment_id.isNullOrBlank()) {
            when {
                isCustomerPayment() -> "banktransactions/uncategorized/${bankTransaction?.transactionID}/categorize/customerpayments"
                else -> "banktransactions/uncategorized/${bankTransaction?.transactionID}/categorize/vendorpayments"
            }
        } else {
            // Reached when there is no bank transaction id or the payment already has a
            // payment_id, so an existing payment is never sent to the categorize path.
            if(isCustomerPayment()) "customerpayments"
            else "vendorpayments"
        }

        // constructJSONObject receives the version, entity and feature flags that shape the
        // payload, and the keys added below travel alongside it.
        val request = payment.constructJSONObject(
            entityType,
            version,
            isMultiCurrencyEnabled(),
            canOpenTdsAdvanceRevamp(),
            isTaxEnabled()
        ).apply {
            // isEdit needs both edit mode and an existing payment_id, so edit mode on an unsaved
            // payment still posts as new.
            put("isEdit", isEditMode && StringUtils.isNotEmpty(payment.payment_id))
            put("entity", entityType)
            put("source", source.orEmpty())
            put("contact_id", contact?.contact_id.orEmpty())
        }

        mAPIRequestController.sendPOSTRequest(getRequestCode(), paymentId ?: "", additionalParams, null, null,
            "", request, newUrl)
        mView?.showProgressBar(true)
    }

    /**
     * Copies the contact's name and id into paymentDetails, plus place of supply, GST treatment
     * and GST number for Version.india; a null contact sets these to null. The stored contact is
     * cleared only when a null contact arrives while paymentDetails exists, whereas contactId
     * always follows the argument.
     */
    fun updateContactDetails(contact: ContactDetails?) {
        paymentDetails?.also { paymentDetails ->
            paymentDetails.contactName = contact?.contact_name
            paymentDetails.contactID = contact?.contact_id
            when (version) {
                Version.india -> {
                    paymentDetails.place_of_supply = contact?.place_of_contact
                    paymentDetails.gst_treatment = contact?.gst_treatment
                    paymentDetails.gst_no = contact?.gst_no
                }
                else -> {}
            }
            if (contact == null) this.contact = null
        }
        contactId = contact?.contact_id
    }

    /**
     * Preference flag, default false, that is also handed to constructJSONObject when saving.
     */
    fun canOpenTdsAdvanceRevamp(): Boolean {
        return mSharedPreference.getBoolean("can_open_tds_advance_revamp_flow", false)
    }

    /**
     * Only payments_made and bill_payment can qualify. Global versions always do, while Australia
     * needs tax enabled and at least one bill with is_abn_quoted false, so an empty or missing
     * bill list gives false.
     */
    fun isGlobalTaxApplicable() =
        if (isVendorPayment() || entityType == "bill_payment") {
            version == Version.global || version == Version.global_moss ||
                (version == Version.australia && PreferenceUtil.isTaxEnabled(mSharedPreference) && paymentDetails?.bills?.any { !it.is_abn_quoted } == true)
        } else false

    /**
     * Same lookup as isTxnPostingDateMandatory, but reads is_active instead.
     */
    fun isTxnPostingDateActive() : Boolean {
        val entityField = getEntityFields()?.firstOrNull { it.field_name == "txn_posting_date" }
        return entityField?.is_active == true
    }

    /**
     * True for edits, for forms opened from contact details, and for payments against a document.
     */
    fun isNewFromContact() =
        isEditMode || source == "from_contact_details" || isPaymentAgainstDocument()

    fun getEntityName(): String {
        return PreferenceUtil.getEntityName(mSharedPreference, entityType)
    }

    /**
     * Passes the payment's location_id along with the branches query.
     */
    fun getBranches(): ArrayList<LocationDetails>? {
        return mDataBaseAccessor.getList("branches", null, null, null, null,
            paymentDetails?.location_id) as? ArrayList<LocationDetails>
    }

    /**
     * Treats the response as a ResponseHolder, hides progress and passes its error code and
     * message to the view.
     */
    override fun notifyErrorResponse(apiRequestTag: Int?, response: Any?, requestTag: String) {
        val error = response as ResponseHolder
        mView?.apply {
            showProgressBar(false)
            handleNetworkError(error.errorCode, error.message)
        }
    }

    /**
     * Each branch parses the payload for one request tag, and tags with no branch are ignored. The
     * getRequestCode() branch is tested after the fixed tags; its values 145, 146, 337 and 430
     * match none of them, so a save response reaches it.
     */
    override fun notifySuccessResponse(apiRequestTag: Int?, response: Any?) {
        val responseHolder: ResponseHolder = response as ResponseHolder
        when (apiRequestTag) {
            // Reply to fetchPaymentDetails. Order matters here: storage and taxId are updated
            // before the view receives the page, and the TDS amount is adjusted before
            // unused_amount is derived from it.
            107 -> {
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json", PaymentsEditPage::class.java,
                        "classOfT", "json")
                val paymentsEditPage = JsonParserFactory.getGson(entityType, PaymentsEditPage::class.java,
                    GsonBuilder(), PaymentsEditPage::class.java).fromJson(json, PaymentsEditPage::class.java)

                contact = paymentsEditPage.contact
                // When the contact names a primary contact id, each contact person's primary flag
                // is set by comparing ids, so only the matching person ends up marked.
                if(contact != null){
                    val primaryContactId = contact!!.primary_contact_id
                    if(primaryContactId!=null){
                        contact!!.contact_persons?.forEach {
                            it.is_primary_contact = it.contact_person_id == primaryContactId
                        }
                    }
                }
                // The organization's payment modes and deposit accounts replace the stored ones that the form offers (read afresh).
                paymentsEditPage.paymentModes?.let { ProviderBatchWriter.replacePaymentModes(it, mDataBaseAccessor.mContext, mDataBaseAccessor.mOrgID); paymentModes = null }
                paymentsEditPage.depositAccounts?.let { ProviderBatchWriter.replaceAccounts(mDataBaseAccessor.mContext, mDataBaseAccessor.mOrgID, "deposit_accounts", it); depositAccounts = null }
                paymentDetails = paymentsEditPage.payment
                showThankYou = paymentsEditPage.paymentThankYou
                canShowBankCharges = paymentsEditPage.canShowBankCharges
                contact?.contact_persons = paymentsEditPage.contact?.contact_persons
                taxId = if(paymentDetails?.is_reverse_charge_applied==true){
                    paymentDetails?.reverse_charge_tax_id
                }else{
                    paymentDetails?.tax_id
                }
                if (isVendorAdvance()) {
                    // For vendor advances, the server's source_of_supply is copied into
                    // place_of_supply, the field updateContactDetails writes for India.
                    paymentDetails?.place_of_supply = paymentDetails?.source_of_supply
                }
                when {
                    entityType == "payments_received" -> {
                        if (isEditMode) {
                            // In edit mode, invoices from the page that the payment lacks (matched
                            // by invoice_id) are appended, so invoices already applied are not
                            // duplicated. If the payment has no invoice list, nothing is added.
                            paymentsEditPage.invoices?.forEach {
                                val index = paymentDetails?.invoices?.let { invoices ->
                                    StringUtils.findIndexOrNull(invoices) { item -> item.invoice_id == it.invoice_id }
                                } ?: -1
                                if (index == -1) {
                                    paymentDetails?.invoices?.add(it)
                                }
                            }
                        }
                        balance = paymentsEditPage.customerBalance
                        balanceFormatted = paymentsEditPage.customerBalanceFormatted
                    }

                    entityType == "payments_made" -> {
                        if (isEditMode) {
                            // Same merge for bills, matched by bill_id.
                            paymentsEditPage.bills?.forEach {
                                val index = paymentDetails?.bills?.let { bills ->
                                    StringUtils.findIndexOrNull(bills) { item -> item.bill_id == it.bill_id }
                                } ?: -1
                                if (index == -1) {
                                    paymentDetails?.bills?.add(it)
                                }
                            }
                        }
                        balance = paymentsEditPage.vendorBalance
                        balanceFormatted = paymentsEditPage.vendorBalanceFormatted
                    }
                }
                // Example for a vendor advance with a TDS tax: amount "1000" and taxAmountWithHeld
                // "100" become "1100.0". With refunds of 200 and one lacking amount_fcy,
                // unused_amount becomes 900.0.
                if(isAdvancePayment()){
                    if (isVendorAdvance() && StringUtils.isNotEmpty(paymentDetails?.tds_tax_id)) {
                        paymentDetails?.apply {
                            amount = (StringUtils.parseDoubleOrZero(amount) + StringUtils.parseDoubleOrZero(taxAmountWithHeld)).toString()
                        }
                    }
                    // unused_amount is computed in BigDecimal from the amount, treating an
                    // unparsable amount as zero.
                    paymentDetails?.let {
                        val unutilizedAmount = (it.amount?.toBigDecimalOrNull() ?: BigDecimal(0))
                            .subtract(getRefundedTotal())
                        it.unused_amount = StringUtils.toDoubleOrZero(unutilizedAmount)
                    }
                }

                mView?.apply {
                    setPaymentDetails(paymentsEditPage)
                    // When no payment came back, the view clears its selection.
                    if (paymentsEditPage.payment == null)
                        clearSelection()
                    showProgressBar(false)
                }
            }
            // Only the first exchange rate is used, and an empty list passes null to the view.
            147 -> {
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ExchangeRateArrayList::class.java, "classOfT", "json")
                val exchangeRate = BaseAppDelegate.gson.fromJson(json, ExchangeRateArrayList::class.java)
                    .exchangeRates?.firstOrNull()
                mView?.setExchangeRate(exchangeRate)
                mView?.showExchangeRateProgress(false)
            }
            441 -> {
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    ContactDetailsObj::class.java, "classOfT", "json")
                // The contact is parsed with the "customers" parser whatever the entityType.
                contact = JsonParserFactory.getGson(
                    "customers", ContactDetailsObj::class.java,
                    GsonBuilder(), ContactDetailsObj::class.java
                ).fromJson(json, ContactDetailsObj::class.java).contact

                contact?.setCustomer_balance_formatted(contact?.outstanding_receivable_amount_formatted)
                // Request 441 reloads the contact: the receivable amount and unused receivable
                // credits are copied into the customer-facing balance fields, then saving is
                // enabled and the entered form data is kept.
                contact?.setUnused_customer_credits_formatted(contact?.unused_credits_receivable_amount_formatted)
                mView?.setSaveEnabled(true)
                mView?.showProgressBar(false)
            }
            445 -> {
                // Locks the form against further edits.
                mView?.setEditable(false)
                mView?.showProgressBar(false)
            }
            8 -> {
                // The response body is not parsed here; the currencies are re-read from local
                // storage.
                currencies = mDataBaseAccessor.getList("currencies") as? ArrayList<Currency>
                mView?.showProgressBar(false)
            }
            386 -> {
                val json = ResponseJsonExtractor.extractJson(responseHolder, "json",
                    States::class.java, "classOfT", "json")
                val obj = BaseAppDelegate.gson.fromJson(json, States::class.java)
                // States and custom fields change only when the response carries a states list,
                // but progress is hidden either way.
                obj.states?.let {
                    states = it
                    mView?.setCustomFields(responseHolder.dataHash)
                }
                mView?.showProgressBar(false)
            }
            getRequestCode() -> {
                // Entity types outside the four mapped ones log an empty event name. The payment
                // the server returns then replaces paymentDetails before the view refreshes.
                val eventName = when (entityType) {
                    "payments_made", "payments_received" -> "create_payment"
                    "vendor_advance" -> "save_vendor_advance"
                    "customer_advance" -> "save_customer_advance"
                    else -> ""
                }
                AnalyticsTracker.trackEvent(eventName, TaxRegistrationUtils.getApiModuleName(entityType))
                val payment = ResponseJsonExtractor.extractJson(responseHolder, "json", Payment::class.java,
                        "classOfT", "json").let { payment ->
                    JsonParserFactory.getGson(entityType, Payment::class.java,
                        GsonBuilder(), Payment::class.java).fromJson(payment, Payment::class.java).payment
                }
                paymentDetails = payment
                mView?.apply {
                    showMessage(responseHolder.message)
                    refreshView()
                }
            }
            // Either tag ends editing in the view.
            50, 559 -> {
                mView?.finishEditing()
                mView?.showProgressBar(false)
            }
        }
    }

    // Request code used when saving the payment for the current entity type
    fun getRequestCode(): Int {
        // Example: vendor_advance maps to 146. Any unmapped type, such as salesorder, falls back
        // to 145, the same code as payments_received.
        return when (entityType) {
            "payments_received", "customer_advance" -> 145
            "payments_made", "vendor_advance" -> 146
            "invoice_payment", "retainer_payment" -> 337
            "bill_payment" -> 430
            else -> 145
        }
    }

    /**
     * Falls back to the contact's symbol when currencies are not loaded, the index is out of range
     * or the entry has no symbol.
     */
    fun getCurrencySymbol(index: Int): String? {
        return currencies?.getOrNull(index)?.currency_symbol ?: contact?.currency_symbol
    }

    /**
     * Read once, ordered by _id, and read again only after the 107 handler sets the field to null.
     */
    fun getDepositAccounts(): ArrayList<Account>? {
        if (depositAccounts == null) {
            depositAccounts = mDataBaseAccessor.getList("deposit_accounts", null, null, null, "_id") as? ArrayList<Account>
        }
        return depositAccounts
    }

    /**
     * Cached under the entityType in effect at the first call. Nothing in this class clears it, so
     * a later entityType change keeps the old fields.
     */
    fun getEntityFields(): ArrayList<EntityFields>? {
        if (entityFields == null) {
            entityFields = mDataBaseAccessor.getList("entity_fields", null, null, null, null,
                entityType) as? ArrayList<EntityFields>
        }
        return entityFields
    }

    /**
     * Cached after the first read, and nothing in this class resets it.
     */
    fun getOffsetAccounts(): ArrayList<Account>? {
        if (offsetAccounts == null) {
            offsetAccounts = mDataBaseAccessor.getList("offset_accounts") as? ArrayList<Account>
        }
        return offsetAccounts
    }

    fun getDateFormat(): String {
        return PreferenceUtil.getDateFormat(mSharedPreference)
    }

    /**
     * Builds query parameters and a path suffix from whichever ids are set, then sends request 107
     * with the entity in metaParams. The reply is handled by notifySuccessResponse.
     */
    fun fetchPaymentDetails() {
        val metaParams = hashMapOf<String, Any?>("entity" to entityType)
        val apiRequestController = mAPIRequestController
        val parameters = StringBuilder("&formatneeded=true").apply {
            if (StringUtils.isNotEmpty(paymentId)) {
                append("&payment_id=$paymentId")
            }
            if (StringUtils.isNotEmpty(contactId)) {
                append("&contact_id=$contactId")
            }
            if (StringUtils.isNotEmpty(linkedTransactionId)) {
                when (entityType) {
                    "invoice_payment" ->
                        append("&invoice_id=$linkedTransactionId")
                    "retainer_payment" ->
                        append("&rendaro_id=$linkedTransactionId")
                    "bill_payment" ->
                        append("&bill_id=$linkedTransactionId")
                }
            }
            // The currency is sent only when multi-currency customers are enabled.
            if (isMultiCurrencyEnabled() && StringUtils.isNotEmpty(currencyId)) {
                append("&currency_id=$currencyId")
            }
        }.toString()
        val url = APIUtil.getApiPathForModule(entityType)
        // Each matching condition appends its segment: "fromcontacts" when a contact id is set,
        // then a document-specific segment when a linked id is set. With neither, the suffix stays
        // empty.
        val rawUrl = StringBuilder().apply {
            if (StringUtils.isNotEmpty(contactId)) {
                append("fromcontacts")
            }
            if (StringUtils.isNotEmpty(linkedTransactionId)) {
                when (entityType) {
                    "invoice_payment" -> append("frominvoice")
                    "retainer_payment" -> append("fromretainerinvoice")
                    "bill_payment" -> append("frombills")
                }
            }
        }.toString()
        apiRequestController.sendGETRequest(107, null, parameters, null, null, rawUrl, metaParams, url)
        mView?.showProgressBar(true)
    }

    /**
     * Cached like the deposit accounts, and reset by the 107 handler after the stored modes are
     * replaced.
     */
    fun getPaymentModes(): ArrayList<PaymentMode>? {
        if (paymentModes == null) {
            paymentModes = mDataBaseAccessor.getList("payment_mode") as? ArrayList<PaymentMode>
        }
        return paymentModes
    }

    /**
     * The contact's own precision wins over the organisation preference.
     */
    fun getPricePrecision(): Int {
        return contact?.price_precision ?: PreferenceUtil.getPricePrecision(mSharedPreference)
    }

    /**
     * Sums Double values first and converts the total to BigDecimal once; refunds of 200.0 and one
     * without amount_fcy give 200.
     */
    fun getRefundedTotal(): BigDecimal {
        val refundAmount = paymentDetails?.payment_refunds?.sumOf {
            // Refunds with no foreign-currency amount count as zero. When there are no refunds,
            // the null sum is handed to toBigDecimal, which gives zero.
            it.amount_fcy ?: 0.0
        }
        return StringUtils.toBigDecimal(refundAmount)
    }

    /**
     * Read fresh on every call.
     */
    fun getTdsTaxes(): ArrayList<Tax>? {
        return mDataBaseAccessor.getList("tds_taxes") as? ArrayList<Tax>
    }

    /**
     * Cached after the first read, and nothing in this class resets it.
     */
    fun getTaxAccounts(): ArrayList<Account>? {
        if (taxAccounts == null) {
            taxAccounts = mDataBaseAccessor.getList("tax_accounts") as? ArrayList<Account>
        }
        return taxAccounts
    }
}
