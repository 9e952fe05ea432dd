package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.finance.util.Version
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.projects.ViewTypePlaceHolders
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import java.util.ArrayList

object ProviderBatchWriter : EntityDataSaver {

    /** Replaces the stored date-template boundaries for the organization. */
    fun writeDateTemplates(dateTemplate: DateTemplateList, context: Context, orgID: String) {
        with(ProviderContracts.DateTemplates) {
            // The whole table is cleared with no selection, so templates stored for every
            // organization are removed, not just those for orgID.
            DatabaseAccessor(context).clearTable(CONTENT_URI, null, null)
        }

        // Each key pairs a period with START or END, for example "ThisMonth.START". Twenty rows
        // are written, two for each of ten periods, and they all go in one batch after the clear.
        val contentProviderOperationList: ArrayList<ContentProviderOperation> = ArrayList()
        addDateValueOperation(orgID, "Today.START", dateTemplate.todayStart, contentProviderOperationList)
        addDateValueOperation(orgID, "Today.END", dateTemplate.todayEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisWeek.START", dateTemplate.thisWeekStart, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisWeek.END", dateTemplate.thisWeekEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisMonth.START", dateTemplate.thisMonthStart, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisMonth.END", dateTemplate.thisMonthEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisQuarter.START", dateTemplate.thisQuarterStart, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisQuarter.END", dateTemplate.thisQuarterEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisYear.START", dateTemplate.thisYearStart, contentProviderOperationList)
        addDateValueOperation(orgID, "ThisYear.END", dateTemplate.thisYearEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousDay.START", dateTemplate.previousDayStart, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousDay.END", dateTemplate.previousDayEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousWeek.START", dateTemplate.previousWeekStart, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousWeek.END", dateTemplate.previousWeekEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousMonth.START", dateTemplate.previousMonthStart, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousMonth.END", dateTemplate.previousMonthEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousQuarter.START", dateTemplate.previousQuarterStart, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousQuarter.END", dateTemplate.previousQuarterEnd, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousYear.START", dateTemplate.previousYearStart, contentProviderOperationList)
        addDateValueOperation(orgID, "PreviousYear.END", dateTemplate.previousYearEnd, contentProviderOperationList)

        // The clear has already run on its own, so if this batch fails the table is left empty
        // rather than holding the old templates.
        applyBatch(context.contentResolver, contentProviderOperationList)
    }

    /** Replaces the stored project tasks with [taskNameList]. */
    fun writeTasks(taskNameList: ArrayList<ProjectTask>, context: Context, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        // This clears the task table for every company before inserting, so tasks from another
        // companyId do not survive the call. An empty list leaves the table empty.
        DatabaseAccessor(context).clearTable(ProviderContracts.Tasks.CONTENT_URI, null, null)
        for (task in taskNameList) {
            operations.add(ContentProviderOperation.newInsert(ProviderContracts.Tasks.CONTENT_URI).withValue("companyID", companyId).apply {
                withValue("task_id", task.taskID)
                withValue("task_name", task.taskName)
            }.build())
        }
        applyBatch(context.contentResolver, operations)
    }

    /** Inserts delivery challans into [uri], numbering rows from [startOffset]. */
    fun writeDeliveryChallans(
        response: ArrayList<DeliveryChallanList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int,
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        // Row numbers carry on from startOffset so that paged loads append in order. With
        // startOffset 50 and three challans, the rows get 50, 51 and 52. The caller must pass the
        // count of rows already stored, or numbers will repeat.
        var offset = startOffset
        for (challan in response) {
            operations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toDeliveryChallanValues(challan, companyId))
                    .withValue("offset_value", offset++)
                    .build()
            )
        }
        applyBatch(resolver, operations)
    }

    /** Clears both placeholder tables, then stores item name and description placeholders per view type. */
    fun writeViewTypePlaceHolders(
        response: ArrayList<ViewTypePlaceHolders>,
        context: Context,
        companyId: String?,
    ) {
        // Both tables are cleared up front, then written once per view type, so a view type with a
        // null name or description list gets no rows in that table.
        DatabaseAccessor(context).clearTable(ProviderContracts.ItemNamePlaceHolders.CONTENT_URI, null, null)
        DatabaseAccessor(context).clearTable(ProviderContracts.ItemDescPlaceHolders.CONTENT_URI, null, null)

        for (item in response) {
            // The flag picks the target table, with true meaning item name placeholders and false
            // meaning descriptions. Each call writes on its own, so the data is not stored in one
            // batch.
            item.item_name?.let { writePlaceHolderDetails(it, context.contentResolver, companyId, item.view_type, true) }
            item.item_desc?.let { writePlaceHolderDetails(it, context.contentResolver, companyId, item.view_type, false) }
        }
    }

    /** Inserts the delivery methods. */
    fun writeDeliveryMethods(response: ArrayList<DeliveryMethod>, resolver: ContentResolver, companyId: String?) {
        // Nothing is cleared here, so calling this twice stores every delivery method twice unless
        // the caller clears the table first.
        val operations = ArrayList<ContentProviderOperation>()
        for (deliveryMethod in response) {
            operations.add(
                ContentProviderOperation.newInsert(ProviderContracts.DeliveryMethods.CONTENT_URI).withValue("companyID", companyId).apply {
                    withValue("delivery_method_id", deliveryMethod.delivery_method_id)
                    withValue("delivery_method", deliveryMethod.delivery_method)
                }.build()
            )
        }
        applyBatch(resolver, operations)
    }

