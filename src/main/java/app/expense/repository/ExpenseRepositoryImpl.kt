/*
 * Network reads go through request, which wraps one ZIApiController call in a callbackFlow: it
 * emits ApiLoading, then exactly one success or error, and then closes. In-memory reads go through
 * local, which computes its value only when the flow is collected and emits a single success. The
 * edit page lists all come from one cached JSONObject, filled by the first fromEditPage read, by
 * getExpense or by refreshCaches. Saving goes through send, which posts a new expense or puts an
 * edited one. On success, send writes the saved expense into the expense list provider and drops
 * the line items and the draft.
 */
package app.expense.repository

import android.content.Context
import api2.ApiResult
import app.db.entity.ExpenseAccountEntity
import app.tax.TaxRegistrationUtils
import com.google.gson.reflect.TypeToken
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.expense.Expense
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.provider.ProviderContracts
import app.sync.ProviderBatchWriter
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.organization.metaparams.internal.ReverseChargeConfiguration
import com.zoho.invoice.model.transaction.ItemTaxDetailsObj
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateResponse
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ContactEditPage
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseAccount
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxGroupDetailData
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxTreatment
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.ReportingTagData
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import customfields.CustomFieldData
import database.DatabaseAccessor
import expensedraft.ExpenseDraft
import expensefeature.ExpenseFeatures
import expenseresult.ExpenseDetailsResult
import expenseresult.LinkedItemResult
import java.lang.reflect.Type
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import taxexemption.TaxExemptionData
import util.FeatureAccess

/**
 * The expense screens' data: the lists of the expense edit page (expenses/editpage: accounts,
 * paid-through accounts, currencies, taxes, employees, tax treatments, exemptions, reporting tags),
 * read once and kept until [clearCache]/[refreshCaches]; the organization's locations; the stored
 * countries and reverse charge configurations; the line items of the expense being itemized, kept
 * here until the expense is saved. One instance per activity, so the expense, line item and items
 * screens share the line items.
 */
