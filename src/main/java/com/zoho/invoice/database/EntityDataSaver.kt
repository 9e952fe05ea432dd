/*
 * Turns organization metadata, permissions, list filters, sort columns and placeholders into
 * content-provider insert rows and preference values. The interface declares save operations for
 * addresses, CFDI usage, entity fields and taxes, and its companion object holds the shared
 * helpers. The build and get helpers return objects or operation lists for the caller to apply.
 * The ContentRepository extensions savePermissions and saveViewTypePlaceholders collect their rows
 * and pass them to applyBatch in a single call. saveOrgMetaParams instead queues most flags in one
 * SharedPreferences editor, stores reporting tags in the Room database, and then refreshes values
 * held in TrackingUtil.
 */
package com.zoho.invoice.database

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.dialogs2.TrackingUtil
import repository.ContentRepository
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.model.list.SortDetails
import com.zoho.invoice.model.organization.EntityFilters
import com.zoho.invoice.model.organization.EntityPermissions
import com.zoho.invoice.model.organization.Filter
import com.zoho.invoice.model.organization.MetaPermission
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.model.organization.metaparams.WhatsAppEntityDetail
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import reporting.tag.db.ReportingTagEntity
import dialog.FilterValues
import database.DatabaseAccessor
import kotlinx.coroutines.runBlocking

/**
 * Declares four save operations, each taking a nullable orgId and either a ContentResolver or, for
 * saveTaxes, a Context; trailing arguments that have defaults may be left out by callers.
 */
interface EntityDataSaver {
    /**
     * Saves address data to the content provider.
     */
    fun saveAddresses(
        addresses: ArrayList<Address>,
        resolver: ContentResolver,
        orgId: String?,
        entityName: String,
        contentProviderArrayName: String? = ""
    )

    /**
     * Saves CFDI usage data.
     */
    fun saveCfdiUsage(
        cfdiUsage: ArrayList<CFDIUsageAndReferenceType>,
        resolver: ContentResolver,
        orgId: String?,
        entity: String = "cfdi_usage",
        databaseAccessor: DatabaseAccessor? = null
    )

    /**
     * Saves entity field metadata.
     */
    fun saveEntityFields(
        pageContext: PageContext,
        orgId: String?,
        entity: String,
        resolver: ContentResolver,
        entityName: String? = ""
    )

    /**
     * Saves tax data.
     */
    fun saveTaxes(
        taxes: ArrayList<Tax>,
        context: Context,
        orgId: String?,
        filterActiveOnly: Boolean,
        syncTimesheet: Boolean = false
    )

