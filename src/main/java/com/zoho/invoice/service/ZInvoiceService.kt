/*
 * Runs one-off server requests on an IntentService worker thread: onHandleIntent reads an integer
 * entity code from each Intent and calls one of the fetch, save, delete, sync or export methods
 * below. Those methods build an endpoint with ApiRequestHelper, parse the reply, and often write
 * it into content provider tables before returning it. An optional ResultReceiver gets code 1
 * before any work, then 3 with a result bundle or 2 with error details. Each intent first
 * refreshes the companion's companyId, hosts and tax flag and the context field, which the methods
 * read. It also clears the instance error fields, which the exception handlers fill.
 */
package com.zoho.invoice.service

import android.app.IntentService
import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.text.TextUtils
import banking.AutoPopulateResponseParser
import banking.BankTransactionResponseParser
import banking.BankingHelper
import banking.getAutoPopulateAccounts
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.books.clientapi.Banking.MatchingTransactions
import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings
import com.zoho.books.clientapi.reports.AccountTransaction
import com.zoho.books.clientapi.reports.CustomerBalanceReport
import com.zoho.books.clientapi.reports.ExpensesbyCategoryReport
import com.zoho.books.clientapi.reports.PaymentMadeReport
import com.zoho.books.clientapi.reports.VendorBalanceReport
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.adapters.TransactionDetailsJsonDeserializer
import com.zoho.invoice.adapters.TransactionEditPageJsonDeserializer
import com.zoho.invoice.clientapi.common.HandlerException
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.common.ZBAPIException
import com.zoho.invoice.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.response.ResponseHolder
import com.zoho.invoice.clientapi.settings.ClientPortal
import com.zoho.invoice.clientapi.settings.ClientPortalResponseParser
import com.zoho.invoice.clientapi.settings.CountryResponseParser
import com.zoho.invoice.clientapi.settings.CustomizeUpdateScope
import com.zoho.invoice.clientapi.settings.DateTemplateResponseParser
import com.zoho.invoice.clientapi.settings.EncryptionKey
import com.zoho.invoice.clientapi.settings.EncryptionKeyResponseParser
import com.zoho.invoice.clientapi.settings.ExchangeRateResponseParser
import com.zoho.invoice.clientapi.settings.GeneralSettings
import com.zoho.invoice.clientapi.settings.GeneralSettingsResponseParser
import com.zoho.invoice.clientapi.settings.ItemSettings
import com.zoho.invoice.clientapi.settings.ItemSettingsResponseParser
import com.zoho.invoice.clientapi.settings.MileageRateResponseParser
import models.EditPageData as PaymentGatewayEditpage
import com.zoho.invoice.clientapi.settings.SettingsResponseParser
import com.zoho.invoice.clientapi.settings.StatesResponseParser
import com.zoho.invoice.clientapi.settings.TaxGroupResponseParser
import com.zoho.invoice.clientapi.settings.TaxReturnResponseParser
import com.zoho.invoice.clientapi.settings.TaxesResponseParser
import com.zoho.invoice.clientapi.settings.Template
import com.zoho.invoice.clientapi.settings.TemplateResponseParser
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.expense.Expense
import com.zoho.invoice.model.expense.ExpenseMEditpageModel
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.preference.CustomFieldEditpage
import com.zoho.invoice.model.preference.InvoicePreferenceResponse
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ProjectUser
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.model.transaction.TransactionDetails
import com.zoho.invoice.model.transaction.TransactionEditPage
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.provider.ProviderHelper
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.RatingPromptHelper
import com.zoho.invoice.util.StringUtil
import com.zoho.zsm.R
import app.contacts.sync.ContactApiClient
import database.DatabaseAccessor
import dialog.BundleKeys
import dialog.FilterValues
import documents.DocumentHelper
import documents.DocumentResponseParser
import expenses.ExpenseApi
import expenses.ExpenseCategoryHelper
import expenses.ExpenseCategoryRequestHandler
import expenses.ExpenseCategoryResponseParser
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import journals.JournalSettingsResponseParser
import journals.ManualJournalHelper
import journals.ManualJournalRequestHandler
import journals.getManualJournal
import journals.getjournalSettings
import org.json.JSONException
import app.response.dispatch.pageStartIndex
import parser.ProjectDetailsResponseParser
import projects.ProjectHelper
import projects.ProjectTaskResponseParser
import reports.AccountTransactionResponseParser
import reports.BalanceSheetResponseParser
import reports.CashFlowResponseParser
import reports.CustomerBalanceResponseParser
import reports.ExpensesByCategoryResponseParser
import reports.PaymentMadeResponseParser
import reports.ReportQueries
import reports.VendorBalanceResponseParser
import app.sync.ProviderBatchWriter
import timesheets.TimesheetHelper
import transactions.GenericResponseHandler
import transactions.TransactionUrlHelper

/**
 * IntentService hands intents to onHandleIntent one at a time on its worker thread, so the
 * instance error fields below belong to exactly one request while it runs. The companion methods
 * need no instance. The instance methods use the service's own content resolver and shared
 * preferences, plus the context field.
 */
open class ZInvoiceService : IntentService("ZInvoiceService") {

    /**
     * Decides the outcome of the current intent. onHandleIntent sets it to null before dispatch
     * and treats a null or empty value afterwards as success. Any failure path that should reach
     * the caller as an error must leave text here.
     */
    @JvmField
    var errorMessage: String? = null

    /**
     * Server error code copied from a ZBAPIException. It stays 0 when any other exception type is
     * caught, and it is sent under errorCode only in the failure bundle.
     */
    @JvmField
    var errorCode = 0

    /**
     * Extra error details from a ZBAPIException, passed back as a Serializable under
     * errorInfoArray. It is null for every other failure.
     */
    @JvmField
    var errorInfoArray: Array<String>? = null

    /**
     * Assigned from InvoiceUtil.getAppContext() near the top of onHandleIntent. Any instance
     * method that reads it before then throws UninitializedPropertyAccessException, because the
     * property is lateinit.
     */
    lateinit var context: Context

