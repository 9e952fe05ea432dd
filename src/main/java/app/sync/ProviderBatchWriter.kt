package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import ag.Notification2
import ag.UnreadCounter
import reporting.tag.db.ReportingTagEntity
import reporting.tag.db.ReportingTagOptionEntity
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.database.DatabaseOperations
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.expense.Employee
import com.zoho.invoice.model.expense.MileageRate
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.DeliveryChallanList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.settings.misc.AutoNumberGenerationGroup
import com.zoho.invoice.model.settings.misc.TransactionType
import com.zoho.invoice.model.transaction.TransactionSettings
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTag
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

object ProviderBatchWriter : DatabaseOperations {

    fun insertMileageRates(mileageRates: ArrayList<MileageRate>, resolver: ContentResolver, companyId: String?) {
        val insertOps = ArrayList<ContentProviderOperation>()
        for (rate in mileageRates) {
            insertOps.add(
                ContentProviderOperation.newInsert(ProviderContracts.ExpensesTable.CONTENT_URI).withValue("companyID", companyId
                )
                    .withValue("rate_id", rate.mileage_rate_id)
                    .withValue("rate", rate.mileage_rate)
                    .withValue("rate_formatted", rate.mileage_rate_formatted)
                    .withValue("date", rate.effective_date)
                    .withValue("date_formatted", rate.effective_date_formatted)
                    .build()
            )
        }
        // All rows go through one applyBatch call. Observers are told about the change only after
        // that call returns, so they never see a partly written batch announced.
        applyBatch(resolver, insertOps)
        resolver.notifyChange(ProviderContracts.ExpensesTable.CONTENT_URI, null)
    }

    fun insertEmployees(employees: ArrayList<Employee>, resolver: ContentResolver, companyId: String?) {
        val insertOps = ArrayList<ContentProviderOperation>()
        for (employee in employees) {
            insertOps.add(
                ContentProviderOperation.newInsert(ProviderContracts.EmployeesTable.CONTENT_URI).withValue("companyID", companyId
                )
                    .withValue("name", employee.name)
                    .withValue("id", employee.employee_id)
                    .withValue("email", employee.email)
                    .build()
            )
        }
        // Observers of the employees table are told about the change only after the batch has been
        // applied.
        applyBatch(resolver, insertOps)
        resolver.notifyChange(ProviderContracts.EmployeesTable.CONTENT_URI, null)
    }

    fun saveTelriFen(response: ArrayList<ReportingTag>, db: CommonRoomDatabase) {
        val dao = db.reportingTagDao()
        // Without an org id, rows are stored under an empty company id rather than skipped.
        // Missing tag ids and names are likewise stored as empty strings.
        val companyId = BaseAppDelegate.instance?.orgId ?: ""

        val reportingTagEntityList = response.map { tag ->
            ReportingTagEntity(
                companyId,
                tag.tagId ?: "",
                tag.tagName ?: "",
                tag.isActive,
                tag.isTagMandatory
            )
        }

        // Tags are inserted before their options, and every option row carries its parent tag's
        // id, with "" used when that id is null.
        dao.insertTags(reportingTagEntityList)

        // Insert all options in a loop
        response.forEach { tag ->
            tag.tagOptions?.let { options ->
                val reportingTagOptionEntityList = options.map { option ->
                    ReportingTagOptionEntity(
                        companyId,
                        tag.tagId ?: "",
                        option.tagOptionId ?: "",
                        option.tagOptionName ?: "",
                        option.isActive
                    )
                }
                // Options are inserted as one call per tag. Tags whose tagOptions is null are
                // skipped, while an empty list is still passed to insertTagOptions.
                dao.insertTagOptions(reportingTagOptionEntityList)
            }
        }
    }

    fun insertAccounts2(accounts: ArrayList<Account>, resolver: ContentResolver?, companyId: String?) {
        val insertOps = ArrayList<ContentProviderOperation>()
        for (account in accounts) {
            insertOps.add(
                ContentProviderOperation.newInsert(ProviderContracts.AccountsTable.CONTENT_URI).withValue(
                    "companyID", companyId
                )
                    .withValue("category_id", account.account_id).withValue(
                        "category_name", account.account_name
                    )
                    .withValue("is_mileage", account.is_mileage).build()
            )
        }

        // With a null resolver the operations are built but never applied, and no change
        // notification is sent, unlike the mileage and employee inserts.
        resolver?.let { applyBatch(it, insertOps) }
    }

    fun insertSearchHistory(
        text: String?, companyId: String?, resolver: ContentResolver, entity: String?
    ) {
        val searchHistory = ContentValues()
        searchHistory.put("companyID", companyId)
        searchHistory.put("search_text", text)
        // The insert time is stored as epoch milliseconds, which allows history entries to be
        // ordered by recency.
        searchHistory.put("last_modified_time", System.currentTimeMillis())
        searchHistory.put("module", entity)
        // Each call adds a new row, so repeating the same search text creates another entry.
        resolver.insert(ProviderContracts.SearchHistoryTable.CONTENT_URI, searchHistory)
    }

