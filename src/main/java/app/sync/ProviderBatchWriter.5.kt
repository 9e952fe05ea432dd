package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.contentValuesOf
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.organization.CustomViewInfo
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

/**
 * Writes server list responses into content-provider tables. Each method builds its whole insert
 * list first and hands it to applyBatch once, so a method with empty input builds an empty batch.
 */
object ProviderBatchWriter : EntityDataSaver {

    fun insertReceipts(
        response: ArrayList<ReceiptInboxList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        // Rows get consecutive offset_value numbers starting at the caller's offset. For example,
        // offset 40 with three receipts stores 40, 41 and 42, which keeps their order across paged
        // loads.
        var offsetValue = offset
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
            val values = contentValuesOf(
                "companyID" to companyId,
                "document_id" to it.documentId,
                "file_name" to it.fileName,
                "file_type" to it.fileType,
                "source" to it.source,
                "source_formatted" to it.sourceFormatted,
                "uploaded_by" to it.uploadedBy,
                "created_time" to it.createdTime,
                "created_time_formatted" to it.createdTimeFormatted,
                "scan_status" to it.scanStatus,
                "scanned_amount_formatted" to it.scannedAmountFormatted,
                "scanned_receipt_date_formatted" to it.scannedReceiptDateFormatted,
                "vendor_name" to it.vendorName,
                "vendor_id" to it.vendorId
            )
            val operation = ContentProviderOperation.newInsert(uri).withValues(values)
            // Set after withValues, so it overrides any offset_value the mapped values might hold.
            operation.withValue("offset_value", offsetValue)
            offsetValue += 1

            operations.add(operation.build())
        }
        // Rows are only written here. The loop itself never touches the provider.
        applyBatch(resolver, operations)
    }

    fun insertRecurrenceFrequencies(
        response: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
            // Each frequency becomes its own row, tagged with the company so that rows from
            // different organisations can sit in the same table.
            val op = ContentProviderOperation.newInsert(ProviderContracts.RecurrenceFrequencies.CONTENT_URI).withValue("companyID", companyId)
            op.withValue("recurrence_frequency", it.text)
            op.withValue("recurrence_frequency_id", it.id)

            operations.add(op.build())
        }
        applyBatch(resolver, operations)
    }

    fun insertEntityFields(
        resolver: ContentResolver,
        companyId: String?,
        moduleName: String?,
        response: ArrayList<EntityFields>
    ) {
        // One insert per field, in response order, every row tagged with the same module name. No
        // existing rows are cleared first, so calling this again for the same module adds another
        // set of rows.
        val batch = response.map { field ->
            ContentProviderOperation.newInsert(ProviderContracts.FieldDefinitions.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("field_name", field.field_name)
                .withValue("field_name_formatted", field.field_name_formatted)
                .withValue("is_active", field.is_active)
                .withValue("is_mandatory", field.is_mandatory)
                .withValue("can_show_in_pdf", field.show_in_all_pdf)
                .withValue("module", moduleName)
                .build()
        }
        // map returns a read-only List, so it is copied into an ArrayList before being passed to
        // applyBatch.
        applyBatch(resolver, ArrayList(batch))
    }

    fun insertRecurringInvoices(
        response: ArrayList<RecurringInvoiceList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        // Offsets number the rows in the same way as insertReceipts: offset, offset + 1, and so
        // on.
        var offsetValue = offset
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
            // The column mapping lives in ValuesMapper. Only the offset is added here.
            val values = ValuesMapper.toRecurringInvoiceValues(it, companyId)
            val operation = ContentProviderOperation.newInsert(uri).withValues(values)
            operation.withValue("offset_value", offsetValue)
            offsetValue += 1

            operations.add(operation.build())
        }
        applyBatch(resolver, operations)
    }

    override fun saveAddresses(
        response: ArrayList<Address>,
        resolver: ContentResolver,
        companyId: String?,
        addressType: String,
        contactId: String?
    ) {
        val operations = arrayListOf<ContentProviderOperation>()

        // Contact and dispatcher addresses go to the ContactAddresses table, and every other
        // addressType goes to Addresses. The same two-way test picks the street fields further
        // down, so any change must be made in both places.
        val targetUri =
            if (addressType == "contact_address" || addressType == "dispatcher_address")
            {
                ProviderContracts.ContactAddresses.CONTENT_URI
            } else {
                ProviderContracts.Addresses.CONTENT_URI
            }

        response.forEach { address ->
            if (!AddressFormatter.isAddressEmpty(address)){
                val operation = ContentProviderOperation.newInsert(targetUri).withValue("companyID", companyId)
                operation.withValue("contact_id", contactId)
                operation.withValue("address_id", address.address_id)
                operation.withValue("attention", address.attention)
                operation.withValue("city", address.city)
                operation.withValue("state", address.state)
                operation.withValue("zip", address.zip)
                operation.withValue("country", address.country)
                operation.withValue("fax", address.fax)
                operation.withValue("phone", address.phone)
                operation.withValue("country_code", address.countryId)
                operation.withValue("state_code", address.stateCode)
                operation.withValue("additional_number", address.additionalNumber)
                operation.withValue("district", address.district)
                operation.withValue("company_name", address.companyName)
                operation.withValue("address_verification_status", address.addressVerificationStatus)

                // The two tables take their street lines from different model fields: streetOne
                // and streetTwo here, address1 and address2 below. Both are written to the same
                // address and street2 columns.
                if (addressType == "contact_address" || addressType == "dispatcher_address") {
                    operation.withValue("address", address.streetOne)
                    operation.withValue("street2", address.streetTwo)
                    // tax_info_id is written only for contact addresses. Dispatcher addresses
                    // share the table but leave this column out.
                    if (addressType == "contact_address") {
                        operation.withValue("tax_info_id", address.taxInfoId)
                    }
                } else {
                    operation.withValue("address", address.address1)
                    operation.withValue("street2", address.address2)
                    // is_primary and location_id are set only for rows going to the Addresses
                    // table.
                    operation.withValue("is_primary", address.is_primary)
                    operation.withValue("location_id", address.location_id)
                }
                operations.add(operation.build())
            }
        }
        applyBatch(resolver, operations)
    }

    /**
     * Replaces every stored custom view and custom view field with the contents of customViewInfo
     * plus a fixed set of locally built defaults.
     */
    fun replaceCustomViews(
        customViewInfo: CustomViewInfo,
        resolver: ContentResolver,
        companyId: String?,
        context: Context
    ) {
        val operations = arrayListOf<ContentProviderOperation>()
        val databaseAccessor = DatabaseAccessor(context)
        // Both tables are cleared straight away, before the new batch exists. If building or
        // applying the batch fails, the tables are left empty, not holding the old data.
        databaseAccessor.clearTable(ProviderContracts.CustomViews.CONTENT_URI, null, null)
        databaseAccessor.clearTable(ProviderContracts.CustomViewFields.CONTENT_URI, null, null)

        // Each non-null module in the response adds its filter rows under a fixed module key.
        // Modules that are null add nothing.
        customViewInfo.salesorder?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "salesorder", context)) }
        customViewInfo.item?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "items", context)) }
        customViewInfo.bill?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "bills", context)) }
        customViewInfo.purchaseorder?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "purchase_order", context)) }
        customViewInfo.customer?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "customers", context)) }
        customViewInfo.vendor?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "vendors", context)) }
        customViewInfo.invoice?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "invoices", context)) }
        customViewInfo.creditnote?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "credit_notes", context)) }
        customViewInfo.subscriptions?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "subscription", context)) }
        customViewInfo.product?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "product", context)) }
        customViewInfo.retainer_invoice?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "retainer_invoices", context)) }
        customViewInfo.recurring_invoice?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "recurring_invoices", context)) }
        customViewInfo.expense?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "expenses", context)) }
        customViewInfo.customer_payment?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "payments_received", context)) }
        customViewInfo.estimate?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "estimates", context)) }
        customViewInfo.deliverychallan?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "delivery_challan", context)) }
        customViewInfo.vendor_payment?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "payments_made", context)) }
        customViewInfo.vendor_credit?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "vendor_credits", context)) }
        customViewInfo.payment_links?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "payment_links", context)) }
        customViewInfo.project?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "projects", context)) }
        customViewInfo.inventory_adjustment?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "inventory_adjustments", context)) }
        customViewInfo.transfer_order?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "transfer_orders", context)) }
        customViewInfo.picklist?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "picklist", context)) }
        customViewInfo.salesreturn?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "sales_return", context)) }
        customViewInfo.sales_receipt?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "sales_receipt", context)) }
        customViewInfo.timesheet?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "time_entries", context)) }
        customViewInfo.shipment_order?.let { operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it, "shipment", context)) }
        // Inventory counting and journals store only their sort columns here, taken from the
        // response's default filters. Their filter rows come from the local defaults further down.
        EntityDataSaver.ContentOperations.getSortableColumns(customViewInfo.inventorycount?.default_filters)?.let {
            operations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "inventory_counting", it))
        }
        EntityDataSaver.ContentOperations.getSortableColumns(customViewInfo.journal?.default_filters)?.let {
            operations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "manual_journals", it))
        }

        if(customViewInfo.purchase_receive != null){
            // When the server sends no filters for purchase receives, local defaults are put in
            // instead. The sort details are attached only to the first default filter.
            if(customViewInfo.purchase_receive?.default_filters.isNullOrEmpty()){
                customViewInfo.purchase_receive?.default_filters = EntityDataSaver.ContentOperations.getDefaultFilters(context, "purchase_receives")
                // getOrNull leaves the sort details unset when the local default list is empty.
                customViewInfo.purchase_receive?.default_filters?.getOrNull(0)?.header_and_sort_columns = EntityDataSaver.ContentOperations.getSortDetails(context, "purchase_receives")
            }
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_receive, "purchase_receives", context))
        }
        if (customViewInfo.bundle != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.bundle, "assembly", context))
        }

        if (customViewInfo.procurement_approval_requests != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.procurement_approval_requests, "my_purchase_request_approvals", context))
        }
        if (customViewInfo.purchase_request != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_request, "my_purchase_requests", context))
            // The approval filters nested under purchase_request are stored as
            // all_purchase_requests.
            if (customViewInfo.purchase_request?.approval != null) {
                operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_request?.approval, "all_purchase_requests", context))
            }
        }
        if (customViewInfo.approval != null) {
            // The top-level approval is used for all_purchase_requests only when purchase_request
            // has no approval of its own. This ensures that key is never filled from both sources.
            if (customViewInfo.purchase_request?.approval == null) {
                operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.approval, "all_purchase_requests", context))
            }
        }
        customViewInfo.cmRecordFilters?.forEach {
            // Custom-module filters use the record name carried in each entry as their module key.
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it.filter, it.cmRecord, context))
        }
        if (customViewInfo.packageFilter != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.packageFilter, "packages", context))
        }
        // These modules always get filters built from local defaults, whatever the response held.
        val defaultBatch = arrayListOf<ContentProviderOperation>()
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "manual_journals"), "manual_journals", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "inbox"), "inbox", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "all_files"), "all_files", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "folder_files"), "folder_files", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "item_groups"), "item_groups", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "composite_items"), "composite_items", true, false, false))
        defaultBatch.addAll(EntityDataSaver.ContentOperations.buildFilterOperations(companyId, EntityDataSaver.ContentOperations.getDefaultFilters(context, "inventory_counting"), "inventory_counting", true, false, false))
        operations.addAll(defaultBatch)
        val saveOperations = arrayListOf<ContentProviderOperation>()
        // The inbox sort details are reused for the all_files and folder_files modules.
        EntityDataSaver.ContentOperations.getSortDetails(context, "inbox") ?.let {
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "inbox", it))
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "all_files", it))
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "folder_files", it))
        }
        EntityDataSaver.ContentOperations.getSortDetails(context, "item_groups")?.let {
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "item_groups", it))
        }
        EntityDataSaver.ContentOperations.getSortDetails(context, "composite_items")?.let {
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "composite_items", it))
        }
        EntityDataSaver.ContentOperations.getSortDetails(context, "putaways")?.let {
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "putaways", it))
        }
        EntityDataSaver.ContentOperations.getSortDetails(context, "moveorders")?.let {
            saveOperations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "moveorders", it))
        }
        // Default sort rows are added after all filter rows, so the single batch keeps this order.
        operations.addAll(saveOperations)

        // Everything is written in one batch, after the two tables were cleared above.
        applyBatch(resolver, operations)
    }
    
}