    /**
     * A named companion, so its members are reachable as EntityDataSaver.name or
     * EntityDataSaver.ContentOperations.name; the ContentRepository extensions declared inside it
     * need both a ContentRepository receiver and this object in scope, for example through an
     * import of the extension.
     */
    companion object ContentOperations {
        // Content Operation Methods
        
        fun newPermissionBuilder(orgId: String?, modulePermission: EntityPermissions, module: String?, uri: Uri): ContentProviderOperation.Builder {
            // The builder is returned unbuilt so buildModulePermissionOperation and
            // buildReportPermissionOperation can add their own columns on top of these shared ones
            // before calling build.
            val builder = ContentProviderOperation.newInsert(uri)
            // companyID and entity together identify which organization and module the row belongs
            // to; the five access flags are copied straight from modulePermission.
            builder.withValue("companyID", orgId)
            builder.withValue("entity", module)
            builder.withValue("full_access", modulePermission.full_access)
            builder.withValue("can_create", modulePermission.can_create)
            builder.withValue("can_edit", modulePermission.can_edit)
            builder.withValue("can_view", modulePermission.can_view)
            builder.withValue("can_delete", modulePermission.can_delete)
            return builder
        }

        // Makes one insert into the filters table per Filter, in list order. The three ownership
        // flags come from the arguments, not from the Filter, so a Filter's own is_default,
        // is_createby_me or is_sharedwith_me values are never written. A null list yields an empty
        // result.
        fun buildFilterOperations(orgId: String?, filters: ArrayList<Filter>?, moduleName: String?,
                                  isDefault: Boolean, isCreatedByMe: Boolean, isSharedWithMe: Boolean): ArrayList<ContentProviderOperation> {
            val operations = ArrayList<ContentProviderOperation>()
            filters?.let { filtersList ->
                for (i in filtersList.indices) {
                    // A new builder for each filter keeps every row's values separate from the
                    // previous one.
                    val builder = ContentProviderOperation.newInsert(ProviderContracts.Filters.CONTENT_URI)
                    val filter = filtersList[i]
                    builder.withValue("companyID", orgId)
                            .withValue("entity", moduleName)
                            .withValue("title", filter.title)
                            .withValue("value", filter.value)
                            .withValue("filter_key", filter.key)
                            .withValue("status", filter.status)
                            .withValue("is_favorite", filter.is_favorite)
                            .withValue("is_default", isDefault)
                            .withValue("is_created_by_me", isCreatedByMe)
                            .withValue("is_shared_with_me", isSharedWithMe)
                            .withValue("is_header_label", filter.is_header_label)
                            .withValue("customview_id", filter.customview_id)
                            .withValue("empty_msg", filter.empty_msg)
                    // Rows are appended in the same order as the filters, which keeps the stored
                    // order identical to the server list.
                    operations.add(builder.build())
                }
            }
            return operations
        }

        // Produces a one-row list whose filter has is_header_label true and an empty key and empty
        // message; buildAllFilterOperations uses it to insert a section title before each group.
        // Of the flags set on this Filter, only is_favorite and is_header_label are copied by
        // buildFilterOperations; the three false arguments decide is_default, is_created_by_me and
        // is_shared_with_me.
        fun buildHeaderFilterOperations(orgId: String?, title: String, moduleName: String?): ArrayList<ContentProviderOperation> {
            val filters = ArrayList<Filter>(1)
            filters.add(Filter().apply {
                is_header_label = true
                is_createby_me = false
                is_default = false
                is_favorite = false
                is_sharedwith_me = false
                this.title = title
                key = ""
                empty_msg = ""
            })
            return buildFilterOperations(orgId, filters, moduleName, false, false, false)
        }

        // Groups are emitted in a fixed order: favorites, default filters, created by me, shared
        // with me. Each group is a header row followed by its filters, and the group is skipped
        // entirely when StringUtils.isNotEmpty returns false for its list. Example: two favorites
        // and three default filters give 1+2 and then 1+3 rows, plus any sort rows taken from the
        // defaults.
        fun buildAllFilterOperations(orgId: String?, filterList: EntityFilters?, moduleName: String?, context: Context): ArrayList<ContentProviderOperation> {
            val operations = ArrayList<ContentProviderOperation>()
            
            // Favorites
            if (StringUtils.isNotEmpty(filterList?.favorites)) {
                operations.addAll(buildHeaderFilterOperations(orgId, context.getString(R.string.favourites), moduleName))
                operations.addAll(buildFilterOperations(orgId, filterList?.favorites, moduleName, false, false, false))
            }
            
            // Default Filters
            if (StringUtils.isNotEmpty(filterList?.default_filters)) {
                // Only this group writes is_default as true.
                operations.addAll(buildHeaderFilterOperations(orgId, context.getString(R.string.default_filters), moduleName))
                operations.addAll(buildFilterOperations(orgId, filterList?.default_filters, moduleName, true, false, false))
                // Sort columns come only from the default filters group, and within it only from
                // its first filter; nothing is added when getSortableColumns returns null.
                getSortableColumns(filterList?.default_filters)?.also {
                    operations.addAll(buildSortOperations(orgId, moduleName, it))
                }
            }
            
            // Created By Me
            if (StringUtils.isNotEmpty(filterList?.created_by_me)) {
                operations.addAll(buildHeaderFilterOperations(orgId, context.getString(R.string.created_by_me), moduleName))
                operations.addAll(buildFilterOperations(orgId, filterList?.created_by_me, moduleName, false, true, false))
            }
            
            // Shared With Me
            if (StringUtils.isNotEmpty(filterList?.shared_with_me)) {
                // Only this group writes is_shared_with_me as true, just as the created-by-me
                // group is the only one writing is_created_by_me as true.
                operations.addAll(buildHeaderFilterOperations(orgId, context.getString(R.string.shared_with_me), moduleName))
                operations.addAll(buildFilterOperations(orgId, filterList?.shared_with_me, moduleName, false, false, true))
            }
            // The list is returned unapplied, so the caller decides which batch it joins.
            return operations
        }

        // A missing permission object falls back to createDefaultPermissions, so the module still
        // gets a row, with the flags set there as false, instead of being absent. Fields not set
        // in that fallback keep EntityPermissions' own initial values.
        fun buildModulePermissionOperation(orgId: String?, modulePermission: EntityPermissions?, moduleName: String?): ContentProviderOperation {
            val permissions = modulePermission ?: createDefaultPermissions()
            val builder = newPermissionBuilder(orgId, permissions, moduleName, ProviderContracts.Permissions.CONTENT_URI)
            // These columns are written only on module rows; report rows get can_export and
            // can_access instead.
            builder.withValue("can_approve", permissions.can_approve)
            builder.withValue("statement", permissions.statement)
            builder.withValue("ewaybill_cancel", permissions.ewaybill_cancel)
            builder.withValue("ewaybill_generate", permissions.ewaybill_generate)
            builder.withValue("can_edit_approved", permissions.can_edit_approved)
            builder.withValue("can_count", permissions.can_count)
            builder.withValue("email", permissions.email)
            builder.withValue("view_other_users_todo", permissions.view_other_users_todo)
            builder.withValue("vendor_approval", permissions.vendorApproval)
            builder.withValue("can_view_all_purchase_request", permissions.canViewAllPurchaseRequest)
            builder.withValue("can_approve_all_purchase_request", permissions.canApproveAllPurchaseRequest)
            builder.withValue("can_close_purchase_request", permissions.canClosePurchaseRequest)
            builder.withValue("can_show_item_categories", permissions.can_show_item_categories)
            return builder.build()
        }

        // Uses the same fallback as module rows but writes to the report permissions table, adding
        // can_export and can_access to the shared flags.
        fun buildReportPermissionOperation(orgId: String?, modulePermission: EntityPermissions?, moduleName: String?): ContentProviderOperation {
            val permissions = modulePermission ?: createDefaultPermissions()
            val builder = newPermissionBuilder(orgId, permissions, moduleName, ProviderContracts.ReportPermissions.CONTENT_URI)
            builder.withValue("can_export", permissions.can_export)
            builder.withValue("can_access", permissions.canAccess)
            return builder.build()
        }

        // Builds one insert per SortDetails for the sort columns table, labelled by the details
        // key. The row is not added here directly: the builder goes with the operations list to
        // BatchValueAppender.appendValue, so the returned list contains only what those calls add.
        fun buildSortOperations(orgId: String?, moduleName: String?, sortDetails: ArrayList<SortDetails>): ArrayList<ContentProviderOperation> {
            val operations = ArrayList<ContentProviderOperation>()
            sortDetails.forEach { details ->
                val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.SortColumns.CONTENT_URI)
                insertBuilder.withValue("companyID", orgId)
                insertBuilder.withValue("entity", moduleName)
                insertBuilder.withValue("label", details.key)
                BatchValueAppender.appendValue(insertBuilder, "value", details.value, operations)
            }
            return operations
        }