class ExpenseRepositoryImpl(
    private val context: Context,
    private val preferences: AppPreferences,
) : ExpenseRepository {

    /**
     * Null means the next edit page list read goes to the network; getExpense replaces it with the
     * edit page of the opened expense.
     */
    private var editPage: JSONObject? = null

    /**
     * Items added here without an id carry negative local ids; saveExpense sends those out with a
     * null id.
     */
    private val lineItems = ArrayList<ExpenseLineItemData>()

    /** Local ids for line items that have none yet, so they can be edited and removed. */
    private var nextLineItemId = -1L

    /**
     * Set by updateDraft and reset by clearCache and by a successful send.
     */
    private var draft: ExpenseDraft? = null

    /** Expense accounts made in the chart of accounts while the expense was open. */
    private val addedAccounts = ArrayList<ExpenseAccount>()

    /**
     * The controller is created and the request is sent inside the flow, so each collection sends
     * a new request and nothing happens until the flow is collected.
     */
    private fun <T> request(send: (ZIApiController) -> Unit, parse: (String) -> T): Flow<ApiResult<T>> = callbackFlow {
        trySend(ApiResult.ApiLoading)
        val controller = ZIApiController(context, object : ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                // A response that is not a ResponseHolder is parsed as "", which JSONObject
                // rejects, so the flow ends with ApiError(-1, message) from the runCatching below.
                val json = (response as? ResponseHolder)?.jsonString ?: ""
                trySend(
                    runCatching<ApiResult<T>> { ApiResult.ApiSuccess(parse(json)) }
                        .getOrElse { error -> ApiResult.ApiError(-1, error.message ?: "") }
                )
                // Closing after the single result lets collectors complete.
                close()
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                val holder = response as? ResponseHolder
                // An error without a ResponseHolder becomes code -1 with an empty message.
                trySend(ApiResult.ApiError(holder?.errorCode ?: -1, holder?.message ?: ""))
                close()
            }
        })
        send(controller)
        // The flow stays open until one of the callbacks closes it; nothing is cancelled on close.
        awaitClose { }
    }

    /**
     * The block runs on each collection, so clearCache, addLineItem and the other writes built on
     * this take effect only once their flow is collected; the result carries source 1.
     */
    private fun <T> local(value: () -> T): Flow<ApiResult<T>> = flow { emit(ApiResult.ApiSuccess(value(), 1)) }

    /**
     * Only successes are transformed, and their source is kept; errors and loading pass through
     * unchanged.
     */
    private fun <T, R> Flow<ApiResult<T>>.mapData(transform: (T) -> R): Flow<ApiResult<R>> = map { result ->
        when (result) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(transform(result.data), result.source)
            is ApiResult.ApiError -> result
            ApiResult.ApiLoading -> ApiResult.ApiLoading
        }
    }

    /**
     * A null array parses as "[]", which gives an empty list.
     */
    private fun <T> parseList(array: JSONArray?, type: Type): List<T> =
        BaseAppDelegate.gson.fromJson(array?.toString() ?: "[]", type)

    /** A list of the expense edit page: from the page read before, else read now. */
    private fun <T> fromEditPage(key: String, type: Type): Flow<ApiResult<List<T>>> {
        // A key missing from the cached page gives an empty list rather than a new request.
        editPage?.let { page -> return local { parseList<T>(page.optJSONArray(key), type) } }
        // The fetched page is stored before its list is taken, so later list reads are answered
        // locally.
        return request({ it.sendGETRequest(EDIT_PAGE, module = EXPENSES, additionalParams = "&formatneeded=true") }) { json ->
            val page = JSONObject(json)
            editPage = page
            parseList<T>(page.optJSONArray(key), type)
        }
    }

    /**
     * Resets the page, the line items, the added accounts and the draft when collected.
     */
    override fun clearCache(): Flow<ApiResult<Unit>> = local {
        editPage = null
        lineItems.clear()
        addedAccounts.clear()
        draft = null
    }

    /**
     * The page is cleared at once, on the call and not on collection; if the request fails, it
     * stays null and the next list read fetches it again.
     */
    override fun refreshCaches(): Flow<ApiResult<Unit>> {
        editPage = null
        return request({ it.sendGETRequest(EDIT_PAGE, module = EXPENSES, additionalParams = "&formatneeded=true") }) { json ->
            editPage = JSONObject(json)
        }
    }

    override fun addLineItem(item: ExpenseLineItemData): Flow<ApiResult<Unit>> = local {
        // A post-decrement assigns the ids: the first item without an id gets -1, the next -2, and
        // so on; an item that already has an id is added as it is, even if that id is already
        // present.
        lineItems.add(if (item.lineItemId == null) item.copy(lineItemId = nextLineItemId--) else item)
        Unit
    }

    /**
     * Replaces the stored item with the same id, or appends the item when none matches: updating
     * ids -1 and 9 where only -1 is stored replaces -1 and appends 9.
     */
    override fun updateItems(list: List<ExpenseLineItemData>): Flow<ApiResult<Unit>> = local {
        list.forEach { item ->
            val index = lineItems.indexOfFirst { it.lineItemId == item.lineItemId }
            if (index >= 0) lineItems[index] = item else lineItems.add(item)
        }
    }

    override fun deleteLineItems(set: Set<Long>): Flow<ApiResult<Unit>> = local {
        // Items with a null id are never removed, since null is not in the set.
        lineItems.removeAll { it.lineItemId in set }
        Unit
    }

    /**
     * Returns a copy, so callers cannot change the stored list.
     */
    override fun getLineItems(): Flow<ApiResult<List<ExpenseLineItemData>>> = local { ArrayList(lineItems) }

    override fun updateDraft(draft: ExpenseDraft): Flow<ApiResult<Unit>> = local { this.draft = draft }

    /**
     * Reads the stored configuration row for the current organization, the vendor side and the
     * given treatment id.
     */
    override fun getReverseChargeConfig(id: String): Flow<ApiResult<ReverseChargeConfiguration>> = flow {
        // As the transaction line items look it up: the organization, vendor side, the treatment.
        val config = DatabaseAccessor(context).getObject(
            "reverse_charge_configuration", "companyID =? AND contact_type =? AND treatment =?",
            arrayOf(PreferenceUtil.getOrganizationId(context), "vendor", id), null, null
        ) as? ReverseChargeConfiguration
        // When no row matches, an ApiError(-1) with the no-data text is emitted instead of a
        // success.
        emit(if (config != null) ApiResult.ApiSuccess(config, 1) else ApiResult.ApiError(-1, context.getString(R.string.zsm_dashboard_no_data_found)))
    }

    /**
     * Not cached: every collection sends a new request for the locations list.
     */
    override fun getLocations(): Flow<ApiResult<List<LocationDetails>>> =
        request({ it.sendGETRequest(LIST, module = "locations") }) { json ->
            parseList(JSONObject(json).optJSONArray("locations"), object : TypeToken<List<LocationDetails>>() {}.type)
        }

    /**
     * Pairs each reporting tag with its tagId.
     */
    override fun getTelriFen(): Flow<ApiResult<List<Pair<String, ReportingTagData>>>> =
        fromEditPage<ReportingTagData>("reporting_tags", object : TypeToken<List<ReportingTagData>>() {}.type)
            .mapData { tags -> tags.map { it.tagId to it } }

    override fun getEmployees(): Flow<ApiResult<List<EmployeeData>>> =
        fromEditPage("employees", object : TypeToken<List<EmployeeData>>() {}.type)

    /**
     * Accounts added through uploadReceipt are appended after the page's accounts, whether the
     * page is served from the cache or from the network.
     */
    override fun getAccounts(): Flow<ApiResult<List<ExpenseAccount>>> =
        fromEditPage<ExpenseAccount>("expense_accounts", object : TypeToken<List<ExpenseAccount>>() {}.type)
            .mapData { accounts -> accounts + addedAccounts }

    override fun getLinkedItems(): Flow<ApiResult<List<LinkedItemResult>>> =
        fromEditPage("paidthrough_accounts_list", object : TypeToken<List<LinkedItemResult>>() {}.type)

    override fun getCurrencies(): Flow<ApiResult<List<CurrencyData>>> =
        fromEditPage("currencies", object : TypeToken<List<CurrencyData>>() {}.type)

    override fun getTaxGroupDetails(): Flow<ApiResult<List<TaxGroupDetailData>>> =
        fromEditPage("tax_groups_details", object : TypeToken<List<TaxGroupDetailData>>() {}.type)

    override fun getTaxes(): Flow<ApiResult<List<TaxData>>> =
        fromEditPage("taxes", object : TypeToken<List<TaxData>>() {}.type)

    /**
     * Synchronous and never sends a request: this is empty until the edit page has been read.
     */
    override fun preViewTaxList(): List<TaxData> =
        parseList(editPage?.optJSONArray("taxes"), object : TypeToken<List<TaxData>>() {}.type)

    override fun getTaxTreatments(): Flow<ApiResult<List<TaxTreatment>>> =
        fromEditPage("tax_treatments", object : TypeToken<List<TaxTreatment>>() {}.type)

    override fun getTaxExemptions(): Flow<ApiResult<List<TaxExemptionData>>> =
        fromEditPage("tax_exemptions", object : TypeToken<List<TaxExemptionData>>() {}.type)

    override fun getCustomFields(): Flow<ApiResult<List<CustomFieldData>>> =
        fromEditPage("custom_fields", object : TypeToken<List<CustomFieldData>>() {}.type)

    /** The countries stored with the organization's meta. */
    override fun getPlacesOfSupply(): Flow<ApiResult<List<PlaceOfSupplyData>>> = local {
        (DatabaseAccessor(context).getResults("countries") as? List<*>).orEmpty().filterIsInstance<Country>()
            .map { PlaceOfSupplyData(it.country_code, it.country) }
    }

    /**
     * Each parameter becomes "&key=value", joined with no other separator: a and b give
     * "&a=1&b=2". The response body is not parsed, and success always yields an empty
     * ContactEditPage.
     */
    override fun getContactEditPage(contactId: String?, params: Map<String, String>): Flow<ApiResult<ContactEditPage>> =
        request({
            it.sendGETRequest(RECORD_EDIT_PAGE, contactId.orEmpty(), params.entries.joinToString("") { (key, value) -> "&$key=$value" }, module = "contacts")
        }) { ContactEditPage() }

    /** The rate in force on the date: the latest one of the currency that takes effect on or before it. */
    override fun getExchangeRate(currencyCode: String, date: String): Flow<ApiResult<ExchangeRateResponse>> = flow {
        // The currency list is collected to the end first, so its loading state is never passed
        // on; a currency code that appears more than once resolves to its first entry.
        var currencyId: String? = null
        var failed: ApiResult.ApiError? = null
        getCurrencies().collect { result ->
            when (result) {
                is ApiResult.ApiSuccess -> currencyId = result.data.firstOrNull { it.currencyCode == currencyCode }?.currencyId
                is ApiResult.ApiError -> failed = result
                else -> Unit
            }
        }
        // An error from the currency list ends this flow with that error.
        failed?.let { emit(it); return@flow }
        // An unknown currency code yields a success with an empty ExchangeRateResponse and sends
        // no request.
        val id = currencyId ?: run { emit(ApiResult.ApiSuccess(ExchangeRateResponse())); return@flow }
        // Each call sends a fresh request for this currency's rates; its loading, success or error
        // is passed on as it arrives.
        request({ it.sendGETRequest(LIST, module = "settings/currencies/$id/exchangerates") }) { json ->
            val rates: List<ExchangeRateData> = parseList(JSONObject(json).optJSONArray("exchange_rates"), object : TypeToken<List<ExchangeRateData>>() {}.type)
            // The effective dates and the given date are compared as strings, so this follows
            // calendar order only when they share one sortable format. With rates effective at D1
            // < D2 and a date between them, D1's rate is chosen. A rate with a null effective date
            // counts as on or before any date. When no rate qualifies, the response holds null.
            ExchangeRateResponse(rates.filter { (it.effectiveDate ?: "") <= date }.maxByOrNull { it.effectiveDate ?: "" })
        }.collect { emit(it) }
    }

    /**
     * The parameters are copied into a new HashMap and sent under "form_data".
     */
    override fun getItemTaxDetails(params: Map<String, String>): Flow<ApiResult<ItemTaxDetailsObj>> =
        // The tax engine's request, as the transaction line items send it.
        request({ it.sendGETRequest(ITEM_TAX_DETAILS, dataHash = hashMapOf("form_data" to HashMap(params))) }) { json ->
            BaseAppDelegate.gson.fromJson(json, ItemTaxDetailsObj::class.java)
        }

    /**
     * Besides returning the expense, this replaces the cached page, so later list reads come from
     * this expense's edit page; a missing "expense" object parses as "{}".
     */
    override fun getExpense(expenseId: String): Flow<ApiResult<ExpenseData>> =
        request({ it.sendGETRequest(EDIT_PAGE, module = EXPENSES, additionalParams = "&expense_id=$expenseId&formatneeded=true") }) { json ->
            val page = JSONObject(json).also { editPage = it }
            BaseAppDelegate.gson.fromJson(page.optJSONObject("expense")?.toString() ?: "{}", ExpenseData::class.java)
        }

    override fun saveExpense(version: Version, expenseAction: ExpenseAction, expenseData: ExpenseData, hashMap: HashMap<String, Any>): Flow<ApiResult<ExpenseDetailsResult>> =
        send(expenseAction, JSONObject(BaseAppDelegate.gson.toJson(expenseData)).apply {
            // Only the stored line items are sent: local items, whose ids are zero or below, go
            // out with a null id, and positive ids are kept. The key is left out when the list is
            // empty.
            if (lineItems.isNotEmpty()) put("line_items", JSONArray(BaseAppDelegate.gson.toJson(lineItems.map { it.copy(lineItemId = it.lineItemId?.takeIf { id -> id > 0 }) })))
        }, expenseData.expenseId, hashMap)

    /**
     * Unlike saveExpense, this sends the line items passed in and not the stored ones, and adds
     * the reimbursable flag and the note as "description".
     */
    override fun submitExpense(expenseAction: ExpenseAction, expenseData: ExpenseData, lineItems: ArrayList<*>, isReimbursable: Boolean, note: String, version: Version, expenseFeatures: ExpenseFeatures): Flow<*> =
        send(expenseAction, JSONObject(BaseAppDelegate.gson.toJson(expenseData)).apply {
            if (lineItems.isNotEmpty()) put("line_items", JSONArray(BaseAppDelegate.gson.toJson(lineItems)))
            put("is_reimbursable", isReimbursable)
            put("description", note)
        }, expenseData.expenseId, hashMapOf())

    /** Creates the expense (new, cloned or from a document), or updates the edited one; the line items are then done with. */
    private fun send(expenseAction: ExpenseAction, json: JSONObject, expenseId: String, params: HashMap<String, Any>): Flow<ApiResult<ExpenseDetailsResult>> {
        // The expense JSON always goes as "json"; "form_data" is added only when there are
        // parameters.
        val dataHash = hashMapOf<String, Any>("json" to json.toString())
        if (params.isNotEmpty()) dataHash["form_data"] = params
        // Only ExpenseAction.EDIT sends a PUT for the given expense id; every other action creates
        // a new expense with a POST.
        return request({
            if (expenseAction == ExpenseAction.EDIT) it.sendPUTRequest(UPDATE, expenseId, dataHash = dataHash, module = EXPENSES)
            else it.sendPOSTRequest(CREATE, dataHash = dataHash, module = EXPENSES)
        }) { answer ->
            val response = JSONObject(answer)
            // Without an "expense" object in the answer, the expense list is not touched and the
            // result carries a null expense.
            val expense = response.optJSONObject("expense")?.let { BaseAppDelegate.gson.fromJson(it.toString(), Expense::class.java) }
            // The saved expense takes its row at the top of the expense list, as the service's saveExpense writes it (an edited one's old row is removed first).
            expense?.expense_id?.let { id ->
                context.contentResolver.delete(ProviderContracts.ExpenseListTable.CONTENT_URI, "companyID=? AND expense_id=?", arrayOf(CompanyUtil.getCompanyId(), id))
                ProviderBatchWriter.insertExpenses(arrayListOf(ExpenseList(expense, false)), context.contentResolver, CompanyUtil.getCompanyId(), ProviderContracts.ExpenseListTable.CONTENT_URI, 0)
            }
            // Runs only after a successful response; on an error the line items and the draft are
            // kept.
            lineItems.clear()
            draft = null
            ExpenseDetailsResult(expense, response.optString("message"))
        }
    }

    /**
     * Does not upload anything: it records the account so that getAccounts includes it, and
     * returns the same entity.
     */
    override fun uploadReceipt(account: ExpenseAccountEntity): Flow<ApiResult<ExpenseAccountEntity>> = local {
        addedAccounts.add(ExpenseAccount(account.accountId, account.accountName))
        account
    }

    // Edition gates: the app keeps no per-edition limits for expenses; the values below are the
    // plainest ones the screens imply (no app-side limit, every field shown).

    override fun getLineItemLimit(version: Version): Int = Int.MAX_VALUE

    override fun getAttachmentLimit(version: Version): Int = taxLabel(version)

    override fun getTaxLimit(version: Version): Int = taxLabel(version)

    /** The screens put this in their titles ("Tax"/"VAT" by edition). */
    private fun taxLabel(version: Version): Int = if (TaxRegistrationUtils.isVatVersion(version)) R.string.vat else R.string.tax

    override fun getNonTaxableLabel(version: Version): Int = R.string.non_taxable

    override fun getCustomFieldLimit(version: Version): Int = Int.MAX_VALUE

    override fun getReportingTagLimit(version: Version): Int = Int.MAX_VALUE

    /**
     * The amount range runs from 0 up to Int.MAX_VALUE.
     */
    override fun getAmountRange(version: Version): Pair<Int, Int> = Pair(0, Int.MAX_VALUE)

    override fun hasLineItemSupport(version: Version): Boolean = true

    /**
     * Decided by the organization's "expenses" feature.
     */
    override fun isAllowedForOrg(version: Version): Boolean = FeatureAccess.hasFeature("expenses")

    /**
     * The tax can be changed only for an eligible tax that is not a group: eligible and a group
     * gives false.
     */
    override fun isTaxEditable(version: Version, taxEligible: Boolean, taxIsGroup: Boolean): Boolean = taxEligible && !taxIsGroup

    override fun isFieldEnabled(version: Version, field: String, isEditMode: Boolean, isCloneMode: Boolean): Boolean = true

    /** Only an organization in its running trial (plan_code, trial_period). */
    override fun hasTrialAccess(version: Version): Boolean = preferences.isTrialActive()

    /**
     * Passes false as the second argument to the shared restriction check.
     */
    override fun isRestricted(version: Version): Boolean = ActivityPrefsUtil.isRestricted(context, false)

    override fun isReimbursable(version: Version): Boolean = true

    /**
     * The project and customer switches ignore the edit mode; the project and tax switches come
     * from preferences, and the customer switch comes from the "customers" feature.
     */
    override fun isProjectEnabled(version: Version, isEditMode: Boolean): Boolean = preferences.isProjectEnabled()

    override fun isCustomerEnabled(version: Version, isEditMode: Boolean): Boolean = FeatureAccess.hasFeature("customers")

    override fun isTaxEnabled(version: Version): Boolean = preferences.isTaxEnabled()

    private companion object {
        // The module path used for expense list, create, update and edit page requests.
        const val EXPENSES = "expenses"
        // ZIApiController ids: a module's list path (the module given replaces it), its new-record
        // edit page, a record's edit page, a new record, an update, and the tax engine's request.
        const val LIST = 5
        const val EDIT_PAGE = 414
        const val RECORD_EDIT_PAGE = 413
        const val CREATE = 173
        const val UPDATE = 427
        const val ITEM_TAX_DETAILS = 529
    }
}