    /**
     * Static state shared by every caller in the process. onHandleIntent overwrites all four
     * values from CompanyUtil at the start of each intent, so the companion methods see the
     * organisation of the request currently being handled.
     */
    companion object {
        @JvmField
        var serviceHost: String? = null

        @JvmField
        var accountsHost: String? = null

        /**
         * Organisation id passed to nearly every cache write and to ProviderBatchWriter. It is
         * null until the first intent has been handled, and several methods force it with !!,
         * which throws NullPointerException in that state.
         */
        @JvmField
        var companyId: String? = null

        @JvmField
        var isTaxEnabled = false

        /**
         * Loads the country list from meta/countries with no path suffix or query. The parser is
         * given a fresh ResponseHolder before the fetch, and the list is returned as a raw
         * ArrayList without being cached.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchCountries(): ArrayList<*>? {
            CustomizeUpdateScope(companyId)
            val endpoint = ApiRequestHelper.buildEndpoint("meta/countries", "", "")
            val parser = CountryResponseParser()
            parser.responseHolder = ResponseHolder()
            return ApiRequestHelper.fetch(endpoint, parser).getCountries()
        }

        /**
         * Fetches one contact under contacts/<id> with formatted values and returns the customer
         * details nested inside the parsed customer settings. The result is only returned, never
         * written to a local table.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchContactDetails(contactId: String?): ContactDetails? {
            ContactApiClient()
            val endpoint = ApiRequestHelper.buildEndpoint("contacts/", contactId, "&formatneeded=true")
            return ApiRequestHelper.fetch(endpoint, SettingsResponseParser(1)).getCustSettings()
                .getCustomerDetails()
        }

        /**
         * Asks for the rates of one currency starting from a given date and returns a single rate.
         * Example: currency C1 and date D build settings/currencies/C1/exchangerates with the
         * query &formatneeded=true&from_date=D.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchExchangeRate(currencyID: String?, fromDate: String?): ExchangeRate {
            CustomizeUpdateScope(companyId)
            val parser = ExchangeRateResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ApiRequestHelper.buildEndpoint(
                "settings/currencies/$currencyID/exchangerates",
                "",
                "&formatneeded=true&from_date=$fromDate"
            )
            val exchangeRates = ApiRequestHelper.fetch(endpoint, parser).getExchangeRates()
            // Only the first rate is used. A null list throws NullPointerException at the !! and
            // an empty list throws IndexOutOfBoundsException. onHandleIntent's generic catch turns
            // either one into an error result.
            return exchangeRates!![0]
        }

        /**
         * Reads one expense by id. parseModel converts the raw JSON using 5, the same number the
         * dispatcher uses as this request's entity code. The expense is read from the model only
         * after checkError has been given the response's code, message and error array.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class)
        fun fetchExpense(expenseId: String?): Expense? {
            ExpenseApi()
            val endpoint = ApiRequestHelper.buildEndpoint("expenses/", expenseId, "&formatneeded=true")
            val response = ApiRequestHelper.parseModel(5, ApiRequestHelper.fetchJson(endpoint)) as ExpenseMEditpageModel
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                response.getError_array()
            )
            return response.getExpense()
        }

        /**
         * Loads one page of the expenses-by-category report. The URL builder gets the page, 0 in
         * the per-page slot and the export flag false. That pattern separates it from the export
         * variant, which swaps those values.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchExpensesByCategoryReport(
            page: Int,
            range: String?,
            startDate: String?,
            endDate: String?
        ): ExpensesbyCategoryReport? {
            ReportQueries()
            val parser = ExpensesByCategoryResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ReportQueries.getExpensesByCategoryUrl(range, page, 0, startDate, false, endDate)
            return ApiRequestHelper.fetch(endpoint, parser).getExpensesByCategoryReport()
        }

        /**
         * Downloads the same report as a file. The URL builder gets page 0, the caller's per-page
         * count and the export flag true. The returned pair is (path, uri), and onHandleIntent
         * puts the path under attachmentPath or printAttachmentPath and the uri's text under URI.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportExpensesByCategoryReport(
            perPage: Int,
            range: String?,
            startDate: String?,
            endDate: String?
        ): Pair<*, *> {
            ReportQueries()
            // Every export in this class asks for the reports folder with this same argument list,
            // so all report files end up in one attachment folder.
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val url = ReportQueries.getExpensesByCategoryUrl(range, 0, perPage, startDate, true, endDate)
            val response = ApiRequestHelper.downloadFile(
                url,
                InvoiceUtil.buildPdfFileName("expensesbycategory", range, startDate, endDate),
                folderName
            )
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * Reads the invoice preferences with a plain GET and parses them into
         * InvoicePreferenceResponse, then returns only the QR code details inside them. Unlike
         * most checks here, checkError receives null instead of an error array.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class)
        fun fetchQrCodeDetails(): QRCodeDetails? {
            CustomizeUpdateScope(companyId)
            val endpoint = ApiRequestHelper.buildEndpoint("settings/preferences/invoices", "", "")
            val response = ApiRequestHelper.parseJson(
                ApiRequestHelper.executeRequest(endpoint, "", "", "", null, "get", ""),
                InvoicePreferenceResponse::class.java
            ) as InvoicePreferenceResponse
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                null
            )
            return response.getPreferenceDetails().getQrCodeDetails()
        }

        /**
         * Returns the item preferences with formatted values. Nothing is cached locally;
         * updateItemSettings sends the changed object back to the same endpoint.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchItemSettings(): ItemSettings? {
            CustomizeUpdateScope(companyId)
            val endpoint = ApiRequestHelper.buildEndpoint("settings/preferences/items", "", "&formatneeded=true")
            return ApiRequestHelper.fetch(endpoint, ItemSettingsResponseParser()).getItemSettings()
        }

        /**
         * Lists candidate matches for one uncategorised bank transaction from its /match segment.
         * Only page 1 with up to 200 results is requested, so a candidate beyond the 200th is not
         * returned. The list is wrapped in a new MatchingTransactions, the same holder type that
         * fetchAutoPopulateAccounts returns.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchMatchingTransactions(transactionId: String?): MatchingTransactions {
            BankingHelper()
            val matchingTransactions = MatchingTransactions()
            val endpoint = ApiRequestHelper.buildEndpoint(
                "banktransactions/uncategorized/$transactionId",
                "/match",
                "&page=1&per_page=200&formatneeded=true"
            )
            matchingTransactions.setTransactions(
                ApiRequestHelper.fetch(endpoint, BankTransactionResponseParser()).getBankTransactions()
            )
            return matchingTransactions
        }

        /**
         * Makes two requests in a fixed order: it reads the encryption key first, then the payment
         * gateway edit page, and attaches the key to the page before returning it. If the page is
         * missing from the parsed result, the !! throws NullPointerException after the key request
         * has already run.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchPaymentGatewayEditpage(): PaymentGatewayEditpage {
            CustomizeUpdateScope(companyId)
            EncryptionKey()
            val keyEndpoint = ApiRequestHelper.buildEndpoint("settings/encryptionkey", "", "")
            val keyParser = EncryptionKeyResponseParser()
            keyParser.responseHolder = ResponseHolder()
            val encryptionKey = ApiRequestHelper.fetch(keyEndpoint, keyParser).getEncryptionKey()
            val endpoint = ApiRequestHelper.buildEndpoint("settings/paymentgateways/meditpage", "", "")
            val parser = SettingsResponseParser(0)
            parser.responseHolder = ResponseHolder()
            val response = ApiRequestHelper.fetch(endpoint, parser)
            PaymentGatewayEditpage()
            val gatewayEditpage = response.getPaymentGatewayEditpage()!!
            gatewayEditpage.setEncryptionKey(encryptionKey)
            return gatewayEditpage
        }

        /**
         * Loads one page of the vendor payments report through getVendorPaymentsUrl. It uses the
         * same page, 0, false argument pattern as the expenses-by-category fetch.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchPaymentMadeReport(
            page: Int,
            range: String?,
            startDate: String?,
            endDate: String?
        ): PaymentMadeReport? {
            ReportQueries()
            val parser = PaymentMadeResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ReportQueries.getVendorPaymentsUrl(range, page, 0, startDate, false, endDate)
            return ApiRequestHelper.fetch(endpoint, parser).getPaymentMadeReport()
        }

        /**
         * Exports the vendor payments report as a file, using page 0, the caller's per-page count
         * and the export flag true. The file name is built from the paymentmade key, the range and
         * the two dates.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportPaymentMadeReport(
            perPage: Int,
            range: String?,
            startDate: String?,
            endDate: String?
        ): Pair<*, *> {
            ReportQueries()
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val url = ReportQueries.getVendorPaymentsUrl(range, 0, perPage, startDate, true, endDate)
            val response = ApiRequestHelper.downloadFile(
                url,
                InvoiceUtil.buildPdfFileName("paymentmade", range, startDate, endDate),
                folderName
            )
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * Reads the client portal settings. The dispatcher sends the result back under
         * portalDetails, and updateClientPortal later receives it in the same form.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchClientPortal(): ClientPortal? {
            CustomizeUpdateScope(companyId)
            val endpoint = ApiRequestHelper.buildEndpoint("settings/portal", "", "")
            val parser = ClientPortalResponseParser()
            parser.responseHolder = ResponseHolder()
            return ApiRequestHelper.fetch(endpoint, parser).getClientPortal()
        }

        /**
         * Exports profit and loss as a PDF. It uses the same URL builder as
         * fetchAccountTransactionReport, with the export flag true and cashBased passed through
         * unchanged.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportProfitAndLoss(
            range: String?,
            startDate: String?,
            endDate: String?,
            cashBased: Boolean
        ): Pair<*, *> {
            ReportQueries()
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val url = ReportQueries.getProfitAndLossUrl(range, startDate, endDate, true, cashBased)
            val response = ApiRequestHelper.downloadFile(
                url,
                InvoiceUtil.buildPdfFileName("profitandloss", range, startDate, endDate),
                folderName
            )
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * Calls getProfitAndLossUrl with the export flag false and returns the parsed
         * AccountTransaction. fetchBalanceSheetReport and fetchCashFlowReport return this same
         * model type.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchAccountTransactionReport(
            range: String?,
            startDate: String?,
            endDate: String?,
            cashBased: Boolean
        ): AccountTransaction? {
            ReportQueries()
            val parser = AccountTransactionResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ReportQueries.getProfitAndLossUrl(range, startDate, endDate, false, cashBased)
            return ApiRequestHelper.fetch(endpoint, parser).getReports()
        }

        /**
         * Loads one tax group and reduces it to the ids of its member taxes. Any tax whose id is
         * null is skipped, so a group whose members all lack ids yields an empty list rather than
         * null.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchTaxGroupTaxIds(taxGroupId: String?): ArrayList<String> {
            CustomizeUpdateScope(companyId)
            val endpoint = ApiRequestHelper.buildEndpoint("settings/taxgroups/", taxGroupId, "&formatneeded=true")
            val taxes = ApiRequestHelper.fetch(endpoint, TaxesResponseParser()).getTaxs()
            val taxIds = ArrayList<String>()
            for (tax in taxes) {
                val taxId = tax.getTax_id()
                if (taxId != null) {
                    taxIds.add(taxId)
                }
            }
            return taxIds
        }

        /**
         * Asks for the signed-in user's running timer and returns its time entry after checkError.
         * Unlike startTimer, the entry is not written to the time entries table.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class)
        fun fetchRunningTimer(): Timesheet? {
            TimesheetHelper()
            val endpoint = ApiRequestHelper.buildEndpoint(
                "projects/timeentries/runningtimer/me",
                "",
                "&formatneeded=true"
            )
            val response = ApiRequestHelper.parseJson(
                ApiRequestHelper.executeRequest(endpoint, "", "", "", null, "get", ""),
                TimerStatus::class.java
            ) as TimerStatus
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                response.getError_array()
            )
            return response.getTime_entry()
        }

        /**
         * Loads one transaction for any module code the dispatcher routes here: 3, 4, 90, 221,
         * 250, 277, 313, 361 or 418. The module chooses the endpoint through TransactionUrlHelper
         * and also tells the custom deserializer how to read the body.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class)
        fun fetchTransactionDetails(module: Int, transactionId: String?): Details? {
            TransactionUrlHelper()
            val argument = StringBuilder("&formatneeded=true")
            // Every module except 313 also requests the HTML rendering. Example: module 3 sends
            // &formatneeded=true&include=html, while module 313 sends only &formatneeded=true.
            if (module != 313) {
                argument.append("&include=html")
            }
            val endpoint = TransactionUrlHelper.getModuleEndpoint(module)
            // The id goes into the second endpoint argument with a leading slash, so the path is
            // the module endpoint followed by /<id>.
            val url = ApiRequestHelper.buildEndpoint(endpoint, "/$transactionId", argument.toString())
            val responseJson = ApiRequestHelper.fetchJson(url)
            val detailsBuilder = GsonBuilder()
            val detailsDeserializer = TransactionDetailsJsonDeserializer()
            // The module is set on the deserializer before the Gson instance is created, because
            // fromJson uses this same deserializer object for TransactionDetails.
            detailsDeserializer.module = module
            val response = detailsBuilder.registerTypeAdapter(TransactionDetails::class.java, detailsDeserializer)
                .create()
                .fromJson(responseJson, TransactionDetails::class.java)
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                response.getError_array()
            )
            return response.getDetails()
        }

        /**
         * Saves the portal settings with the same JSON body in both cases: PUT when the portal is
         * already configured, POST when it is not. It returns true only when the handler reports
         * error code 0; any other code gives false.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun updateClientPortal(isAlreadyConfigured: Boolean, clientPortal: ClientPortal): Boolean {
            CustomizeUpdateScope(companyId)
            val responseHandler = GenericResponseHandler()
            val endpoint = ApiRequestHelper.buildEndpoint("settings/portal", "", "")
            if (isAlreadyConfigured) {
                val payload = clientPortal.constructJsonString()
                if (ApiRequestHelper.putJson(endpoint, responseHandler, payload).getErrorCode() != 0) {
                    return false
                }
            } else {
                val payload = clientPortal.constructJsonString()
                if (ApiRequestHelper.postJson(endpoint, responseHandler, payload).getErrorCode() != 0) {
                    return false
                }
            }
            return true
        }

        /**
         * In add mode, POSTs to projects/<project>/users/. Otherwise, PUTs to the same path with
         * the user's id appended. The JSON is built once, before the branch, using the add-mode
         * flag, and success in both branches means error code 0.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun saveProjectUser(projectUser: ProjectUser, projectId: String?, isAddMode: Boolean): Boolean {
            ProjectHelper()
            val jsonString = projectUser.constructJSONString(isAddMode)
            if (isAddMode) {
                val endpoint = ApiRequestHelper.buildEndpoint("projects/$projectId/users/", "", "&formatneeded=true")
                return ApiRequestHelper.postJson(endpoint, GenericResponseHandler(), jsonString).getErrorCode() == 0
            }
            val endpoint = ApiRequestHelper.buildEndpoint(
                "projects/$projectId/users/" + projectUser.getUser_id(),
                "",
                "&formatneeded=true"
            )
            return ApiRequestHelper.putJson(endpoint, GenericResponseHandler(), jsonString).getErrorCode() == 0
        }

        /**
         * Builds one query string and calls the v3 vendor balance summary twice: response_option=0
         * returns the rows and response_option=2 returns the total. The formatted total is then
         * copied onto the row report. Pages hold 200 rows, sorted ascending by vendor name.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchVendorBalanceReport(
            page: Int,
            asOfDate: String?,
            filterByParam: String?,
            vendorId: String?,
            excludeZeroBalance: Boolean
        ): VendorBalanceReport? {
            ReportQueries()
            // Example: page 2 starts the query with ...&per_page=200&page=2&filter_by=<filter>
            // followed by the selected vendor columns. Optional parts are then appended in this
            // order: the vendor rule, to_date, and can_ignore_zero_cb=true.
            var argument = "&is_for_date_range=false&sort_order=A&sort_column=vendor_name&formatneeded=true&per_page=200&page=" +
                page + "&filter_by=" + filterByParam + ReportQueries.buildSelectColumnsQuery(FilterValues.VENDOR_FILTER)
            if (!TextUtils.isEmpty(vendorId)) {
                // A single vendor is selected through a rule built from its id. This call passes
                // false as the second argument, where the customer report passes true.
                argument += CompanyUtil.buildParam("&rule=", ReportQueries.buildRuleJson(vendorId, false))
            }
            if (!TextUtils.isEmpty(asOfDate)) {
                argument += "&to_date=$asOfDate"
            }
            if (excludeZeroBalance) {
                argument += "&can_ignore_zero_cb=true"
            }
            val endpoint = APIUtil.buildUrl(
                "reports", "", "$argument&response_option=0",
                "vendorbalancesummary", "api/v3/", "", ""
            )
            val parser = VendorBalanceResponseParser()
            parser.responseHolder = ResponseHolder()
            val vendorBalanceReport = ApiRequestHelper.fetch(endpoint, parser).getVendorBalanceReport()
            // The second response option carries the formatted total amount.
            val vendorBalanceTotal = ApiRequestHelper.fetch(
                APIUtil.buildUrl(
                    "reports", "", "$argument&response_option=2",
                    "vendorbalancesummary", "api/v3/", "", ""
                ), parser
            ).getVendorBalanceReport()
            // If either call yields no report, the rows are returned without the formatted total.
            // A null row report is returned as null.
            if (vendorBalanceReport != null && vendorBalanceTotal != null) {
                vendorBalanceReport.setTotal_amount_formatted(vendorBalanceTotal.getTotal_amount_formatted())
            }
            return vendorBalanceReport
        }

        /**
         * A task with a null or empty id is created by POST to projects/<project>/tasks; any other
         * task is updated by PUT at tasks/<task id>. The boolean comes from the task parser's
         * isSuccess, not from an error code as in saveProjectUser.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun saveProjectTask(task: ProjectTask, projectId: String?): Boolean {
            ProjectHelper()
            if (StringUtil.isNullOrEmpty(task.getTaskID())) {
                val payload = task.constructJSONString()
                val endpoint = ApiRequestHelper.buildEndpoint("projects/$projectId/tasks", "", "&formatneeded=true")
                return ApiRequestHelper.postJson(endpoint, ProjectTaskResponseParser(), payload).isSuccess()
            }
            val payload = task.constructJSONString()
            val endpoint = ApiRequestHelper.buildEndpoint(
                "projects/$projectId/tasks/" + task.getTaskID(),
                "",
                "&formatneeded=true"
            )
            return ApiRequestHelper.putJson(endpoint, ProjectTaskResponseParser(), payload).isSuccess()
        }

        /**
         * Downloads the whole vendor balance summary as one PDF: page 1, per_page 5000, accept=pdf
         * and response_option=1. The optional parts are appended as to_date, can_ignore_zero_cb,
         * then the rule. The order differs from the fetch, but the set of parameters is the same.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportVendorBalanceSummary(
            asOfDate: String?,
            filterByParam: String?,
            vendorId: String?,
            excludeZeroBalance: Boolean
        ): Pair<*, *> {
            ReportQueries()
            var argument = "&accept=pdf&response_option=1&is_for_date_range=false&sort_order=A&sort_column=vendor_name&formatneeded=true&per_page=5000&page=1&filter_by=" +
                filterByParam + ReportQueries.buildSelectColumnsQuery(FilterValues.VENDOR_FILTER)
            if (!TextUtils.isEmpty(asOfDate)) {
                argument += "&to_date=$asOfDate"
            }
            if (excludeZeroBalance) {
                argument += "&can_ignore_zero_cb=true"
            }
            if (!TextUtils.isEmpty(vendorId)) {
                argument += CompanyUtil.buildParam("&rule=", ReportQueries.buildRuleJson(vendorId, false))
            }
            val endpoint = APIUtil.buildUrl("reports", "", argument, "vendorbalancesummary", "api/v3/", "", "")
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            // The name is the prefix plus a 17-digit stamp, followed by .pdf. The stamp is a
            // four-digit year, then two digits each for month, day, hour on a 12-hour clock,
            // minutes and seconds, then three digits of milliseconds, formatted with the US
            // locale.
            val fileName = "vendor_balance_summary_" +
                SimpleDateFormat("yyyyMMddhhmmssSSS", Locale.US).format(Date())
            val response = ApiRequestHelper.downloadFile(endpoint, "$fileName.pdf", folderName)
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * POSTs the chosen matches for one uncategorised transaction to its /match segment. The
         * outcome is wrapped in a ResponseStatus tagged matched_transactions, with the handler's
         * error code and message copied unchanged.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun matchBankTransactions(
            transactionId: String?,
            matchedTransactions: ArrayList<BankTransaction>?
        ): ResponseStatus {
            BankingHelper()
            val holder = ApiRequestHelper.postJson(
                ApiRequestHelper.buildEndpoint("banktransactions/uncategorized/$transactionId", "/match", ""),
                GenericResponseHandler(),
                MatchingTransactions().constructJSONObject(matchedTransactions)
            )
            val response = ResponseStatus()
            response.setErrorCode(holder.getErrorCode())
            response.setMessage(holder.getMessage())
            response.setAction("matched_transactions")
            return response
        }

        /**
         * Always creates a task, whatever id it holds, and returns the task parsed from the
         * response. The dispatcher calls this instead of saveProjectTask when the request comes
         * from timesheet entries.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun createProjectTask(task: ProjectTask, projectId: String?): ProjectTask? {
            ProjectHelper()
            val payload = task.constructJSONString()
            val endpoint = ApiRequestHelper.buildEndpoint("projects/$projectId/tasks", "", "&formatneeded=true")
            return ApiRequestHelper.postJson(endpoint, ProjectTaskResponseParser(), payload).getProjectTask()
        }

        /**
         * POSTs an empty body to the bank feed refresh endpoint, with the account passed as a
         * query parameter. The outcome is reported as a ResponseStatus tagged refreshed_feeds.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun refreshBankFeeds(accountId: String?): ResponseStatus {
            BankingHelper()
            val endpoint = ApiRequestHelper.buildEndpoint("bankaccounts/bankfeeds/refresh", "", "&account_id=$accountId")
            val holder = ApiRequestHelper.postJson(endpoint, GenericResponseHandler(), "")
            val response = ResponseStatus()
            response.setErrorCode(holder.getErrorCode())
            response.setMessage(holder.getMessage())
            response.setAction("refreshed_feeds")
            return response
        }

        /**
         * Builds a Template from the three strings, POSTs it, and returns the created template
         * from the response. The dispatcher passes its entity_id extra as the template type.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun createTemplate(templateType: String?, templateGroup: String?, templateName: String?): Template? {
            CustomizeUpdateScope(companyId)
            val template = Template()
            template.setTemplateName(templateName)
            template.setTemplateType(templateType)
            template.setTemplateGroup(templateGroup)
            val payload = template.constructJSONString()
            val parser = TemplateResponseParser()
            parser.holder = ResponseHolder()
            val endpoint = ApiRequestHelper.buildEndpoint("settings/templates", "", "")
            return ApiRequestHelper.postJson(endpoint, parser, payload).getTemplate()
        }

        /**
         * POSTs an empty body to settings/templates/<id>/setasdefault and returns true only when
         * the error code is 0.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun setTemplateAsDefault(templateId: String?): Boolean {
            CustomizeUpdateScope(companyId)
            val responseHandler = GenericResponseHandler()
            val endpoint = ApiRequestHelper.buildEndpoint("settings/templates/", "$templateId/setasdefault", "")
            return ApiRequestHelper.postJson(endpoint, responseHandler, "").getErrorCode() == 0
        }

        /**
         * Writes the search text into local search history under the current companyId, with the
         * module number stored as text; no request is sent. The resolver is forced with !!, so a
         * null resolver throws NullPointerException.
         */
        @JvmStatic
        fun saveSearchHistory(searchText: String?, contentResolver: ContentResolver?, module: Int) {
            ProviderBatchWriter.insertSearchHistory(
                searchText,
                companyId,
                contentResolver!!,
                module.toString()
            )
        }

        /**
         * Deletes the task on the server only. No local table is touched here, unlike
         * deleteProject and deleteExpense.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun deleteProjectTask(taskId: String?, projectId: String?) {
            ProjectHelper()
            val responseHandler = GenericResponseHandler()
            ApiRequestHelper.deleteEntity("projects/$projectId/tasks/", taskId, responseHandler)
        }

        /**
         * Removes one user from a project on the server only. The dispatcher then reports
         * isUserDeletedFromProject as true whenever no exception was thrown.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun deleteProjectUser(userId: String?, projectId: String?) {
            ProjectHelper()
            val responseHandler = GenericResponseHandler()
            ApiRequestHelper.deleteEntity("projects/$projectId/users/", userId, responseHandler)
        }

        /**
         * Requests the accounts suggested for categorising one uncategorised transaction, filtered
         * by account id. Only page 1 with up to 200 entries is read, and they are placed in the
         * auto-populate slot of a new MatchingTransactions.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchAutoPopulateAccounts(transactionId: String?, accountId: String?): MatchingTransactions {
            val matchingTransactions = MatchingTransactions()
            BankingHelper()
            val endpoint = ApiRequestHelper.buildEndpoint(
                "banktransactions/uncategorized/$transactionId",
                "/autopopulate",
                "&page=1&per_page=200&formatneeded=true&account_id=$accountId"
            )
            matchingTransactions.setAutoPopulateAccounts(
                ApiRequestHelper.fetch(endpoint, AutoPopulateResponseParser()).getAutoPopulateAccounts()
            )
            return matchingTransactions
        }

        /**
         * Exports the balance sheet as a PDF. Only the range and end date are used, so the file
         * name builder receives an empty string where the other exports pass a start date.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportBalanceSheet(range: String?, endDate: String?, cashBased: Boolean): Pair<*, *> {
            ReportQueries()
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val url = ReportQueries.getBalanceSheetUrl(range, endDate, true, cashBased)
            val response = ApiRequestHelper.downloadFile(
                url,
                InvoiceUtil.buildPdfFileName("balancesheet", range, "", endDate),
                folderName
            )
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * Loads the balance sheet as of the end date through getBalanceSheetUrl with the export
         * flag false. It returns the same AccountTransaction model as the other statement reports.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchBalanceSheetReport(range: String?, endDate: String?, cashBased: Boolean): AccountTransaction? {
            ReportQueries()
            val parser = BalanceSheetResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ReportQueries.getBalanceSheetUrl(range, endDate, false, cashBased)
            return ApiRequestHelper.fetch(endpoint, parser).getReports()
        }

        /**
         * PUTs the body built by constructRendaRoJsonString to the retainer invoice preferences.
         * The handler's result is not read, and no local table changes, so only a thrown exception
         * reaches the caller as a failure.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun updateRendaRoSettings(transactionSettings: TransactionSettings) {
            CustomizeUpdateScope(companyId)
            val payload = transactionSettings.constructRendaRoJsonString()
            val endpoint = ApiRequestHelper.buildEndpoint("settings/preferences/retainerinvoices", "", "")
            ApiRequestHelper.putJson(endpoint, GenericResponseHandler(), payload)
        }

        /**
         * Customer counterpart of fetchVendorBalanceReport: it uses the same two calls and query
         * layout, sorted by customer name. The column list comes from the customer filter, and the
         * rule is built with true as its second argument. The dispatcher defaults asOfDate to an
         * empty string, which leaves out to_date.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchCustomerBalanceReport(
            page: Int,
            asOfDate: String?,
            filterByParam: String?,
            customerId: String?,
            excludeZeroBalance: Boolean
        ): CustomerBalanceReport? {
            ReportQueries()
            var argument = "&is_for_date_range=false&sort_order=A&sort_column=customer_name&formatneeded=true&per_page=200&page=" +
                page + "&filter_by=" + filterByParam + ReportQueries.buildSelectColumnsQuery(FilterValues.CUSTOMER_FILTER)
            if (!TextUtils.isEmpty(customerId)) {
                argument += CompanyUtil.buildParam("&rule=", ReportQueries.buildRuleJson(customerId, true))
            }
            if (!TextUtils.isEmpty(asOfDate)) {
                argument += "&to_date=$asOfDate"
            }
            if (excludeZeroBalance) {
                argument += "&can_ignore_zero_cb=true"
            }
            val endpoint = APIUtil.buildUrl(
                "reports", "", "$argument&response_option=0",
                "customerbalancesummary", "api/v3/", "", ""
            )
            val parser = CustomerBalanceResponseParser()
            parser.responseHolder = ResponseHolder()
            val custBalanceReport = ApiRequestHelper.fetch(endpoint, parser).getCustBalanceReport()
            // The second response option carries the formatted total amount.
            val custBalanceTotal = ApiRequestHelper.fetch(
                APIUtil.buildUrl(
                    "reports", "", "$argument&response_option=2",
                    "customerbalancesummary", "api/v3/", "", ""
                ), parser
            ).getCustBalanceReport()
            if (custBalanceReport != null && custBalanceTotal != null) {
                custBalanceReport.setTotal_amount_formatted(custBalanceTotal.getTotal_amount_formatted())
            }
            return custBalanceReport
        }

        /**
         * Exports the whole customer balance summary as one PDF with 5000 rows on page 1. The
         * optional parts are appended as to_date, the customer rule, then can_ignore_zero_cb. The
         * file name follows the same timestamp scheme as the vendor export.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportCustomerBalanceSummary(
            asOfDate: String?,
            filterByParam: String?,
            customerId: String?,
            excludeZeroBalance: Boolean
        ): Pair<*, *> {
            ReportQueries()
            var argument = "&accept=pdf&response_option=1&is_for_date_range=false&sort_order=A&sort_column=customer_name&formatneeded=true&per_page=5000&page=1&filter_by=" +
                filterByParam + ReportQueries.buildSelectColumnsQuery(FilterValues.CUSTOMER_FILTER)
            if (!TextUtils.isEmpty(asOfDate)) {
                argument += "&to_date=$asOfDate"
            }
            if (!TextUtils.isEmpty(customerId)) {
                argument += CompanyUtil.buildParam("&rule=", ReportQueries.buildRuleJson(customerId, true))
            }
            if (excludeZeroBalance) {
                argument += "&can_ignore_zero_cb=true"
            }
            val endpoint = APIUtil.buildUrl("reports", "", argument, "customerbalancesummary", "api/v3/", "", "")
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val fileName = "customer_balance_summary_" +
                SimpleDateFormat("yyyyMMddhhmmssSSS", Locale.US).format(Date())
            val response = ApiRequestHelper.downloadFile(endpoint, "$fileName.pdf", folderName)
            return Pair(response.getPath(), response.getUri())
        }

        /**
         * Loads the cash flow report for a range and date pair through getCashFlowUrl with the
         * export flag false.
         */
        @JvmStatic
        @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
        fun fetchCashFlowReport(
            range: String?,
            startDate: String?,
            endDate: String?
        ): AccountTransaction? {
            ReportQueries()
            val parser = CashFlowResponseParser()
            parser.responseHolder = ResponseHolder()
            val endpoint = ReportQueries.getCashFlowUrl(range, startDate, endDate, false)
            return ApiRequestHelper.fetch(endpoint, parser).getReports()
        }

        /**
         * Exports the cash flow statement as a PDF. It uses the same URL builder as
         * fetchCashFlowReport with the export flag true, and the cashflowstatement key in the file
         * name.
         */
        @JvmStatic
        @Throws(ZBAPIException::class, IOException::class, JSONException::class)
        fun exportCashFlowStatement(range: String?, startDate: String?, endDate: String?): Pair<*, *> {
            ReportQueries()
            val folderName = AttachmentHelper.getAttachmentFolderName("reports", "", false, false, false)
            val url = ReportQueries.getCashFlowUrl(range, startDate, endDate, true)
            val response = ApiRequestHelper.downloadFile(
                url,
                InvoiceUtil.buildPdfFileName("cashflowstatement", range, startDate, endDate),
                folderName
            )
            return Pair(response.getPath(), response.getUri())
        }
    }

