package com.zoho.invoice.modules.transactions.common.create

import android.text.TextUtils
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.BankAccount
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PurchaseOrderDetail
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxInfo.TaxInfoHandler
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONObject
import kotlin.Lazy

class CreateTransactionPresenter : BasePresenter<CreateTransactionView>(), ApiResponseListener {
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
    var isTaxInclusive = false
    var canShowIndirectTds = false
    var taxInfoHandler: TaxInfoHandler? = null
    var taxes2: ArrayList<Tax>? = null
    var taxList: ArrayList<Tax>? = null
    var accounts: ArrayList<Account>? = null
    var details: Details? = null
    var contactDetails: ContactDetails? = null

    private var transactionSettings: TransactionSettings? = null
    var isSalesTransaction = false
    var purchaseOrderDetails: ArrayList<PurchaseOrderDetail> = ArrayList()
    lateinit var roomDatabase: CommonRoomDatabase
        private set
    var module: String? = null
    var isRetailInvoice = false
    var parentTransactionId: String? = null
    var lineItems: ArrayList<LineItem>? = null
    var biginContactRefId: String? = null
    var biginCompanyRefId: String? = null
    var hasTaxOverride = false
    var isBillOfSupplyEnabled = false
    lateinit var version: Version

    fun saveTransaction(res: String?) {
        val params = java.util.HashMap<String, Any?>()
        params["module"] = module
        // Three request paths: a valid sales-return reference sends that id as form data with the
        // optional json body, transaction details with a reference id send it to the module's edit
        // page, and otherwise a paged edit page request is made.
        if (isSalesReturnReferenceValid()) {
            params["form_data"] = hashMapOf("salesreturn_id" to parentTransactionId)
            if (StringUtils.hasText(res)) params["json"] = res
            mAPIRequestController!!.sendRequest(413, entityId = getEntityId(), action = getEditPageAction(),
                    dataHash = params, module = APIUtil.getApiPathForModule(module))
        } else if (hasTransactionDetails()) {
            // The contact reference id wins over the company id; when both are empty the company
            // key is still sent with a null value.
            val params1 = if (!TextUtils.isEmpty(biginContactRefId)) {
                hashMapOf("contact_reference_id" to biginContactRefId)
            } else {
                hashMapOf("customer_reference_id" to biginCompanyRefId)
            }
            params["json"] = JSONObject(params1 as Map<*, *>).toString()
            mAPIRequestController!!.sendRequest(15, entityId = getEntityId(),
                    action = if (module == "salesorder") "salesordereditpage" else if (module == "estimates") "estimateeditpage" else "invoiceeditpage",
                    dataHash = params)
        } else mAPIRequestController!!.sendRequest(413, entityId = getEntityId(), action = getEditPageAction(),
                dataHash = params, module = APIUtil.getApiPathForModule(module))
        mView?.setActionsVisible(isEmailSelected = true, isPDFSelected = true)
        // The extra call runs at most once, on the first save that has line items, since hasLoaded
        // then stays true.
        if (!hasLoaded && (StringUtils.hasElements(lineItems))) {
            hasLoaded = true
            mView?.setActionsVisible(isEmailSelected = true, isPDFSelected = true)
        }
    }

    internal var hasInvoices = true
    internal var hasLoaded = false
    private var isTaxEnabled = false

    internal var currencies: ArrayList<Currency>? = null
    internal var placeofSupplyNames: ArrayList<String>? = null
    lateinit var dateFormat: String
    internal var automatedMode: String? = null

    internal lateinit var lazyDelegate: Lazy<Boolean>

    fun getTaxRegistrationNo(): String? {
        val contactDetails = this.contactDetails
        // The organisation's number from details is used only when the contact has none (null,
        // missing or blank) and the lazy flag is true; reading the flag forces its one-time
        // evaluation.
        if (contactDetails?.tax_reg_no?.isNullOrBlank() != false && lazyDelegate.value) {
            return details?.tax_reg_no
        }

        return contactDetails?.tax_reg_no
    }

    fun readTaxAutomationSuspended(): Boolean {
        return mSharedPreference.getBoolean("is_tax_automation_suspended", false)
    }

