/*
 * Shows one record list chosen by an entity string. The entity picks a local content URI, a SQL
 * selection and order, and a server module id. Pages are fetched from the server into a local
 * cache, and the cached rows are read back by an async query and handed to the view. The
 * constructor registers this object for network and query callbacks, reads the launch bundle and
 * only then maps the entity to its URI. Filter, sort and tooltip choices are kept in shared
 * preferences under keys built from the sub-entity and the current company id. Success and error
 * callbacks, keyed by request constant, decide whether to fetch again, query the cache or update
 * the view.
 */
package com.zoho.invoice.modules.common.list

import android.app.Activity
import com.zoho.invoice.model.items.LineItem
import com.zoho.zsm.R
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.list.PageContextObj
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import dialog.BundleKeys
import entity.EntityUtils
import tooltip.ToolTipHandler
import java.io.Serializable
import java.io.UnsupportedEncodingException

/**
 * Serves as the list screen's presenter, the adapter's has-more-page listener, the async query
 * listener and the API response listener, so database results and network results both arrive
 * here. It is marked Serializable.
 */
class ListPresenter(
    bundle: Bundle?,
    dataBaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences,
    asyncQueryHandler: AsyncQueryHandler,
    userPreferences: SharedPreferences
) : BasePresenter<ListScreenView>(), DatePickerTitle, ListCursorAdapter.OnHasMorePageListener,
    AsyncQueryHandler.QueryCompleteListener, ApiResponseListener, Serializable {
    /**
     * Set by handleEWayBillAction; when true the PDF request adds "&print_with_document=true".
     */
    internal var eWayBillAssociateInvoice = false
    /**
     * Record id used as the download target in handleEWayBillAction; null sends an empty id.
     */
    internal var eWayBillId: String? = null
    /**
     * Used to name the downloaded file as this value plus ".pdf".
     */
    internal var eWayBillNumber: String? = null
    /**
     * 0 selects the "simple" template in handleEWayBillAction; any other value selects "detailed".
     */
    internal var eWayBillPrintType = 0
    /**
     * Read by updateFilterCriteria and getFilterData to build the e-way bill filter_by string. It
     * is restored from saved state and cleared by resetFilterAndSortState.
     */
    internal var eWayBillsFilterValues: EWayBillFilterDetails? = null
    /**
     * Read only for the "folder_files" entity, where it is sent as folder_id.
     */
    private var entityId: String? = null
    internal var isPaginationExecutedManually = false
    /**
     * Set by updateContentUri. While it is null, clearCachedList does nothing.
     */
    private var mContentUri: Uri? = null
    /**
     * Sent as filter_by on every list request except for "receipt_inbox". Typical values are a
     * status such as "Status.All" or a custom view fragment such as "&customview_id=<id>".
     */
    internal var mFilterCriteria: String? = null
    /**
     * Filters for the sub-entity, loaded from the database on the first getFilterList call and
     * then reused. Setting it to null makes the next call load them again.
     */
    private var mFilterList: ArrayList<Filter>? = null
    /**
     * Sent unchanged as is_refresh with every list request.
     */
    internal var mIsRefresh = false
    private var mOrderBy: String? = null
    private var mSelection: String? = null
    private var mSelectionArgs: Array<String>? = null
    /**
     * Taken from the page context when request 645 succeeds, and restored from saved state.
     */
    internal var noOfItemsNeedToCount: String? = null
    internal var parentModule: String? = null
    /**
     * Set to true when request 382 fails on the receipt inbox. It goes back to false when a
     * first-page receipt inbox fetch starts or when 382 succeeds.
     */
    internal var receiptInboxListFetchFailed = false
    /**
     * Supplies sort_column and sort_order for list requests; while it is null both are sent as
     * null.
     */
    internal var sortDetails: ListSortDetails? = null
    /**
     * For "custom_modules_records" this names the custom module and replaces entity in preference
     * keys, cache cleanup and row selection.
     */
    internal var subEntity: String? = null
    internal var tooltipHandler: ToolTipHandler? = null
    /**
     * Drives nearly every branch below. It falls back to "customers" when the bundle gives no
     * entity.
     */
    internal var entity = "customers"
    internal var entityName = ""
    /**
     * Search key set per entity in setDefaultValuesBasedOnEntity, for example "customer_search".
     * Entities without a search case keep the earlier value.
     */
    private var searchEntity = ""
    /**
     * Set to false while an upload is in flight so that a completed list query does not stop the
     * spinner. Every success response sets it back to true.
     */
    internal var canHideProgressBar = true
    internal var mSearchParam = ""
    /**
     * The one column read by the select-all-ids query. Among the entity defaults, only "invoices"
     * sets it, to "transaction_id".
     */
    private var mProjection = ""
    /**
     * Filter position saved by getFilterData. resetFilterAndSortState sets it to -1.
     */
    internal var selectedFilterPosition = 1
    /**
     * When it is non-empty, updateLastViewedFilterPosition and updateSelectedFilter store nothing.
     */
    internal var src = ""
    internal var allFilterPosition = 1
    /**
     * Ids checked in multi-select. Completed select-all queries append to it without duplicates,
     * and it is restored from saved state under "selected_id".
     */
    internal var selectedIDs = ArrayList<String>()
    private var mAsyncHandler: AsyncQueryHandler? = null
    /**
     * Tooltip and onboarding-guide flags live in this store; filter and sort choices live in
     * mSharedPreference.
     */
    private var mUserPrefs: SharedPreferences

    /**
     * The order matters. The listeners are set first, getIntentValues then sets entity together
     * with its selection and order, and only after that can updateContentUri map the entity to a
     * URI.
     */
    init {
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreferences
        mAsyncHandler = asyncQueryHandler
        mUserPrefs = userPreferences
        // Network results come back to notifySuccessResponse and notifyErrorResponse, and query
        // results to onQueryComplete.
        mAPIRequestController.setNetworkCallback(this)
        mAsyncHandler?.setQueryListener(this)
        getIntentValues(bundle)
        updateContentUri()
    }

    /**
     * Stores the position under sub-entity + "_filter_posititon" + company id. For example,
     * "invoices" with company "123" gives the key "invoices_filter_posititon123".
     */
    fun updateLastViewedFilterPosition(selectedPosition: Int) {
        if (src.isEmpty()) {
            val entity = getSubEntity()
            SharedPreferencesUtil.putPreference(mSharedPreference, "${entity}_filter_posititon${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", selectedPosition)
        }
    }

    /**
     * Label and value are stored under separate "_filter_label" and "_filter_value" keys with the
     * same sub-entity and company suffix, so getSelectedFilter can read them back as a pair.
     */
    override fun updateSelectedFilter(selectedFilter: Pair<String, String>) {
        if (src.isEmpty()) {
            val entity = getSubEntity()
            SharedPreferencesUtil.putPreference(mSharedPreference, "${entity}_filter_label${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", selectedFilter.first)
            SharedPreferencesUtil.putPreference(mSharedPreference, "${entity}_filter_value${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", selectedFilter.second)
        }
    }

    /**
     * Reads the position whatever src is, so a list opened with a src still sees the stored
     * choice; defaultPosition is returned when nothing is stored.
     */
    override fun getLastSelectedFilterPosition(defaultPosition: Int): Int {
        val entity = getSubEntity()
        return mSharedPreference.getInt("${entity}_filter_posititon${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", defaultPosition)
    }

    /**
     * Each half falls back to the matching half of defaultValue when it has not been stored.
     */
    override fun getSelectedFilter(defaultValue: Pair<String, String>): Pair<String, String> {
        val entity = getSubEntity()
        val selectedFilterLabel = mSharedPreference.getString("${entity}_filter_label${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", defaultValue.first) as String
        val selectedFilterValue = mSharedPreference.getString("${entity}_filter_value${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", defaultValue.second) as String
        return Pair(selectedFilterLabel, selectedFilterValue)
    }

    /**
     * For e-way bills, the filter is assembled from eWayBillsFilterValues. With no dates, period
     * "ThisMonth", type "invoice" and status "active", it becomes
     * "TransactionDate.ThisMonth&entity_type=invoice&status=active".
     */
    override fun updateFilterCriteria(position: Int) {
        mFilterCriteria = if (entity == "eway_bills") {
            val filterCriteria = StringBuilder()
            val filterValues = eWayBillsFilterValues

            // If either date is set, a CustomDate range with both dates replaces the period value.
            if (TextUtils.isEmpty(filterValues?.fromDate) && TextUtils.isEmpty(filterValues?.toDate)) {
                filterCriteria.append("TransactionDate.").append(filterValues?.transactionPeriodValue)
            } else {
                filterCriteria.append("TransactionDate.CustomDate&from_date=${filterValues?.fromDate}&to_date=${filterValues?.toDate}")
            }
            val eWBTransactionType = filterValues?.transactionTypeValue
            val eWBTransactionStatus = filterValues?.transactionStatusValue
            filterCriteria.append("&entity_type=${eWBTransactionType}&status=${eWBTransactionStatus}")

            "$filterCriteria"
        } else if (!TextUtils.isEmpty(getFilterList()?.getOrNull(position)?.value)) {
            // A filter with a non-empty value is used as is. Otherwise one with a customview_id
            // gives "&customview_id=<id>". A position past the end of the list, or a missing list,
            // falls through to "Status.All".
            getFilterList()?.get(position)?.value
        } else if (!TextUtils.isEmpty(getFilterList()?.getOrNull(position)?.customview_id)) {
            "&customview_id=" + getFilterList()?.get(position)?.customview_id
        } else "Status.All"
    }

    /**
     * Token 1 is the full list query from startAsyncQuery; token 2 is the id-only query from
     * getAllListItemIdsFromDb. Other tokens are ignored.
     */
    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        when (token) {
            1 -> {
                mView?.run {
                    // The view gets the cursor together with the current selection.
                    onCursorLoaded(cursor, selectedIDs)
                    if (canHideProgressBar) setRefreshing(false)
                    // The receipt inbox hides its empty state only when rows came back; expenses
                    // hide it on every load.
                    if ((entity == "receipt_inbox") && ((cursor?.count ?: 0) > 0)) hideEmptyState()
                    else if (entity == "expenses") hideEmptyState()
                }
            }
            2 -> {
                // Every id read from the projected column is added to selectedIDs, and the list
                // scrolls to the top only when at least one row came back.
                if (cursor != null && cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(cursor.getColumnIndexOrThrow(mProjection))
                        if (!selectedIDs.contains(id)) selectedIDs.add(id)
                    }
                    mView?.run {
                        scrollToTop()
                    }
                }
                // The id cursor is closed here. The token 1 cursor is handed to the view and is
                // not closed in this method.
                cursor?.close()
            }
            else -> {
            }
        }
    }

    /**
     * Clears filter, search, sort and the cached filter list so that the next fetch starts
     * unfiltered. The e-way bill values are cleared as well.
     */
    fun resetFilterAndSortState() {
        mFilterCriteria = null
        mSearchParam = ""
        sortDetails = null
        selectedFilterPosition = -1
        mFilterList = null
        eWayBillsFilterValues = null
    }

    /**
     * Builds the filter map and query string for the entity, sets the page number on the
     * controller and sends the list request for the entity's module id.
     */
    override fun getDataFromCloud(isLoadMoreData: Boolean) {
        // A fresh receipt inbox fetch clears the earlier failure flag; loading more pages leaves
        // it as it is.
        if (entity == "receipt_inbox" && !isLoadMoreData) receiptInboxListFetchFailed = false

        //Append filter params as arguments
        val filter = HashMap<String, Any?>()
        filter["action"] = "from_list_screen"
        // The receipt inbox list is requested without filter_by.
        if (entity != "receipt_inbox") filter["filter_by"] = mFilterCriteria
        filter[BundleKeys.SEARCH_PARAM] = mSearchParam
        filter["is_refresh"] = mIsRefresh
        filter["sort_column"] = sortDetails?.sortColumn
        filter["sort_order"] = sortDetails?.sortOrder
        filter["sub_module"] = subEntity
        filter["entity"] = entity
        // On the first page of announcements, the stored unread count is sent as batch_count, with
        // 0 when none is stored.
        if (TextUtils.equals(entity, "announcements") && !isLoadMoreData) filter["batch_count"] = mSharedPreference.getInt("unread_announcement_count", 0)

        //Append filter form entity name
        val strArgs = StringBuilder()
        // Every entity except announcements asks for formatted data. For example, "folder_files"
        // with entityId "F1" gives "&formatneeded=true&folder_id=F1".
        if (entity != "announcements") strArgs.append("&formatneeded=true")
        when (entity) {
            "all_files" -> strArgs.append("&view=all")
            "inbox" -> strArgs.append("&view=inbox")
            "receipt_inbox" -> strArgs.append("&entity_type=expense")
            "uploaded_bills" -> strArgs.append("&entity_type=bill")
            "folder_files" -> strArgs.append("&folder_id=").append(entityId)
            "notifications" -> strArgs.append("&is_reset_badge=true")
        }

        try {
            val moduleId = getModuleIdForEntity(entity)
            if (moduleId != null) {
                // A fresh load requests page 1; loading more uses the page the database accessor
                // reports for the sub-entity. The page is set on the controller before the request
                // is sent.
                mAPIRequestController.PAGE_NUMBER = if (isLoadMoreData) mDataBaseAccessor.getLoadMorePage(getSubEntity()) else 1
                // For the first page of the module id that getModuleIdForEntity gives "users",
                // request 370 is also sent with keys=super_admin_meta.
                if (moduleId == 151 && !isLoadMoreData) ApiRequestHelper.sendGetRequest(mAPIRequestController, 370, additionalParams = "&keys=super_admin_meta")

                val queryString: String? = strArgs.toString()
                // The sub-entity name is passed only for custom module records; every other entity
                // passes an empty string.
                mAPIRequestController.sendListGETRequest(moduleId, queryString, filter, if (entity == "custom_modules_records") (subEntity ?: "") else "")
            } else AnalyticsTracker.trackEventWithProperties("list_api_call_not_available", "warning", hashMapOf("module" to entity))
        } catch (uee: UnsupportedEncodingException) {
            // An encoding failure is only logged, so no request goes out and no callback follows.
            uee.printStackTrace()
        }
    }

    override fun notifySuccessResponse(apiConstant: Int?, response: Any?) {
        // Reset on every success so the next list query may stop the spinner after an upload.
        canHideProgressBar = true
        when (apiConstant) {
            // These are the three requests sent by performTimeSheetAction; their success reloads
            // the list from page 1.
            66, 436, 67 -> refreshList()
            645 -> {
                // The page context is parsed from the response JSON, and its item count is kept
                // before the cached rows are queried again.
                val contentJson = ResponseJsonExtractor.extractJson((response as ResponseHolder), "json", PageContextObj::class.java, "classOfT", "json")
                val pageContext = BaseAppDelegate.gson.fromJson(contentJson, PageContextObj::class.java).page_context
                noOfItemsNeedToCount = pageContext?.no_of_items_counting

                startAsyncQuery()
            }
            // Request 312 is the one markAnnouncementAsRead sends.
            312 -> mView?.showEmptyState()
            323 -> {
                // Request 323 is the download started by handleEWayBillAction. Its dataHash
                // carries the action ("print_pdf" or "download_pdf") together with filePath and
                // fileUri, which the view shows in a dialog.
                val queryMap = (response as ResponseHolder).dataHash
                val pdfAction = queryMap?.get("action")?.toString() ?: ""
                mView?.let {
                    val filePath = response.dataHash?.get("filePath") as? String
                    val fileUri = response.dataHash?.get("fileUri") as? String
                    it.showAlertDialog(filePath, fileUri ?: "", pdfAction)
                }
                // Sets back to false the flag that handleEWayBillAction set to true when the
                // download began.
                mView?.setSearchEnabled(false)
            }
            353 -> {
                // Request 353 is an upload. For bills the view leaves selection mode and opens the
                // uploaded bills. For the receipt inbox the list is fetched again. Any other
                // entity just queries the cache again.
                val responseHolder = (response as ResponseHolder)
                when (entity) {
                    "bills" -> {
                        mView?.setSelectionMode(false)
                        mView?.openUploadedBills()
                    }
                    "receipt_inbox" -> {
                        mView?.setSelectionMode(false)
                        refreshList()
                    }
                    else -> startAsyncQuery()
                }
            }
            382 -> {
                // A successful 382 clears the receipt inbox failure flag, queries the cache again
                // and hides the empty state.
                receiptInboxListFetchFailed = false
                startAsyncQuery()
                mView?.hideEmptyState()
            }
            420 -> {
                // Request 420 is a delete; only the receipt inbox fetches again after it.
                if (entity == "receipt_inbox") refreshList()
            }
            // Both constants just query the cached rows again.
            2001, 2000 -> {
                val responseBody = (response as ResponseHolder)
                startAsyncQuery()
            }
            370 -> {
            }
            else -> startAsyncQuery()
        }
    }

    override fun notifyErrorResponse(apiConstant: Int?, response: Any?, requestTag: String) {
        // The error response is cast to ResponseHolder without a check.
        val errorResponse = response as ResponseHolder
        mView?.run {
            setRefreshing(false)
            // Errors from request 312 stop the spinner but show no error.
            if (apiConstant != 312) {
                handleNetworkError(errorResponse.errorCode, errorResponse.message)
            }
        }
        when (apiConstant) {
            // A failed timesheet action still reloads the list from page 1.
            66, 436, 67 -> refreshList()
            382 -> {
                if (entity == "receipt_inbox") {
                    // The receipt inbox marks the failure and queries its cached rows again, so
                    // the view can show them with the failure flag set.
                    receiptInboxListFetchFailed = true
                    startAsyncQuery()
                }
            }
            353 -> {
                // These two entities entered selection mode when the upload started, so a failed
                // upload takes them out of it.
                if (entity == "bills" || entity == "receipt_inbox") mView?.setSelectionMode(false)
            }
        }
    }

    /**
     * Builds and starts request 323 for an e-way bill PDF, and its result arrives as 323 in the
     * callbacks. For example, printing with printType 1 and associateInvoice true sends
     * "&print=true&accept=pdf&template_type=detailed&print_with_document=true". A null printType
     * becomes 0, which selects "simple".
     */
    override fun handleEWayBillAction(actionType: String, printType: Int?,
                                      associateInvoice: Boolean) {
        eWayBillPrintType = printType ?: 0
        eWayBillAssociateInvoice = associateInvoice

        mView?.setSearchEnabled(true)

        val isPrint = (actionType == "print_e_way_bill")
        val queryMap = HashMap<String, Any?>()
        queryMap["action"] = if (isPrint) "print_pdf" else "download_pdf"
        // The folder name comes from AttachmentHelper for the current entity, with isOther set to
        // false.
        queryMap["folderName"] = AttachmentHelper.getAttachmentFolderName(entity, isOther = false)

        val templateType = if (eWayBillPrintType == 0) "simple" else "detailed"

        val strArgs = StringBuilder()
        if (isPrint) strArgs.append("&print=true")
        strArgs.append("&accept=pdf")
        strArgs.append("&template_type=$templateType")
        if (eWayBillAssociateInvoice) strArgs.append("&print_with_document=true")

        ApiRequestHelper.downloadFile(mAPIRequestController, 323, eWayBillId
                ?: "", ".pdf", "", eWayBillNumber + ".pdf", dataHash = queryMap, module = "ewaybills", additionalParams = strArgs.toString())
    }

    /**
     * Only attachments with a non-empty local path are uploaded. If none have one, the view resets
     * and a warning event is tracked instead.
     */
    override fun uploadDocumentToCloud(attachmentList: ArrayList<AttachmentDetails>) {
        val hashTable = HashMap<String, Any?>()
        val filter = ArrayList<String?>()

        for (attachmentTemp in attachmentList) {
            if (!TextUtils.isEmpty(attachmentTemp.getFileLocalPath())) filter.add(attachmentTemp.getFileLocalPath())
        }

        if (filter.size > 0) {
            hashTable["docPath"] = filter
            hashTable["keyToUploadDocument"] = "document"
            // A bills upload goes to "uploaded_bills" with entity_type=bill, and "entity" is put
            // in the data hash for it.
            var module = if (entity == "bills") "uploaded_bills" else entity
            val qryString = if (TextUtils.equals("uploaded_bills", module)) {
                hashTable["entity"] = "uploaded_bills"
                "&formatneeded=true&entity_type=bill"
            } else {
                "&formatneeded=true"
            }
            val apiModule = APIUtil.getApiPathForModule(module)
            if (mAPIRequestController != null) ApiRequestHelper.sendPostRequest(mAPIRequestController, 353, additionalParams = qryString, dataHash = hashTable, module = apiModule)
            // Bills enter selection mode, while other entities enable search. The 353 callbacks
            // later reverse this for bills.
            if (entity == "bills") mView?.setSelectionMode(true)
            else mView?.setSearchEnabled(true)
            // Keeps the spinner running through list reloads until a success response arrives.
            canHideProgressBar = false
        } else {
            mView?.resetListState()
            AnalyticsTracker.trackEventWithProperties("empty_documents", "warning", hashMapOf("source" to "list", "module" to entity))
        }
    }

    /**
     * Same path as uploadDocumentToCloud, but always to the receipt inbox module with
     * entity_type=expense and empty folder_id and entity_id.
     */
    override fun uploadReceiptInboxDocument(attachmentList: ArrayList<AttachmentDetails>) {
        val hashTable = HashMap<String, Any?>()
        val pathList = ArrayList<String?>()

        for (attachmentTemp in attachmentList) {
            if (!TextUtils.isEmpty(attachmentTemp.getFileLocalPath())) pathList.add(attachmentTemp.getFileLocalPath())
        }

        if (pathList.isNotEmpty()) {
            hashTable["docPath"] = pathList
            hashTable["keyToUploadDocument"] = "document"
            hashTable["entity"] = "receipt_inbox"

            val apiModule = APIUtil.getApiPathForModule("receipt_inbox")
            // The upload is sent as request 353, so notifySuccessResponse refetches the receipt
            // inbox and leaves selection mode.
            ApiRequestHelper.sendPostRequest(mAPIRequestController, 353, additionalParams = "&formatneeded=true&entity_type=expense&folder_id=&entity_id=", dataHash = hashTable, module = apiModule)
            mView?.setSelectionMode(true)
            canHideProgressBar = false
        } else {
            mView?.resetListState()
            AnalyticsTracker.trackEventWithProperties("empty_documents", "warning", hashMapOf("source" to "list", "module" to entity))
        }
    }

    /**
     * Marks the list guide as shown when stock counting is not supported or the count banner
     * tooltip has already been shown; otherwise nothing is stored.
     */
    override fun checkAndUpdateToolTipPreference(isStockCountingFeatureSupported: Boolean) {
        if (!isStockCountingFeatureSupported || isCountBannerToolTipShown()) {
            SharedPreferencesUtil.putPreference(mUserPrefs, "is_list_guide_tooltip_shown", true)
            AnalyticsTracker.trackEvent("list_tooltips_shown", "tooltips")
        }
    }

    /**
     * Skipping marks both the count banner and the list guide tooltips as shown.
     */
    override fun onToolTipSkipClicked() {
        SharedPreferencesUtil.putPreference(mUserPrefs, "is_count_banner_tooltip_shown",true)
        SharedPreferencesUtil.putPreference(mUserPrefs, "is_list_guide_tooltip_shown",true)
        AnalyticsTracker.trackEvent("list_tooltip_skip", "tooltips")
    }

    /**
     * Onboarding flags are read from mSharedPreference, not from the user preference store, and
     * default to false.
     */
    override fun isOnboardingShown(prefKey: String): Boolean = mSharedPreference.getBoolean(prefKey,false)

    override fun markOnboardingShown(prefKey: String) {
        SharedPreferencesUtil.putPreference(mSharedPreference, prefKey, true)
    }

    override fun checkPageContext(): Boolean {
        return mDataBaseAccessor.checkPageContext(getSubEntity())
    }

    /**
     * Deletes the cached rows of this list first, and then the page-context rows for the current
     * company and sub-entity. Neither happens while the URI is null.
     */
    fun clearCachedList() {
        mContentUri?.let {
            // Only custom modules get a selection limiting the delete to this company and module;
            // other entities pass a null selection.
            val (selection, args) = getCustomModuleSelection()
            mDataBaseAccessor.clearTable(it, selection, args)
            val module = getSubEntity()
            mDataBaseAccessor.clearTable(ProviderContracts.PageContexts.CONTENT_URI, "companyID=? AND module=?", arrayOf(CompanyUtil.getCurrentCompayID() ?: "", module))
        }
    }

    /**
     * For example, custom module "leads" in company "123" gives ("companyID=? AND
     * custom_module=?", ["123", "leads"]). Every other entity gets a pair of nulls.
     */
    fun getCustomModuleSelection(): Pair<String?, Array<String>?> {
        if (entity == "custom_modules_records") {
            val companyId = CompanyUtil.getCurrentCompayID() ?: ""
            val moduleName = subEntity ?: ""

            return Pair("companyID=? AND custom_module=?", arrayOf(companyId, moduleName))
        }
        return Pair(null, null)
    }

    /**
     * The organization list keeps its cache; every other entity clears it before page 1 is
     * fetched.
     */
    override fun refreshList() {
        mView?.setRefreshing(true)
        if (entity != "organization") clearCachedList()
        getDataFromCloud(false)
    }

    override fun getFilterData() {
        mView?.run {
            setRefreshing(true)
            setSearchEnabled(true)
        }
        // The e-way bill branch builds the same string as updateFilterCriteria.
        mFilterCriteria = if (entity == "eway_bills") {
            val filterCriteria = StringBuilder()
            val filterValues = eWayBillsFilterValues

            if (TextUtils.isEmpty(filterValues?.fromDate) && TextUtils.isEmpty(filterValues?.toDate)) {
                filterCriteria.append("TransactionDate.").append(filterValues?.transactionPeriodValue)
            } else {
                filterCriteria.append("TransactionDate.CustomDate&from_date=${filterValues?.fromDate}&to_date=${filterValues?.toDate}")
            }
            val eWBTransactionType = filterValues?.transactionTypeValue
            val eWBTransactionStatus = filterValues?.transactionStatusValue
            filterCriteria.append("&entity_type=${eWBTransactionType}&status=${eWBTransactionStatus}")

            "$filterCriteria"
        } else {
            // For other entities, the filter position is saved, and the filter value is the second
            // half of the view's current choice. It is used only when the entity supports an
            // all-status filter; otherwise the filter becomes null.
            updateLastViewedFilterPosition(selectedFilterPosition)
            val selectedFilter = if (EntityUtils.isAllStatusSupportedForEntity(entity)) mView?.getSortOrder()
            else null
            selectedFilter?.second
        }
        // The cache is cleared before the fetch so rows under the old filter do not show.
        clearCachedList()
        getDataFromCloud(false)
    }

    /**
     * The cache is cleared and page 1 is fetched again with the current sortDetails.
     */
    override fun sortList() {
        mView?.setRefreshing(true)
        clearCachedList()
        getDataFromCloud(false)
    }

    /**
     * Both the entity-level and the company-level automation preferences must be on.
     */
    override fun isTaxAutomationSupported(): Boolean {
        return PreferenceUtil.isEntityAutomationSupported(mSharedPreference) && PreferenceUtil.isCompanyTaxAutomationEnabled(mSharedPreference)
    }

    /**
     * Returns ContentUri based on the entity name
     */
    override fun updateContentUri() {
        // Despite its doc, this assigns mContentUri and returns nothing. An entity missing from
        // this table keeps the earlier URI, which is null before any match.
        when (entity) {
            "all_files" -> mContentUri = ProviderContracts.AllFiles.CONTENT_URI
            "announcements" -> mContentUri = ProviderContracts.Announcements.CONTENT_URI
            "assembly" -> mContentUri = ProviderContracts.Assemblies.CONTENT_URI
            "bills" -> mContentUri = ProviderContracts.Bills.CONTENT_URI
            "composite_items" -> mContentUri = ProviderContracts.CompositeItems.CONTENT_URI
            "credit_notes" -> mContentUri = ProviderContracts.CreditNotes.CONTENT_URI
            "currency" -> mContentUri = ProviderContracts.Currencies.CONTENT_URI
            "custom_modules_records" -> mContentUri = ProviderContracts.CustomModuleRecords.CONTENT_URI
            "customers" -> mContentUri = ProviderContracts.Customers.CONTENT_URI
            "delivery_challan" -> mContentUri = ProviderContracts.DeliveryChallans.CONTENT_URI
            "estimates" -> mContentUri = ProviderContracts.Estimates.CONTENT_URI
            "eway_bills" -> mContentUri = ProviderContracts.EWayBills.CONTENT_URI
            "expenses" -> mContentUri = ProviderContracts.Expenses.CONTENT_URI
            "folder_files" -> mContentUri = ProviderContracts.FolderFiles.CONTENT_URI
            "folders" -> mContentUri = ProviderContracts.Folders.CONTENT_URI
            "inbox" -> mContentUri = ProviderContracts.Inbox.CONTENT_URI
            "invoices" -> mContentUri = ProviderContracts.Invoices.CONTENT_URI
            "item_groups" -> mContentUri = ProviderContracts.ItemGroups.CONTENT_URI
            "items" -> mContentUri = ProviderContracts.Items.CONTENT_URI
            "manual_journals" -> mContentUri = ProviderContracts.ManualJournals.CONTENT_URI
            "moveorders" -> mContentUri = ProviderContracts.MoveOrders.CONTENT_URI
            "notifications" -> mContentUri = ProviderContracts.Notifications.CONTENT_URI
            "organization" -> mContentUri = ProviderContracts.Organizations.CONTENT_URI
            "packages" -> mContentUri = ProviderContracts.Packages.CONTENT_URI
            "payment_links" -> mContentUri = ProviderContracts.PaymentLinks.CONTENT_URI
            "payments_made" -> mContentUri = ProviderContracts.PaymentsMade.CONTENT_URI
            "payments_received" -> mContentUri = ProviderContracts.PaymentsReceived.CONTENT_URI
            "picklist" -> mContentUri = ProviderContracts.Picklists.CONTENT_URI
            "projects" -> mContentUri = ProviderContracts.Projects.CONTENT_URI
            "product" -> mContentUri = ProviderContracts.Products.CONTENT_URI
            "purchase_order" -> mContentUri = ProviderContracts.PurchaseOrders.CONTENT_URI
            "my_purchase_requests", "all_purchase_requests" -> mContentUri = ProviderContracts.PurchaseRequests.CONTENT_URI
            "my_purchase_request_approvals" -> mContentUri = ProviderContracts.PurchaseRequestApprovals.CONTENT_URI
            "purchase_receives" -> mContentUri = ProviderContracts.PurchaseReceives.CONTENT_URI
            "receipt_inbox" -> mContentUri = ProviderContracts.ReceiptInbox.CONTENT_URI
            "recurring_invoices" -> mContentUri = ProviderContracts.RecurringInvoices.CONTENT_URI
            "retainer_invoices" -> mContentUri = ProviderContracts.RetainerInvoices.CONTENT_URI
            "salesorder" -> mContentUri = ProviderContracts.SalesOrders.CONTENT_URI
            "sales_receipt" -> mContentUri = ProviderContracts.SalesReceipts.CONTENT_URI
            "sales_return" -> mContentUri = ProviderContracts.SalesReturns.CONTENT_URI
            "shipment" -> mContentUri = ProviderContracts.Shipments.CONTENT_URI
            "inventory_counting" -> mContentUri = ProviderContracts.InventoryCounts.CONTENT_URI
            "subscription" -> mContentUri = ProviderContracts.Subscriptions.CONTENT_URI
            "tax" -> mContentUri = ProviderContracts.Taxes.CONTENT_URI
            "tax_authority" -> mContentUri = ProviderContracts.TaxAuthorities.CONTENT_URI
            "tax_exemption" -> mContentUri = ProviderContracts.TaxExemptions.CONTENT_URI
            "time_entries" -> mContentUri = ProviderContracts.TimeEntries.CONTENT_URI
            "transfer_orders" -> mContentUri = ProviderContracts.TransferOrders.CONTENT_URI
            "uploaded_bills" -> mContentUri = ProviderContracts.UploadedBills.CONTENT_URI
            "users" -> mContentUri = ProviderContracts.Users.CONTENT_URI
            "vendor_credits" -> mContentUri = ProviderContracts.VendorCredits.CONTENT_URI
            "vendors" -> mContentUri = ProviderContracts.Vendors.CONTENT_URI
            "putaways" -> mContentUri = ProviderContracts.Putaways.CONTENT_URI
            "inventory_adjustments" -> mContentUri = ProviderContracts.InventoryAdjustments.CONTENT_URI
        }
    }

    /**
     * Sets the default values based on the entity name
     */
    override fun setDefaultValuesBasedOnEntity() {
        // Default value for common cases
        val companyId = CompanyUtil.getCurrentCompayID() ?: ""
        // Most entities filter by company alone. Custom modules, organization and announcements
        // replace these arguments below.
        mSelectionArgs = arrayOf(companyId)
        // An entity without a case keeps the earlier selection, order and search key.
        when (entity) {
            "all_files" -> {
                mSelection = "companyID=?"
                searchEntity = "all_files_search"
                mOrderBy = "offset_value ASC;"
            }
            "assembly" -> {
                mSelection = "companyID=?"
                searchEntity = "assembly_search"
                mOrderBy = "offset_value ASC;"
            }
            "bills" -> {
                mSelection = "companyID=?"
                searchEntity = "bills_search"
                mOrderBy = "offset_value ASC;"
            }
            "credit_notes" -> {
                mSelection = "companyID=?"
                searchEntity = "credit_note_search"
                mOrderBy = "offset_value ASC;"
            }
            "currency" -> {
                mSelection = "companyID=?"
                // Currencies are sorted by name, ignoring case, instead of by offset_value.
                mOrderBy = "cur_name COLLATE NOCASE;"
            }
            "custom_modules_records" -> {
                // For example, sub-module "leads" gives the search key "leads_search" and a
                // selection on both company and custom module.
                val selectionData = getCustomModuleSelection()
                searchEntity = "${subEntity}_search"
                mSelection = selectionData.first
                mSelectionArgs = selectionData.second
                mOrderBy = "offset_value ASC;"
            }
            "customers" -> {
                mSelection = "companyID=?"
                searchEntity = "customer_search"
                mOrderBy = "offset_value ASC;"

            }
            "delivery_challan" -> {
                mSelection = "companyID=?"
                searchEntity = "delivery_challan_search"
                mOrderBy = "offset_value ASC;"
            }
            "estimates" -> {
                mSelection = "companyID=?"
                searchEntity = "estimate_search"
                mOrderBy = "offset_value ASC;"
            }
            "eway_bills" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "expenses" -> {
                mSelection = "companyID=?"
                searchEntity = "expense_search"
                mOrderBy = "offset_value ASC;"
            }
            "folder_files" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "inbox" -> {
                mSelection = "companyID=?"
                searchEntity = "inbox_search"
                mOrderBy = "offset_value ASC;"
            }
            "invoices" -> {
                mSelection = "companyID=?"
                searchEntity = "invoice_search"
                mOrderBy = "offset_value ASC;"
                // Invoices are the only entity here that names a projection column, which the
                // select-all-ids query reads.
                mProjection = "transaction_id"
            }
            "item_groups" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "items" -> {
                mSelection = "companyID=?"
                searchEntity = "item_search"
                mOrderBy = "offset_value ASC;"
            }
            "manual_journals" -> {
                mSelection = "companyID=?"
                searchEntity = "manual_journal_search"
                mOrderBy = "offset_value ASC;"
            }
            "moveorders" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "notifications" -> {
                mSelection = "companyID=?"
                // Notifications are sorted by row id.
                mOrderBy = "_id"
            }
            "organization" -> {
                // Organizations are not filtered by company; they are matched on joined apps
                // containing "subscriptions" and org_action "goto".
                mSelection = "joined_apps_list LIKE ? AND org_action =? "
                mSelectionArgs = arrayOf("%subscriptions%", "goto")
            }
            "packages" -> {
                mSelection = "companyID=?"
                searchEntity = "packages_search"
                mOrderBy = "offset_value ASC;"
            }
            "payments_made" -> {
                mSelection = "companyID=?"
                searchEntity = "payments_made_search"
                mOrderBy = "offset_value ASC;"
            }
            "payments_received" -> {
                mSelection = "companyID=?"
                searchEntity = "payments_received_search"
                mOrderBy = "offset_value ASC;"
            }
            "picklist" -> {
                mSelection = "companyID=?"
                searchEntity = "picklist_search"
                mOrderBy = "offset_value ASC;"
            }
            "product" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "projects" -> {
                mSelection = "companyID=?"
                searchEntity = "project_search"
                mOrderBy = "offset_value ASC;"
            }
            "purchase_order" -> {
                mSelection = "companyID=?"
                searchEntity = "purchase_order_search"
                mOrderBy = "offset_value ASC;"
            }
            "purchase_receives" -> {
                mSelection = "companyID=?"
                searchEntity = "purchase_receives_search"
                mOrderBy = "offset_value ASC;"
            }
            "receipt_inbox" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "recurring_invoices" -> {
                mSelection = "companyID=?"
                searchEntity = "recurring_invoice_search"
                mOrderBy = "offset_value ASC;"
            }
            "retainer_invoices" -> {
                mSelection = "companyID=?"
                searchEntity = "retainer_invoice_search"
                mOrderBy = "offset_value ASC;"
            }
            "salesorder" -> {
                mSelection = "companyID=?"
                searchEntity = "salesorder_search"
                mOrderBy = "offset_value ASC;"
            }
            "sales_receipt" -> {
                mSelection = "companyID=?"
                searchEntity = "sales_receipt_search"
                mOrderBy = "offset_value ASC;"
            }
            "sales_return" -> {
                mSelection = "companyID=?"
                searchEntity = "sales_return_search"
                mOrderBy = "offset_value ASC;"
            }
            "shipment" -> {
                mSelection = "companyID=?"
                searchEntity = "shipment_search"
                mOrderBy = "offset_value ASC;"
            }
            "inventory_counting" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "subscription" -> {
                mSelection = "companyID=?"
                searchEntity = "subscription_search"
                mOrderBy = "offset_value ASC;"
            }
            "tax" -> {
                mSelection = "companyID=?"
                mOrderBy = "tax_name COLLATE NOCASE;"
            }
            "tax_authority" -> {
                mSelection = "companyID=?"
                mOrderBy = "authority_name COLLATE NOCASE;"
            }
            "tax_exemption" -> {
                mSelection = "companyID=?"
                mOrderBy = "_id ASC;"
            }
            "time_entries" -> {
                mSelection = "companyID=?"
                searchEntity = "timesheet_search"
                // Paused timers come first, then the most recently started ones, then the server
                // offset.
                mOrderBy = "is_paused DESC,timer_started_at DESC,offset_value ASC;"
            }
            "transfer_orders" -> {
                mSelection = "companyID=?"
                searchEntity = "transfer_orders_search"
                mOrderBy = "offset_value ASC;"
            }
            "uploaded_bills" -> {
                mSelection = "companyID=?"
                searchEntity = "uploaded_bills_search"
                mOrderBy = "offset_value ASC;"
            }
            "users" -> {
                mSelection = "companyID=?"
                mOrderBy = "name COLLATE NOCASE;"
            }
            "vendor_credits" -> {
                mSelection = "companyID=?"
                searchEntity = "vendor_credits_search"
                mOrderBy = "offset_value ASC;"
            }
            "vendors" -> {
                mSelection = "companyID=?"
                searchEntity = "vendor_search"
                mOrderBy = "offset_value ASC;"
            }
            "payment_links" -> {
                mSelection = "companyID=?"
                searchEntity = "payment_links_search"
                mOrderBy = "offset_value ASC;"
            }
            "composite_items" -> {
                mSelection = "companyID=?"
                searchEntity = "composite_items_search"
                mOrderBy = "offset_value ASC;"
            }
            "inventory_adjustments" -> {
                mSelection = "companyID=?"
                searchEntity = "inventory_adjustments_search"
                mOrderBy = "offset_value ASC;"
            }
            "my_purchase_requests", "all_purchase_requests" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "my_purchase_request_approvals" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
            "folders" -> {
                mSelection = "companyID=?"
                // Folders are sorted by their own folder_order column.
                mOrderBy = "folder_order ASC"
            }
            "announcements" -> {
                // The arguments follow the placeholder order: "1" for is_valid_sub_type first,
                // then the company id.
                mSelection = "is_valid_sub_type =? AND companyID =?"
                val companyId = CompanyUtil.getCurrentCompayID()
                mSelectionArgs = arrayOf("1", companyId ?: "")
                mOrderBy = "_id"
            }
            "putaways" -> {
                mSelection = "companyID=?"
                mOrderBy = "offset_value ASC;"
            }
        }
    }

    /**
     * Each non-null part is stored under sub-entity + "_sort_order" or "_sort_column" plus the
     * company id. Passing null clears the field but leaves the stored values in place.
     */
    fun updateSortDetails(listSortDetails: ListSortDetails?) {
        this.sortDetails = listSortDetails
        listSortDetails?.sortOrder?.let {
            val entity = getSubEntity()
            SharedPreferencesUtil.putPreference(mSharedPreference, "${entity}_sort_order${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", it)
        }
        listSortDetails?.sortColumn?.let {
            val entity = getSubEntity()
            SharedPreferencesUtil.putPreference(mSharedPreference, "${entity}_sort_column${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", it)
        }
    }

    /**
     * Returns the stored column for the sub-entity and company, or defaultSortColumn when none is
     * stored.
     */
    override fun getLastSelectedSortColumn(defaultSortColumn: String): String {
        val entity = getSubEntity()
        return mSharedPreference.getString("${entity}_sort_column${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", defaultSortColumn) as String
    }

    /**
     * Returns the stored order for the sub-entity and company, or defaultSortOrder when none is
     * stored.
     */
    override fun getLastSelectedSortOrder(defaultSortOrder: String): String {
        val entity = getSubEntity()
        return mSharedPreference.getString("${entity}_sort_order${PreferenceUtil.getCurrentCompayID(mSharedPreference)}", defaultSortOrder) as String
    }

    /**
     * For example, "custom_modules_records" with subEntity "leads" gives "leads", and "invoices"
     * gives "invoices". A custom module without a sub-entity gives an empty string.
     */
    override fun getSubEntity(): String {
        return if (entity == "custom_modules_records") subEntity ?: ""
        else entity
    }

    /**
     * Sort options are read from the "entity_sort" data for the sub-entity.
     */
    fun getSortList(): ArrayList<SortDetails>? {
        return mDataBaseAccessor?.getDataFromDB("entity_sort", entity = getSubEntity()) as ArrayList<SortDetails>?
    }

    /**
     * With a bundle, sortDetails is always rebuilt, using "descending" and "created_time" when
     * they were not saved and an empty column string.
     */
    override fun getSavedInstanceValue(mBundle: Bundle?) {
        if (mBundle != null) {
            mSearchParam = mBundle.getString(BundleKeys.SEARCH_PARAM) ?: ""
            val sortColumn = mBundle.getString("sort_column") ?: ""
            val sortOrder = mBundle.getString("sort_order") ?: "descending"
            val columnName = mBundle.getString("sort_column_name") ?: "created_time"

            // From Android 13 the typed getSerializable overload is used; older versions cast the
            // untyped result.
            val filterDetails: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mBundle.getSerializable("eWayBillFilterDetails", EWayBillFilterDetails::class.java)
            } else {
                mBundle.getSerializable("eWayBillFilterDetails") as? EWayBillFilterDetails
            }
            eWayBillsFilterValues = filterDetails as? EWayBillFilterDetails

            sortDetails = ListSortDetails(sortColumn, columnName, sortOrder)

            noOfItemsNeedToCount = mBundle.getString("no_of_items_need_to_count")
            selectedIDs = mBundle.getStringArrayList("selected_id") ?: ArrayList()
        }

    }

    /**
     * setDefaultValuesBasedOnEntity runs even without a bundle, so the "customers" defaults still
     * apply.
     */
    override fun getIntentValues(mBundle: Bundle?) {
        if (mBundle != null) {
            entity = mBundle.getString("entity") ?: "customers"
            entityName = mBundle.getString("entity_name") ?: ""
            subEntity = mBundle.getString("sub_module")
            mFilterCriteria = mBundle.getString(BundleKeys.FILTER_CRITERIA)
            entityId = mBundle.getString("entity_id")
            parentModule = mBundle.getString("parent_module")
            src = mBundle.getString("src") ?: ""
        }
        setDefaultValuesBasedOnEntity()
    }

    /**
     * Recorded in the user preference store, which checkIsMultiSelectToolTipNotShown reads.
     */
    override fun onMultiSelectToolTipShown() {
        SharedPreferencesUtil.putPreference(mUserPrefs, "is_multi_select_tooltip_shown", true)
    }

    /**
     * Sent as request 312, whose success shows the empty state and whose error is not shown to the
     * user.
     */
    override fun markAnnouncementAsRead(announcementId: String) {
        val params = "&formatneeded=true&announcement_id=$announcementId"
        val queryMap = hashMapOf("entity_id" to announcementId)
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 312, additionalParams = params, dataHash = queryMap)
    }

    /** The selected record ids joined by commas (the ids the list's multi-select actions send). */
    val concatIDs: String
        get() = selectedIDs.joinToString(",")

    /**
     * Returns 0 when the key has not been stored.
     */
    fun getLongValue(key: String): Long = mSharedPreference.getLong(key, 0L)

    /** The contacts tab chosen before a search hid the tabs; the first tab until one is chosen. */
    internal var contactsTabPosition: Int = 0

    // The bills picked to be invoiced ("Add to invoice"): their vendor, line items, ids and
    // currency; set by the bills list's selection.
    internal var selectedVendorId: String? = null
    internal var markAsInvoiceLineItem = ArrayList<LineItem>()
    internal var markAsInvoiceBillId: String? = null
    internal var nativeCurrencyCode: String? = null
    internal var selectedForeignCurrencyId: String? = null
    internal var selectedExchangeRate: String? = null

    /**
     * Loads page [page] of the list: page 1 afresh (as refreshList), a later page appended.
     * [showPageLoading] shows the refresh spinner; [showInfoMessage] tells the user why an
     * expense filter changed (an unreimbursed undo).
     */
    fun getList(page: Int, showInfoMessage: Boolean = false, showPageLoading: Boolean = true) {
        if (showPageLoading) mView?.setRefreshing(true)
        if (showInfoMessage) BaseAppDelegate.getInstanceOrNull()?.let {
            mView?.showAlertDialog(null, it.getString(R.string.zb_unreimbursed_undo_info), it.getString(R.string.zohoinvoice_android_common_ok))
        }
        // Page 0 and below count as the first page. The page number itself is not sent: a later
        // page makes getDataFromCloud take its page from the database accessor.
        if (page <= 1 && entity != "organization") clearCachedList()
        getDataFromCloud(page > 1)
    }

    /**
     * A row was long-pressed (or, with position -1, a sheet asked for it): the list starts
     * selecting rows when [isChecked].
     */
    fun onListItemLongPressed(position: Int, isChecked: Boolean) {
        // A call with isChecked false does nothing.
        if (isChecked) mView?.setSelectionMode(true)
    }

    /** Whether the expenses list shows only the unreimbursed expenses. */
    fun isUnreimbursedFilterApplied(): Boolean = mFilterCriteria == "Status.Unreimbursed"

    /** A record was created from this list: the list is fetched again so it shows. */
    fun onCreateActionFinished(activity: Activity, createdId: String?, linkPayment: Boolean) {
        refreshList()
    }

    /** Flips the list's sort order (stored per entity) and reloads the list in it. */
    fun toggleSortOrder() {
        // Does nothing when no sort details are set.
        val details = sortDetails ?: return
        // "ascending" becomes "descending"; any other value, including "descending", becomes
        // "ascending".
        details.sortOrder = if (details.sortOrder == "ascending") "descending" else "ascending"
        updateSortDetails(details)
        sortList()
    }

    /** Leaves multi-select: the selection is dropped and the view leaves selection mode. */
    fun removeActionMode() {
        // The ids are cleared before the view leaves selection mode.
        clearSelectedIDs()
        mView?.setSelectionMode(false)
    }

    /**
     * Deletes the selected rows of this list in one request; ids is the comma-joined selection
     * (concatIDs).
     */
    fun deleteEntity(ids: String) {
        // An empty id string sends nothing. For example, "a,b" sends "&ids=a,b" as request 420,
        // and on success only the receipt inbox fetches again.
        if (ids.isNotEmpty()) {
            val params = hashMapOf("entity_id" to ids, "entity" to entity)
            ApiRequestHelper.sendDeleteRequest(mAPIRequestController, 420, "", "&ids=$ids", dataHash = params, module = APIUtil.getApiPathForModule(entity))
        }
    }

    /**
     * The receipt inbox deletes one document, with its id in the path to the "purchasedocuments"
     * module; the spinner starts here and the 420 result refetches the list.
     */
    fun deleteReceiptInbox(documentId: String) {
        if (documentId.isNotEmpty()) {
            val params = hashMapOf("entity_id" to documentId, "entity" to "receipt_inbox")
            ApiRequestHelper.sendDeleteRequest(mAPIRequestController, 420, documentId, "", dataHash = params, module = "purchasedocuments")
            mView?.setRefreshing(true)
        }
    }

    /**
     * A non-null result, even an empty list, is kept; a null result is loaded again on the next
     * call.
     */
    override fun getFilterList(): ArrayList<Filter>? {
        if (mFilterList == null) {
            mFilterList = mDataBaseAccessor.getDataFromDB("filters", "companyID=? AND entity=?", arrayOf(PreferenceUtil.getCurrentCompayID(mSharedPreference), getSubEntity()), entity = getSubEntity()) as ArrayList<Filter>?
        }
        return mFilterList
    }

    /**
     * Returns the empty-state message of the first filter whose value matches the view's current
     * choice, or null when none matches.
     */
    fun getListEmptyStateMessage(): String? {
        return getFilterList()?.filter {
            val selectedFilter = mView?.getSortOrder()
            it.value == selectedFilter?.second
        }?.getOrNull(0)?.empty_msg
    }

    /**
     * The id query runs only when something is already selected. It reads only the mProjection
     * column and completes as token 2, which adds every listed id to the selection.
     */
    override fun getAllListItemIdsFromDb() {
        if (isSelectedIDsNotEmpty()) mAsyncHandler?.startAsyncQuery(mContentUri, arrayOf(mProjection), mSelection, mSelectionArgs, mOrderBy, 2)
    }

    override fun getCurrentContentUri(): Uri? = mContentUri

    override fun clearSelectedIDs() = selectedIDs.clear()

    override fun isSelectedIDsNotEmpty(): Boolean = !selectedIDs.isNullOrEmpty()

    override fun getSelectedIDs(): ArrayList<String> = selectedIDs

    override fun getSelectedIDSize(): Int = selectedIDs.size

    /**
     * True until the multi-select tooltip has been recorded as shown.
     */
    override fun checkIsMultiSelectToolTipNotShown(): Boolean = !mUserPrefs.getBoolean("is_multi_select_tooltip_shown",false)

    /**
     * Delegates to the database accessor for the sub-entity.
     */
    override fun hasMorePage(): Boolean {
        return mDataBaseAccessor.hasMorePage(getSubEntity())
    }

    override fun startAsyncQuery() {
        // Uses the current entity's selection, arguments and order with a null projection, and
        // completes as token 1.
        mAsyncHandler?.startAsyncQuery(mContentUri, null, mSelection, mSelectionArgs, mOrderBy,1)
    }

    /**
     * A new choice of the list's columns ([selectedColumns] in order, [hiddenColumns], saved under
     * [name]). The list keeps no column store of its own, so nothing is saved here: the rows are
     * read again from the local store and bound anew ([selectWithoutSaving] is the only use so far).
     */
    fun updateSelectedColumns(
        selectedColumns: ArrayList<String>?,
        hiddenColumns: ArrayList<String>?,
        name: String?,
        rearrange: Boolean,
        resetDefaultColumns: Boolean,
        isPredefined: Boolean,
        selectWithoutSaving: Boolean,
    ) {
        startAsyncQuery()
    }

    /**
     * False until the count banner tooltip is marked shown by onToolTipSkipClicked.
     */
    override fun isCountBannerToolTipShown(): Boolean = mUserPrefs.getBoolean("is_count_banner_tooltip_shown",false)

    /**
     * Header labels are skipped. A filter created by the user adds its key, and any other filter
     * adds its value only when that value is a valid string.
     */
    fun getShowListFilters(): List<String> {
        val filters = mDataBaseAccessor.getDataFromDB("filters", "companyID=? AND entity=?", arrayOf(PreferenceUtil.getCurrentCompayID(mSharedPreference), getSubEntity())) as ArrayList<Filter>?

        val showListFilters = ArrayList<String>()

        filters?.forEach { if (!it.is_header_label){
            if (it.is_createby_me) showListFilters.add(it.key!!)
            else if (StringUtils.isValidString(it.value)) showListFilters.add(it.value!!)
        }
        }

        return showListFilters
    }

    /**
     * Maps invoice ids to invoice numbers from the local invoice cache. For example, three ids
     * give "IN (?,?,?)" with the arguments [companyId, id1, id2, id3].
     */
    override fun getInvoiceNumbers(invoiceIds: List<String>): Map<String, String> {
        if (invoiceIds.isEmpty()) return emptyMap()
        // With no current company, nothing is queried and an empty map is returned.
        val companyId = CompanyUtil.getCurrentCompayID() ?: return emptyMap()
        val invoiceIdMatch = "transaction_id"
        val selection = "companyID=? AND transaction_id IN (${invoiceIds.joinToString(",") {"?"}})"
        val args = arrayOf(companyId) + invoiceIds.toTypedArray()
        val projection = arrayOf(invoiceIdMatch, "transaction_number")

        val map = HashMap<String, String>()

        // The use block closes the cursor, including on the early return.
        mDataBaseAccessor.getRows(ProviderContracts.Invoices.CONTENT_URI, projection, selection, args, null)?.use {
            cursor ->
            val invoiceIdIndex  = cursor.getColumnIndex(invoiceIdMatch)
            val numberIndex = cursor.getColumnIndex("transaction_number")
            // If either column is missing from the cursor, an empty map is returned.
            if (invoiceIdIndex < 0 || numberIndex < 0) return emptyMap()
            while (cursor.moveToNext()) {

                val id = cursor.getString(invoiceIdIndex)
                val number = cursor.getString(numberIndex)
                // Rows whose id or number is not a valid string are left out of the map.
                if (StringUtils.isValidString(id) && StringUtils.isValidString(number)) {
                    map[id] = number
                }
            }
        }
        return map
    }

    internal fun performTimeSheetAction(timeSheetID: String?, buttonID: Int?) {
        // Buttons 1 and 2 send request 66 for the timesheet, 3 sends 436 and 4 sends 67; any other
        // value sends nothing. The success or error of all three reloads the list.
        when(buttonID){
            1, 2 -> {
                ApiRequestHelper.sendPostRequest(mAPIRequestController, 66, entityId = timeSheetID ?: "")
            }
            3 -> {
                ApiRequestHelper.sendPostRequest(mAPIRequestController, 436)
            }
            4 -> {
                ApiRequestHelper.sendPostRequest(mAPIRequestController, 67)
            }
        }
    }

    /**
     * Updates the cached invoices after a multi-select submit or approve and then queries the
     * cache again. Nothing happens when no id succeeded or there is no current company.
     */
    override fun applyMultiSelectApprovalResult(action: String, successfulIds: ArrayList<String>) {
        if (successfulIds.isEmpty()) return

        // The view's current filter wins; mFilterCriteria is used only when the view gives none.
        val currentFilter = mView?.getSortOrder()?.second ?: mFilterCriteria
        val companyId = CompanyUtil.getCurrentCompayID() ?: return
        // Build a parameterised WHERE for all successful IDs.
        val whereCondition = "companyID=? AND transaction_id IN (${successfulIds.joinToString(",") { "?" }})"
        // The company id goes first, followed by one argument for each placeholder in the IN list.
        val selectionArgs = arrayOf(companyId) + successfulIds.toTypedArray()
        val uri = ProviderContracts.Invoices.CONTENT_URI

        when (currentFilter) {
            "Status.All" -> {
                // Under "Status.All" the rows stay visible with a new status: "submit" gives
                // "pending_approval", and any other action gives "approved", with the label taken
                // from the view.
                val newStatus = if (action == "submit") "pending_approval" else "approved"
                val values = ContentValues().apply {
                    put("status", newStatus)
                    put("status_formatted", mView?.getFilterLabel(newStatus))
                }
                mDataBaseAccessor.update(uri, values, whereCondition, selectionArgs)
            }
            else -> {
                // Only remove them from the currently-visible filter list.
                mDataBaseAccessor.clearTable(uri,whereCondition, selectionArgs)
            }
        }
        // The list is queried again in both cases so the view shows the changed rows.
        startAsyncQuery()
    }

    fun getEwayBillStatusList(): ArrayList<EWayBillsFilterDetails>? {
        // The status options come from the "eway_bill_filter_status" data.
        return mDataBaseAccessor.getDataFromDB("eway_bill_filter_status") as ArrayList<EWayBillsFilterDetails>?
    }

    /**
     * Returns the multi-select approval actions allowed for the current filter. Only invoices get
     * any.
     */
    override fun getMultiSelectApprovalActions(): ArrayList<String> {
        val actions = ArrayList<String>()
        if (entity == "invoices") {
            // Which preference decides whether approval is on depends on
            // isEquivalenttoSalesApprovalEnabled: when it is false, the
            // "is_sales_approval_enabled" flag is read; otherwise the invoice approval preference
            // is.
            val invoicesApprovalEnabled = if (!PreferenceUtil.isEquivalenttoSalesApprovalEnabled(mSharedPreference)) {
                mSharedPreference.getBoolean("is_sales_approval_enabled", false)
            } else {
                PreferenceUtil.isInvoicesApprovalPreferenceEnabled(mSharedPreference, "invoices")
            }
            if (invoicesApprovalEnabled) {
                val filter = mView?.getSortOrder()?.second ?: mFilterCriteria
                val isAllStatus = filter == "Status.All"
                // Submit is offered under the Draft or All filter.
                if (filter == "Status.Draft" || isAllStatus) actions.add("submit")
                val isApprover = mView?.isApprover() == true
                // To update the Pending list via the "All" filter, the user's approval workflow preference must be set to "default".
                val isDefaultFlowOnStatusPendingFilter = (PreferenceUtil.getInvoiceApprovalPreferenceBasedOnType(mSharedPreference, "invoices") == "default" && (isAllStatus || filter == "Status.Pending"))
                val isMyApprovalFilter = filter == "Status.MyApprovals"
                // Approve needs an approver, and either the "default" workflow under All or
                // Pending, or the MyApprovals filter. For example, an approver with the default
                // workflow under "Status.All" gets ["submit", "approve"].
                if (isApprover && (isDefaultFlowOnStatusPendingFilter || isMyApprovalFilter)) actions.add("approve")
            }
        }
        return actions
    }

    companion object {

        /**
         * Returns Module Id based on the entity name
         */
        @JvmStatic
        fun getModuleIdForEntity(entity: String?): Int? {
            // Both purchase-request entities share one module id. An unknown entity gives null,
            // and getDataFromCloud then only tracks a warning event.
            return when (entity) {
                "sales_return" -> 599
                "my_purchase_requests", "all_purchase_requests" -> 2001
                "payments_made" -> 430
                "expenses" -> 5
                "delivery_challan" -> 418
                "purchase_receives" -> 603
                "sales_receipt" -> 54
                "projects" -> 59
                "tax_authority" -> 510
                "custom_modules_records" -> 667
                "folder_files" -> 351
                "credit_notes" -> 277
                "moveorders" -> 34
                "picklist" -> 594
                "item_groups" -> 575
                "folders" -> 350
                "payments_received" -> 337
                "estimates" -> 3
                "inventory_counting" -> 645
                "shipment" -> 654
                "assembly" -> 548
                "product" -> 630
                "all_files" -> 348
                "tax" -> 9
                "bills" -> 90
                "inbox" -> 346
                "items" -> 1
                "users" -> 151
                "recurring_invoices" -> 313
                "retainer_invoices" -> 361
                "subscription" -> 627
                "vendors" -> 95
                "receipt_inbox" -> 382
                "manual_journals" -> 355
                "announcements" -> 197
                "currency" -> 8
                "invoices" -> 4
                "uploaded_bills" -> 424
                "packages" -> 587
                "time_entries" -> 64
                "tax_exemption" -> 616
                "organization" -> 51
                "notifications" -> 254
                "composite_items" -> 547
                "eway_bills" -> 522
                "inventory_adjustments" -> 486
                "transfer_orders" -> 582
                "customers" -> 2
                "salesorder" -> 250
                "payment_links" -> 496
                "vendor_credits" -> 470
                "putaways" -> 11
                "my_purchase_request_approvals" -> 2000
                "purchase_order" -> 221
                else -> null
            }
        }
    }
}
