/*
 * Declares the calls a list screen makes on its presenter, in several groups. One group covers
 * filter and sort selection, where the calls that take a default are given the fallback value.
 * Others cover loading from the server and paging (getDataFromCloud, checkPageContext), local
 * queries (startAsyncQuery, updateContentUri) and uploads of attachments. Further groups cover the
 * preference flags for onboarding and tooltips, and the set of selected IDs used by
 * multi-selection, including approval actions on it. Implementations decide how each value is
 * stored.
 */
package com.zoho.invoice.modules.common.list

import android.net.Uri
import android.os.Bundle
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.organization.Filter

/**
 * What the list screen asks of its presenter ([ListPresenter]): loading, filtering and sorting the
 * entity's list, uploads, multi-selection and the onboarding/tooltip flags.
 */
interface DatePickerTitle {
    fun updateSelectedFilter(selectedFilter: Pair<String, String>)
    fun getLastSelectedFilterPosition(defaultPosition: Int): Int
    fun getSelectedFilter(defaultValue: Pair<String, String>): Pair<String, String>
    fun updateFilterCriteria(position: Int)
    fun getDataFromCloud(isLoadMoreData: Boolean)
    fun handleEWayBillAction(actionType: String, printType: Int?, associateInvoice: Boolean)
    fun uploadDocumentToCloud(attachmentList: ArrayList<AttachmentDetails>)
    fun uploadReceiptInboxDocument(attachmentList: ArrayList<AttachmentDetails>)
    fun checkAndUpdateToolTipPreference(isStockCountingFeatureSupported: Boolean)
    fun onToolTipSkipClicked()
    fun isOnboardingShown(prefKey: String): Boolean
    fun markOnboardingShown(prefKey: String)
    fun checkPageContext(): Boolean
    fun refreshList()
    fun getFilterData()
    fun sortList()
    fun isTaxAutomationSupported(): Boolean
    fun updateContentUri()
    fun setDefaultValuesBasedOnEntity()
    fun getLastSelectedSortColumn(defaultSortColumn: String): String
    fun getLastSelectedSortOrder(defaultSortOrder: String): String
    fun getSubEntity(): String
    fun getSavedInstanceValue(mBundle: Bundle?)
    fun getIntentValues(mBundle: Bundle?)
    fun onMultiSelectToolTipShown()
    fun markAnnouncementAsRead(announcementId: String)
    fun getFilterList(): ArrayList<Filter>?
    fun getAllListItemIdsFromDb()
    fun getCurrentContentUri(): Uri?
    fun clearSelectedIDs()
    fun isSelectedIDsNotEmpty(): Boolean
    fun getSelectedIDs(): ArrayList<String>
    fun getSelectedIDSize(): Int
    fun checkIsMultiSelectToolTipNotShown(): Boolean
    fun startAsyncQuery()
    fun isCountBannerToolTipShown(): Boolean
    /**
     * Takes a list of invoice IDs and returns a map keyed by string.
     */
    fun getInvoiceNumbers(invoiceIds: List<String>): Map<String, String>
    fun applyMultiSelectApprovalResult(action: String, successfulIds: ArrayList<String>)
    fun getMultiSelectApprovalActions(): ArrayList<String>
}