    /**
     * Loads the custom field edit page, either for a new field when the id is null or for an
     * existing one. Example: a null id with entity E sends &entity=E, while id F sends
     * &customfield_id=F&entity=E.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun fetchCustomFieldEditpage(entity: Int, customFieldId: String?, additionalEntity: String?): CustomFieldEditpage {
        CustomizeUpdateScope(companyId)
        val endpoint = if (customFieldId == null) {
            ApiRequestHelper.buildEndpoint(
                "settings/preferences/customfields/editpage",
                "",
                "&entity=$additionalEntity"
            )
        } else {
            ApiRequestHelper.buildEndpoint(
                "settings/preferences/customfields/editpage",
                "",
                "&customfield_id=$customFieldId&entity=$additionalEntity"
            )
        }
        val editpage = ApiRequestHelper.parseJson(
            ApiRequestHelper.executeRequest(endpoint, "", "", "", null, "get", ""),
            CustomFieldEditpage::class.java
        ) as CustomFieldEditpage
        ApiRequestHelper.checkError(
            editpage.getCode(),
            editpage.getMessage(),
            editpage.getError_array()
        )
        // Only an existing field is stamped with the numeric entity as text and saved locally. An
        // edit page for a new field leaves the cache untouched.
        if (customFieldId != null) {
            editpage.getCustomField().setEntity(entity.toString())
            ProviderHelper.saveCustomField(editpage.getCustomField(), contentResolver, companyId)
        }
        return editpage
    }

    /**
     * Needs the context field, because the parser is given the date_ranges_keys string array from
     * resources before the fetch runs.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchDateTemplates(): ArrayList<String>? {
        CustomizeUpdateScope(companyId)
        val keys = context.resources.getStringArray(R.array.date_ranges_keys)
        val endpoint = ApiRequestHelper.buildEndpoint("meta/datetemplates", "", "")
        val parser = DateTemplateResponseParser()
        parser.responseHolder = ResponseHolder()
        parser.dateTemplateKeys = keys
        return ApiRequestHelper.fetch(endpoint, parser).getDateTemplates()
    }

    /**
     * Fetches one document, writes the returned list into the documents table starting at offset
     * 0, and returns the first entry. An empty list throws IndexOutOfBoundsException after the
     * write has run.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchDocumentDetails(documentId: String?): Documents? {
        DocumentHelper()
        val endpoint = ApiRequestHelper.buildEndpoint("documents/$documentId", "", "&format=json&formatneeded=true")
        val documentList = ApiRequestHelper.fetch(endpoint, DocumentResponseParser()).getDocuments()
        ProviderBatchWriter.writeDocuments(
            documentList,
            context.contentResolver,
            companyId,
            ProviderContracts.DocumentsTable.CONTENT_URI,
            0
        )
        return documentList[0]
    }

    /**
     * Fetches one page of up to 50 documents and writes them into the documents table at an offset
     * derived from the page context. It then stores that page context under the all_files key.
     * Nothing is returned; the screen reads the table.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchDocuments(page: Int, filterBy: String?, folderId: String?) {
        // A null filter falls back to Type.All, so the query always carries a filter_by value.
        val filterValue = filterBy ?: "Type.All"
        DocumentHelper()
        val argument = StringBuilder("&filter_by=")
        argument.append(filterValue)
        // Without a folder id the request asks for every document with view=all; with one it lists
        // only that folder.
        if (TextUtils.isEmpty(folderId)) {
            argument.append("&view=all")
        } else {
            argument.append("&folder_id=")
            argument.append(folderId)
        }
        // Pages below 1 are clamped to 1. Example: page 0 with no filter and no folder sends
        // &filter_by=Type.All&view=all&page=1&per_page=50&formatneeded=true.
        val url = argument.toString() + "&page=" + (if (page < 1) 1 else page) + "&per_page=50"
        val response = ApiRequestHelper.fetch(
            ApiRequestHelper.buildEndpoint("documents", "", "$url&formatneeded=true"),
            DocumentResponseParser()
        )
        val documents = response.getDocuments()
        val pageContext = response.getPageContext()
        // When the response has a page context, the offset comes from pageStartIndex, given the
        // zero-based page index (page - 1) and 1. Without a page context, the rows are written
        // from offset 0.
        val startingOffset = if (pageContext == null) 0 else
            pageStartIndex(pageContext, pageContext.getPage() - 1, 1)
        ProviderBatchWriter.writeDocuments(
            documents,
            context.contentResolver,
            companyId,
            ProviderContracts.DocumentsTable.CONTENT_URI,
            startingOffset
        )
        // The page context is saved even when it is null. saveEntityFields receives whatever the
        // response held.
        ProviderBatchWriter.saveEntityFields(pageContext, companyId, "all_files", context.contentResolver, "")
    }

    /**
     * Loads the expense edit page for an existing or cloned expense, then refreshes many local
     * caches from the same response before returning the expense. The expense preferences are
     * attached to the expense first.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun fetchExpenseEditpage(expenseId: String?, accountId: String?, isClone: Boolean): Expense? {
        ExpenseApi()
        // A clone uses editpage/forclone, and an edit uses editpage. The account id is appended
        // only when it is non-empty. Example: id X with an empty account sends
        // &formatneeded=true&expense_id=X.
        val endpoint = if (isClone) {
            ApiRequestHelper.buildEndpoint(
                "expenses/editpage/forclone",
                "",
                "&formatneeded=true&expense_id=" + expenseId +
                    (if (TextUtils.isEmpty(accountId)) "" else "&account_id=$accountId")
            )
        } else {
            ApiRequestHelper.buildEndpoint(
                "expenses/editpage",
                "",
                "&formatneeded=true&expense_id=" + expenseId +
                    (if (TextUtils.isEmpty(accountId)) "" else "&account_id=$accountId")
            )
        }
        // Parsed with 344, the same number the dispatcher uses as this request's entity code.
        val response = ApiRequestHelper.parseModelWithCode(344, ApiRequestHelper.fetchJson(endpoint)) as ExpenseMEditpageModel
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        val expensePreferences = response.getExpense_preferences()
        val responseExpense = response.getExpense()
        // Copies the preferences onto the returned expense, so the caller gets mileage and other
        // settings without a second lookup.
        responseExpense.setExpense_preferences(response.getExpense_preferences())
        // Mileage settings go into ServicePrefs with commit, which writes synchronously, so they
        // are stored before the cache writes below start.
        val editor = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
        editor.putString("mileage_unit", expensePreferences.getMileage_unit())
        editor.putString("mileage_category_name", expensePreferences.getMileage_category_name())
        editor.putBoolean("isMileageConfigured", expensePreferences.is_mileage_configured())
        editor.commit()
        // Replaces the cached expense accounts for this company under the expense_accounts key. A
        // blank PageContext is then saved for expense_category, and the same is done for currency
        // and tax_context below.
        ProviderBatchWriter.replaceAccounts(context, companyId, "expense_accounts", response.getExpense_accounts())
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "expense_category", contentResolver, "")
        if (response.getCurrencies() != null) {
            ProviderBatchWriter.saveCurrencies(response.getCurrencies(), contentResolver, companyId)
        }
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "currency", contentResolver, "")
        if (response.getTaxes() != null) {
            ProviderBatchWriter.insertTaxes(response.getTaxes(), contentResolver, companyId)
        }
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "tax_context", contentResolver, "")
        ProviderBatchWriter.insertMileageRates(expensePreferences.getMileage_rates(), contentResolver, companyId)
        ProviderBatchWriter.insertEmployees(response.getEmployees(), contentResolver, companyId)
        if (response.getCustom_fields() != null) {
            val customFields = response.getCustom_fields()
            // Custom fields are replaced under module 5. The !! throws NullPointerException if
            // companyId was never set.
            ProviderBatchWriter.replaceCustomFields(context, companyId!!, 5.toString(), customFields)
        }
        // All tax group rows for the company are deleted before the optional save. A response
        // without tax group details therefore leaves that table empty for this company. The id is
        // read from CompanyUtil directly, the same source companyId was copied from at the start
        // of the intent.
        contentResolver.delete(
            ProviderContracts.TaxGroupDetailsTable.CONTENT_URI,
            "companyID=?",
            arrayOf(CompanyUtil.getCompanyId())
        )
        if (response.getTax_groups_details() != null) {
            ProviderBatchWriter.saveTaxGroups(response.getTax_groups_details(), contentResolver, companyId)
        }
        if (response.getTax_treatments() != null) {
            ProviderBatchWriter.replaceTaxTreatments(response.getTax_treatments(), context, companyId!!)
        }
        if (response.getStates() != null) {
            val states = response.getStates()
            ProviderBatchWriter.saveStates(contentResolver, companyId, "", states)
        }
        if (response.getGcccountries() != null) {
            // Both GCC countries and UAE emirates go through writeEmirates. The last argument is
            // false for the country list and true for the emirates list.
            ProviderBatchWriter.writeEmirates(response.getGcccountries(), context, companyId!!, false)
        }
        if (response.getUae_emirates() != null) {
            ProviderBatchWriter.writeEmirates(response.getUae_emirates(), context, companyId!!, true)
        }
        if (response.getReporting_tags() != null) {
            ProviderBatchWriter.insertTelriFen(response.getReporting_tags(), contentResolver, companyId)
        }
        return responseExpense
    }

    /**
     * Fetches one page of up to 50 expense categories, saves them locally, and stores the page
     * context under expense_category when one is returned.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun syncExpenseCategories(page: Int) {
        ExpenseCategoryHelper()
        // Only the Books app keeps expense accounts in the chart of accounts.
        val entity: String = if ("com.zoho.zsm" == "com.zoho.books") {
            "chartofaccounts"
        } else {
            "expensecategories"
        }
        // Pages below 1 are clamped to 1. Example: page 3 gives &page=3&per_page=50.
        val pageParams = "&page=" + (if (page < 1) 1 else page) + "&per_page=50"
        val defaultEndpoint = ApiRequestHelper.buildEndpoint(entity, "", pageParams)
        // When the entity is chartofaccounts, the same page parameters are narrowed with
        // filter_by=AccountType.Expense. Otherwise the plain paged endpoint is used.
        val endpoint = if (entity == "chartofaccounts") {
            ApiRequestHelper.buildEndpoint(entity, "", "&filter_by=AccountType.Expense$pageParams")
        } else {
            defaultEndpoint
        }
        val parser = ExpenseCategoryResponseParser()
        parser.responseHolder = ResponseHolder()
        val response = ApiRequestHelper.fetch(endpoint, parser)
        val categories = response.getExpenseCategories()
        val pageContext = response.getPageContext()
        // The parsed categories are cast to ArrayList<ExpenseCategory> before saving, because
        // saveExpenseCategories takes that type.
        val categoryList = categories as ArrayList<ExpenseCategory>
        ProviderHelper.saveExpenseCategories(categoryList, contentResolver, companyId)
        if (pageContext != null) {
            ProviderBatchWriter.saveEntityFields(pageContext, companyId, "expense_category", contentResolver, "")
        }
    }

    /**
     * Loads the default expense edit page with no expense id and refreshes the same caches as
     * fetchExpenseEditpage. It also writes tax exemptions. The whole model is returned, not just
     * an expense; the dispatcher copies its custom fields and preferences into a fresh Expense for
     * code 84 and discards it for code 88.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun fetchExpenseEditpageDefault(): ExpenseMEditpageModel {
        ExpenseApi()
        val endpoint = ApiRequestHelper.buildEndpoint("expenses/editpage", "", "&formatneeded=true")
        // Parsed with 84, matching the dispatcher code whose result is returned to the caller.
        val response = ApiRequestHelper.parseModelWithCode(84, ApiRequestHelper.fetchJson(endpoint)) as ExpenseMEditpageModel
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        val expensePreferences = response.getExpense_preferences()
        val editor = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
        editor.putString("mileage_unit", expensePreferences.getMileage_unit())
        editor.putString("mileage_category_name", expensePreferences.getMileage_category_name())
        editor.putBoolean("isMileageConfigured", expensePreferences.is_mileage_configured())
        editor.commit()
        ProviderBatchWriter.replaceAccounts(context, companyId, "expense_accounts", response.getExpense_accounts())
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "expense_category", contentResolver, "")
        if (response.getCurrencies() != null) {
            ProviderBatchWriter.saveCurrencies(response.getCurrencies(), contentResolver, companyId)
        }
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "currency", contentResolver, "")
        if (response.getTaxes() != null) {
            ProviderBatchWriter.insertTaxes(response.getTaxes(), contentResolver, companyId)
        }
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "tax_context", contentResolver, "")
        ProviderBatchWriter.insertMileageRates(expensePreferences.getMileage_rates(), contentResolver, companyId)
        ProviderBatchWriter.insertEmployees(response.getEmployees(), contentResolver, companyId)
        if (response.getCustom_fields() != null) {
            val customFields = response.getCustom_fields()
            ProviderBatchWriter.replaceCustomFields(context, companyId!!, 5.toString(), customFields)
        }
        if (response.getTax_exemptions() != null) {
            ProviderBatchWriter.insertTaxExemptions(response.getTax_exemptions(), contentResolver, companyId)
        }
        // Paid-through accounts exist only in the Books app.
        if ("com.zoho.zsm" == "com.zoho.books") {
            if (response.getPaidthrough_accounts_list() != null) {
                val paidThroughAccounts = response.getPaidthrough_accounts_list()
                ProviderBatchWriter.replaceAccounts(context, companyId, "paid_through_accounts", paidThroughAccounts)
            }
            ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "paid_through", contentResolver, "")
        }
        contentResolver.delete(
            ProviderContracts.TaxGroupDetailsTable.CONTENT_URI,
            "companyID=?",
            arrayOf(CompanyUtil.getCompanyId())
        )
        if (response.getTax_groups_details() != null) {
            ProviderBatchWriter.saveTaxGroups(response.getTax_groups_details(), contentResolver, companyId)
        }
        if (response.getTax_treatments() != null) {
            ProviderBatchWriter.replaceTaxTreatments(response.getTax_treatments(), context, companyId!!)
        }
        if (response.getStates() != null) {
            val states = response.getStates()
            ProviderBatchWriter.saveStates(contentResolver, companyId, "", states)
        }
        if (response.getGcccountries() != null) {
            ProviderBatchWriter.writeEmirates(response.getGcccountries(), context, companyId!!, false)
        }
        if (response.getUae_emirates() != null) {
            ProviderBatchWriter.writeEmirates(response.getUae_emirates(), context, companyId!!, true)
        }
        if (response.getReporting_tags() != null) {
            ProviderBatchWriter.insertTelriFen(response.getReporting_tags(), contentResolver, companyId)
        }
        return response
    }

    /**
     * Loads the manual journal edit page and copies its currencies, accounts, taxes, tax groups,
     * exemptions and tax authorities into local tables before returning the settings.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchManualJournalsSettings(journalId: String?): ManualJournalsSettings {
        CustomizeUpdateScope(companyId)
        // An empty or null journal id requests the blank page for a new journal. Otherwise
        // journal_id is sent, so the page can come back with that journal's settings.
        val url = if (TextUtils.isEmpty(journalId)) {
            ApiRequestHelper.buildEndpoint("journals/meditpage", "", "")
        } else {
            ApiRequestHelper.buildEndpoint("journals/meditpage", "", "&journal_id=$journalId")
        }
        val parser = JournalSettingsResponseParser()
        parser.responseHolder = ResponseHolder()
        val journalSettings = ApiRequestHelper.fetch(url, parser).getjournalSettings()
        if (journalSettings.getCurrencies() != null) {
            ProviderBatchWriter.saveCurrencies(journalSettings.getCurrencies(), contentResolver, companyId)
        }
        ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "currency", contentResolver, "")
        if (journalSettings.getJournalAccounts() != null) {
            val journalAccounts = journalSettings.getJournalAccounts()
            // Builds one insert operation per journal account, each carrying the company id and
            // the account's flags, so all accounts are written in a single applyBatch call.
            val operations = ArrayList<ContentProviderOperation>()
            for (category in journalAccounts) {
                val builder = ContentProviderOperation.newInsert(ProviderContracts.ManualJournalAccountsTable.CONTENT_URI)
                builder.withValue("companyID", companyId)
                builder.withValue("account_id", category.getAccount_id())
                builder.withValue("account_name", category.getAccount_name())
                builder.withValue("account_tax_disability", category.getCategoryTaxDisability())
                builder.withValue("account_type_formatted", category.getCategoryTypeFormatted())
                builder.withValue("is_accounts_payable", category.isAccountsPayable())
                builder.withValue("is_accounts_receivable", category.isAccountsReceivable())
                operations.add(builder.build())
            }
            // Applies the batch, then saves a blank page context under manual_journal_prefs. Both
            // happen only when the response contained journal accounts.
            ProviderBatchWriter.applyBatch(contentResolver, operations)
            ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "manual_journal_prefs", contentResolver, "")
        }
        if (journalSettings.getTax() != null) {
            ProviderBatchWriter.insertTaxes(journalSettings.getTax(), contentResolver, companyId)
            ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "tax_context", contentResolver, "")
        }
        // Tax group rows for the company are deleted only when the response carries tax group
        // details. They are then saved again and marked under tax_group_context.
        if (journalSettings.getTaxGroupDetails() != null) {
            contentResolver.delete(
                ProviderContracts.TaxGroupDetailsTable.CONTENT_URI,
                "companyID=?",
                arrayOf(CompanyUtil.getCompanyId())
            )
            if (journalSettings.getTaxGroupDetails() != null) {
                ProviderBatchWriter.saveTaxGroups(journalSettings.getTaxGroupDetails(), contentResolver, companyId)
            }
            ProviderBatchWriter.saveEntityFields(PageContext(), companyId, "tax_group_context", contentResolver, "")
        }
        if (journalSettings.getExemptions() != null) {
            ProviderBatchWriter.insertTaxExemptions(journalSettings.getExemptions(), contentResolver, companyId)
        }
        if (journalSettings.getTax_authorities() != null) {
            ProviderBatchWriter.insertTaxAuthorities(journalSettings.getTax_authorities(), contentResolver, companyId)
        }
        return journalSettings
    }

    /**
     * Fetches a project either alone or together with its tasks and users, using the same parser
     * for both requests. When persist is set, it also writes the project into the projects table
     * at offset 0.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchProjectDetails(projectId: String?, withTasksAndUsers: Boolean, persist: Boolean): ProjectDetails? {
        ProjectHelper()
        val parser = ProjectDetailsResponseParser()
        val response = if (withTasksAndUsers) {
            ApiRequestHelper.fetch(
                ApiRequestHelper.buildEndpoint("projects/", "$projectId/tasksandusers", "&formatneeded=true"),
                parser
            )
        } else {
            ApiRequestHelper.fetch(ApiRequestHelper.buildEndpoint("projects/", projectId, "&formatneeded=true"), parser)
        }
        val projectDetails = response.getProject()
        // Dispatcher code 59 takes persist from the extras. Code 114 asks for tasks and users and
        // never persists.
        if (persist) {
            val projectsList = ArrayList<ProjectsList>()
            projectsList.add(ProjectsList(projectDetails))
            ProviderBatchWriter.insertProjects(
                projectsList,
                contentResolver,
                companyId,
                ProviderContracts.ProjectsTable.CONTENT_URI,
                0
            )
        }
        return projectDetails
    }

    /**
     * Fetches the states of a country, adding include_other_territory in two cases. Only the main
     * country's list is cached locally.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchStates(countryCode: String?, includeOtherTerritory: Boolean): ArrayList<CommonDetails>? {
        CustomizeUpdateScope(companyId)
        var argument = "&country_code=$countryCode"
        // The caller's flag is sent only when the code equals "India". For
        // BundleKeys.COUNTRY_CODE_ALT the flag is always false, and any other country gets no such
        // parameter.
        if (countryCode == "India") {
            argument += "&include_other_territory=$includeOtherTerritory"
        } else if (countryCode == BundleKeys.COUNTRY_CODE_ALT) {
            argument += "&include_other_territory=false"
        }
        val endpoint = ApiRequestHelper.buildEndpoint("meta/states", "", argument)
        val parser = StatesResponseParser()
        parser.responseHolder = ResponseHolder()
        val states = ApiRequestHelper.fetch(endpoint, parser).getStates()
        // The states are saved under the country code only when it equals COUNTRY_CODE_MAIN and a
        // list came back. Other countries are returned without caching.
        if (countryCode == BundleKeys.COUNTRY_CODE_MAIN && states != null) {
            ProviderBatchWriter.saveStates(contentResolver, companyId, countryCode, states)
        }
        return states
    }

    /**
     * Downloads all taxes and writes them into the tax table, then saves the page context under
     * tax_context. Either write is skipped when its part of the response is null.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun syncTaxes() {
        CustomizeUpdateScope(companyId)
        val endpoint = ApiRequestHelper.buildEndpoint("settings/taxes", "", "&formatneeded=true")
        val response = ApiRequestHelper.fetch(endpoint, TaxesResponseParser())
        // The parsed list is cast to ArrayList<Tax>? so that a null result passes the cast and is
        // then skipped by the check below.
        val taxes = response.getTaxs() as ArrayList<Tax>?
        val pageContext = response.getPageContext()
        if (taxes != null) {
            ProviderBatchWriter.insertTaxes(taxes, contentResolver, companyId)
        }
        if (pageContext != null) {
            ProviderBatchWriter.saveEntityFields(pageContext, companyId, "tax_context", contentResolver, "")
        }
    }

    @Throws(ZBAPIException::class, IOException::class)
    fun saveExpense(expense: Expense, uncategorisedTransactionId: String?): Expense? {
        ExpenseApi()
        expense.constructJSON(InvoiceUtil.getOrgVersion(context), InvoiceUtil.isTaxRegistered(this))
        val savedExpense: Expense?
        if (expense.getExpense_id() == null) {
            // No expense id means a new expense. The request is sent as a multipart POST with the
            // constructed JSON and any attachment paths under the attachment field.
            val data = expense.constructJSON(InvoiceUtil.getOrgVersion(context), InvoiceUtil.isTaxRegistered(this))
            val paths = expense.constructPaths()
            // With an uncategorised transaction id, the new expense is posted to that
            // transaction's categorize/expense path, so creating the expense also categorises the
            // transaction. Otherwise it goes to expenses.
            val url = if (TextUtils.isEmpty(uncategorisedTransactionId)) {
                "expenses"
            } else {
                "banktransactions/uncategorized/$uncategorisedTransactionId/categorize/expense"
            }
            // Parsed with 27, the same number as the dispatcher code that calls saveExpense.
            val response = ApiRequestHelper.parseModel(
                27,
                ApiRequestHelper.executeRequest(
                    ApiRequestHelper.buildEndpoint(url, "", "&formatneeded=true"),
                    data, "", "", paths, "post", "attachment"
                )
            ) as ExpenseMEditpageModel
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                response.getError_array()
            )
            savedExpense = response.getExpense()
        } else {
            // An existing expense is sent by multipart PUT to expenses/<id>, with the same JSON
            // and attachment handling as a create.
            val data = expense.constructJSON(InvoiceUtil.getOrgVersion(context), InvoiceUtil.isTaxRegistered(this))
            val expenseId = expense.getExpense_id()
            val paths = expense.constructPaths()
            val response = ApiRequestHelper.parseModel(
                27,
                ApiRequestHelper.executeRequest(
                    ApiRequestHelper.buildEndpoint("expenses/", expenseId, "&formatneeded=true"),
                    data, "", "", paths, "put", "attachment"
                )
            ) as ExpenseMEditpageModel
            ApiRequestHelper.checkError(
                response.getCode(),
                response.getMessage(),
                response.getError_array()
            )
            savedExpense = response.getExpense()
        }
        // The saved expense is written into the expense list table at offset 0, in both the create
        // and the update case, before it is returned.
        val expenseLists = ArrayList<ExpenseList>()
        expenseLists.add(ExpenseList(savedExpense, false))
        ProviderBatchWriter.insertExpenses(
            expenseLists,
            contentResolver,
            companyId,
            ProviderContracts.ExpenseListTable.CONTENT_URI,
            0
        )
        return savedExpense
    }

    /**
     * Creates or updates one expense category on the server, writes the returned category into the
     * local categories table, and returns it.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun saveExpenseCategory(category: ExpenseCategory): ExpenseCategory? {
        ExpenseCategoryHelper()
        val isBooks: Boolean
        val entity: String
        // Only the Books app keeps expense accounts in the chart of accounts.
        if ("com.zoho.zsm" == "com.zoho.books") {
            isBooks = true
            entity = "chartofaccounts"
        } else {
            entity = "expensecategories"
            isBooks = false
        }
        // A category with a null account id is POSTed to the entity path. Otherwise it is PUT to
        // <entity>/<account id>. The JSON is built with the same isBooks flag in both branches.
        val savedCategory = if (category.getAccount_id() == null) {
            val payload = category.constructJsonString(isBooks)
            ApiRequestHelper.postJson(
                ApiRequestHelper.buildEndpoint(entity, "", ""),
                ExpenseCategoryRequestHandler(),
                payload
            ).getExpenseCategory()
        } else {
            val payload = category.constructJsonString(isBooks)
            val accountId = category.getAccount_id()
            ApiRequestHelper.putJson(
                ApiRequestHelper.buildEndpoint("$entity/", accountId, ""),
                ExpenseCategoryRequestHandler(),
                payload
            ).getExpenseCategory()
        }
        val categories = ArrayList<ExpenseCategory>()
        categories.add(savedCategory)
        ProviderHelper.saveExpenseCategories(categories, contentResolver, companyId)
        return savedCategory
    }

    /**
     * Reads the tax return settings, optionally for one setting id, then records two flags locally
     * before returning the whole holder. The dispatcher sends back only its tax.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun fetchBelreRaSettings(taxReturnType: String?, taxSettingId: String?): ResponseHolder {
        CustomizeUpdateScope(companyId)
        // Example: setting id S with return type T gives settings/taxreturns/S with
        // &formatneeded=true&tax_return_type=T. An empty or null id drops the /S segment.
        val endpoint = ApiRequestHelper.buildEndpoint(
            "settings/taxreturns" + (if (TextUtils.isEmpty(taxSettingId)) "" else "/$taxSettingId"),
            "",
            "&formatneeded=true&tax_return_type=$taxReturnType"
        )
        val response = ApiRequestHelper.fetch(endpoint, TaxReturnResponseParser())
        val tax = response.getTax()
        val editor = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
        editor.putBoolean("is_composition_scheme_enabled", tax.isCompositionSchemeEnabled())
        // apply writes the composition-scheme flag to disk in the background. The in-memory
        // preferences show the new value at once.
        editor.apply()
        PreferenceUtil.setTaxRegistered(context, tax.is_tax_registered())
        return response
    }

    /**
     * Creates or updates a manual journal and caches it in the journals table. When the request
     * came from a contact or vendor screen, the journal is also recorded in that screen's own
     * table.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun saveManualJournal(details: Details, isAutoNumberGenerate: Boolean, source: String?, contactId: String?) {
        ManualJournalHelper()
        val payload = details.constructJournalsJsonString(InvoiceUtil.getOrgVersion(context))
        // Journal number auto-generation is disabled only for new journals. The flag is added to
        // the POST only, and the PUT never carries it.
        val autoNumberParam = if (!isAutoNumberGenerate) "&ignore_auto_number_generation=true" else ""
        val newJournal = if (details.getJournal_id() == null) {
            ApiRequestHelper.postJson(
                ApiRequestHelper.buildEndpoint("journals", "", "&formatneeded=true$autoNumberParam"),
                ManualJournalRequestHandler(),
                payload
            ).getManualJournal()
        } else {
            ApiRequestHelper.putJson(
                ApiRequestHelper.buildEndpoint("journals/", details.getJournal_id(), "&formatneeded=true"),
                ManualJournalRequestHandler(),
                payload
            ).getManualJournal()
        }
        // The journal is first written to the main journals table at offset 0, whichever source
        // the request came from.
        val manualJournalList = ArrayList<ManualJournalList>()
        manualJournalList.add(ManualJournalList(newJournal, false))
        ProviderBatchWriter.saveManualJournals(
            manualJournalList, contentResolver, companyId, ProviderContracts.ManualJournalsTable.CONTENT_URI, 0
        )
        // For from_contact_details, the same list is also inserted into the associated
        // transactions table under customer_associated_journals for that contact.
        if (source != null) {
            if (source == "from_contact_details") {
                ProviderBatchWriter.insertManualJournals(
                    manualJournalList, contentResolver, companyId,
                    ProviderContracts.AssociatedTransactionsTable.CONTENT_URI, 0,
                    "customer_associated_journals", contactId
                )
                return
            }
            // For from_vendor_details, the list is rebuilt with the second ManualJournalList
            // argument set to true and queued into the transaction links table for that contact
            // id. Any other source stops after the main table write.
            if (source == "from_vendor_details") {
                manualJournalList.clear()
                manualJournalList.add(ManualJournalList(newJournal, true))
                ProviderBatchWriter.queueManualJournals(
                    manualJournalList, contentResolver, companyId,
                    ProviderContracts.TransactionLinksTable.CONTENT_URI, contactId
                )
            }
        }
    }

    /**
     * POSTs the raw JSON payload as a new mileage rate and adds the returned rate to the local
     * mileage rates table without clearing the existing rows.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun saveMileageRate(payload: String?) {
        CustomizeUpdateScope(companyId)
        val mileageRate = ApiRequestHelper.postJson(
            ApiRequestHelper.buildEndpoint("settings/preferences/expense/mileagerates", "", "&formatneeded=true"),
            MileageRateResponseParser(),
            payload
        ).getMileageRate()
        val mileageRates = ArrayList<MileageRate>()
        mileageRates.add(mileageRate)
        ProviderBatchWriter.insertMileageRates(mileageRates, contentResolver, companyId)
    }

    /**
     * Loads the create or edit page of a transaction module, parsed through a module-aware
     * deserializer. The page's transaction settings and custom fields are cached under the module
     * number.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun fetchTransactionEditPage(module: Int, apiEndPoint: String?, extraParam: String?): TransactionEditPage {
        TransactionUrlHelper()
        // The path is the module endpoint plus /meditpage plus apiEndPoint, and extraParam is
        // appended after &formatneeded=true. A null in either would be concatenated as the text
        // null, so the dispatcher defaults both extras to empty strings.
        val responseJson = ApiRequestHelper.fetchJson(
            ApiRequestHelper.buildEndpoint(
                TransactionUrlHelper.getModuleEndpoint(module) + "/meditpage" + apiEndPoint,
                "",
                "&formatneeded=true$extraParam"
            )
        )
        val editPageBuilder = GsonBuilder()
        val editPageDeserializer = TransactionEditPageJsonDeserializer()
        // As in fetchTransactionDetails, the module is set on the deserializer before Gson uses it
        // to read TransactionEditPage.
        editPageDeserializer.module = module
        val response = editPageBuilder.registerTypeAdapter(TransactionEditPage::class.java, editPageDeserializer)
            .create()
            .fromJson(responseJson, TransactionEditPage::class.java)
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        // Settings are stored under the module number as text. Custom fields are replaced only
        // when present, and the !! on companyId throws NullPointerException if it is unset.
        if (response.getTransaction_settings() != null) {
            ProviderBatchWriter.insertTransactionSettings(
                response.getTransaction_settings(), contentResolver, companyId, module.toString()
            )
        }
        if (response.getCustom_fields() != null) {
            val customFields = response.getCustom_fields()
            ProviderBatchWriter.replaceCustomFields(context, companyId!!, module.toString(), customFields)
        }
        return response
    }

    /**
     * Creates or updates a tax group, then caches the returned group in the tax table.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun saveTaxGroup(tax: Tax): Tax {
        CustomizeUpdateScope(companyId)
        // A null or empty tax id means a new group, sent by POST to settings/taxgroups. Otherwise
        // the group is updated by PUT at settings/taxgroups/<id>. Both bodies are built with the
        // organisation version.
        val taxGroup = if (TextUtils.isEmpty(tax.getTax_id())) {
            val payload = tax.constructJsonString(InvoiceUtil.getOrgVersion(context))
            ApiRequestHelper.postJson(
                ApiRequestHelper.buildEndpoint("settings/taxgroups", "", ""),
                TaxGroupResponseParser(),
                payload
            ).getTax()
        } else {
            val payload = tax.constructJsonString(InvoiceUtil.getOrgVersion(context))
            val taxId = tax.getTax_id()
            ApiRequestHelper.putJson(
                ApiRequestHelper.buildEndpoint("settings/taxgroups/", taxId, ""),
                TaxGroupResponseParser(),
                payload
            ).getTax()
        }
        // The type is forced to tax_group before caching, so the group is stored as a group in the
        // same table as ordinary taxes.
        taxGroup.setTax_type("tax_group")
        val taxes = ArrayList<Tax>()
        taxes.add(taxGroup)
        ProviderBatchWriter.insertTaxes(taxes, contentResolver, companyId)
        return taxGroup
    }

    /**
     * Marks a project active or inactive on the server and reports the outcome as a
     * ResponseStatus. When called from contact details, it also queues the project with its new
     * status for that contact's associated list.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun markProjectActiveStatus(
        projectId: String?,
        isMarkAsActive: Boolean,
        source: String?,
        contactId: String?,
        project: ProjectDetails?
    ): ResponseStatus {
        ProjectHelper()
        // The path is completed below by appending active. Example: project P gives
        // projects/P/active when marking active and projects/P/inactive otherwise.
        val path = StringBuilder("projects/").append(projectId).append(if (isMarkAsActive) "/" else "/in")
        val holder = ApiRequestHelper.postJson(
            ApiRequestHelper.buildEndpoint(path.append("active").toString(), "", ""),
            GenericResponseHandler(),
            ""
        )
        val activeProjectStatus = ResponseStatus()
        activeProjectStatus.setErrorCode(holder.getErrorCode())
        activeProjectStatus.setMessage(holder.getMessage())
        // The action text lets the result carry which of the two operations ran.
        activeProjectStatus.setAction(if (isMarkAsActive) "marked_as_active" else "marked_as_inactive")
        // In this branch project is forced with !!, so a from_contact_details request without a
        // project extra throws NullPointerException. The local status is set to match the
        // requested state before the project is queued.
        if (source != null && source == "from_contact_details") {
            val associatedProjectList = ArrayList<ProjectsList>()
            project!!.setStatus(if (!isMarkAsActive) "inactive" else "active")
            associatedProjectList.add(ProjectsList(project))
            ProviderBatchWriter.queueProjects(
                associatedProjectList, contentResolver, companyId,
                ProviderContracts.AssociatedTransactionsTable.CONTENT_URI, 0,
                "customer_associated_projects", contactId
            )
        }
        return activeProjectStatus
    }

    /**
     * Creates or updates a time entry through TimesheetHelper and caches the returned entry in the
     * time entries table at offset 0.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun saveTimesheet(timesheet: Timesheet, projectTask: ProjectTask?): Timesheet? {
        TimesheetHelper()
        // An empty time entry id means create; any other id means update. In both cases the task
        // JSON is sent only when a task was supplied, so there are four call shapes.
        val timesheetEntry = if (TextUtils.isEmpty(timesheet.getTimeEntryID())) {
            if (projectTask == null) {
                TimesheetHelper.createTimesheet(timesheet.constructJsonString(), null)
            } else {
                TimesheetHelper.createTimesheet(timesheet.constructJsonString(), projectTask.constructJSONString())
            }
        } else if (projectTask == null) {
            TimesheetHelper.updateTimesheet(timesheet.constructJsonString(), null, timesheet.getTimeEntryID())
        } else {
            TimesheetHelper.updateTimesheet(
                timesheet.constructJsonString(),
                projectTask.constructJSONString(),
                timesheet.getTimeEntryID()
            )
        }
        val timesheetList = ArrayList<Timesheet>()
        timesheetList.add(timesheetEntry)
        ProviderBatchWriter.insertTimesheets(
            timesheetList, contentResolver, companyId, ProviderContracts.TimeEntriesTable.CONTENT_URI, 0
        )
        return timesheetEntry
    }

    /**
     * Clones a project on the server by POSTing its JSON to projects/<id>/clone, and caches the
     * new project. From contact details, the new project is also queued for that contact's
     * associated list.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun cloneProject(projectDetails: ProjectDetails, source: String?, contactId: String?): ProjectDetails? {
        ProjectHelper()
        val newProject = ApiRequestHelper.postJson(
            ApiRequestHelper.buildEndpoint("projects/", projectDetails.project_id + "/clone", "&formatneeded=true"),
            ProjectDetailsResponseParser(),
            projectDetails.constructJsonString()
        ).getProject()
        val projectList = ArrayList<ProjectsList>()
        projectList.add(ProjectsList(newProject))
        ProviderBatchWriter.insertProjects(
            projectList, contentResolver, companyId, ProviderContracts.ProjectsTable.CONTENT_URI, 0
        )
        // The list is cleared and rebuilt with the same new project before it is queued into the
        // associated transactions table.
        if (source != null && source == "from_contact_details") {
            projectList.clear()
            projectList.add(ProjectsList(newProject))
            ProviderBatchWriter.queueProjects(
                projectList, contentResolver, companyId,
                ProviderContracts.AssociatedTransactionsTable.CONTENT_URI, 0,
                "customer_associated_projects", contactId
            )
        }
        return newProject
    }

    /**
     * Deletes an expense on the server and returns the outcome as a ResponseStatus. Local rows are
     * removed only after the server reports success.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun deleteExpense(expenseId: String?): ResponseStatus {
        ExpenseApi()
        val responseHandler = GenericResponseHandler()
        val holder = ApiRequestHelper.deleteResource(
            ApiRequestHelper.buildEndpoint("expenses/", expenseId, ""),
            responseHandler
        )
        val deleteExpenseResponse = ResponseStatus()
        deleteExpenseResponse.setErrorCode(holder.getErrorCode())
        deleteExpenseResponse.setMessage(holder.getMessage())
        // With error code 0, the expense is removed from the expense list, the associated
        // transactions table and the transaction links table, each matched on its id. With any
        // other code, every local row stays.
        if (deleteExpenseResponse.getErrorCode() == 0) {
            contentResolver.delete(ProviderContracts.ExpenseListTable.CONTENT_URI, "expense_id=?", arrayOf(expenseId))
            contentResolver.delete(
                ProviderContracts.AssociatedTransactionsTable.CONTENT_URI,
                "transaction_id=?",
                arrayOf(expenseId)
            )
            contentResolver.delete(
                ProviderContracts.TransactionLinksTable.CONTENT_URI,
                "transaction_id=?",
                arrayOf(expenseId)
            )
        }
        return deleteExpenseResponse
    }

    /**
     * Deletes an expense category on the server, then removes it from the local categories table.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun deleteExpenseCategory(categoryId: String?) {
        ExpenseApi()
        // Only the Books app keeps expense accounts in the chart of accounts.
        val path: String = if ("com.zoho.zsm" == "com.zoho.books") {
            "chartofaccounts/"
        } else {
            "expensecategories/"
        }
        // The local delete runs only if deleteEntity returns without throwing, so a server failure
        // leaves the cached category in place.
        ApiRequestHelper.deleteEntity(path, categoryId, GenericResponseHandler())
        val categoriesUri = ProviderContracts.CategoriesTable.CONTENT_URI
        contentResolver.delete(categoriesUri, "category_id=?", arrayOf(categoryId))
    }

    /**
     * Sends the item settings back with PUT, using a body built from the organisation version, tax
     * registration and the isBooks flag, and returns the settings parsed from the reply. Nothing
     * is cached.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun updateItemSettings(settings: ItemSettings): ItemSettings? {
        CustomizeUpdateScope(companyId)
        val version = InvoiceUtil.getOrgVersion(context)
        val isTaxRegistered = InvoiceUtil.isTaxRegistered(context)
        val isBooks = "com.zoho.zsm" == "com.zoho.books"
        val endpoint = ApiRequestHelper.buildEndpoint("settings/preferences/items", "", "&formatneeded=true")
        val settingsParser = ItemSettingsResponseParser()
        val payload = settings.constructJSONString(version, isTaxRegistered, isBooks)
        return ApiRequestHelper.putJson(endpoint, settingsParser, payload).getItemSettings()
    }

    /**
     * Deletes a manual journal on the server. On error code 0, the journal is removed from the
     * journals, transaction links and associated transactions tables.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun deleteManualJournal(journalId: String?): ResponseStatus {
        ManualJournalHelper()
        val responseHandler = GenericResponseHandler()
        val holder = ApiRequestHelper.deleteResource(
            ApiRequestHelper.buildEndpoint("journals/", journalId, ""),
            responseHandler
        )
        val deleteJournalResponse = ResponseStatus()
        deleteJournalResponse.setErrorCode(holder.getErrorCode())
        deleteJournalResponse.setMessage(holder.getMessage())
        if (deleteJournalResponse.getErrorCode() == 0) {
            contentResolver.delete(
                ProviderContracts.ManualJournalsTable.CONTENT_URI,
                "journal_id=?", arrayOf(journalId)
            )
            contentResolver.delete(
                ProviderContracts.TransactionLinksTable.CONTENT_URI,
                "transaction_id=?", arrayOf(journalId)
            )
            contentResolver.delete(
                ProviderContracts.AssociatedTransactionsTable.CONTENT_URI,
                "transaction_id=?", arrayOf(journalId)
            )
        }
        return deleteJournalResponse
    }

    /**
     * Deletes a project on the server and then from the projects table. The associated
     * transactions row is removed only when the request came from contact details.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun deleteProject(projectId: String?, source: String?) {
        ProjectHelper()
        ApiRequestHelper.deleteEntity("projects/", projectId, GenericResponseHandler())
        contentResolver.delete(ProviderContracts.ProjectsTable.CONTENT_URI, "project_id=?", arrayOf(projectId))
        if (source != null && source == "from_contact_details") {
            contentResolver.delete(
                ProviderContracts.AssociatedTransactionsTable.CONTENT_URI,
                "transaction_id=?",
                arrayOf(projectId)
            )
        }
    }

    /**
     * Starts the timer of an existing time entry with an empty POST and caches the entry that
     * comes back.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun startTimer(timesheetId: String?): Timesheet? {
        TimesheetHelper()
        // The id is inserted with String.format, so a null id becomes the text null inside the
        // path.
        val endpoint = ApiRequestHelper.buildEndpoint(
            String.format("projects/timeentries/%s/timer/start", timesheetId),
            "",
            "&formatneeded=true"
        )
        val response = ApiRequestHelper.parseJson(
            ApiRequestHelper.executeRequest(endpoint, "", "", "", null, "post", ""),
            TimerStatus::class.java
        ) as TimerStatus
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        // The running entry returned by the server replaces the cached one through
        // insertTimesheets at offset 0.
        val timeEntry = response.getTime_entry()
        val timesheetList = ArrayList<Timesheet>()
        timesheetList.add(timeEntry)
        ProviderBatchWriter.insertTimesheets(
            timesheetList, contentResolver, companyId, ProviderContracts.TimeEntriesTable.CONTENT_URI, 0
        )
        return timeEntry
    }

    /**
     * Entry point for every request. It reads the common extras, refreshes the shared state,
     * checks sign-in, runs the one branch chosen by the entity code, and reports a single result
     * to the receiver.
     */
    final override fun onHandleIntent(intent: Intent?) {
        // With no intent or no extras the method returns without doing anything, so no receiver is
        // notified, not even with code 1.
        val extras = intent?.extras
        if (extras != null) {
            val entity = extras.getInt("entity")
            val module = extras.getInt("module")
            val entityId = extras.getString("entity_id")
            val searchText = extras.getString("query")
            extras.getLong("dateAndTime")
            // The receiver is optional. Without one, the request still runs and writes its caches,
            // but no result is sent.
            val resultReceiver = intent.getParcelableExtra<ResultReceiver>("com.zoho.invoice.extra.STATUS_RECEIVER")
            // Code 1 is sent before the sign-in check, so a receiver sees it even for requests
            // that are then rejected.
            resultReceiver?.send(1, Bundle.EMPTY)
            val outBundle = Bundle()
            // The shared context and companion values are refreshed here on every intent, before
            // any method that reads them is called.
            context = InvoiceUtil.getAppContext()
            isTaxEnabled = CompanyUtil.isTaxEnabled()
            accountsHost = CompanyUtil.getAccountsHost()
            serviceHost = CompanyUtil.getServiceHost()
            companyId = CompanyUtil.getCompanyId()
            // A signed-out user gets code 2 with error code 14 and the invalid-ticket message. The
            // method returns before any request or cache write.
            if (!IAMOAuth2SDK.getInstance(context).isUserSignedIn()) {
                outBundle.putString("errormessage", getString(R.string.zohoinvoice_android_common_invalid_ticket))
                outBundle.putInt("errorCode", 14)
                resultReceiver?.send(2, outBundle)
                return
            }

            // Clears the error state left by the previous intent, because these fields live on the
            // service instance, which handles many intents.
            errorMessage = null
            errorCode = 0
            errorInfoArray = null
            try {
                // A code with no branch, including 0 from a missing entity extra, runs nothing and
                // is reported as success with an empty bundle.
                when (entity) {
                    2 -> {
                        extras.getBoolean("isFilter", false)
                        outBundle.putSerializable("customer", fetchContactDetails(entityId))
                    }
                    // Every transaction module in this list shares one handler, and the entity
                    // code itself is passed on as the module.
                    3, 4, 90, 221, 250, 277, 313, 361, 418 ->
                        outBundle.putSerializable("details", fetchTransactionDetails(entity, entityId))
                    // An empty or missing entity id skips the request and reports success without
                    // an expense in the bundle.
                    5 -> if (!TextUtils.isEmpty(entityId)) {
                        outBundle.putSerializable("expense", fetchExpense(entityId))
                    }
                    6 -> syncExpenseCategories(extras.getInt("page"))
                    9 -> syncTaxes()
                    // The expense extra is cast to a non-null Expense, so a missing extra throws
                    // and is reported as an error. transactionID selects the categorise path
                    // inside saveExpense.
                    27 -> {
                        val expense = extras.getSerializable("expense") as Expense
                        extras.getString("json")
                        extras.getString("receipt_path")
                        extras.getBoolean("isSearch")
                        extras.getBoolean("isFilter")
                        outBundle.putSerializable(
                            "expenseDetails",
                            saveExpense(expense, extras.getString("transactionID"))
                        )
                        // row_id is echoed back unchanged, so the caller can tie the result to the
                        // row that started the request.
                        outBundle.putString("row_id", extras.getString("row_id"))
                    }
                    42 -> outBundle.putSerializable("responseStatus", deleteExpense(entityId))
                    // isUpdated is put only after the update returns without throwing. On failure,
                    // the bundle carries the error instead.
                    44 -> {
                        updateInvoiceSettings(extras.getSerializable("settings") as TransactionSettings)
                        outBundle.putBoolean("isUpdated", true)
                    }
                    45 -> {
                        updateEstimateSettings(extras.getSerializable("settings") as TransactionSettings)
                        outBundle.putBoolean("isUpdated", true)
                    }
                    47 -> outBundle.putSerializable("taxgroup", fetchTaxGroupTaxIds(entityId))
                    48 -> outBundle.putSerializable("tax", saveTaxGroup(extras.getSerializable("tax") as Tax))
                    59 -> if (!TextUtils.isEmpty(entityId)) {
                        outBundle.putSerializable(
                            "project_details",
                            fetchProjectDetails(entityId, false, extras.getBoolean("persist", false))
                        )
                    }
                    // fromTimesheetEntries picks createProjectTask, which returns the task, over
                    // saveProjectTask, which returns only a success flag under isSuccess.
                    61 -> if (extras.getBoolean("fromTimesheetEntries")) {
                        outBundle.putSerializable(
                            "project_task",
                            createProjectTask(
                                extras.getSerializable("task") as ProjectTask,
                                extras.getString("project_id")
                            )
                        )
                    } else {
                        outBundle.putSerializable(
                            "isSuccess",
                            saveProjectTask(
                                extras.getSerializable("task") as ProjectTask,
                                extras.getString("project_id")
                            )
                        )
                    }
                    62 -> {
                        deleteProjectTask(extras.getString("taskID"), extras.getString("project_id"))
                        outBundle.putBoolean("isTaskDeleted", true)
                    }
                    63 -> {
                        deleteProject(extras.getString("project_id"), extras.getString("source"))
                        outBundle.putBoolean("isProjectDeleted", true)
                    }
                    // The task extra may be null, in which case saveTimesheet sends the time entry
                    // without task JSON.
                    65 -> {
                        val timesheet = extras.getSerializable("timesheet") as Timesheet
                        val task = extras.getSerializable("task") as ProjectTask?
                        extras.getBoolean("isFilter", false)
                        outBundle.putSerializable("timesheet", saveTimesheet(timesheet, task))
                    }
                    66 -> outBundle.putSerializable("start_timer", startTimer(entityId))
                    // Either extra may be null. A null timesheet makes stopTimer stop with an
                    // empty body and cache the result.
                    67 -> {
                        val timesheet = extras.getSerializable("timesheet") as Timesheet?
                        val task = extras.getSerializable("task") as ProjectTask?
                        extras.getBoolean("isFilter", false)
                        outBundle.putSerializable("timer_stoped", stopTimer(timesheet, task))
                    }
                    // Discards the timer by the timesheet_id extra. The project_id extra is read
                    // but not passed on.
                    68 -> {
                        extras.getString("project_id")
                        discardTimer(extras.getString("timesheet_id"))
                        outBundle.putSerializable("is_timer_discarded", true)
                    }
                    71 -> {
                        deleteExpenseCategory(entityId)
                        outBundle.putSerializable("isCategoryDeleted", true)
                    }
                    72 -> outBundle.putSerializable(
                        "expenseCategory",
                        saveExpenseCategory(extras.getSerializable("expenseCategory") as ExpenseCategory)
                    )
                    // Builds a fresh Expense that carries only the custom fields and preferences
                    // from the default edit page, so the screen starts a new expense with them.
                    84 -> {
                        val model = fetchExpenseEditpageDefault()
                        val expense = Expense()
                        expense.setCustom_fields(model.getCustom_fields())
                        expense.setExpense_preferences(model.getExpense_preferences())
                        outBundle.putSerializable("expense", expense)
                    }
                    86 -> outBundle.putSerializable(
                        "accounttransaction",
                        fetchAccountTransactionReport(
                            extras.getString("range"),
                            extras.getString("startDate"),
                            extras.getString("endDate"),
                            extras.getBoolean("cash_based", false)
                        )
                    )
                    87 -> outBundle.putSerializable(
                        "accounttransaction",
                        fetchBalanceSheetReport(
                            extras.getString("range"),
                            extras.getString("endDate"),
                            extras.getBoolean("cash_based", false)
                        )
                    )
                    // Runs the default edit page only for its cache writes. The returned model is
                    // not put into the bundle.
                    88 -> fetchExpenseEditpageDefault()
                    89 -> outBundle.putSerializable(
                        "accounttransaction",
                        fetchCashFlowReport(
                            extras.getString("range"),
                            extras.getString("startDate"),
                            extras.getString("endDate")
                        )
                    )
                    114 -> outBundle.putSerializable("tasks_users", fetchProjectDetails(entityId, true, false))
                    133 -> outBundle.putSerializable("editPage", fetchPaymentGatewayEditpage())
                    135 -> outBundle.putSerializable("portalDetails", fetchClientPortal())
                    136 -> outBundle.putBoolean(
                        "isConfigured",
                        updateClientPortal(
                            extras.getBoolean("isAlreadyConfigured", false),
                            extras.getSerializable("portalDetails") as ClientPortal
                        )
                    )
                    141 -> {
                        val templateName = extras.getString("template_name")
                        outBundle.putSerializable(
                            "newTemplate",
                            createTemplate(entityId, extras.getString("templateGroup"), templateName)
                        )
                    }
                    142 -> outBundle.putBoolean("isSetAsDefault", setTemplateAsDefault(entityId))
                    147 -> outBundle.putSerializable(
                        "exchangeRate",
                        fetchExchangeRate(extras.getString("currencyID"), extras.getString("fromDate"))
                    )
                    150 -> {
                        deleteProjectUser(extras.getString("userID"), extras.getString("project_id"))
                        outBundle.putBoolean("isUserDeletedFromProject", true)
                    }
                    152 -> outBundle.putBoolean(
                        "isSuccess",
                        saveProjectUser(
                            extras.getSerializable("user") as ProjectUser,
                            extras.getString("project_id"),
                            extras.getBoolean("isAddMode")
                        )
                    )
                    159 -> outBundle.putSerializable(
                        "updatedGeneralSettings",
                        updateGeneralSettings(extras.getSerializable("generalSettings") as GeneralSettings)
                    )
                    177 -> outBundle.putSerializable("dateTemplates", fetchDateTemplates())
                    179 -> outBundle.putSerializable(
                        "custBalance",
                        fetchCustomerBalanceReport(
                            extras.getInt("page", 1),
                            extras.getString("asOfDate", ""),
                            extras.getString("filterByParam"),
                            extras.getString("customerId"),
                            extras.getBoolean("excludeZeroBalance", false)
                        )
                    )
                    182 -> {
                        val range = extras.getString("range")
                        val startDate = extras.getString("startDate")
                        val endDate = extras.getString("endDate")
                        outBundle.putSerializable(
                            "expensesByCategory",
                            fetchExpensesByCategoryReport(extras.getInt("page", 1), range, startDate, endDate)
                        )
                    }
                    183 -> outBundle.putSerializable(
                        "vendBalance",
                        fetchVendorBalanceReport(
                            extras.getInt("page", 1),
                            extras.getString("asOfDate"),
                            extras.getString("filterByParam"),
                            extras.getString("vendorId"),
                            extras.getBoolean("excludeZeroBalance", false)
                        )
                    )
                    184 -> {
                        val range = extras.getString("range")
                        val startDate = extras.getString("startDate")
                        val endDate = extras.getString("endDate")
                        outBundle.putSerializable(
                            "paymentMadeReport",
                            fetchPaymentMadeReport(extras.getInt("page", 1), range, startDate, endDate)
                        )
                    }
                    // Each export branch below follows the same pattern: the file path goes under
                    // attachmentPath when isPDF is true (the default), or under
                    // printAttachmentPath when it is false. The uri is always sent as text under
                    // URI.
                    186 -> {
                        val exportCustomer = exportCustomerBalanceSummary(
                            extras.getString("asOfDate", ""),
                            extras.getString("filterByParam"),
                            extras.getString("customerId"),
                            extras.getBoolean("excludeZeroBalance", false)
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportCustomer.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportCustomer.first as Serializable?)
                        }
                        // The second element of the pair is cast to Uri, so an export that returns
                        // no uri throws here and is reported as an error.
                        outBundle.putSerializable("URI", (exportCustomer.second as Uri).toString())
                    }
                    189 -> {
                        val range = extras.getString("range")
                        val startDate = extras.getString("startDate")
                        val endDate = extras.getString("endDate")
                        // per_page defaults to 1 when the extra is absent, and that value goes
                        // straight into the export URL.
                        val exportExpenses = exportExpensesByCategoryReport(
                            extras.getInt("per_page", 1), range, startDate, endDate
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportExpenses.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportExpenses.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportExpenses.second as Uri).toString())
                    }
                    190 -> {
                        val exportVendor = exportVendorBalanceSummary(
                            extras.getString("asOfDate"),
                            extras.getString("filterByParam"),
                            extras.getString("vendorId"),
                            extras.getBoolean("excludeZeroBalance", false)
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportVendor.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportVendor.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportVendor.second as Uri).toString())
                    }
                    191 -> {
                        val range = extras.getString("range")
                        val startDate = extras.getString("startDate")
                        val endDate = extras.getString("endDate")
                        val exportPaymentMade = exportPaymentMadeReport(
                            extras.getInt("per_page", 1), range, startDate, endDate
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportPaymentMade.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportPaymentMade.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportPaymentMade.second as Uri).toString())
                    }
                    192 -> {
                        val exportCashFlow = exportCashFlowStatement(
                            extras.getString("range"),
                            extras.getString("startDate"),
                            extras.getString("endDate")
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportCashFlow.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportCashFlow.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportCashFlow.second as Uri).toString())
                    }
                    193 -> {
                        val exportProfitAndLoss = exportProfitAndLoss(
                            extras.getString("range"),
                            extras.getString("startDate"),
                            extras.getString("endDate"),
                            extras.getBoolean("cash_based", false)
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportProfitAndLoss.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportProfitAndLoss.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportProfitAndLoss.second as Uri).toString())
                    }
                    194 -> {
                        val exportBalanceSheet = exportBalanceSheet(
                            extras.getString("range"),
                            extras.getString("endDate"),
                            extras.getBoolean("cash_based", false)
                        )
                        if (extras.getBoolean("isPDF", true)) {
                            outBundle.putSerializable("attachmentPath", exportBalanceSheet.first as Serializable?)
                        } else {
                            outBundle.putSerializable("printAttachmentPath", exportBalanceSheet.first as Serializable?)
                        }
                        outBundle.putSerializable("URI", (exportBalanceSheet.second as Uri).toString())
                    }
                    209 -> outBundle.putSerializable("itemSettings", fetchItemSettings())
                    210 -> outBundle.putSerializable(
                        "updatedItemSettings",
                        updateItemSettings(extras.getSerializable("itemSettings") as ItemSettings)
                    )
                    // Writes one page of bank transactions into the normal or filter table.
                    // Nothing is put into the bundle, because the screen reads the table.
                    231 -> {
                        val page = extras.getInt("page")
                        val isFilter = extras.getBoolean("isFilter")
                        syncBankTransactions(entityId, page, extras.getString("filter"), isFilter)
                    }
                    // Fetches the match candidates for the transaction. The accountID extra is
                    // read but not used by this request.
                    233 -> {
                        extras.getString("accountID")
                        outBundle.putSerializable("matchingTransactions", fetchMatchingTransactions(entityId))
                    }
                    234 -> outBundle.putSerializable(
                        "responseStatus",
                        matchBankTransactions(
                            entityId,
                            extras.getSerializable("matchedBankTransactions") as ArrayList<BankTransaction>?
                        )
                    )
                    238 -> outBundle.putSerializable(
                        "matchingTransactions",
                        fetchAutoPopulateAccounts(entityId, extras.getString("accountID"))
                    )
                    242 -> outBundle.putSerializable("responseStatus", refreshBankFeeds(entityId))
                    262 -> saveMileageRate(extras.getString("json"))
                    264 -> {
                        updateExpenseSettings(extras.getString("json"))
                        outBundle.putBoolean("isUpdated", true)
                    }
                    // Loads the whole payment gateway edit page, including the encryption key
                    // request, and returns only its connect URL.
                    274 -> outBundle.putSerializable(
                        "squareConnectURL",
                        fetchPaymentGatewayEditpage().getSquareConnectURL()
                    )
                    275 -> {
                        val additionalEntity = extras.getString("addtional_entity")
                        outBundle.putSerializable(
                            "dataTypeCustomField",
                            fetchCustomFieldEditpage(extras.getInt("entity_constant"), entityId, additionalEntity)
                        )
                    }
                    289 -> outBundle.putSerializable(
                        "clonedProjectDetails",
                        cloneProject(
                            extras.getSerializable("projectDetails") as ProjectDetails,
                            extras.getString("source"),
                            extras.getString("contact_id")
                        )
                    )
                    292 -> outBundle.putSerializable(
                        "responseStatus",
                        markProjectActiveStatus(
                            entityId,
                            extras.getBoolean("markAsActive"),
                            extras.getString("source"),
                            extras.getString("contact_id"),
                            extras.getSerializable("project") as ProjectDetails?
                        )
                    )
                    318 -> outBundle.putSerializable("timer_running_status", fetchRunningTimer())
                    // Uses the context's resolver rather than the service's own, and always
                    // reports searchHistory as true once the write returns.
                    336 -> {
                        saveSearchHistory(searchText, context.contentResolver, module)
                        outBundle.putSerializable("searchHistory", true)
                    }
                    344 -> outBundle.putSerializable(
                        "expense",
                        fetchExpenseEditpage(
                            entityId,
                            extras.getString("accountID"),
                            extras.getBoolean("isClone", false)
                        )
                    )
                    348 -> {
                        // Getting all documents from server.
                        BaseAppDelegate.getInstance()
                        fetchDocuments(
                            extras.getInt("page"),
                            extras.getString("filter"),
                            extras.getString("folderid")
                        )
                    }
                    353 -> {
                        // Uploading the documents to server.
                        BaseAppDelegate.getInstance()
                        // field_id defaults to an empty string, which uploadDocument leaves out of
                        // the query.
                        val documentResponse = uploadDocument(
                            extras.getString("file_path"),
                            extras.getString("field_id", "")
                        )
                        outBundle.putString("upload_message", documentResponse.getMessage())
                        // Only the first uploaded document is returned. An empty document list
                        // throws IndexOutOfBoundsException and is reported as an error.
                        outBundle.putSerializable(
                            "uploaded_document",
                            documentResponse.getDocuments()[0] as Serializable
                        )
                    }
                    354 -> {
                        // Getting document details from server.
                        BaseAppDelegate.getInstance()
                        outBundle.putSerializable("document_details", fetchDocumentDetails(entityId))
                    }
                    355 -> outBundle.putSerializable("journals_meditpage", fetchManualJournalsSettings(entityId))
                    358 -> {
                        val details = extras.getSerializable("journals") as Details
                        extras.getBoolean("isFilter", false)
                        // The auto-number extra is cast to a non-null Boolean, so a missing value
                        // throws. source and contact_id may be null.
                        saveManualJournal(
                            details,
                            extras.getSerializable("is_manual_journal_number_auto_generate") as Boolean,
                            extras.getSerializable("source") as String?,
                            extras.getSerializable("contact_id") as String?
                        )
                    }
                    360 -> outBundle.putSerializable("responseStatus", deleteManualJournal(entityId))
                    // Passing null requests the blank journal edit page for a new journal.
                    384 -> outBundle.putSerializable("journals_meditpage", fetchManualJournalsSettings(null))
                    386 -> outBundle.putSerializable(
                        "meta_states",
                        fetchStates(
                            extras.getString(BundleKeys.COUNTRY_CODE_KEY),
                            extras.getBoolean("isNotFromOrgCreation", true)
                        )
                    )
                    387 -> outBundle.putSerializable("meta_countries", fetchCountries())
                    // The entity id is passed as the tax return type, together with the Brexit
                    // flag, which defaults to false.
                    391 -> outBundle.putSerializable(
                        "updateTaxSettings",
                        updateTaxSettings(
                            extras.getSerializable("tax") as Tax,
                            entityId,
                            extras.getBoolean("is_brexit_applicable", false)
                        )
                    )
                    // entityId is used as the tax return type, and only the tax from the returned
                    // holder is put into the bundle.
                    392 -> outBundle.putSerializable(
                        "getBelreRaSettings",
                        fetchBelreRaSettings(entityId, extras.getString("taxSettingId")).getTax()
                    )
                    396 -> {
                        updateRendaRoSettings(extras.getSerializable("settings") as TransactionSettings)
                        outBundle.putBoolean("isUpdated", true)
                    }
                    // The module comes from its own extra rather than the entity code. The two
                    // conversion flags are echoed back unchanged.
                    413 -> {
                        outBundle.putSerializable(
                            BundleKeys.getTransactionEditPageKey(),
                            fetchTransactionEditPage(
                                extras.getInt("module"),
                                extras.getString("api_end_point", ""),
                                extras.getString("extra_param", "")
                            )
                        )
                        outBundle.putBoolean(
                            "isExpenseConvertion",
                            extras.getBoolean("isExpenseConvertion", false)
                        )
                        outBundle.putBoolean(
                            "isIncludeExpense",
                            extras.getBoolean("isIncludeExpense", false)
                        )
                    }
                    419 -> outBundle.putSerializable("qrCodeDetails", fetchQrCodeDetails())
                }
            } catch (ex: ZBAPIException) {
                // Server-side failures keep their code and info array, so the caller can show
                // details from the response.
                errorMessage = ex.message
                errorCode = ex.getErrorCode()
                errorInfoArray = ex.getErrorInfoArray()
            } catch (ex: JsonSyntaxException) {
                // Parse failures are logged as an analytics event with the exception message and
                // entity code, then reported with the generic unable-to-parse text. This catch
                // must stay before the generic Exception catch, or it would never be reached.
                val map = HashMap<String, String?>()
                map["JsonSyntaxException"] = ex.message
                map["entity"] = entity.toString()
                InvoiceUtil.logAnalyticsEvent("ZInvoiceService", "json_exception", map)
                errorMessage = getString(R.string.unable_to_parse)
            } catch (ex: Exception) {
                if (ex.message != null) {
                    // A stream-closed message, compared against the localized string resource, is
                    // replaced by the network-problem text. Any other message passes through, and
                    // an exception with no message is reported through toString.
                    errorMessage = if (ex.message == getString(R.string.zohoinvoice_android_stream_closed)) {
                        getString(R.string.zohoinvoice_android_common_networkProblem)
                    } else {
                        ex.message
                    }
                } else {
                    errorMessage = ex.toString()
                }
            }
            if (resultReceiver != null) {
                // Success is decided only by an empty errorMessage, not by errorCode. On success
                // the rating prompt counter is bumped and code 3 is sent; otherwise code 2 carries
                // the message, code and info array.
                if (TextUtils.isEmpty(errorMessage)) {
                    RatingPromptHelper.recordRatingEvent(entity, context)
                    resultReceiver.send(3, outBundle)
                } else {
                    outBundle.putString("errormessage", errorMessage)
                    outBundle.putInt("errorCode", errorCode)
                    outBundle.putSerializable("errorInfoArray", errorInfoArray)
                    resultReceiver.send(2, outBundle)
                }
            }
        }
    }

    /**
     * Stops the current timer through TimesheetHelper, sending the timesheet JSON and, when given,
     * the task JSON.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun stopTimer(timesheet: Timesheet?, task: ProjectTask?): Timesheet? {
        TimesheetHelper()
        if (timesheet != null) {
            if (task != null) {
                return TimesheetHelper.stopTimer(timesheet.constructJsonString(), task.constructJSONString())
            }
            return TimesheetHelper.stopTimer(timesheet.constructJsonString(), null)
        }
        // Without a timesheet, the timer is stopped with an empty body and the stopped entry is
        // cached. When a timesheet is supplied, the earlier returns skip this cache write.
        val stoppedTimer = TimesheetHelper.stopTimer("", null)
        val timesheetList = ArrayList<Timesheet>()
        timesheetList.add(stoppedTimer)
        ProviderBatchWriter.insertTimesheets(
            timesheetList, contentResolver, companyId, ProviderContracts.TimeEntriesTable.CONTENT_URI, 0
        )
        return stoppedTimer
    }

    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun discardTimer(timesheetId: String?) {
        TimesheetHelper()
        // Deletes the time entry on the server first. The local rows for that id are cleared only
        // if the delete does not throw; a null id is matched as an empty string.
        ApiRequestHelper.deleteEntity("projects/timeentries/", timesheetId, GenericResponseHandler())
        DatabaseAccessor(context).clearTable(
            ProviderContracts.TimeEntriesTable.CONTENT_URI,
            "time_entry_id=?",
            arrayOf(timesheetId.orEmpty())
        )
    }

    /**
     * PUTs the estimate settings, built with constructJsonString(true), and replaces the locally
     * cached estimate settings with those returned.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun updateEstimateSettings(transactionSettings: TransactionSettings) {
        CustomizeUpdateScope(companyId)
        val payload = transactionSettings.constructJsonString(true)
        val response = ApiRequestHelper.parseJson(
            ApiRequestHelper.executeRequest(
                ApiRequestHelper.buildEndpoint("settings/estimates", "", ""),
                payload, "", "", null, "put", ""
            ),
            TransactionEditPage::class.java
        ) as TransactionEditPage
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        // The company's estimate rows are deleted before the insert. A reply without transaction
        // settings therefore leaves no estimate settings cached.
        contentResolver.delete(
            ProviderContracts.TransactionSettingsTable.CONTENT_URI,
            "entity=? AND companyID =?",
            arrayOf("estimates", companyId)
        )
        if (response.getTransaction_settings() != null) {
            ProviderBatchWriter.insertTransactionSettings(
                response.getTransaction_settings(), contentResolver, companyId, "estimates"
            )
        }
    }

    /**
     * PUTs a raw expense preferences payload, then refreshes the mileage preferences and mileage
     * rates from the reply.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun updateExpenseSettings(payload: String?) {
        CustomizeUpdateScope(companyId)
        val response = ApiRequestHelper.parseJson(
            ApiRequestHelper.executeRequest(
                ApiRequestHelper.buildEndpoint("settings/preferences/expense", "", "&formatneeded=true"),
                payload, "", "", null, "put", ""
            ),
            ExpenseMEditpageModel::class.java
        ) as ExpenseMEditpageModel
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        val expensePreferences = response.getExpense_preferences()
        val editor = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
        editor.putString("mileage_unit", expensePreferences.getMileage_unit())
        // This is the only writer in the class that also stores mileage_category_id. commit writes
        // synchronously before the rates are replaced.
        editor.putString("mileage_category_id", expensePreferences.getMileage_category_id())
        editor.putString("mileage_category_name", expensePreferences.getMileage_category_name())
        editor.putBoolean("isMileageConfigured", expensePreferences.is_mileage_configured())
        editor.commit()
        // Mileage rates are cleared for the company and then inserted from the reply, so the local
        // list equals the server's list rather than growing like saveMileageRate.
        contentResolver.delete(ProviderContracts.MileageRatesTable.CONTENT_URI, "companyID=?", arrayOf(companyId))
        ProviderBatchWriter.insertMileageRates(expensePreferences.getMileage_rates(), contentResolver, companyId)
    }

    /**
     * PUTs the general preferences, using a body built from the isBooks flag, organisation version
     * and tax registration, and returns the parsed settings without caching them.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun updateGeneralSettings(settings: GeneralSettings): GeneralSettings? {
        CustomizeUpdateScope(companyId)
        val isBooks = "com.zoho.zsm" == "com.zoho.books"
        val payload = settings.constructJSONString(
            isBooks,
            InvoiceUtil.getOrgVersion(context),
            InvoiceUtil.isTaxRegistered(context)
        )
        val parser = GeneralSettingsResponseParser()
        parser.responseHolder = ResponseHolder()
        return ApiRequestHelper.putJson(
            ApiRequestHelper.buildEndpoint("settings/preferences", "", ""),
            parser,
            payload
        ).getGeneralSettings()
    }

    /**
     * PUTs the invoice settings, built with constructJsonString(false), replaces the cached
     * invoice settings, and then updates discount, adjustment and shipping columns from the reply.
     */
    @Throws(ZBAPIException::class, IOException::class)
    fun updateInvoiceSettings(transactionSettings: TransactionSettings) {
        CustomizeUpdateScope(companyId)
        val payload = transactionSettings.constructJsonString(false)
        val response = ApiRequestHelper.parseJson(
            ApiRequestHelper.executeRequest(
                ApiRequestHelper.buildEndpoint("settings/invoices", "", ""),
                payload, "", "", null, "put", ""
            ),
            TransactionEditPage::class.java
        ) as TransactionEditPage
        ApiRequestHelper.checkError(
            response.getCode(),
            response.getMessage(),
            response.getError_array()
        )
        val settingsUri = ProviderContracts.TransactionSettingsTable.CONTENT_URI
        // The company's invoice rows are deleted before the insert, so the invoice settings are
        // replaced, not merged.
        contentResolver.delete(settingsUri, "entity=? AND companyID =?", arrayOf("invoices", companyId))
        if (response.getTransaction_settings() != null) {
            ProviderBatchWriter.insertTransactionSettings(
                response.getTransaction_settings(), contentResolver, companyId, "invoices"
            )
        }
        // Without returned settings, the method stops after the delete, leaving no invoice
        // settings cached.
        if (response.getTransaction_settings() == null) return
        val contentValues = ContentValues()
        contentValues.put("discount_type", response.getTransaction_settings().getDiscount_type())
        contentValues.put("is_discount_before_tax", response.getTransaction_settings().is_discount_before_tax())
        contentValues.put("is_adjustment_required", response.getTransaction_settings().is_adjustment_required())
        contentValues.put("adjustment_description", response.getTransaction_settings().getAdjustment_description())
        contentValues.put(
            "is_shipping_charge_required",
            response.getTransaction_settings().is_shipping_charge_required()
        )
        // The update selects on companyID only, so these five values are written to every
        // transaction settings row of the company, including the estimate rows.
        contentResolver.update(settingsUri, contentValues, "companyID=?", arrayOf(companyId))
    }

    /**
     * Fetches one page of bank transactions for an account and inserts them into either the normal
     * or the filter table, then saves the page context under a key that matches the table.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun syncBankTransactions(accountId: String?, page: Int, filterBy: String?, isFilter: Boolean) {
        BankingHelper()
        // A null or empty filter falls back to Status.Uncategorized. Example: page 0 with no
        // filter gives &filter_by=Status.Uncategorized&page=1&per_page=50.
        val filterParam = "&filter_by=" + (if (TextUtils.isEmpty(filterBy)) "Status.Uncategorized" else filterBy)
        val params = filterParam + "&page=" + (if (page < 1) 1 else page) + "&per_page=50"
        val response = ApiRequestHelper.fetch(
            ApiRequestHelper.buildEndpoint("banktransactions/", "", "$params&formatneeded=true&account_id=$accountId"),
            BankTransactionResponseParser()
        )
        val bankTransactions = response.getBankTransactions()
        val pageContext = response.getPageContext()
        val pageKey = if (isFilter) "banking_transactions_filter" else "banking_transactions"
        val operations = ArrayList<ContentProviderOperation>()
        var uri = ProviderContracts.BankTransactionsTable.CONTENT_URI
        // Filtered results go to their own table and page key, so a filtered list does not mix
        // with the unfiltered one.
        if (isFilter) {
            uri = ProviderContracts.BankTransactionsFilterTable.CONTENT_URI
        }
        // One insert operation is built per transaction, copying the listed fields and the company
        // id, and all of them are applied in one batch.
        for (transaction in bankTransactions) {
            val builder = ContentProviderOperation.newInsert(uri)
            builder.withValue("companyID", companyId)
            builder.withValue("transaction_id", transaction.getTransactionID())
            builder.withValue("imported_transaction_id", transaction.getImportedTransactionID())
            builder.withValue("account_id", transaction.getAccountID())
            builder.withValue("account_type", transaction.getAccountType())
            builder.withValue("date_formatted", transaction.getDateFormatted())
            builder.withValue("date", transaction.getDate())
            builder.withValue("status", transaction.getStatus())
            builder.withValue("status_formatted", transaction.getStatusFormatted())
            builder.withValue("payee", transaction.getPayee())
            builder.withValue("transaction_type", transaction.getTransactionType())
            builder.withValue("transaction_type_formatted", transaction.getTransactionTypeFormatted())
            builder.withValue("description", transaction.getDescription())
            builder.withValue("reference_number", transaction.getReferenceNumber())
            builder.withValue("amount", transaction.getAmount())
            builder.withValue("amount_formatted", transaction.getAmountFormatted())
            builder.withValue("is_debit", transaction.isDebit())
            builder.withValue("offset_account_name", transaction.getOffsetAccountName())
            builder.withValue("customer_id", transaction.getCustomerID())
            builder.withValue("currency_id", transaction.getCurrencyID())
            builder.withValue("currency_code", transaction.getCurrencyCode())
            builder.withValue("price_precision", transaction.getPricePrecision())
            operations.add(builder.build())
        }
        ProviderBatchWriter.applyBatch(contentResolver, operations)
        // Observers of the chosen table are notified after the batch, so list screens reload once
        // per page, not once per row.
        contentResolver.notifyChange(uri, null)
        if (pageContext != null) {
            ProviderBatchWriter.saveEntityFields(pageContext, companyId, pageKey, contentResolver, "")
        }
    }

    /**
     * PUTs the tax return settings for a return type, then stores five tax flags and the
     * registration date in ServicePrefs and updates the tax-registered flag. It returns the
     * server's holder.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun updateTaxSettings(tax: Tax, taxReturnType: String?, isBrexitApplicable: Boolean): ResponseHolder {
        val version = InvoiceUtil.getOrgVersion(context)
        CustomizeUpdateScope(companyId)
        val payload = tax.constructTaxSettingsJsonString(version, isBrexitApplicable)
        val updateResponse = ApiRequestHelper.putJson(
            ApiRequestHelper.buildEndpoint("settings/taxreturns", "", "&formatneeded=true&tax_return_type=$taxReturnType"),
            TaxReturnResponseParser(),
            payload
        )
        val response = ResponseStatus()
        response.setErrorCode(updateResponse.getErrorCode())
        response.setMessage(updateResponse.getMessage())
        val updatedTax = updateResponse.getTax()
        // apply writes these preferences asynchronously. The tax-registered flag is stored
        // separately through PreferenceUtil.
        val editor = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
        editor.putBoolean("is_composition_scheme_enabled", updatedTax.isCompositionSchemeEnabled())
        editor.putBoolean("is_sales_reverse_charge_enabled", updatedTax.isSalesReverseChargeEnabled())
        editor.putBoolean("is_international_trade_enabled", updatedTax.getInternational_trade_enabled())
        editor.putString("tax_registered_date", updatedTax.getTax_registered_date())
        editor.putBoolean("is_ni_protocol_applicable", updatedTax.is_ni_protocol_applicable())
        editor.apply()
        PreferenceUtil.setTaxRegistered(context, updatedTax.is_tax_registered())
        return updateResponse
    }

    /**
     * Uploads one file as a multipart POST under the document field, caches the returned documents
     * at offset 0, and returns the holder with its message and documents.
     */
    @Throws(HandlerException::class, ZBAPIException::class, JSONException::class)
    fun uploadDocument(filePath: String?, fieldId: String?): ResponseHolder {
        DocumentHelper()
        // field_id is added only when non-empty, so an empty extra uploads the file without
        // linking it to a field.
        val endPoint = ApiRequestHelper.buildEndpoint(
            "documents",
            "",
            if (!TextUtils.isEmpty(fieldId)) "&formatneeded=true&field_id=$fieldId" else "&formatneeded=true"
        )
        val parser = DocumentResponseParser()
        // uploadFile takes a list of paths, so the single path is wrapped in a list of size 1.
        val filePaths = ArrayList<String?>(1)
        filePaths.add(filePath)
        val response = ApiRequestHelper.uploadFile(endPoint, parser, "post", "document", "", filePaths)
        ProviderBatchWriter.writeDocuments(
            response.getDocuments(),
            context.contentResolver,
            companyId,
            ProviderContracts.DocumentsTable.CONTENT_URI,
            0
        )
        return response
    }
}