        // Builds default filters from parallel arrays of titles, values and empty messages chosen
        // by module name. values and emptyMessage must be at least as long as titles, because all
        // three are read by the same index.
        fun getDefaultFilters(context: Context, moduleName: String): ArrayList<Filter> {
            val resources = context.resources
            var titles: Array<String>
            var values: Array<String>
            var emptyMessage: Array<String>

            // Module names without their own case fall through to the manual journal arrays, the
            // same ones the "manual_journals" case uses.
            when (moduleName) {
                "manual_journals" -> {
                    titles = resources.getStringArray(R.array.manualjournals_filter_title)
                    values = resources.getStringArray(R.array.manual_journals_filter_value)
                    emptyMessage = resources.getStringArray(R.array.manual_journals_filter_empty_msg)
                }
                "purchase_receives" -> {
                    // The purchase_receives titles and values are fixed here in matching order, so
                    // index 0 pairs the all-receives title with "Status.All".
                    titles = arrayOf(
                        context.getString(R.string.zb_all_purchase_receives),
                        context.getString(R.string.zb_in_transit),
                        context.getString(R.string.zb_received)
                    )
                    values = arrayOf(
                        "Status.All",
                        "Status.InTransit",
                        "Status.Received"
                    )
                    // One shared empty-list message per title, sized from titles so the indices
                    // line up.
                    emptyMessage = Array(titles.size) { resources.getString(R.string.list_empty_message) }
                }
                "inbox" -> {
                    titles = resources.getStringArray(R.array.inbox_filter_title)
                    // Values come from FilterValues rather than from resources, so their count has
                    // to match the title resource array.
                    values = FilterValues.inboxFilters
                    emptyMessage = resources.getStringArray(R.array.inbox_filter_empty_message)
                }
                "folder_files", "all_files" -> {
                    titles = resources.getStringArray(R.array.folder_filter_title)
                    values = FilterValues.folderFilters
                    emptyMessage = resources.getStringArray(R.array.folder_filter_empty_message)
                }
                "item_groups" -> {
                    titles = resources.getStringArray(R.array.zb_item_group_list_filter_title)
                    values = FilterValues.itemGroupFilters
                    emptyMessage = Array(titles.size) { resources.getString(R.string.list_empty_message) }
                }
                "inventory_counting" -> {
                    // Copied into lists and back to arrays; the result holds the same entries as
                    // the resource array and the filter values.
                    val titlesList = ArrayList<String>()
                    titlesList.addAll(resources.getStringArray(R.array.zom_inventory_counting_filter_title))
                    val valuesList = ArrayList<String>()
                    valuesList.addAll(FilterValues.inventoryCountingFilters)
                    titles = titlesList.toTypedArray()
                    values = valuesList.toTypedArray()
                    // Counting lists use their own empty-list message instead of the generic one.
                    emptyMessage = Array(titles.size) { resources.getString(R.string.zb_count_list_empty_message) }
                }
                "composite_items" -> {
                    val titlesList = ArrayList<String>()
                    titlesList.addAll(resources.getStringArray(R.array.zb_composite_items_list_filter_title))
                    val valuesList = ArrayList<String>()
                    valuesList.addAll(FilterValues.compositeItemFilters)
                    // When advanced tracking is optional, a title and its value are appended
                    // together, which keeps both arrays the same length; the empty messages below
                    // are then sized to include the extra entry.
                    if (TrackingUtil.isAdvancedTrackingOptional()) {
                        titlesList.add(resources.getString(R.string.zb_missing_tracking_details_title))
                        valuesList.add("MissingAdvancedTrackingDetails")
                    }
                    titles = titlesList.toTypedArray()
                    values = valuesList.toTypedArray()
                    emptyMessage = Array(titles.size) { resources.getString(R.string.list_empty_message) }
                }
                else -> {
                    titles = resources.getStringArray(R.array.manualjournals_filter_title)
                    values = resources.getStringArray(R.array.manual_journals_filter_value)
                    emptyMessage = resources.getStringArray(R.array.manual_journals_filter_empty_msg)
                }
            }

            // Each filter uses its title as its key, is never a favorite or a header, and has no
            // custom view id.
            val filters = ArrayList<Filter>()
            for (i in titles.indices) {
                val filter = Filter()
                filter.title = titles[i]
                filter.value = values[i]
                filter.empty_msg = emptyMessage[i]
                filter.is_favorite = false
                filter.is_header_label = false
                filter.customview_id = null
                filter.key = titles[i]
                filters.add(filter)
            }
            return filters
        }