    fun isEntityLevelTaxOverride(): Boolean {
        val taxOverridePreference = getTransactionSettings()?.taxOverridePreference ?: ""
        // True either when settings ask for "entity_level" override and the sales or purchase
        // override preference matching this transaction is on, or when the transaction itself
        // carries an "entity_level" override.
        return (taxOverridePreference == "entity_level" && (if (isSalesTransaction) {
            PreferenceUtil.isSalesTaxOverrideEnabled(mSharedPreference)
        } else {
            PreferenceUtil.isPurchaseTaxOverrideEnabled(mSharedPreference)
        })) || (hasTaxOverride && details?.taxOverridePreference == "entity_level")
    }

    fun loadCurrencies(): ArrayList<Currency>? {
        // Currencies are read from the database once and then cached; a null result is read again
        // on the next call.
        if (currencies == null)
            currencies = mDataBaseAccessor.getEntityList("currencies")
        return currencies
    }

    fun getTransactionNumberSeries(): ArrayList<AutoNumberGenerationGroup>? {
        return mDataBaseAccessor.getEntityList("transaction_number_series")
    }

    fun isTaxSettingEnabled(): Boolean {
        return PreferenceUtil.isTaxConfigured(mSharedPreference)
    }

    fun getCurrency(position: Int): Currency? {
        // Throws IndexOutOfBoundsException when position is outside the cached list; returns null
        // only when no list could be loaded.
        return loadCurrencies()?.get(position)
    }

    fun getTransactionSettings(): TransactionSettings? {
        // Settings are loaded on first use and cached; a load that leaves them null will be
        // retried on the next call.
        if (transactionSettings == null) {
            loadTransactionSettings()
        }
        return transactionSettings
    }

    fun isInvoiceOrBill(): Boolean {
        return !isRetailInvoiceMode() && (module == "invoices" || module == "bills")
    }
    fun isSalesReceiptType(): Boolean{
        return (isRetailInvoiceMode() || module == "sales_receipt")
    }
    fun getCustomFields(): ArrayList<CustomField>? {
        var customFields: ArrayList<CustomField>? = mDataBaseAccessor.getEntityList("custom_fields", filterValue = module)
        if (customFields == null) customFields = null
        // Retail invoice mode keeps only the mandatory custom fields.
        if (isRetailInvoiceMode()) return customFields?.filterTo(ArrayList()) { it.is_mandatory }
        return customFields
    }

    fun getUnbilledBillIds(): ArrayList<String>? {
        // Cached after the first read and filtered by the current contact, so a later contact
        // change still returns the earlier contact's ids.
        if (placeofSupplyNames == null) {
            placeofSupplyNames = mDataBaseAccessor.getEntityList("contact_unbilled_bills_ids", filterValue = contactDetails?.contact_id)
        }
        return placeofSupplyNames
    }

    fun isDateFieldMandatory(): Boolean {
        // Bills check the value-date field and other modules the posting-date field; a missing
        // field counts as not mandatory.
        val customFieldFilter = if (module == "bills") "txn_value_date" else "txn_posting_date"
        return getEntityFields()?.find {
            it.field_name == customFieldFilter
        }?.is_mandatory == true
    }

    fun getProjects(): ArrayList<Project>? {
        if (module == "retainer_invoices") {
            // Retainer invoices take the contact's active projects, falling back to unbilled
            // projects, and never return null; other modules read projects from the database.
            val projects = if (contactDetails?.active_projects.isNullOrEmpty().not()) contactDetails?.active_projects else contactDetails?.unbilled_projects
            return projects ?: ArrayList()
        }
        return mDataBaseAccessor.getEntityList("customer_projects", filterValue = contactDetails?.contact_id)
    }

    fun currentVersion(): Version {
        return version
    }

    fun isIndiaSezTransaction(): Boolean {
        // Applies only to India sales transactions with tax enabled and a treatment of overseas,
        // business SEZ or SEZ developer.
        return currentVersion() == Version.india && isTaxEnabled && isSalesTransaction && (
                details?.tax_treatment == "overseas" ||
                        details?.tax_treatment == "business_sez" || details?.tax_treatment == "sez_developer")
    }

    fun formatPattern(): String {
        return dateFormat
    }

    fun getWarehouseLocations(): ArrayList<WarehouseLocation>? {
        // The location picked in the view takes precedence over the transaction's stored location
        // as the filter.
        return mDataBaseAccessor.getEntityList("all_active_line_item_locations", filterValue = mView?.getSelectedLocation()?.location_id ?: details?.location_id)
    }