    fun insertCreditNotes(
        response: ArrayList<CreditNoteList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        nextPageOffset: Int,
        entity: String?,
        entityId: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        // Each row records its position in the paged list as offset_value, starting at the offset
        // of the page being written. With nextPageOffset = 40 and three notes, the rows get 40, 41
        // and 42, so the next page should start at 43.
        var offsetValue = nextPageOffset
        response?.let {
            for (note in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toCreditNoteListValues(note, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                offsetValue = offsetValue.plus(1)
            }
        }

        // A null response still applies an empty batch, so nothing is inserted.
        applyBatch(resolver, insertOps)
    }

    fun insertTimeZones(response: ArrayList<CommonDetails>, resolver: ContentResolver, companyId: String?) {
        val insertOps = ArrayList<ContentProviderOperation>()
        for (details in response) {
            insertOps.add(
                ContentProviderOperation.newInsert(ProviderContracts.TimeZonesTable.CONTENT_URI).withValue(
                    "companyID", companyId
                )
                    .withValue("timezone_id", details.id)
                    .withValue("timezone_text", details.text)
                    .build()
            )
        }

        // Rows are appended with no clearing step, so whether duplicates can appear depends on the
        // provider's constraints.
        applyBatch(resolver, insertOps)
    }

    fun insertDeliveryChallans(
        response: ArrayList<DeliveryChallanList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        nextPageOffset: Int,
        entity: String?,
        entityId: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        // Same offset numbering as in insertCreditNotes: consecutive values starting at
        // nextPageOffset, one per challan, in response order.
        var offsetValue = nextPageOffset
        response?.let {
            for (deliveryChallanList in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toDeliveryChallanListValues(deliveryChallanList, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                offsetValue = offsetValue.plus(1)
            }
        }

        applyBatch(resolver, insertOps)
    }

    fun insertAutoNumberGroups(
        resolver: ContentResolver,
        context: Context,
        orgId: String?,
        multiSeriesList: ArrayList<AutoNumberGenerationGroup>
    ) {
        // The whole table is cleared before inserting, so after this call only the groups in
        // multiSeriesList remain. The clear and the batch are separate calls, so a failing batch
        // leaves the table empty. An empty list also empties the table.
        DatabaseAccessor(context).clearTable(ProviderContracts.AutoNumberGenerationGroupsTable.CONTENT_URI, null, null)
        val insertOps = ArrayList<ContentProviderOperation>()
        for (autoNumberGenerationGroup in multiSeriesList) {
            val contentProviderOperation: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(
                ProviderContracts.AutoNumberGenerationGroupsTable.CONTENT_URI
            ).withValue("companyID", orgId)
            // A group without autoNumberGeneration is still inserted, with null next_number and
            // prefix columns.
            val autoNumberGeneration = autoNumberGenerationGroup.autoNumberGeneration
            contentProviderOperation.withValue("next_number", autoNumberGeneration?.next_number)
            contentProviderOperation.withValue(
                "number_prefix", autoNumberGeneration?.prefix_string
            )
            contentProviderOperation.withValue(
                "number_ph_replaced_prefix", autoNumberGeneration?.phReplacedPrefix
            )
            contentProviderOperation.withValue(
                "auto_number_generation_group_name", autoNumberGenerationGroup.autoNumberGenerationGroupName
            )
            contentProviderOperation.withValue(
                "auto_number_generation_group_id", autoNumberGenerationGroup.autoNumberGenerationGroupId
            )
            insertOps.add(contentProviderOperation.build())
        }
        applyBatch(resolver, insertOps)
    }

    fun insertTransactionSettings(
        transactionSettings: TransactionSettings, resolver: ContentResolver, companyId: String?, entity: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        // Exactly one row is inserted per call. Nothing here removes an earlier row for the same
        // companyID and entity, so any replacement is left to the provider.
        val query: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(
            ProviderContracts.TransactionSettingsTable.CONTENT_URI
        ).withValue("companyID", companyId)
        query.withValue("entity", entity)
        query.withValue(
            "adjustment_description", transactionSettings.adjustment_description
        )
        query.withValue(
            "is_autogenerate_number", transactionSettings.auto_generate
        )
        query.withValue("discount_type", transactionSettings.discount_type)
        query.withValue(
            "is_adjustment_required", transactionSettings.is_adjustment_required
        )
        query.withValue(
            "is_discount_before_tax", transactionSettings.is_discount_before_tax
        )
        query.withValue(
            "is_inclusive_tax", transactionSettings.is_inclusive_tax
        )
        query.withValue(
            "is_sales_person_required", transactionSettings.is_sales_person_required
        )
        query.withValue(
            "is_shipping_charge_required", transactionSettings.is_shipping_charge_required
        )
        query.withValue("prefix_string", transactionSettings.prefix_string)
        query.withValue(
            "ph_replaced_prefix", transactionSettings.phReplacedPrefix
        )
        query.withValue("next_number", transactionSettings.next_number)
        query.withValue("notes", transactionSettings.notes)
        query.withValue("terms", transactionSettings.terms)
        query.withValue("sales_tax_type", transactionSettings.sales_tax_type)
        query.withValue(
            "bill_mark_up_percent", transactionSettings.default_markup_percent
        )

        query.withValue(
            "is_auto_generate_retainer_invoice_number_enabled",
            transactionSettings.auto_generate_rendaro_number
        )

        query.withValue("tax_rounding_type", transactionSettings.tax_rounding_type)

        query.withValue("default_shipping_charge_sac_code", transactionSettings.default_shipping_charge_sac_code)

        query.withValue("tax_override_preference", transactionSettings.taxOverridePreference)

        query.withValue("tax_on_discount_preference", transactionSettings.tax_on_discount_preference)

        // This column is written only when a group is present; otherwise the insert leaves it to
        // the table default.
        transactionSettings.auto_number_generation_group?.let {
            query.withValue("default_transaction_number_series_id", it.autoNumberGenerationGroupId)
        }

        query.withValue("is_open_invoice_editable", transactionSettings.is_open_invoice_editable)

        query.withValue("est_to_inv_convertion", transactionSettings.convert_to_invoice)

        query.withValue("attach_expense_receipt_to_invoice", transactionSettings.attach_expense_receipt_to_invoice)

        insertOps.add(query.build())
        applyBatch(resolver, insertOps)
    }

    fun insertEstimates(
        response: ArrayList<EstimateList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        nextPageOffset: Int,
        entity: String?,
        entityId: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        // Same offset numbering as in insertCreditNotes: consecutive values starting at
        // nextPageOffset, one per estimate, in response order.
        var offsetValue = nextPageOffset
        response?.let {
            for (estimateList in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toEstimateListValues(estimateList, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                offsetValue = offsetValue.plus(1)
            }
        }

        applyBatch(resolver, insertOps)
    }

    fun insertNotifications(
        resolver: ContentResolver,
        companyId: String?,
        response: ArrayList<Notification2>,
        unreadCountObjects: ArrayList<UnreadCounter>?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()

        // The first unreadComments notifications of the current organization are marked unread
        var unreadComments =
            unreadCountObjects?.firstOrNull { it.organizationId == CompanyUtil.currentOrganizationId() }?.unreadCount
                ?: 0

        for (notification in response) {
            // Banner notifications ("bnr") are skipped entirely and do not consume an unread slot,
            // so unreadComments counts down only over stored rows. With unreadComments = 2 and
            // types [a, bnr, b, c], rows a and b are unread and c is read.
            if (notification.notificationType != "bnr") {
                insertOps.add(
                    ContentProviderOperation.newInsert(
                        ProviderContracts.NotificationsTable.CONTENT_URI
                    ).withValue(
                        "companyID",
                        companyId
                    ).withValue(
                        "notification_id",
                        notification.notificationId
                    ).withValue(
                        "message",
                        notification.message
                    ).withValue(
                        "entity_id",
                        notification.entityId
                    ).withValue("entity_type", notification.entityType)
                        .withValue("ref_id", notification.refId)
                        .withValue("ref_type", notification.refType)
                        .withValue(
                            "notification_type",
                            notification.notificationType
                        ).withValue("date", notification.date)
                        .withValue(
                            "date_formatted",
                            notification.dateFormatted
                        ).withValue("banner_url", notification.bannerUrl)
                        .withValue("is_unread", unreadComments > 0)
                        .build()
                )

                // The counter keeps going below zero once the unread slots are used up;
                // "is_unread" only tests > 0, so negative values simply mean read. If the
                // organization has no counter entry, or unreadCountObjects is null, it starts at 0
                // and every row is stored as read.
                unreadComments--
            }
        }
        applyBatch(resolver, insertOps)
    }

    fun insertTransactionTypes(
        response: ArrayList<TransactionType>, resolver: ContentResolver, companyId: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        for (transactionType in response) {
            insertOps.add(
                ContentProviderOperation.newInsert(
                    ProviderContracts.TransactionTypesTable.CONTENT_URI
                ).withValue("companyID", companyId)
                    .withValue("transaction_type", transactionType.transaction_type)
                    .withValue(
                        "transaction_type_formatted", transactionType.transaction_type_formatted
                    ).build()
            )
        }
        // Rows are appended with no clearing step, as with the time zones.
        applyBatch(resolver, insertOps)
    }
}