        // Returns sort column choices for a module, with localized labels as keys and field names
        // as values; modules without a case, such as manual_journals, get null. Only the
        // purchase_receives entries set is_sortable, while the rest keep the SortDetails default.
        fun getSortDetails(context: Context, moduleName: String): ArrayList<SortDetails>? {
            when (moduleName) {
                "purchase_receives" -> {
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                        is_sortable = true
                    }
                    val modifiedTime = SortDetails().apply {
                        key = context.getString(R.string.zb_last_modified_time)
                        value = "last_modified_time"
                        is_sortable = true
                    }
                    val date = SortDetails().apply {
                        key = context.getString(R.string.zb_receive_date)
                        value = "receive_date"
                        is_sortable = true
                    }
                    val number = SortDetails().apply {
                        key = context.getString(R.string.zb_purchase_receive_number)
                        value = "purchasereceive_number"
                        is_sortable = true
                    }
                    val poNumber = SortDetails().apply {
                        key = context.getString(R.string.zohoinvoice_android_po_number)
                        value = "purchaseorder_number"
                        is_sortable = true
                    }
                    // The order of this list becomes the order of rows built by
                    // buildSortOperations.
                    return arrayListOf(createdTime, modifiedTime, date, number, poNumber)
                }
                "item_groups" -> {
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                    }
                    val name = SortDetails().apply {
                        key = context.getString(R.string.name)
                        value = "group_name"
                    }
                    return arrayListOf(createdTime, name)
                }
                "composite_items" -> {
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                    }
                    val modifiedTime = SortDetails().apply {
                        key = context.getString(R.string.zb_last_modified_time)
                        value = "last_modified_time"
                    }
                    val name = SortDetails().apply {
                        key = context.getString(R.string.name)
                        value = "name"
                    }
                    val sku = SortDetails().apply {
                        key = context.getString(R.string.zf_sku)
                        value = "sku"
                    }
                    return arrayListOf(createdTime, modifiedTime, name, sku)
                }
                "moveorders" -> {
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                    }
                    val modifiedTime = SortDetails().apply {
                        key = context.getString(R.string.zb_last_modified_time)
                        value = "last_modified_time"
                    }
                    val date = SortDetails().apply {
                        key = context.getString(R.string.zohoinvoice_android_expense_date)
                        value = "date"
                    }
                    val number = SortDetails().apply {
                        key = context.getString(R.string.zb_zom_moveorder_number)
                        value = "moveorder_number"
                    }
                    return arrayListOf(createdTime, modifiedTime, date, number)
                }
                "putaways" -> {
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                    }
                    val modifiedTime = SortDetails().apply {
                        key = context.getString(R.string.zb_last_modified_time)
                        value = "last_modified_time"
                    }
                    val date = SortDetails().apply {
                        key = context.getString(R.string.zohoinvoice_android_expense_date)
                        value = "date"
                    }
                    val number = SortDetails().apply {
                        key = context.getString(R.string.zb_zom_putaway_number)
                        value = "putaway_number"
                    }
                    return arrayListOf(createdTime, modifiedTime, date, number)
                }
                "shipment" -> {
                    val date = SortDetails().apply {
                        key = context.getString(R.string.zb_shipment_date)
                        value = "date"
                    }
                    val number = SortDetails().apply {
                        key = context.getString(R.string.zb_shipment_order_number)
                        value = "shipment_number"
                    }
                    val carrier = SortDetails().apply {
                        key = context.getString(R.string.zb_carrier)
                        value = "carrier"
                    }
                    val tracking = SortDetails().apply {
                        key = context.getString(R.string.zb_tracking_number)
                        value = "tracking_number"
                    }
                    val createdTime = SortDetails().apply {
                        key = context.getString(R.string.zb_created_time)
                        value = "created_time"
                    }
                    val modifiedTime = SortDetails().apply {
                        key = context.getString(R.string.zb_last_modified_time)
                        value = "last_modified_time"
                    }
                    return arrayListOf(date, number, carrier, tracking, createdTime, modifiedTime)
                }
                "folder_files", "all_files", "inbox" -> {
                    val name = SortDetails().apply {
                        key = context.getString(R.string.zb_invoice_document_label)
                        value = "file_name"
                    }
                    val uploadedBy = SortDetails().apply {
                        key = context.getString(R.string.zb_uploaded_by_label)
                        value = "uploaded_by"
                    }
                    val uploadedOn = SortDetails().apply {
                        key = context.getString(R.string.zb_uploaded_on_label)
                        value = "created_time"
                    }
                    return arrayListOf(name, uploadedBy, uploadedOn)
                }
            }
            // Null rather than an empty list is returned for unmatched modules.
            return null
        }

        // Permissions with every flag set here false, used when the server sends nothing for a
        // module, so absent data is stored as no access rather than as a missing row.
        fun createDefaultPermissions(): EntityPermissions {
            return EntityPermissions().apply {
                can_approve = false
                can_create = false
                can_delete = false
                can_edit = false
                can_view = false
                full_access = false
                statement = false
                can_export = false
                canAccess = false
            }
        }

        // Looks only at the first filter and keeps the entries of its header_and_sort_columns that
        // have is_sortable set. Example: columns [date sortable, notes not sortable] give [date];
        // no filters, no columns or no sortable column all give null.
        fun getSortableColumns(filters: ArrayList<Filter>?): ArrayList<SortDetails>? {
            val defaultFilter = filters?.getOrNull(0) ?: return null
            val columns = defaultFilter.header_and_sort_columns ?: return null
            val sortableColumns = ArrayList<SortDetails>().apply {
                columns.forEach { column ->
                    if (column.is_sortable) add(column)
                }
            }
            // Returning null instead of an empty list lets the also block in
            // buildAllFilterOperations skip the sort rows.
            return if (sortableColumns.isNotEmpty()) sortableColumns else null
        }

        // Data Saving Methods

        fun addDateValueOperation(
            orgId: String?,
            dateString: String,
            value: String,
            operations: ArrayList<ContentProviderOperation>
        ) {
            // Only appends to the caller's list; the caller decides when the batch is applied.
            val builder = ContentProviderOperation.newInsert(ProviderContracts.DateValues.CONTENT_URI)
            builder.withValue("companyID", orgId)
            builder.withValue("date", dateString)
            builder.withValue("date_value", value)
            operations.add(builder.build())
        }

        // Writes organization metadata: batch custom and entity fields through the repository and
        // resolver, most flags into one preferences editor, and reporting tags into Room, then
        // refreshes TrackingUtil. A section missing from metaData writes nothing, so earlier
        // stored values for its keys stay in place.
        fun ContentRepository.saveOrgMetaParams(metaData: MetaParamsData, context: Context) {
            val appDelegate = BaseAppDelegate.instance
            // With no delegate or no org id, the batch fields are saved under an empty
            // organization id.
            val organizationId = appDelegate?.orgId ?: ""

            val resolver: ContentResolver = context.contentResolver
            val advancedTrackingMeta = metaData.advanced_tracking_meta
            
            // Each of batch_custom_fields and batch_entity_fields is saved only when present, both
            // under the "batches" entity.
            advancedTrackingMeta?.also { meta ->
                meta.batch_custom_fields?.let {
                    replaceCustomFields(context, organizationId, "batches", it)
                }
                meta.batch_entity_fields?.let {
                    insertEntityFields(resolver, organizationId, "batches", it)
                }
            }
            
            // One editor collects every preference change below and is applied once at the end.
            val editor = PreferenceUtil.getPreferences(context).edit()
            
            // Batch flags are queued only when advanced_tracking_meta exists; otherwise the
            // previously stored values remain.
            metaData.advanced_tracking_meta?.also { meta ->
                editor.putBoolean("is_batch_automation_enabled",
                    meta.is_batch_automation_enabled)
                editor.putBoolean("is_serial_number_return_validation_enabled",
                    meta.is_serial_number_return_validation_enabled)
                editor.putBoolean("can_restrict_new_batch_in_return",
                    meta.can_restrict_new_batch_in_return)
            }
            
            metaData.so_cycle_meta?.also { soCycle ->
                editor.putBoolean("is_so_cycle_supported",
                    soCycle.is_socycle_supported)
            }
            
            metaData.stock_preference_meta?.also { stockPref ->
                editor.putBoolean("can_vendor_update_stock",
                    stockPref.can_vendor_update_stock)
            }
            
            metaData.shipping_preferences?.also { shippingPref ->
                editor.putBoolean("is_aftership_tracking_enabled",
                    shippingPref.is_aftership_tracking_enabled)
                editor.putBoolean("is_zoho_tracking_enabled",
                    shippingPref.is_zoho_tracking_enabled)
            }
            
            // Stored as a string rather than a boolean, copied from
            // skip_transfer_order_restriction_enabled.
            metaData.warehouse_restriction?.also { warehouseRes ->
                editor.putString("transfer_order_warehouse_restriction",
                    warehouseRes.skip_transfer_order_restriction_enabled)
            }
            
            metaData.transferorder_meta?.also { transferOrderMeta ->
                editor.putBoolean("is_inter_branch_to_allowed",
                    transferOrderMeta.is_inter_branch_to_allowed)
            }
            
            // Reporting tag data goes to Room rather than to the editor, so it is written during
            // this block and not at editor.apply().
            metaData.telriFenMeta?.also { telriFenMeta ->
                val tagGroupDetails = telriFenMeta.reportingTagGroupDetails
                val database = CommonRoomDatabase.getInstance(context)
                // Called before the two saveEntities calls so any change it makes to the tag group
                // is included in what they store; when tagGroupDetails is null both saves receive
                // null.
                tagGroupDetails?.insertCustomIDToDependentTags()
                database.trackerShiftDAO().saveEntities(
                    tagGroupDetails?.moduleReportingTagDetails
                )
                database.tagDepencyDAO().saveEntities(
                    tagGroupDetails?.dependentTagEntity
                )
                telriFenMeta.tagDetails?.also { tagDetails ->
                    val entities = ArrayList<ReportingTagEntity>(tagDetails.size).also { entityList ->
                        for ((key, value) in tagDetails) {
                            entityList.add(
                                ReportingTagEntity(
                                    BaseAppDelegate.instance?.orgId ?: "",
                                    key ?: "",
                                    value.tagName ?: "",
                                    value.isActive,
                                    value.isTagMandatory
                                )
                            )
                        }
                    }
                    database.reportingTagDao().insertTags(entities)
                }
            }
            
            metaData.salesreturnMeta?.also { salesReturnMeta ->
                editor.putBoolean("is_salesreturn_accepted_status_supported",
                    salesReturnMeta.isSalesReturnAcceptedStatusSupported)
            }
            
            metaData.einvoice?.also { einvoice ->
                editor.putBoolean("is_einvoice_connector_flow",
                    einvoice.is_einvoice_connector_flow)
                editor.putBoolean("can_send_invoice_before_einv_push",
                    einvoice.can_send_invoice_before_einv_push)
                
                // Saved as a set, so duplicate entity names collapse into one.
                einvoice.entitiesNotCreatableUntilEInvoiceEnabled?.also { entities ->
                    editor.putStringSet("entities_not_creatable_until_einvoice_enabled",
                        entities.toSet())
                }
                
                // Version-specific keys: mx gets the cancel flow flag, india the push expiry and
                // connected flags, and kenya the portal name; any other version stores none of
                // these.
                when (PreferenceUtil.getVersion(PreferenceUtil.getPreferences(context))) {
                    Version.mx -> editor.putBoolean("is_cancel_new_flow_enabled",
                        einvoice.is_cancel_new_flow_enabled)
                    Version.india -> {
                        editor.putBoolean("is_einvoice_push_expiry_applicable",
                            einvoice.is_einvoice_push_expiry_applicable)
                        editor.putBoolean("is_einvoice_connected",
                            einvoice.is_einvoice_connected)
                    }
                    Version.kenya -> editor.putString("einvoice_portal_name",
                        einvoice.einvoice_portal_name)
                    else -> {}
                }
                
                einvoice.eInvoiceLabelsMeta?.also {
                    // runBlocking blocks the calling thread until persistEInvoiceLabels finishes;
                    // the whole einvoice object is passed, not only the labels meta that was
                    // checked.
                    runBlocking { persistEInvoiceLabels(einvoice) }
                }
            }
            
            metaData.eWayBillMeta?.also { eWayMeta ->
                editor.putBoolean("is_einvoice_shipping_registration_supported",
                    eWayMeta.isShippingRegistrationSupported)
            }
            
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, so reads that follow on the same preferences already see these values.
            editor.apply()
            
            // Reload the cached tracking flags from the updated preferences
            TrackingUtil.apply {
                // Runs after apply; entityFields is replaced by an empty list, dropping whatever
                // it held.
                canRestrictNewBatchInReturn = loadCanRestrictNewBatchInReturn()
                canAllowNewBatchInTransferOrder = loadCanAllowNewBatchInTransferOrder()
                batchAutomationEnabled = isBatchTrackingActive()
                entityFields = ArrayList()
                serialReturnValidationEnabled = loadSerialReturnValidationEnabled()
            }
        }

        // Chooses the secondary or primary placeholder table, then inserts one row per
        // placeholder, each with the same viewType; a null viewType is stored as null.
        fun ContentRepository.saveViewTypePlaceholders(placeHolders: ArrayList<ViewTypePlaceHolderDetails>, resolver: ContentResolver, orgId: String?, viewType: Int?, isSecondaryEntity: Boolean) {
            val destinationUri = if (isSecondaryEntity) {
                ProviderContracts.SecondaryViewTypePlaceHolders.CONTENT_URI
            } else {
                ProviderContracts.ViewTypePlaceHolders.CONTENT_URI
            }
            val operations = ArrayList<ContentProviderOperation>()
            for (i in placeHolders.indices) {
                val builder = ContentProviderOperation.newInsert(destinationUri)
                builder.withValue("companyID", orgId)
                val placeHolder = placeHolders[i]
                builder.withValue("label", placeHolder.label)
                builder.withValue("value", placeHolder.value)
                builder.withValue("view_type", viewType)
                operations.add(builder.build())
            }
            // All placeholder rows reach the provider in a single applyBatch call.
            applyBatch(resolver, operations)
        }

        // Rebuilds the permission rows: module rows for a fixed list of modules, an optional
        // einvoice row, one row per cmRecord entry, and report rows, all applied together at the
        // end. A null modulePermissions still produces every fixed row, with the default
        // permissions.
        fun ContentRepository.savePermissions(modulePermissions: MetaPermission?, resolver: ContentResolver, orgId: String?, context: Context) {
            val operations = ArrayList<ContentProviderOperation>()
            val permissionsUri = ProviderContracts.Permissions.CONTENT_URI
            // The delete runs at once, outside the batch and with no selection, so the permissions
            // table is emptied before any new row exists. Only this table is cleared here; report
            // permission rows are inserted without a delete.
            resolver.delete(permissionsUri, null, null)
            // Each module gets a row even when its permission object is null, through the fallback
            // in buildModulePermissionOperation.
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.salesorder, "salesorder"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.customer, "customer_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.subscriptions, "subscription_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.products, "products_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.plan, "plan_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.addon, "addon_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.coupon, "coupon_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.item, "item"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.project, "project_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.compositeitem, "composite_item_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.bundle, "bundle_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.packages, "packages_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.invoice, "invoice"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.inventory_adjustment, "inventory_adjustment_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.transfer_order, "transfer_order_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.vendor, "vendor_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.shipment_order, "shipment_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.purchaseorder, "purchaseorder"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.bill, "bill"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.customer_payment, "customer_payments_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.vendor_payment, "vendor_payment_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.purchase_receive, "purchase_receive_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.salesreturn, "sales_return_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.salesreturn_receive, "sales_return_receive_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.picklist, "picklist_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.expense, "expense"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.estimate, "estimate"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.creditnote, "creditnote"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.vendor_credit, "vendor_credits_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.ewaybill, "ewaybills"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.bank, "bank_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.journal, "journal_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.deliverychallan, "delivery_challans"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.sales_receipt, "sales_receipt_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.inventorycount, "inventorycounting_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.putaway, "putaway_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.moveorder, "moveorder_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.account, "accounts_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.task_reminder, "task_permission"))
            operations.add(buildModulePermissionOperation(orgId, modulePermissions?.purchase_request, "purchaserequest_permission"))

            // The einvoice row carries no access flags, only push and cancel columns, and is added
            // only when einvoice permissions are present.
            modulePermissions?.einvoice?.also {
                val insertBuilder = ContentProviderOperation.newInsert(permissionsUri)
                insertBuilder.withValue("companyID", orgId)
                insertBuilder.withValue("entity", "einvoice_permission")
                insertBuilder.withValue("can_push_einvoice", it.einvoice_push)
                insertBuilder.withValue("can_cancel_einvoice", it.einvoice_cancel)
                val eInvoiceOperation = insertBuilder.build()
                operations.add(eInvoiceOperation)
            }

            // Custom module permissions use each record's cmRecord as the entity name.
            modulePermissions?.cmRecordPermissions?.forEach { cmRecordPermission ->
                operations.add(
                    buildModulePermissionOperation(orgId,
                        cmRecordPermission.permission,
                        cmRecordPermission.cmRecord)
                )
            }

            // A null report group still yields every listed report row, each built from the
            // default permissions.
            val reportPermissions = modulePermissions?.report
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.sales_by_customer, "sales_by_customer"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.sales_by_item, "sales_by_item"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.sales_by_salesperson, "sales_by_sales_person"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.customerBalanceSummary, "customer_balance_summary"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.customerPayments, "customer_payments"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.expenses_by_category, "expenses_by_category"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.arAgingSummary, "ar_aging_summary"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.arAgingDetails, "ar_aging_details"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.project_details, "project_details"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.timesheet_details, "timesheet_details"))
            operations.add(buildReportPermissionOperation(orgId, reportPermissions?.zom_inventory, "inventory_summary"))

            // The location check result is stored on LocationKeyHelper the first time, so later
            // calls reuse it instead of checking again.
            if (LocationKeyHelper.locationEnabled == null) {
                LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.instance)
            }

            val locationEnabled = LocationKeyHelper.locationEnabled
            // When the check is false or still null, the location report row depends on the
            // location reports preference; when it is true the row is always added. Example: check
            // false with the preference on adds the row, while check false with the preference off
            // leaves it out.
            if (locationEnabled == null || !locationEnabled) {
                if (PreferenceUtil.isLocationReportsEnabled(PreferenceUtil.getPreferences(context))) {
                    operations.add(buildReportPermissionOperation(orgId, reportPermissions?.locationReport, "location_report"))
                }
            } else {
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.locationReport, "location_report"))
            }

            // The bin location report row is added only when bin locations are enabled in
            // preferences.
            if (PreferenceUtil.isBinLocationEnabled(PreferenceUtil.getPreferences(context))) {
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.storage_details, "bin_location_details"))
            }

            // Reports that depend on the application id
            if ("com.zoho.zsm" == "com.zoho.zsm") {
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.netRevenue, "netrevenue"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.mrr, "mrr"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.arpu, "arpu"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.ltv, "ltv"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.userchurn, "user_churn"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.activeCustomers, "active_customers"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.subscriptionSummary, "subscription_summary"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.subscriptions_reports, "subscriptions_reports"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.salesByPlan, "sales_by_plan"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.salesByAddon, "sales_by_addon"))
            } else if ("com.zoho.zsm" == "com.zoho.books") {
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.vendorPayments, "vendor_payments"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.balanceSheet, "balance_sheet"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.profitAndLoss, "profit_and_loss"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.cashFlow, "cash_flow"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.vendorBalanceSummary, "vendor_balance_summary"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.apAgingSummary, "ap_aging_summary"))
                operations.add(buildReportPermissionOperation(orgId, reportPermissions?.apAgingDetails, "ap_aging_details"))
            }
            // Module, einvoice, custom record and report rows all go to the provider in this one
            // call.
            applyBatch(resolver, operations)
        }

        // Uses only the first entity detail; a null or empty list adds nothing. The built row is
        // not added here: the builder goes with the operations list to
        // BatchValueAppender.appendValue.
        fun saveWhatsAppNotification(operations: ArrayList<ContentProviderOperation>, entityDetails: List<WhatsAppEntityDetail>?, orgId: String?, module: String?) {
            val entityDetail = entityDetails?.getOrNull(0)
            if (entityDetail != null) {
                val builder = ContentProviderOperation.newInsert(ProviderContracts.WhatsAppNotifications.CONTENT_URI)
                builder.withValue("companyID", orgId)
                builder.withValue("module", module)
                builder.withValue("is_notification_enabled", entityDetail.isNotificationEnabled)
                BatchValueAppender.appendValue(builder, "notification_type",
                    entityDetail.notificationType, operations)
            }
        }
    }
}