    fun getDefaultWarehouseLocation(): WarehouseLocation? {
        val locations = getWarehouseLocations()
        // The user's default line item location is preferred, then the first location; null when
        // none exist.
        return locations?.find { it.isUserDefaultLineItemLocation == true } ?: locations?.getOrNull(0)
    }

    fun getZeroRateTaxId(): String? {
        // Matched by exact tax name, so a renamed tax yields null.
        return getTaxes(null)?.find { it.tax_name == "Zero Rate" }?.tax_id
    }

    /**
     * Applies the edit page response: marks the preferred default payment gateways and stores the contact.
     * @param doDuplicateOrCloneArrangements true to only show the contact in the view; false to reset the
     * associated contact persons and update the reporting tags and addresses
     */
    fun applyEditPage(editPage: TransactionEditPage, doDuplicateOrCloneArrangements: Boolean) {
        if (editPage.default_payment_gateways != null) {
            paymentGateways?.let {
                // Every gateway is first marked non-default, then set default only if the response
                // lists the same gateway name as preferred; the scan stops at the first match.
                val paymentgateways = it.map { paymentGateway ->
                    paymentGateway.isDefault = false
                    for (defaultGateway in editPage.default_payment_gateways.orEmpty()) {
                        if (paymentGateway.gateway_name == defaultGateway.gateway_name && defaultGateway.is_prefered_gateway) {
                            paymentGateway.isDefault = true
                            // Only the "paypal" gateway copies additional_field1 from the
                            // response.
                            if (paymentGateway.gateway_name == "paypal") {
                                paymentGateway.additional_field1 = defaultGateway.additional_field1
                            }
                            break
                        }
                    }
                    paymentGateway
                }
                // The list is replaced with a new copy, though the gateway objects themselves were
                // changed in place.
                paymentGateways = ArrayList(paymentgateways)
            }
        }
        editPage.invoices.let {
            // A null or empty invoice list both count as having no invoices.
            hasInvoices = !it.isNullOrEmpty()
        }
        contactDetails = editPage.contact
        canShowIndirectTds = editPage.canShowIndirectTDS
        // A duplicate or clone only shows the contact and enables both buttons; reporting tags,
        // contact persons and shipping tax are left as they are.
        if (doDuplicateOrCloneArrangements) {
            mView?.showAlert(contactDetails?.contact_name, contactDetails?.contact_id)
            mView?.updateButtonStates(true, true)
        } else {
            val tags = contactDetails?.tags
            if (PreferenceUtil.isTelriFenEnabled(mSharedPreference)) {
                updateItemTelriFen(true, tags)
            }
            // Resets the contact persons associated with the transaction
            details?.contactPersonsAssociated = null
            updateShippingAddressTax(true)
        }
        mView?.dismissLoading()
    }

    fun getDepositAccounts(): ArrayList<Account>? {
        // Deposit accounts are cached after the first read, ordered by _id.
        if (accounts == null) {
            accounts = mDataBaseAccessor.getEntityList("deposit_accounts", orderBy = "_id")
        }
        return accounts
    }

    /**
     * Recomputes whether the line items contain goods; when [updateLineItem] is true and goods
     * have just become available, the line item taxes may be cleared.
     */
    fun updateGoodsAvailable(updateLineItem: Boolean) {
        details?.apply {
            var shouldResetTaxes = false
            val oldValue = isGoodsAvailable
            // The goods flag is recomputed only when reverse charge applies; otherwise it keeps
            // its earlier value, so oldValue equals it and no reset can follow.
            if (isReverseChargeApplicable()) {
                isGoodsAvailable = when (currentVersion()) {
                    // South Africa also counts "capital_goods" as goods; every other edition
                    // matches "goods" alone.
                    Version.southafrica -> productLineItems?.find {
                        it.product_type == "goods" || it.product_type == "capital_goods"
                    } != null
                    else -> productLineItems?.find { it.product_type == "goods" } != null
                }
            }
            // Taxes are cleared only for a purchase in the UK or EU editions with "non_eu"
            // treatment, when a refresh flips the goods flag from false to true; a flag that stays
            // set or turns off leaves them alone.
            if ((currentVersion() == Version.uk || currentVersion() == Version.eu) && updateLineItem && oldValue != isGoodsAvailable && isGoodsAvailable && !isSalesTransaction
                    && details?.tax_treatment == "non_eu") {
                shouldResetTaxes = true
            }

            if(shouldResetTaxes){
                clearLineItemTaxes()
            }
        }
    }
}