    /** Replaces the stored per-view-type item definitions. */
    fun writeViewTypeDetails(response: ArrayList<ViewTypeDetails>, context: Context, companyId: String?) {
        // This clears all view-type rows for every company, not just companyId, before the new
        // ones are inserted.
        DatabaseAccessor(context).clearTable(ProviderContracts.ViewTypeDetailsTable.CONTENT_URI, null, null)
        val resolver = context.contentResolver
        val batch = ArrayList<ContentProviderOperation>()
        for (details in response) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.ViewTypeDetailsTable.CONTENT_URI).withValue("companyID", companyId).apply {
                    withValue("item_name", details.item_name)
                    withValue("view_type", details.view_type)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }

    /** Inserts documents into [uri], numbering rows from [startOffset]. */
    fun writeDocuments(
        response: ArrayList<Documents>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int,
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        // Numbering follows the same rule as the challans: with startOffset 0 and two documents,
        // the rows get 0 and 1.
        var offset = startOffset
        for (document in response) {
            val values = ContentValues()
            values.put("companyID", companyId)
            values.put("document_id", document.document_id)
            values.put("file_name", document.file_name)
            values.put("file_type", document.file_type)
            values.put("scan_status", document.docScanStatus)
            values.put("scan_status_formatted", document.docScanStatusFormatted)
            values.put("uploaded_by", document.uploadedBy)
            values.put(
                "createdtime_formatted",
                InvoiceDateUtil.formatDisplayDate(document.createdTime.orEmpty())
            )
            values.put("file_size_formatted", document.file_size_formatted)
            values.put("scanned_amount", document.scannedAmount)
            values.put("scanned_amount_formatted", document.scannedAmountFormatted)
            values.put("vendor_name", document.vendorName)
            values.put("scanned_receipt_date_formatted", document.scannedReceiptDateFormatted)
            values.put("entity_number", document.entityNumber)
            values.put("preferred_entity", document.preferredEntity)
            operations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withValue("offset_value", offset++)
                    .build()
            )
        }
        applyBatch(resolver, operations)
    }

    /** Inserts purchase orders into [uri], numbering rows from [startOffset]. */
    fun writePurchaseOrders(
        response: ArrayList<PurchaseOrderList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int,
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        // Numbering follows the same rule as the challans, so rows continue from startOffset.
        var offset = startOffset
        for (purchase in response) {
            operations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toPurchaseOrderValues(purchase, companyId))
                    .withValue("offset_value", offset++)
                    .build()
            )
        }
        applyBatch(resolver, operations)
    }

    /** E-way bill filter counts. */
    fun writeEWayBillFilters(
        eWayBillsStatusFilter: ArrayList<EWayBillsFilterDetails>,
        resolver: ContentResolver,
        companyId: String?,
    ) {
        // Nothing is cleared here, so the counts are added next to any rows already stored for the
        // same filter_type.
        val operations = ArrayList<ContentProviderOperation>()
        for (filter in eWayBillsStatusFilter) {
            operations.add(
                ContentProviderOperation.newInsert(ProviderContracts.EWayBillFilters.CONTENT_URI).withValue("companyID", companyId).apply {
                    withValue("filter_type", filter.filter_type)
                    withValue("count", filter.count)
                }.build()
            )
        }
        applyBatch(resolver, operations)
    }

    /** Replaces the stored tax rules. */
    fun writeTaxRules(response: ArrayList<TaxRules>, resolver: ContentResolver, companyId: String?) {
        // This deletes through the resolver directly, not through DatabaseAccessor, and removes
        // the tax rules of every company before the inserts.
        resolver.delete(ProviderContracts.TaxRulesTable.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (taxRule in response) {
            operations.add(
                ContentProviderOperation.newInsert(ProviderContracts.TaxRulesTable.CONTENT_URI).withValue("companyID", companyId).apply {
                    // The rule id and name are stored under the tax_id and tax_name columns.
                    withValue("tax_id", taxRule.tax_rule_id)
                    withValue("tax_name", taxRule.tax_rule_name)
                }.build()
            )
        }
        applyBatch(resolver, operations)
    }

    /**
     * Stores emirates or countries, flagged by [isEmirate]. Existing rows for the same flag are
     * cleared only in the UAE edition; the emirate name is not stored in the German edition.
     */
    fun writeEmirates(response: ArrayList<Emirates>, context: Context, orgID: String, isEmirate: Boolean) {
        // Existing emirate or country rows are removed only in the UAE edition; in every other
        // edition the inserts below add to whatever rows are already stored for this organization
        // and flag.
        if (PreferenceUtil.getVersion(context) == Version.uae) {
            DatabaseAccessor(context).clearTable(
                ProviderContracts.EmiratesTable.CONTENT_URI,
                "companyID=? AND is_emirate=?",
                arrayOf(orgID, if (isEmirate) "1" else "0")
            )
        }
        val operations = ArrayList<ContentProviderOperation>()
        for (emirates in response) {
            operations.add(
                ContentProviderOperation.newInsert(ProviderContracts.EmiratesTable.CONTENT_URI).withValue("companyID", orgID).apply {
                    withValue("country_code", emirates.country_code)
                    withValue("vat_effective_date", emirates.vat_effective_date)
                    // The boolean is stored through ContentValues and matched as "1" or "0" by the
                    // delete above; both must agree or the clear step will miss rows.
                    withValue("is_emirate", isEmirate)
                    withValue("country", emirates.country)
                    // In the German edition the emirate column is never set, so those rows keep
                    // the column's default value.
                    if (PreferenceUtil.getVersion(context) != Version.germany) {
                        withValue("emirate", emirates.msc_name)
                    }
                }.build()
            )
        }
        applyBatch(context.contentResolver, operations)
    }
}
