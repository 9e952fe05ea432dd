/*
 * Converts parsed server lists and settings objects into ContentProviderOperation inserts, and for
 * some tables a delete or table clear first, then sends each list through applyBatch, which
 * targets one fixed provider authority and rethrows the three handled failure types as
 * RuntimeException. Paged lists get a running offset_value per row, counted from the offset the
 * caller passes in. Child rows, such as tag options, unit conversions, button params and location
 * addresses, are applied in their own batches before the batch holding their parents. Organization
 * and meta responses go mostly to SharedPreferences, with some provider tables, Room DAOs and one
 * DataStore key.
 */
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
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.ProjectsList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.PaymentReceivedList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.list.transaction.VendorCreditsList
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.model.settings.misc.PaymentTerm
import com.zoho.invoice.model.transaction.PaymentMethods
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.database.BatchValueAppender
import com.zoho.invoice.model.announcements.Announcements
import com.zoho.invoice.model.billsPms.PmsBillDetails
import com.zoho.invoice.model.items.PriceBook
import com.zoho.invoice.model.items.Warehouse
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.VendorsList
import com.zoho.invoice.model.list.transaction.PaymentsMadeList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.DateFormatList
import com.zoho.invoice.model.projects.Project
import com.zoho.invoice.util.InvoiceDateUtil
import products.ProductSummary
import subscriptions.CustomerSubscription
import app.dialogs2.TrackingUtil
import java.util.ArrayList
import java.util.HashMap
import com.zoho.finance.util.Version
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.items.TaxRules
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import com.zoho.invoice.model.projects.ProjectTask
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.model.projects.ViewTypePlaceHolders
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.util.PreferenceUtil
import androidx.core.content.contentValuesOf
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.organization.CustomViewInfo
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.transaction.EntityFields
import com.zoho.invoice.util.AddressFormatter
import android.content.OperationApplicationException
import android.database.SQLException
import android.os.RemoteException
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.organization.customview.EntitySelectColumnList
import com.zoho.invoice.model.settings.misc.ReferenceInvoiceType
import com.zoho.invoice.model.transaction.CFDIUsageAndReferenceType
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.reportingTag.model.ReportingTagOption
import com.zoho.invoice.modules.transactions.refund.model.RefundModes
import java.text.SimpleDateFormat
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.indirectTds.IndirectTDSDetails
import com.zoho.invoice.model.items.RevenueRecognitionRule
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.settings.misc.GSTReason
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.model.settings.tax.AvalaraTaxCode
import com.zoho.invoice.model.settings.tax.AvalaraUseCode
import com.zoho.invoice.model.common.Brand
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.items.Category
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.transaction.ChallanType
import records.RecordDetails
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.contact.ContactBusinessType
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import app.tds.RateOption
import app.tds.TaxGroupItem
import com.zoho.booksCore.currency.CurrencyNew
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import java.util.Random
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationMeta
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import android.text.TextUtils
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.model.organization.MetaOrganizationData
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import util.FeatureAccess
import com.zoho.invoice.model.settings.misc.TaxTreatments
import com.zoho.invoice.provider.ProviderContracts.TaxTreatmentUris
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.zoho.invoice.model.list.YodleeOBMeta
import com.zoho.invoice.model.organization.metaparams.MetaParamsData
import com.zoho.invoice.model.timeTracking.Timesheet
import androidx.core.content.edit
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.expense.UnbilledExpenses
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.modules.users.model.Role
import repository.ContentRepository
import com.zoho.invoice.database.EntityDataSaver.ContentOperations.addDateValueOperation
import com.zoho.invoice.database.EntityDataSaver.ContentOperations.savePermissions
import com.zoho.invoice.model.organization.metaparams.EInvoiceMeta
import adapters.AppComponent2
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Singleton with no fields of its own. Each method builds a fresh operation list and hands it to
 * applyBatch, so calls share no state here. The only shared state they touch is outside this
 * object: preference files, TrackingUtil.storageLocationEnabledCache, FeatureAccess.appFeatures
 * and the provider tables. Several methods override members of EntityDataSaver and
 * ContentRepository.
 */
object ProviderBatchWriter : EntityDataSaver, ContentRepository {

    /**
     * Adds one row per mileage rate to the expenses table URI, each tagged with companyId. Nothing
     * is deleted first, so calling twice with the same rates sends two sets of inserts. Each row
     * stores the rate id, the raw and formatted rate, and the effective date in raw and formatted
     * form.
     */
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
        // applyBatch rethrows the provider failures it handles as RuntimeException, so the
        // notifyChange below runs only when the batch returned normally, and observers requery
        // after all rows were sent.
        applyBatch(resolver, insertOps)
        resolver.notifyChange(ProviderContracts.ExpensesTable.CONTENT_URI, null)
    }

    /**
     * Same pattern as insertMileageRates, for the employees table. Each employee becomes one
     * insert with name, id and email, and the table's URI is notified once after the whole batch.
     */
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
        applyBatch(resolver, insertOps)
        // A null observer argument means no observer is excluded from the change notification.
        resolver.notifyChange(ProviderContracts.EmployeesTable.CONTENT_URI, null)
    }

    /**
     * Writes reporting tags through the Room DAO of CommonRoomDatabase rather than the content
     * provider, so applyBatch and its exception wrapping play no part here. Null tag ids and names
     * are stored as empty strings; isActive and isTagMandatory are copied as given.
     */
    fun saveTelriFen(response: ArrayList<ReportingTag>, db: CommonRoomDatabase) {
        val dao = db.reportingTagDao()
        // The company id comes from the app delegate's current org id. If the delegate or its
        // orgId is null, every row gets an empty company id and the call goes on.
        val companyId = BaseAppDelegate.instance?.orgId ?: ""

        // The tags are mapped in one pass, keeping response order, and then inserted with a single
        // DAO call.
        val reportingTagEntityList = response.map { tag ->
            ReportingTagEntity(
                companyId,
                tag.tagId ?: "",
                tag.tagName ?: "",
                tag.isActive,
                tag.isTagMandatory
            )
        }

        // Tags are inserted before any option, so each option written after this refers to a tag
        // id already stored by this call.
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
                // Options are written with one DAO call per tag. A tag whose tagOptions is null
                // writes nothing, while an empty list still calls insertTagOptions with no
                // entities. Each option row repeats the parent's tag id, or an empty string when
                // that is null, and that id is the only link between an option and its tag.
                dao.insertTagOptions(reportingTagOptionEntityList)
            }
        }
    }

    /**
     * Stores accounts in the accounts table under category-style columns: account_id goes into
     * category_id and account_name into category_name, next to the mileage flag. No rows are
     * deleted first.
     */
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

        // With a null resolver the operations are built but never applied, and the method returns
        // normally.
        resolver?.let { applyBatch(it, insertOps) }
    }

    /**
     * Records one search entry for a module with a single resolver.insert rather than a batch. An
     * exception from the provider therefore reaches the caller as thrown, without the
     * RuntimeException wrapping that applyBatch adds.
     */
    fun insertSearchHistory(
        text: String?, companyId: String?, resolver: ContentResolver, entity: String?
    ) {
        val searchHistory = ContentValues()
        searchHistory.put("companyID", companyId)
        searchHistory.put("search_text", text)
        // The wall-clock time in milliseconds at the moment of the call is the only stored value
        // not taken from the arguments. It gives each entry its own timestamp.
        searchHistory.put("last_modified_time", System.currentTimeMillis())
        searchHistory.put("module", entity)
        resolver.insert(ProviderContracts.SearchHistoryTable.CONTENT_URI, searchHistory)
    }

    /**
     * The first of two insertCreditNotes overloads. This one accepts a null list and passes entity
     * and entityId to ValuesMapper.toCreditNoteListValues, which supplies every column except
     * offset_value. A null response still ends in an applyBatch call with an empty list.
     */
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
        // offsetValue starts at the caller's nextPageOffset and rises by one per note, in response
        // order.
        var offsetValue = nextPageOffset
        response?.let {
            for (note in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toCreditNoteListValues(note, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                // Example: nextPageOffset 40 with three notes stores offset_value 40, 41 and 42.
                // This method does not choose the next page's offset; the caller does.
                offsetValue = offsetValue.plus(1)
            }
        }

        applyBatch(resolver, insertOps)
    }

    /**
     * One row per time zone, holding its id and display text. CommonDetails serves as a generic
     * id-and-text pair here, as it does for recurrence frequencies, industries, states and common
     * details further down.
     */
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

        applyBatch(resolver, insertOps)
    }

    /**
     * Paged insert for delivery challans, using the same offset scheme as insertCreditNotes. A
     * null list yields an empty batch, and ValuesMapper.toDeliveryChallanListValues supplies every
     * column except offset_value.
     */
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
        var offsetValue = nextPageOffset
        response?.let {
            for (deliveryChallanList in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toDeliveryChallanListValues(deliveryChallanList, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                // The increment comes after the operation is added, so the first challan keeps
                // nextPageOffset itself.
                offsetValue = offsetValue.plus(1)
            }
        }

        applyBatch(resolver, insertOps)
    }

    /**
     * Replaces the stored auto-number series. The table is cleared through DatabaseAccessor with
     * null selection and arguments, so this call does not narrow the clear to orgId. The new rows
     * are then sent as one batch.
     */
    fun insertAutoNumberGroups(
        resolver: ContentResolver,
        context: Context,
        orgId: String?,
        multiSeriesList: ArrayList<AutoNumberGenerationGroup>
    ) {
        // The clear is a separate call from the batch at the end. If building or applying the
        // inserts throws, the clear has already been issued.
        DatabaseAccessor(context).clearTable(ProviderContracts.AutoNumberGenerationGroupsTable.CONTENT_URI, null, null)
        val insertOps = ArrayList<ContentProviderOperation>()
        for (autoNumberGenerationGroup in multiSeriesList) {
            val contentProviderOperation: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(
                ProviderContracts.AutoNumberGenerationGroupsTable.CONTENT_URI
            ).withValue("companyID", orgId)
            // autoNumberGeneration may be null. The next number, prefix and placeholder-replaced
            // prefix are then written with null values, while the group name and id are still
            // stored from the group itself.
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
            // Exactly one operation per group, in list order.
            insertOps.add(contentProviderOperation.build())
        }
        applyBatch(resolver, insertOps)
    }

    /**
     * Stores one transaction settings row for the given entity, built from a single builder.
     * Nothing is cleared first, so repeated calls for the same entity add further rows.
     */
    fun insertTransactionSettings(
        transactionSettings: TransactionSettings, resolver: ContentResolver, companyId: String?, entity: String?
    ) {
        val insertOps = ArrayList<ContentProviderOperation>()
        val query: ContentProviderOperation.Builder = ContentProviderOperation.newInsert(
            ProviderContracts.TransactionSettingsTable.CONTENT_URI
        ).withValue("companyID", companyId)
        // The entity value keeps apart the settings rows written for different entity arguments in
        // the same table.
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

        // The retainer-invoice auto-number flag is read from auto_generate_rendaro_number.
        query.withValue(
            "is_auto_generate_retainer_invoice_number_enabled",
            transactionSettings.auto_generate_rendaro_number
        )

        query.withValue("tax_rounding_type", transactionSettings.tax_rounding_type)

        query.withValue("default_shipping_charge_sac_code", transactionSettings.default_shipping_charge_sac_code)

        query.withValue("tax_override_preference", transactionSettings.taxOverridePreference)

        query.withValue("tax_on_discount_preference", transactionSettings.tax_on_discount_preference)

        // default_transaction_number_series_id is set only when a default series group exists.
        // Otherwise the column is left out of the insert rather than written as null.
        transactionSettings.auto_number_generation_group?.let {
            query.withValue("default_transaction_number_series_id", it.autoNumberGenerationGroupId)
        }

        query.withValue("is_open_invoice_editable", transactionSettings.is_open_invoice_editable)

        query.withValue("est_to_inv_convertion", transactionSettings.convert_to_invoice)

        query.withValue("attach_expense_receipt_to_invoice", transactionSettings.attach_expense_receipt_to_invoice)

        // The list holds a single operation. It still goes through applyBatch, so a failure is
        // wrapped the same way as every other batch write here.
        insertOps.add(query.build())
        applyBatch(resolver, insertOps)
    }

    /**
     * Nullable-list overload of insertEstimates: entity and entityId go to
     * ValuesMapper.toEstimateListValues. The five-argument overload further down takes a non-null
     * list and uses ValuesMapper.toEstimateValues with companyId only.
     */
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
        var offsetValue = nextPageOffset
        response?.let {
            for (estimateList in it) {
                insertOps.add(
                    ContentProviderOperation.newInsert(uri)
                        .withValues(ValuesMapper.toEstimateListValues(estimateList, companyId, entity, entityId))
                        .withValue("offset_value", offsetValue).build()
                )
                // Example: nextPageOffset 0 and two estimates give offset_value 0 and 1.
                offsetValue = offsetValue.plus(1)
            }
        }

        applyBatch(resolver, insertOps)
    }

    /**
     * Stores notifications and marks the first ones, in response order, as unread. How many are
     * marked is set by the server's unread counter for the current organization. No rows are
     * deleted first.
     */
    fun insertNotifications(
        resolver: ContentResolver,
        companyId: String?,
        response: ArrayList<Notification2>,
        unreadCountObjects: ArrayList<UnreadCounter>?
    ) {
        // When unreadCountObjects is null, or has no entry whose organizationId matches
        // CompanyUtil.currentOrganizationId(), the count is 0 and every stored notification is
        // marked read.
        val insertOps = ArrayList<ContentProviderOperation>()

        // The first unreadComments notifications of the current organization are marked unread
        var unreadComments =
            unreadCountObjects?.firstOrNull { it.organizationId == CompanyUtil.currentOrganizationId() }?.unreadCount
                ?: 0

        for (notification in response) {
            // Notifications of type "bnr" are neither stored nor counted, so the unread budget is
            // spent only on stored rows.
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

                // Decremented once per stored row. Example: count 2 with types x, bnr, y, z stores
                // x and y as unread and z as read. The counter can go below zero, which still
                // compares as not unread.
                unreadComments--
            }
        }
        applyBatch(resolver, insertOps)
    }

    /**
     * One row per transaction type, storing the raw code and its formatted label.
     */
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
        applyBatch(resolver, insertOps)
    }

    /**
     * Inserts each received payment into [uri], numbering the rows from [offset].
     */
    fun queuePaymentsReceived(
        response: ArrayList<PaymentReceivedList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Rows are numbered from offset with postfix increments, so three payments with offset 10
        // get 10, 11 and 12.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        response?.forEach {
            // Columns are set directly here, not through ValuesMapper. The entity parameter fills
            // companyID and entityId fills the entity column, so callers pass values in that
            // order.
            val contentValues = ContentValues()
            contentValues.put("transaction_id", it.payment_id)
            contentValues.put("transaction_number", it.payment_number)
            contentValues.put("companyID", entity)
            contentValues.put("entity", entityId)
            contentValues.put("date_formatted", it.date_formatted)
            // The unused amount fills balance_formatted and the payment amount fills
            // total_formatted, matching the generic transaction list columns that other modules
            // also use.
            contentValues.put("balance_formatted", it.unused_amount_formatted)
            contentValues.put("total_formatted", it.amount_formatted)
            contentValues.put("payment_mode_formatted", it.payment_mode_formatted)
            // cust_id is written only for a non-null, non-empty custId. Otherwise the column is
            // left out of the insert.
            if (!custId.isNullOrEmpty()) contentValues.put("cust_id", custId)
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(contentValues).withValue("offset_value", operationOffset++).build()
            )
        }
        // A null response skips the loop and applies an empty batch.
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment link into [uri], numbering the rows from [offset].
     */
    fun queuePaymentLinks(
        response: ArrayList<PaymentLinksList>,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int
    ) {
        // Values come from ValuesMapper.toPaymentLinkValues with entity only. This method adds
        // offset_value, starting at offset and rising by one per link.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        // The list is non-null here, so there is no null branch.
        response.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toPaymentLinkValues(it, entity))
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each bill into [uri], numbering the rows from zero.
     */
    fun queueBills(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?,
        custId: String?
    ) {
        // There is no offset parameter, so numbering restarts at 0 on every call. Each call's rows
        // are 0 to n-1, regardless of how many rows earlier calls wrote.
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list?.forEach {
            // Elements must be BillsList. Any other element type throws ClassCastException while
            // the batch is being built, so nothing from this call reaches the provider.
            val bills = it as BillsList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toBillListValues(
                            bills,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        // A null list applies an empty batch.
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each project into [uri], numbering the rows from [offset].
     */
    fun queueProjects(
        list: ArrayList<ProjectsList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Numbering starts at offset with postfix increments.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        // list!! throws NullPointerException for a null list, whereas queueBills and
        // queueRecurringInvoices treat null as empty.
        list!!.forEach {
            val contentValues = ContentValues()
            contentValues.put("companyID", entity)
            contentValues.put("entity", entityId)
            contentValues.put("transaction_id", it.project_id)
            contentValues.put("status", it.status)
            // The project name fills transaction_number and the rate fills total_formatted,
            // reusing the generic transaction list columns; status is stored as given.
            contentValues.put("transaction_number", it.project_name)
            contentValues.put("billing_type_formatted", it.billing_type_formatted)
            contentValues.put("total_formatted", it.rate_formatted)
            // As with received payments, cust_id appears in the row only when custId has text.
            if (!custId.isNullOrEmpty()) contentValues.put("cust_id", custId)
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(contentValues).withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment method into the payment methods table.
     */
    fun queuePaymentMethods(
        response: ArrayList<PaymentMethods>,
        resolver: ContentResolver,
        entity: String?
    ) {
        // One row per payment method, with value_formatted stored in the value column next to the
        // code. Nothing is cleared first.
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        response.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentMethodsTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("code", it.code).withValue("value", it.value_formatted).build()
            )
        }
        applyBatch(resolver, contentProviderOperations)
    }

    /**
     * Inserts each vendor credit into [uri], numbering the rows from zero.
     */
    fun queueVendorCredits(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        entityId: String?,
        entity: String
    ) {
        // Numbering restarts at zero on every call, as in queueBills.
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list?.forEach {
            // An element that is not a VendorCreditsList throws ClassCastException before
            // applyBatch runs. The mapper receives companyId, entityId and entity in that order.
            val vendorCredit = it as VendorCreditsList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toVendorCreditListValues(
                            vendorCredit,
                            companyId,
                            entityId,
                            entity
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each recurring invoice into [uri], numbering the rows from [offset].
     */
    fun queueRecurringInvoices(
        list: ArrayList<RecurringInvoiceList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Numbering comes from the caller's offset, and a null list applies an empty batch.
        // Columns come from ValuesMapper.toRecurringInvoiceListValues, which also receives entity,
        // entityId and custId.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toRecurringInvoiceListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Clears the stored payment modes and inserts [paymentModeList] in their place.
     */
    fun replacePaymentModes(
        paymentModeList: ArrayList<PaymentMode>,
        context: Context,
        entity: String?
    ) {

        // The clear goes through DatabaseAccessor and the inserts through the context's resolver.
        // They are two separate calls, not one batch, so the clear is issued even when the later
        // batch fails.
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        val accessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        // Cleared with no selection, before any new mode is built.
        accessor.clearTable(ProviderContracts.PaymentModesTable.CONTENT_URI, null, null)
        // Each mode stores its default flag, its name as payment_mode, and its id.
        paymentModeList.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentModesTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("is_default", it.isDefault).withValue("payment_mode", it.name)
                    .withValue("payment_mode_id", it.paymentModeID).build()
            )
        }
        val contentResolver = context.contentResolver
        applyBatch(contentResolver, contentProviderOperations)
    }

    /**
     * Inserts each vendor expense into [uri], numbering the rows from zero.
     */
    fun queueExpenses(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?
    ) {
        // Numbering restarts at zero on every call.
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        // list!! throws for null, and each element is cast to ExpenseList, throwing
        // ClassCastException for any other type before anything is applied.
        list!!.forEach {
            val expense = it as ExpenseList
            // The fixed string vendor_associated_expenses is passed as the mapper's fourth
            // argument, after entity and entityId.
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toExpenseListValues(
                            expense,
                            entity,
                            entityId,
                            "vendor_associated_expenses"
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each retainer invoice into [uri], numbering the rows from [offset].
     */
    fun queueRetainerInvoices(
        list: ArrayList<RetainerInvoiceList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Retainer invoice rows come from ValuesMapper.toRendaRoListValues. Numbering starts at
        // offset, and a null list applies an empty batch.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toRendaRoListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each received payment into [uri], numbering the rows from [offset].
     */
    fun queuePaymentReceivedUpdates(
        response: ArrayList<PaymentReceivedList>,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int
    ) {
        // Non-null received-payment variant. Columns come from
        // ValuesMapper.toPaymentReceivedValues with entity only, without custId or entityId, and
        // numbering starts at offset.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        response.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(ValuesMapper.toPaymentReceivedValues(it, entity))
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each vendor manual journal into [uri], numbering the rows from zero.
     */
    fun queueManualJournals(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?
    ) {
        // Numbering restarts at zero on every call. list!! throws for null, and each element must
        // be a ManualJournalList.
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list!!.forEach {
            val manualJournal = it as ManualJournalList
            val contentValues = ContentValues()
            contentValues.put("transaction_id", manualJournal.journal_id)
            // The entry number is stored twice: as transaction_number for the generic list
            // columns, and again under entry_number.
            contentValues.put("transaction_number", manualJournal.entry_number)
            contentValues.put("reference_number", manualJournal.reference_number)
            contentValues.put("date_formatted", manualJournal.journal_date_formatted)
            contentValues.put("debit_total_formatted", manualJournal.debitTotalFormatted)
            contentValues.put("credit_total_formatted", manualJournal.creditTotalFormatted)
            contentValues.put("entry_number", manualJournal.entry_number)
            // vendor_id is added only when StringUtils.hasValue(entityId) accepts the id.
            if (StringUtils.hasValue(entityId)) {
                contentValues.put("vendor_id", entityId)
            }
            contentValues.put("companyID", entity)
            // The entity column is the fixed string vendor_associated_journals, while companyID
            // takes the entity argument.
            contentValues.put("entity", "vendor_associated_journals")
            batchOperations.add(
                ContentProviderOperation.newInsert(uri).withValues(contentValues)
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each sales order into [uri], numbering the rows from [offset].
     */
    fun queueSalesOrders(
        list: ArrayList<SalesOrderList>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        offset: Int,
        entityId: String?,
        custId: String?
    ) {
        // Offset numbering; a null list applies an empty batch. Columns come from
        // ValuesMapper.toSalesOrderListValues with entity, entityId and custId.
        var operationOffset = offset
        val batchOperations = ArrayList<ContentProviderOperation>()

        list?.forEach {
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toSalesOrderListValues(
                            it,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Inserts each payment term into the payment terms table.
     */
    fun queuePaymentTerms(
        response: ArrayList<PaymentTerm>,
        resolver: ContentResolver,
        entity: String?
    ) {
        // Each term stores its id, its day count under days, its label, the early-discount days
        // and percentage, and the default flag. Nothing is cleared first.
        val contentProviderOperations = ArrayList<ContentProviderOperation>()
        response.forEach {
            contentProviderOperations.add(
                ContentProviderOperation.newInsert(ProviderContracts.PaymentTermsTable.CONTENT_URI)
                    .withValue("companyID", entity)
                    .withValue("term_id", it.payment_terms_id).withValue("days", it.payment_terms)
                    .withValue("label", it.payment_terms_label)
                    .withValue("early_discount_days", it.paymentTermsDiscountDueDays)
                    .withValue("early_discount_percentage", it.paymentTermsDiscountPercentage)
                    .withValue("is_default", it.is_default).build()
            )
        }
        applyBatch(resolver, contentProviderOperations)
    }

    /**
     * Inserts each purchase order into [uri], numbering the rows from zero.
     */
    fun queuePurchaseOrders(
        list: ArrayList<*>?,
        resolver: ContentResolver,
        entity: String?,
        uri: Uri,
        entityId: String?,
        custId: String?
    ) {
        // Zero-based numbering on every call, and a cast to PurchaseOrderList for each element, as
        // in queueBills.
        val batchOperations = ArrayList<ContentProviderOperation>()
        var operationOffset = 0

        list?.forEach {
            val purchaseOrder = it as PurchaseOrderList
            batchOperations.add(
                ContentProviderOperation.newInsert(uri)
                    .withValues(
                        ValuesMapper.toPurchaseOrderListValues(
                            purchaseOrder,
                            entity,
                            entityId,
                            custId
                        )
                    )
                    .withValue("offset_value", operationOffset++).build()
            )
        }
        applyBatch(resolver, batchOperations)
    }

    /**
     * Flattens wrappers by passing each wrapper's inner list to insertAnnouncements2, so there is
     * one applyBatch per wrapper. If one wrapper's batch throws, the exception leaves the loop and
     * later wrappers are not written. A null wrapper list does nothing.
     */
    fun insertAnnouncements(
        announcementWrappers: ArrayList<Announcements>?,
        resolver: ContentResolver,
        companyId: String?
    ) {
        announcementWrappers?.forEach { wrapper ->
            insertAnnouncements2(wrapper.announcements, resolver, companyId)
        }
    }

    /**
     * Paged project rows with project-specific columns (id, status, name, customer name, billing
     * type and rate), unlike queueProjects, which maps projects onto generic transaction columns.
     * The list must be non-null.
     */
    fun insertProjects(
        projects: ArrayList<ProjectsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        projects.forEach { project ->
            val values = android.content.ContentValues().apply {
                put("companyID", companyId)
                put("project_id", project.project_id)
                put("status", project.status)
                put("project_name", project.project_name)
                put("customer_name", project.customer_name)
                put("billing_type_formatted", project.billing_type_formatted)
                put("rate_formatted", project.rate_formatted)
            }

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            // position is incremented after it is written, so the first project gets offset
            // itself.
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Writes two tables in two batches: one separator row per format group, then one row per field
     * value. The second batch is applied only if the first returns, since applyBatch throws on
     * failure.
     */
    fun insertDateFormats(formats: ArrayList<DateFormatList>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        val fieldFormatOperations = ArrayList<ContentProviderOperation>()

        formats.forEach { format ->
            val valuesBuilder = ContentProviderOperation.newInsert(
                ProviderContracts.date_format.CONTENT_URI
            ).withValue("companyID", companyId)
            valuesBuilder.withValue("field_separator", format.field_separator)
            operations.add(valuesBuilder.build())

            val dateFormats = format.date_formats
            // A null date_formats list, or a null values list inside it, adds no field rows, but
            // the group's separator row is still stored.
            dateFormats?.forEach { dateFormat ->
                val values = dateFormat.values

                values?.forEach { valueItem ->
                    val fieldValuesBuilder =
                        ContentProviderOperation.newInsert(ProviderContracts.date_format_field_value.CONTENT_URI).withValue("companyID", companyId)

                    // Each field-value row repeats its parent's separator and group. Those
                    // repeated values are what tie it to its format; no generated id links the two
                    // tables.
                    fieldValuesBuilder.withValue("date_format_field_separator", format.field_separator)
                    fieldValuesBuilder.withValue("date_format_group", dateFormat.group)
                    fieldValuesBuilder.withValue("date_format_id", valueItem.id)
                    fieldValuesBuilder.withValue("date_format_name", valueItem.name)

                    fieldFormatOperations.add(fieldValuesBuilder.build())
                }
            }
        }

        applyBatch(resolver, operations)
        applyBatch(resolver, fieldFormatOperations)
    }

    /**
     * Paged ProductSummary rows. Columns come from ValuesMapper.toProductValues, and offset_value
     * starts at offset.
     */
    fun insertTransactions(
        transactions: ArrayList<ProductSummary>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        transactions.forEach { transaction ->
            val values = ValuesMapper.toProductValues(transaction, companyId)

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Replaces the projects table for one customer: a clear with no selection, then one row per
     * project with its id, name and customerId.
     */
    fun replaceProjects(context: Context, customerId: String?, companyId: String?, projects: ArrayList<Project>) {
        val dbAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val clearUri = ProviderContracts.projects.CONTENT_URI
        dbAccessor.clearTable(clearUri, null, null)

        val resolver = context.contentResolver
        val projectOperations = ArrayList<ContentProviderOperation>()

        projects.forEach { project ->
            val valuesBuilder = ContentProviderOperation.newInsert(ProviderContracts.projects.CONTENT_URI).withValue("companyID", companyId)
            valuesBuilder.withValue("project_id", project.project_id)
            valuesBuilder.withValue("project_name", project.project_name)
            // The builder reaches projectOperations only through BatchValueAppender.addWithValue,
            // which receives the list. No other line here adds it, so the batch holds only what
            // that call appends.
            BatchValueAppender.addWithValue(valuesBuilder, "customer_id", customerId, projectOperations)
        }

        applyBatch(resolver, projectOperations)
    }

    /**
     * Stores warehouses and also builds a map from warehouse id to its storage-location flag. That
     * map is merged into TrackingUtil.storageLocationEnabledCache once the batch has been applied.
     */
    fun insertWarehouses(warehouses: ArrayList<Warehouse>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        val storageLocationMap = HashMap<String, Boolean>()

        warehouses.forEach { warehouse ->
            val valuesBuilder = ContentProviderOperation.newInsert(ProviderContracts.warehouses.CONTENT_URI).withValue("companyID", companyId)
            valuesBuilder.withValue("warehouse_id", warehouse.warehouse_id)
            valuesBuilder.withValue("warehouse_name", warehouse.warehouse_name)
            valuesBuilder.withValue("is_primary", warehouse.is_primary)
            valuesBuilder.withValue("status", warehouse.status)
            // An absent is_permitted_warehouse is stored as true.
            valuesBuilder.withValue("is_permitted_warehouse", warehouse.is_permitted_warehouse ?: true)
            // parentID fills the branch_id column.
            valuesBuilder.withValue("branch_id", warehouse.parentID)
            valuesBuilder.withValue("default_receiving_storage_id", warehouse.default_receiving_storage_id)
            valuesBuilder.withValue("is_storage_location_enabled", warehouse.is_storage_location_enabled)
            valuesBuilder.withValue("tax_reg_no", warehouse.tax_reg_no)

            // Warehouses with a null id are stored in the table but left out of the cache map.
            warehouse.warehouse_id?.let { storageLocationMap[it] = warehouse.is_storage_location_enabled }

            operations.add(valuesBuilder.build())
        }

        applyBatch(resolver, operations)
        // The cache is merged only after the batch returned. putAll adds or overwrites entries by
        // id and leaves other ids untouched.
        TrackingUtil.storageLocationEnabledCache.putAll(storageLocationMap)
    }

    /**
     * One row per price book with currency code and id, name, id, type, status, increase flag,
     * sales-or-purchase type and pricing scheme.
     */
    fun insertPriceBooks(priceBooks: ArrayList<PriceBook>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()

        priceBooks.forEach { priceBook ->
            val valuesBuilder = ContentProviderOperation.newInsert(ProviderContracts.price_books.CONTENT_URI).withValue("companyID", companyId)

            valuesBuilder.withValue("currency_code", priceBook.currency_code)
            valuesBuilder.withValue("currency_id", priceBook.currency_id)
            valuesBuilder.withValue("name", priceBook.name)
            valuesBuilder.withValue("price_book_id", priceBook.pricebook_id)
            valuesBuilder.withValue("price_book_type", priceBook.pricebook_type)
            valuesBuilder.withValue("status", priceBook.status)
            valuesBuilder.withValue("is_increase", priceBook.is_increase)
            valuesBuilder.withValue("sales_or_purchase_type", priceBook.sales_or_purchase_type)
            valuesBuilder.withValue("pricing_scheme", priceBook.pricing_scheme)

            // percentage is set last, through addWithValue, which receives the operations list. It
            // is the only place in the loop where a row can be added.
            BatchValueAppender.addWithValue(valuesBuilder, "percentage", priceBook.percentage, operations)
        }

        applyBatch(resolver, operations)
    }

    /**
     * Paged customer rows built by ValuesMapper.toCustomerValues and numbered from offset.
     */
    fun insertCustomers(
        customers: ArrayList<CustomersList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        customers.forEach { customer ->
            val values = ValuesMapper.toCustomerValues(customer, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Same as insertCustomers, using ValuesMapper.toVendorValues.
     */
    fun insertVendors(
        vendors: ArrayList<VendorsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        vendors.forEach { vendor ->
            val values = ValuesMapper.toVendorValues(vendor, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Replaces the bills_list table: a clear with no selection, then one row per bill with id,
     * number, vendor, total and date. BillsList rows are written by other methods further down.
     */
    fun insertBills(bills: ArrayList<PmsBillDetails>, context: Context, companyId: String?) {
        val dbAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val clearUri = ProviderContracts.bills_list.CONTENT_URI
        dbAccessor.clearTable(clearUri, null, null)

        val resolver = context.contentResolver
        val billOperations = ArrayList<ContentProviderOperation>()

        bills.forEach { bill ->
            val builder = ContentProviderOperation.newInsert(ProviderContracts.bills_list.CONTENT_URI).withValue("companyID", companyId)

            builder.withValue("bill_id", bill.billId)
            builder.withValue("bill_number", bill.billNumber)
            builder.withValue("vendor_name", bill.vendorName)
            builder.withValue("total_formatted", bill.totalFormatted)
            builder.withValue("date_formatted", bill.dateFormatted)

            // billable_amount_formatted goes in through addWithValue, which also receives
            // billOperations. No other line here adds the row.
            BatchValueAppender.addWithValue(builder, "billable_amount_formatted", bill.billableAmountFormatted, billOperations)
        }

        applyBatch(resolver, billOperations)
    }

    fun insertCustomerSubscriptions(
        subscriptions: ArrayList<CustomerSubscription>?,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int,
        customerId: String?
    ) {
        // A null list still reaches applyBatch, with an empty batch.
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        // Rows are built by ValuesMapper.toSubscriptionTransactionValues with the fixed string
        // customer_associated_subscriptions and customerId, and numbered from offset.
        subscriptions?.forEach { subscription ->
            val values = ValuesMapper.toSubscriptionTransactionValues(
                subscription,
                companyId,
                "customer_associated_subscriptions",
                customerId
            )

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Vendor credits without the entity arguments: ValuesMapper.toVendorCreditValues gets only the
     * credit and companyId, and numbering starts at offset.
     */
    fun insertVendorCredits(
        vendorCredits: ArrayList<VendorCreditsList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        vendorCredits.forEach { credit ->
            val values = ValuesMapper.toVendorCreditValues(credit, companyId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Paged vendor payments, with columns set here and numbering from offset.
     */
    fun insertPaymentsMade(
        payments: ArrayList<PaymentsMadeList>,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        payments.forEach { payment ->
            val values = android.content.ContentValues().apply {
                put("companyID", companyId)
                put("payment_id", payment.payment_id)
                put("vendor_name", payment.vendor_name)
                // The payment's bill_numbers are stored under invoice_numbers.
                put("invoice_numbers", payment.bill_numbers)
                // The display date is formatted from the raw date by
                // InvoiceDateUtil.formatDisplayDate.
                put("date_formatted", InvoiceDateUtil.formatDisplayDate(payment.date))
                put("amount_formatted", payment.amount_formatted)
                put("payment_mode", payment.payment_mode)
                // ACH payment status is kept both raw and formatted, as is the general status.
                put("ach_payment_status", payment.ach_payment_status)
                put("ach_payment_status_formatted", payment.ach_payment_status_formatted)
                put("status", payment.status)
                put("status_formatted", payment.status_formatted)
            }

            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Nullable-list overload of insertSalesReceipts: entity and custId go to
     * ValuesMapper.toSalesReceiptListValues. The five-argument overload further down uses
     * toSalesReceiptValues.
     */
    fun insertSalesReceipts(
        receipts: ArrayList<SalesReceiptList>?,
        resolver: ContentResolver,
        companyId: String?,
        baseUri: Uri,
        offset: Int,
        entity: String?,
        custId: String?
    ) {
        var position = offset
        val operations = ArrayList<ContentProviderOperation>()

        receipts?.forEach { receipt ->
            val values = ValuesMapper.toSalesReceiptListValues(receipt, companyId, entity, custId)
            val builder = ContentProviderOperation.newInsert(baseUri).withValues(values)
            builder.withValue("offset_value", position)
            position++
            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /** Replaces the stored date-template boundaries for the organization. */
    fun writeDateTemplates(dateTemplate: DateTemplateList, context: Context, orgID: String) {
        with(ProviderContracts.DateTemplates) {
            // Cleared with no selection before any template row is built.
            DatabaseAccessor(context).clearTable(CONTENT_URI, null, null)
        }

        val contentProviderOperationList: ArrayList<ContentProviderOperation> = ArrayList()
        // Each call passes one key and one date along with the shared list. The twenty keys are a
        // start and an end for five current and five previous periods, and applyBatch at the end
        // sends whatever these calls appended.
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

        applyBatch(context.contentResolver, contentProviderOperationList)
    }

    /** Replaces the stored project tasks with [taskNameList]. */
    fun writeTasks(taskNameList: ArrayList<ProjectTask>, context: Context, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        DatabaseAccessor(context).clearTable(ProviderContracts.Tasks.CONTENT_URI, null, null)
        for (task in taskNameList) {
            // apply configures the same Builder that newInsert returned, so the task id and name
            // set inside the block are part of the built operation. The same idiom is used in
            // several methods below.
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
        // Non-null delivery challan variant: ValuesMapper.toDeliveryChallanValues gets only the
        // challan and companyId. Numbering starts at startOffset with postfix increments.
        val operations = ArrayList<ContentProviderOperation>()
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
        // Both tables are cleared once before the loop, so placeholders from every view type in
        // this response are written after the clears.
        DatabaseAccessor(context).clearTable(ProviderContracts.ItemNamePlaceHolders.CONTENT_URI, null, null)
        DatabaseAccessor(context).clearTable(ProviderContracts.ItemDescPlaceHolders.CONTENT_URI, null, null)

        for (item in response) {
            // One view type can feed both tables. Each non-null list is applied as its own batch,
            // so a response can cause up to two applyBatch calls per view type, and a failure
            // stops the loop there.
            item.item_name?.let { writePlaceHolderDetails(it, context.contentResolver, companyId, item.view_type, true) }
            item.item_desc?.let { writePlaceHolderDetails(it, context.contentResolver, companyId, item.view_type, false) }
        }
    }

    /** Stores the placeholders of one view type: item name placeholders, or description ones. */
    private fun writePlaceHolderDetails(
        placeHolders: ArrayList<ViewTypePlaceHolderDetails>,
        resolver: ContentResolver,
        companyId: String?,
        viewType: String?,
        isItemName: Boolean,
    ) {
        // isItemName picks the table. Both tables use the same label, value and view_type columns.
        val uri = if (isItemName) ProviderContracts.ItemNamePlaceHolders.CONTENT_URI else ProviderContracts.ItemDescPlaceHolders.CONTENT_URI
        // mapTo fills a fresh ArrayList directly, so the result already matches applyBatch's
        // parameter type.
        val operations = placeHolders.mapTo(ArrayList<ContentProviderOperation>()) {
            ContentProviderOperation.newInsert(uri)
                .withValue("companyID", companyId)
                .withValue("label", it.label)
                .withValue("value", it.value)
                .withValue("view_type", viewType)
                .build()
        }
        applyBatch(resolver, operations)
    }

    /** Inserts the delivery methods. */
    fun writeDeliveryMethods(response: ArrayList<DeliveryMethod>, resolver: ContentResolver, companyId: String?) {
        // One row per delivery method with its id and name. Nothing is cleared first.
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
        // Cleared with no selection. Each detail then stores its item_name and view_type.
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
        // Paged document rows with columns set here; numbering starts at startOffset.
        val operations = ArrayList<ContentProviderOperation>()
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
            // A null createdTime becomes an empty string through orEmpty before formatting, so the
            // formatter is never given null.
            values.put(
                "createdtime_formatted",
                InvoiceDateUtil.formatDisplayDate(document.createdTime.orEmpty())
            )
            values.put("file_size_formatted", document.file_size_formatted)
            // The scanned amount is stored raw and formatted, next to the scanned vendor name and
            // receipt date.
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
        // Non-null purchase order variant: ValuesMapper.toPurchaseOrderValues gets the order and
        // companyId, and numbering starts at startOffset.
        val operations = ArrayList<ContentProviderOperation>()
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
        // One row per filter type with its count. Nothing is cleared first.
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
        // The delete goes straight to the resolver with no selection, before and outside the
        // batch, so a delete failure reaches the caller unwrapped.
        resolver.delete(ProviderContracts.TaxRulesTable.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (taxRule in response) {
            operations.add(
                ContentProviderOperation.newInsert(ProviderContracts.TaxRulesTable.CONTENT_URI).withValue("companyID", companyId).apply {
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
        if (PreferenceUtil.getVersion(context) == Version.uae) {
            // The clear is scoped by companyID and by the same flag this call stores, passed as
            // "1" or "0", so rows stored with the other flag stay.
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
                    // The flag stored here is what the clear's selection matches on a later call.
                    withValue("is_emirate", isEmirate)
                    withValue("country", emirates.country)
                    if (PreferenceUtil.getVersion(context) != Version.germany) {
                        withValue("emirate", emirates.msc_name)
                    }
                }.build()
            )
        }
        applyBatch(context.contentResolver, operations)
    }

    /**
     * Paged receipt-inbox rows built with contentValuesOf. offset_value starts at offset and rises
     * by one per receipt.
     */
    fun insertReceipts(
        response: ArrayList<ReceiptInboxList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var offsetValue = offset
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
            // Both the raw created_time and its formatted form are kept, together with source,
            // scan status and the scanned vendor's id and name.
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
            operation.withValue("offset_value", offsetValue)
            offsetValue += 1

            operations.add(operation.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Each entry's text becomes recurrence_frequency and its id becomes recurrence_frequency_id.
     */
    fun insertRecurrenceFrequencies(
        response: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
            val op = ContentProviderOperation.newInsert(ProviderContracts.RecurrenceFrequencies.CONTENT_URI).withValue("companyID", companyId)
            op.withValue("recurrence_frequency", it.text)
            op.withValue("recurrence_frequency_id", it.id)

            operations.add(op.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Stores field definitions for moduleName. show_in_all_pdf is stored under can_show_in_pdf.
     * Nothing is cleared first.
     */
    override fun insertEntityFields(
        resolver: ContentResolver,
        companyId: String?,
        moduleName: String?,
        response: ArrayList<EntityFields>
    ) {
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
        // map returns a List, so it is copied into an ArrayList to fit applyBatch's parameter
        // type.
        applyBatch(resolver, ArrayList(batch))
    }

    /**
     * Non-null recurring invoice variant: ValuesMapper.toRecurringInvoiceValues with companyId
     * only, numbered from offset.
     */
    fun insertRecurringInvoices(
        response: ArrayList<RecurringInvoiceList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var offsetValue = offset
        val operations = arrayListOf<ContentProviderOperation>()
        response.forEach {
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

        // contact_address and dispatcher_address go to ContactAddresses; every other addressType
        // goes to Addresses.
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

                // The two tables take their street lines from different fields: streetOne and
                // streetTwo for the contact-side types, and address1 and address2, plus is_primary
                // and location_id, for the rest.
                if (addressType == "contact_address" || addressType == "dispatcher_address") {
                    operation.withValue("address", address.streetOne)
                    operation.withValue("street2", address.streetTwo)
                    // tax_info_id is stored only for contact_address, not for dispatcher_address.
                    if (addressType == "contact_address") {
                        operation.withValue("tax_info_id", address.taxInfoId)
                    }
                } else {
                    operation.withValue("address", address.address1)
                    operation.withValue("street2", address.address2)
                    operation.withValue("is_primary", address.is_primary)
                    operation.withValue("location_id", address.location_id)
                }
                operations.add(operation.build())
            }
        }
        // Nothing is deleted first, so stored addresses stay next to the new rows.
        applyBatch(resolver, operations)
    }

    /**
     * Rebuilds custom views and their fields from the server response plus local defaults. Both
     * tables are cleared first; every operation is then collected into one list and applied in a
     * single batch at the end.
     */
    fun replaceCustomViews(
        customViewInfo: CustomViewInfo,
        resolver: ContentResolver,
        companyId: String?,
        context: Context
    ) {
        val operations = arrayListOf<ContentProviderOperation>()
        val databaseAccessor = DatabaseAccessor(context)
        databaseAccessor.clearTable(ProviderContracts.CustomViews.CONTENT_URI, null, null)
        databaseAccessor.clearTable(ProviderContracts.CustomViewFields.CONTENT_URI, null, null)

        // Each module present in customViewInfo becomes filter operations under a fixed module
        // key, and a null module adds nothing. Keys can differ from field names: item becomes
        // items, customer_payment becomes payments_received.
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
        // Inventory counting and journals add only sort operations, and only when
        // getSortableColumns returns a non-null result for their default filters.
        EntityDataSaver.ContentOperations.getSortableColumns(customViewInfo.inventorycount?.default_filters)?.let {
            operations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "inventory_counting", it))
        }
        EntityDataSaver.ContentOperations.getSortableColumns(customViewInfo.journal?.default_filters)?.let {
            operations.addAll(EntityDataSaver.ContentOperations.buildSortOperations(companyId, "manual_journals", it))
        }

        // When purchase_receive has no default filters, defaults and sort details are loaded from
        // context and written back into customViewInfo before building, so the caller's object
        // changes during this call.
        if(customViewInfo.purchase_receive != null){
            if(customViewInfo.purchase_receive?.default_filters.isNullOrEmpty()){
                customViewInfo.purchase_receive?.default_filters = EntityDataSaver.ContentOperations.getDefaultFilters(context, "purchase_receives")
                // Sort columns are attached only to the first default filter; getOrNull(0) leaves
                // them unset when the defaults list is empty.
                customViewInfo.purchase_receive?.default_filters?.getOrNull(0)?.header_and_sort_columns = EntityDataSaver.ContentOperations.getSortDetails(context, "purchase_receives")
            }
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_receive, "purchase_receives", context))
        }
        // bundle views are stored under the assembly key.
        if (customViewInfo.bundle != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.bundle, "assembly", context))
        }

        if (customViewInfo.procurement_approval_requests != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.procurement_approval_requests, "my_purchase_request_approvals", context))
        }
        if (customViewInfo.purchase_request != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_request, "my_purchase_requests", context))
            // all_purchase_requests is built from purchase_request.approval when that exists, and
            // otherwise from the top-level approval checked next. At most one of the two is
            // written.
            if (customViewInfo.purchase_request?.approval != null) {
                operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.purchase_request?.approval, "all_purchase_requests", context))
            }
        }
        if (customViewInfo.approval != null) {
            if (customViewInfo.purchase_request?.approval == null) {
                operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.approval, "all_purchase_requests", context))
            }
        }
        // Custom module records use their own cmRecord as the module key.
        customViewInfo.cmRecordFilters?.forEach {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, it.filter, it.cmRecord, context))
        }
        if (customViewInfo.packageFilter != null) {
            operations.addAll(EntityDataSaver.ContentOperations.buildAllFilterOperations(companyId, customViewInfo.packageFilter, "packages", context))
        }
        // Seven modules always get filters from getDefaultFilters, whatever the response holds.
        // These are appended after the server-provided views.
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
        // One set of inbox sort details is reused for inbox, all_files and folder_files.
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
        // Sort rows are appended last, so the single batch runs server views first, then local
        // defaults, then sort rows.
        operations.addAll(saveOperations)

        applyBatch(resolver, operations)
    }

    fun replacePicklistColumns(entityListColumns: EntitySelectColumnList, context: Context, companyID: String) {
        val operationsList = ArrayList<ContentProviderOperation>()
        // The delete is the first operation of the same batch and has no selection, so it is sent
        // ahead of the inserts in one applyBatch call.
        operationsList.add(ContentProviderOperation.newDelete(ProviderContracts.Picklist.CONTENT_URI).build())
        // customer_names and salesorder_numbers are filtered out. A null picklist leaves only the
        // delete in the batch.
        val columns =
            entityListColumns.picklist?.filter { column -> column.value != "customer_names" && column.value != "salesorder_numbers" }
        columns?.forEach { column ->
            operationsList.add(
                ContentProviderOperation.newInsert(ProviderContracts.Picklist.CONTENT_URI)
                    .withValue("companyID", companyID)
                    .withValue("value", column.value)
                    .withValue("key", column.key)
                    .withValue("module", "picklist")
                    .build()
            )
        }
        // Qualified with the object name, this is the same applyBatch as an unqualified call
        // inside this object.
        ProviderBatchWriter.applyBatch(
            context.contentResolver,
            operationsList
        )
    }

    /**
     * One row per reference invoice type with its raw and formatted value. Nothing is cleared
     * first.
     */
    fun insertReferenceInvoiceTypes(
        response: ArrayList<ReferenceInvoiceType>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (referenceInvoiceType: ReferenceInvoiceType in response) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.ReferenceInvoiceTypes.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue(
                        "reference_invoice_type",
                        referenceInvoiceType.reference_invoice_type
                    )
                    .withValue(
                        "reference_invoice_type_formatted",
                        referenceInvoiceType.reference_invoice_type_formatted
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    /**
     * The refund mode's name is stored as refund_mode and payment_mode_id as refund_mode_id, next
     * to the default flag.
     */
    fun insertRefundModes(
        refundModeList: ArrayList<RefundModes>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (refundModes: RefundModes in refundModeList) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.RefundModes.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("is_default", refundModes.is_default)
                    .withValue("refund_mode", refundModes.name)
                    .withValue("refund_mode_id", refundModes.payment_mode_id)
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    /**
     * Non-null overload of insertEstimates: ValuesMapper.toEstimateValues gets companyId only, and
     * numbering starts at offset.
     */
    fun insertEstimates(
        response: ArrayList<EstimateList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var value = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (estimateList: EstimateList in response) {
            val contentValues = ValuesMapper.toEstimateValues(estimateList, companyId)
            operations.add(
                ContentProviderOperation
                    .newInsert(uri)
                    .withValues(contentValues)
                    // Each row keeps its running position in the synced list.
                    .withValue(
                        "offset_value",
                        value++
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    /**
     * Writes tags and options through the provider rather than Room. Unlike saveTelriFen, null ids
     * and names are passed on unchanged and isTagMandatory is not stored.
     */
    fun insertTelriFen(
        response: ArrayList<ReportingTag>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (reportingTag: ReportingTag in response) {
            operations.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.TelriFen.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("tag_id", reportingTag.tagId)
                    .withValue("tag_name", reportingTag.tagName)
                    .withValue("is_active", reportingTag.isActive)
                    .build()
            )
            // Each tag's options are applied right away in their own batch, while tag rows are
            // collected and applied once after the loop, so option rows reach the provider before
            // their tags.
            reportingTag.tagOptions?.let { tagOptions ->
                val list = ArrayList<ContentProviderOperation>()
                for (openingTagOption: ReportingTagOption in tagOptions) {
                    list.add(
                        ContentProviderOperation
                            .newInsert(ProviderContracts.ReportingTagOptions.CONTENT_URI)
                            .withValue("companyID", companyId)
                            .withValue("tag_id", reportingTag.tagId)
                            .withValue(
                                "tag_option_id",
                                openingTagOption.tagOptionId
                            )
                            .withValue(
                                "tag_option_name",
                                openingTagOption.tagOptionName
                            )
                            .withValue("is_active", openingTagOption.isActive)
                            .build()
                    )
                }
                ProviderBatchWriter.applyBatch(resolver, list)
            }
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
        ZIAppDelegate.instance.receiverRegistered = true
    }

    override fun saveTaxes(
        response: ArrayList<Tax>,
        context: Context,
        companyId: String?,
        isPrimary: Boolean,
        shouldAppend: Boolean
    ) {
        // isPrimary picks Taxes or TaxesAlt as the target table.
        val uri = if (isPrimary) {
            ProviderContracts.Taxes.CONTENT_URI
        } else {
            ProviderContracts.TaxesAlt.CONTENT_URI
        }
        // Without shouldAppend, the chosen table is cleared with no selection before the inserts;
        // with it, the new rows are added to what is stored.
        if (!shouldAppend) {
            DatabaseAccessor(context).clearTable(uri, null, null)
        }
        val value = ArrayList<ContentProviderOperation>()
        for (tax: Tax in response) {
            // tax.delete is stored as is_deleted, next to the id, name, percentage and formatted
            // specific type.
            value.add(
                ContentProviderOperation.newInsert(uri)
                    .withValue("companyID", companyId)
                    .withValue("tax_id", tax.tax_id)
                    .withValue("tax_name", tax.tax_name)
                    .withValue("tax_percent", tax.tax_percentage)
                    .withValue("tax_specific_type_formatted", tax.tax_specific_type_formatted)
                    .withValue("is_deleted", tax.delete).build()
            )
        }
        ProviderBatchWriter.applyBatch(
            context.contentResolver,
            value
        )
    }

    override fun saveEntityFields(
        pageContext: PageContext,
        companyId: String?,
        entity: String,
        resolver: ContentResolver,
        id: String?
    ) {
        // Writes one pagination row (page, per_page, total pages, has_more_page) for a module and
        // entity id, using a single resolver.insert outside applyBatch.
        val contentValues = ContentValues()
        contentValues.put("companyID", companyId)
        contentValues.put("module", entity)
        contentValues.put("page", pageContext.page)
        contentValues.put("per_page", pageContext.per_page)
        contentValues.put("total_page", pageContext.totalPages)
        contentValues.put("has_more_page", pageContext.has_more_page)
        contentValues.put("entity_id", id)
        resolver.insert(
            ProviderContracts.Pagination.CONTENT_URI,
            contentValues
        )
    }

    /**
     * Writes to the fixed EWayBills URI rather than one supplied by the caller, and numbers rows
     * from offset.
     */
    fun insertEWayBills(
        response: ArrayList<EWayBillsList>,
        resolver: ContentResolver,
        companyId: String?,
        offset: Int
    ) {
        var value = offset
        val contentValuesList = ArrayList<ContentProviderOperation>()
        for (eWayBillsList: EWayBillsList in response) {
            val contentValues = ContentValues().apply {
                put("companyID", companyId)
                put("ewaybill_id", eWayBillsList.ewaybill_id)
                put("customer_name", eWayBillsList.customer_name)
                put("total_formatted", eWayBillsList.total_formatted)
                put("entity_number", eWayBillsList.entity_number)
                put("ewaybill_status_formatted", eWayBillsList.ewaybill_status_formatted)
                // entityType is stored as ewaybill_type and entityId as entity_id.
                put("ewaybill_type", eWayBillsList.entityType)
                put("entity_id", eWayBillsList.entityId)
                put("ewaybill_status", eWayBillsList.ewaybill_status)
                val dateFormat: SimpleDateFormat = InvoiceDateUtil.isoDateFormat
                // The entity date is formatted for display by InvoiceDateUtil.formatDisplayDate
                // before it is stored.
                put(
                    "entity_date_formatted",
                    InvoiceDateUtil.formatDisplayDate(eWayBillsList.entity_date)
                )
                put("ewaybill_number", eWayBillsList.ewaybill_number)
            }
            contentValuesList.add(
                ContentProviderOperation.newInsert(ProviderContracts.EWayBills.CONTENT_URI)
                    .withValues(contentValues)
                    .withValue("offset_value", value++)
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            contentValuesList
        )
    }

    // Failures are reported as non-fatals when enabled and then rethrown.
    override fun applyBatch(resolver: ContentResolver, batch: ArrayList<ContentProviderOperation>) {
        // Every operation list in this object ends here. The authority string picks the provider
        // that receives the whole list.
        try {
            resolver.applyBatch("com.zoho.zsm", batch)
        } catch (e: RemoteException) {
            BaseAppDelegate.instance?.apply {
                // BaseAppDelegate.instance may be null; nothing is reported then, but the
                // exception is still rethrown.
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            // Because the exception is rethrown, a method that applies several batches stops at
            // the first one that fails, and its later batches are not sent.
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: OperationApplicationException) {
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            throw RuntimeException("Problem applying batch operation", e)
        } catch (e: SQLException) {
            BaseAppDelegate.instance?.apply {
                if (diagnosticsPermitted) {
                    AppticsNonFatals.a(e, null)
                }
            }
            throw RuntimeException("Problem applying batch operation", e)
        }
    }

    /**
     * Non-null retainer invoice variant: ValuesMapper.toRendaRoValues with companyId only,
     * numbered from offset.
     */
    fun insertRetainerInvoices(
        response: ArrayList<RetainerInvoiceList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int
    ) {
        var value = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (rendaRoList: RetainerInvoiceList in response) {
            val contentValues = ValuesMapper.toRendaRoValues(rendaRoList, companyId)
            operations.add(
                ContentProviderOperation
                    .newInsert(uri)
                    .withValues(contentValues)
                    .withValue(
                        "offset_value",
                        value++
                    )
                    .build()
            )
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    override fun saveCfdiUsage(
        response: ArrayList<CFDIUsageAndReferenceType>,
        resolver: ContentResolver,
        companyId: String?,
        entity: String,
        db: DatabaseAccessor?
    ) {
        // Stored rows are cleared first only when entity is cfdi_reference_type and an accessor
        // was passed in. For other entities, or with a null db, rows are added to what is stored.
        if (entity == "cfdi_reference_type" && db != null) {
            val uri: Uri = ProviderContracts.CfdiUsage.CONTENT_URI
            db.clearRowsInTable(entity, uri, "", null)
        }
        val operations = ArrayList<ContentProviderOperation>()
        for (cfdiUsageAndReferenceType: CFDIUsageAndReferenceType in response) {
            // supported_tax_regimes is joined with commas into one column; a null list stores
            // null.
            val builder: ContentProviderOperation.Builder = ContentProviderOperation
                .newInsert(ProviderContracts.CfdiUsage.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("value", cfdiUsageAndReferenceType.value)
                .withValue(
                    "value_formatted",
                    cfdiUsageAndReferenceType.value_formatted
                )
                .withValue("entity", entity)
                .withValue(
                    "supported_tax_regimes",
                    cfdiUsageAndReferenceType.supported_tax_regimes?.joinToString(",")
                )
            operations.add(builder.build())
        }
        ProviderBatchWriter.applyBatch(
            resolver,
            operations
        )
    }

    fun replaceAccounts(context: Context, companyId: String?, accountType: String, response: ArrayList<Account>) {
        // accountType picks the table, and any type not listed falls back to the general accounts
        // table.
        val contentUri = when (accountType) {
            "accounts" -> ProviderContracts.Accounts.CONTENT_URI
            "deposit_accounts" -> ProviderContracts.DepositAccounts.CONTENT_URI
            "refund_accounts" -> ProviderContracts.RefundAccounts.CONTENT_URI
            "tax_accounts" -> ProviderContracts.TaxAccounts.CONTENT_URI
            "sales_accounts" -> ProviderContracts.SalesAccounts.CONTENT_URI
            "expense_accounts" -> ProviderContracts.ExpenseAccounts.CONTENT_URI
            "intermediate_accounts" -> ProviderContracts.IntermediateAccounts.CONTENT_URI
            "paid_through_accounts" -> ProviderContracts.PaidThroughAccounts.CONTENT_URI
            "purchase_accounts" -> ProviderContracts.PurchaseAccounts.CONTENT_URI
            "offset_accounts" -> ProviderContracts.OffsetAccounts.CONTENT_URI
            "inventory_accounts" -> ProviderContracts.InventoryAccounts.CONTENT_URI
            else -> ProviderContracts.Accounts.CONTENT_URI
        }

        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(contentUri, null, null)
        // The table chosen above has already been cleared with no selection before any row is
        // built.
        val operations = ArrayList<ContentProviderOperation>()
        val resolver = context.contentResolver
        for (account in response) {
            val insertBuilder = ContentProviderOperation.newInsert(contentUri)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("account_name", account.account_name)
            insertBuilder.withValue("account_id", account.account_id)
            insertBuilder.withValue("is_default", account.is_default)
            insertBuilder.withValue("account_type", account.account_type)
            insertBuilder.withValue("is_primary_account", account.is_primary_account)
            // Bank and paid-through accounts also store currency details; deposit accounts only the code.
            when (accountType) {
                "bank", "paid_through_accounts" -> {
                    insertBuilder.withValue("currency_code", account.currency_code)
                    insertBuilder.withValue("currency_id", account.currency_id)
                    insertBuilder.withValue("account_code", account.accountCode)
                }
                "deposit_accounts" -> insertBuilder.withValue("account_code", account.accountCode)
            }
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Paged expense rows with columns set here. The account name is stored as expense_category,
     * and the date is formatted for display by InvoiceDateUtil.
     */
    fun insertExpenses(response: ArrayList<ExpenseList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (expense in response) {
            val contentValues = ContentValues()
            contentValues.put("companyID", companyId)
            contentValues.put("expense_id", expense.expense_id)
            contentValues.put("expense_category", expense.account_name)
            contentValues.put("expensee_total", expense.total_formatted)
            contentValues.put("expense_date", InvoiceDateUtil.formatDisplayDate(expense.date))
            contentValues.put("expense_status_formatted", expense.status_formatted)
            contentValues.put("has_attachment", expense.has_attachment)
            contentValues.put("status", expense.status)
            contentValues.put("customer_name", expense.customerName)
            contentValues.put("vendor_name", expense.vendorName)
            val insertBuilder = ContentProviderOperation.newInsert(uri).withValues(contentValues)
            // Postfix increment: the first expense gets offset itself.
            insertBuilder.withValue("offset_value", offsetValue++)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    fun insertRevenueRules(rules: ArrayList<RevenueRecognitionRule>, resolver: ContentResolver, companyId: String?) {
        // Every stored rule is deleted through the resolver with no selection before the new rules
        // are inserted. The delete is a direct call outside the batch.
        resolver.delete(ProviderContracts.RevenueRecognitionRules.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (rule in rules) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.RevenueRecognitionRules.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("rule_id", rule.rule_id)
            insertBuilder.withValue("name", rule.name)
            insertBuilder.withValue("is_default", rule.is_default)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Stores announcement details; a null list applies an empty batch.
     */
    fun insertAnnouncements2(list: ArrayList<AnnouncementDetails>?, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        list?.forEach { announcement ->
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.Announcements.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("announcement_id", announcement.announcementId)
            insertBuilder.withValue("sub_type", announcement.subType)
            // is_valid_sub_type is true only for admin, event and promotion; a null or any other
            // sub type stores false.
            insertBuilder.withValue("is_valid_sub_type", announcement.subType in arrayOf("admin", "event", "promotion"))
            insertBuilder.withValue("title", announcement.title)
            insertBuilder.withValue("description", announcement.description)
            // The compressed image URL is preferred. The full URL is used only when the compressed
            // one is null or empty.
            insertBuilder.withValue("image_url", if (announcement.compressedImageUrl.isNullOrEmpty()) announcement.imageUrl else announcement.compressedImageUrl)
            insertBuilder.withValue("primary_cta_name", announcement.primaryCTAName)
            // Only the primary call-to-action URL is trimmed; a null URL stays null.
            insertBuilder.withValue("primary_cta_url", announcement.primaryCTAURL?.trim())
            insertBuilder.withValue("secondary_cta_name", announcement.secondaryCTAName)
            insertBuilder.withValue("secondary_cta_url", announcement.secondaryCTAURL)
            insertBuilder.withValue("date_formatted", announcement.dateFormatted)
            insertBuilder.withValue("time_formatted", announcement.timeFormatted)
            insertBuilder.withValue("location", announcement.location)
            insertBuilder.withValue("is_unread", announcement.isUnread)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per folder with its name, order and document count. Nothing is cleared first.
     */
    fun insertFolders(response: ArrayList<FoldersList>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (folder in response) {
            val contentValues = ContentValues()
            contentValues.put("companyID", companyId)
            contentValues.put("folder_id", folder.folder_id)
            contentValues.put("folder_name", folder.folder_name)
            contentValues.put("folder_order", folder.folder_order)
            contentValues.put("document_count", folder.document_count)
            operations.add(ContentProviderOperation.newInsert(ProviderContracts.Folders.CONTENT_URI).withValues(contentValues).build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Non-null sales order variant using ValuesMapper.toSalesOrderValues, numbered from offset.
     */
    fun insertSalesOrders(response: ArrayList<SalesOrderList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (salesOrder in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(ValuesMapper.toSalesOrderValues(salesOrder, companyId))
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per tax code with its id. Nothing is cleared first.
     */
    fun insertAvalaraTaxCodes(response: ArrayList<AvalaraTaxCode>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (taxCode in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.AvalaraTaxCodes.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("tax_code", taxCode.tax_code)
            insertBuilder.withValue("tax_code_id", taxCode.tax_code_id)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    fun replaceGstReasons(response: ArrayList<GSTReason>, context: Context, companyId: String?) {
        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(ProviderContracts.GstReasons.CONTENT_URI, null, null)
        // The table was cleared with no selection just above. Each reason then stores its raw and
        // formatted text.
        val operations = ArrayList<ContentProviderOperation>()
        for (reason in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.GstReasons.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("reason", reason.reason)
            insertBuilder.withValue("reason_formatted", reason.reason_formatted)
            operations.add(insertBuilder.build())
        }
        applyBatch(context.contentResolver, operations)
    }

    /**
     * One row per sales person with id, name and email.
     */
    fun insertSalesPersons(response: ArrayList<SalesPerson>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (salesPerson in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.SalesPersons.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("salesperson_id", salesPerson.salesperson_id)
            insertBuilder.withValue("salesperson_name", salesPerson.salesperson_name)
            insertBuilder.withValue("salesperson_email", salesPerson.salesperson_email)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per use code with its id and description.
     */
    fun insertAvalaraUseCodes(response: ArrayList<AvalaraUseCode>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (useCode in response) {
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.AvalaraUseCodes.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            insertBuilder.withValue("use_code_id", useCode.use_code_id)
            insertBuilder.withValue("use_code", useCode.use_code)
            insertBuilder.withValue("description", useCode.description)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    fun replaceIndirectTds(list: ArrayList<IndirectTDSDetails>?, context: Context, companyId: String?) {
        val resolver = context.contentResolver
        val operations = ArrayList<ContentProviderOperation>()
        (DatabaseAccessor(context) as CommonDatabaseAccessor).clearTable(ProviderContracts.IndirectTds.CONTENT_URI, null, null)
        // The clear above runs whatever the list is, so a null list means a clear followed by an
        // empty batch.
        list?.forEach { indirectTds ->
            val insertBuilder = ContentProviderOperation.newInsert(ProviderContracts.IndirectTds.CONTENT_URI)
            insertBuilder.withValue("companyID", companyId)
            // id and text become indirect_tds_id and indirect_tds_name, next to the percentage.
            insertBuilder.withValue("indirect_tds_id", indirectTds.id)
            insertBuilder.withValue("indirect_tds_name", indirectTds.text)
            insertBuilder.withValue("indirect_tds_percentage", indirectTds.percentage)
            operations.add(insertBuilder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Non-null sales receipt overload using ValuesMapper.toSalesReceiptValues, numbered from
     * offset.
     */
    fun insertSalesReceipts(response: ArrayList<SalesReceiptList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (salesReceipt in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(ValuesMapper.toSalesReceiptValues(salesReceipt, companyId))
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Paged BillsList rows built by ValuesMapper.toBillValues and numbered from offset. Nothing is
     * cleared first.
     */
    fun insertBills(response: ArrayList<BillsList>, resolver: ContentResolver, companyId: String?, uri: Uri, offset: Int) {
        var offsetValue = offset
        val operations = ArrayList<ContentProviderOperation>()
        for (bill in response) {
            val builder = ContentProviderOperation.newInsert(uri).withValues(ValuesMapper.toBillValues(bill, companyId))
            builder.withValue("offset_value", offsetValue++)
            operations.add(builder.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per industry with id and text.
     */
    fun saveIndustries(industries: ArrayList<CommonDetails>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (industry in industries) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.IndustryTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("id", industry.id)
                .withValue("text", industry.text)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * Writes to TaxRuleTable, storing each rule's id and name as tax_id and tax_name.
     */
    fun saveTaxRules(response: ArrayList<TaxRules>, resolver: ContentResolver, companyId: String?) {
        // Clear existing tax rules before saving new ones
        resolver.delete(ProviderContracts.TaxRuleTable.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        for (taxRule in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.TaxRuleTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("tax_id", taxRule.tax_rule_id)
                .withValue("tax_name", taxRule.tax_rule_name)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per brand with its name, id and selection flag.
     */
    fun saveBrands(brandList: ArrayList<Brand>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (brand in brandList) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.BrandTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("brand_name", brand.brand)
                .withValue("brand_id", brand.brand_id)
                .withValue("is_selected", brand.isSelected)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * Paged invoice rows built by ValuesMapper.toInvoiceValues; numbering starts at startOffset.
     */
    fun saveInvoiceRows(response: ArrayList<InvoiceList>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (invoice in response) {
            val values = ValuesMapper.toInvoiceValues(invoice, companyId)
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * Each label string becomes one row, so duplicate labels produce duplicate rows.
     */
    fun saveBuyerIdLabels(response: ArrayList<String>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (label in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.BuyerIdLabelTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("buyer_id_label", label)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveCreditNotes(creditNotes: ArrayList<CreditNoteList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // creditNotes!! throws NullPointerException for a null list before any row is built.
        for (creditNote in creditNotes!!) {
            val mapper = ValuesMapper
            val values = ContentValues().apply {
                put("transaction_id", creditNote.creditnote_id)
                put("transaction_number", creditNote.creditnote_number)
                // putAll runs after the id and number are put, so a same-named key returned by
                // toBaseListValues overwrites them.
                putAll(mapper.toBaseListValues(creditNote, companyId, extraValue1, extraValue2))
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            // offset rises after each row is added, so the first row gets startOffset.
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * Each element is cast to CommonDetails, and the country argument is stored on every row of
     * this call.
     */
    fun saveStates(resolver: ContentResolver, companyId: String?, country: String, statesList: ArrayList<*>) {
        val operations = ArrayList<ContentProviderOperation>()
        for (state in statesList) {
            val details = state as CommonDetails
            val operation = ContentProviderOperation.newInsert(ProviderContracts.StateTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("id", details.id)
                .withValue("text", details.text)
                .withValue("country", country)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * recordAPI is stored as custom_module on each row, next to the creator, name and id.
     * Numbering starts at startOffset.
     */
    fun saveRecords(response: ArrayList<RecordDetails>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, recordAPI: String) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (record in response) {
            val values = ContentValues().apply {
                put("companyID", companyId)
                put("created_by", record.createdBy)
                put("record_name", record.recordName)
                put("record_id", record.recordId)
                put("custom_module", recordAPI)
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveDeliveryChallans(list: ArrayList<DeliveryChallanList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // list!! throws for a null list before any row is built.
        for (challan in list!!) {
            val mapper = ValuesMapper
            val values = ContentValues().apply {
                put("transaction_id", challan.deliverychallan_id)
                put("transaction_number", challan.deliverychallan_number)
                // putAll comes after the challan id and number, so same-named keys from
                // toBaseListValues win.
                putAll(mapper.toBaseListValues(challan, companyId, extraValue1, extraValue2))
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * Each element is cast to StatusDetails, and the entity argument is stored with every status
     * code and display name.
     */
    fun saveStatuses(resolver: ContentResolver, companyId: String?, entity: String, response: ArrayList<*>) {
        val operations = ArrayList<ContentProviderOperation>()
        for (status in response) {
            val details = status as StatusDetails
            val operation = ContentProviderOperation.newInsert(ProviderContracts.StatusTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("status_code", details.status_code)
                .withValue("display_name", details.display_name)
                .withValue("entity", entity)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveCategories(categoryList: ArrayList<Category>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (category in categoryList) {
            // Categories with id "-1" are skipped; every other category, including one with a null
            // id, is stored.
            if (category.category_id != "-1") {
                val operation = ContentProviderOperation.newInsert(ProviderContracts.CategoryTable.CONTENT_URI)
                    .withValue("companyID", companyId)
                    .withValue("name", category.name)
                    .withValue("category_id", category.category_id)
                    .withValue("is_selected", category.isSelected)
                    .withValue("parent_category_id", category.parent_category_id)
                    .build()
                operations.add(operation)
            }
        }
        applyBatch(resolver, operations)
    }

    fun saveInvoices(list: ArrayList<InvoiceList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        // list!! throws for null, and the id and number can be overwritten by putAll, as in
        // saveCreditNotes.
        for (invoice in list!!) {
            val mapper = ValuesMapper
            val values = ContentValues().apply {
                put("transaction_id", invoice.invoice_id)
                put("transaction_number", invoice.invoice_number)
                putAll(mapper.toBaseListValues(invoice, companyId, extraValue1, extraValue2))
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * Paged subscription rows built by ValuesMapper.toSubscriptionValues and numbered from
     * startOffset.
     */
    fun saveEntities(response: ArrayList<CustomerSubscription>, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (subscription in response) {
            val values = ValuesMapper.toSubscriptionValues(subscription, companyId)
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per challan type with raw and formatted values.
     */
    fun saveChallanTypes(response: ArrayList<ChallanType>, resolver: ContentResolver, companyId: String?) {
        val operations = ArrayList<ContentProviderOperation>()
        for (challanType in response) {
            val operation = ContentProviderOperation.newInsert(ProviderContracts.ChallanTypeTable.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("challan_type", challanType.challan_type)
                .withValue("challan_type_formatted", challanType.challan_type_formatted)
                .build()
            operations.add(operation)
        }
        applyBatch(resolver, operations)
    }

    fun saveRecurringInvoices(list: ArrayList<RecurringInvoiceList>?, resolver: ContentResolver, companyId: String?, uri: Uri, startOffset: Int, extraValue1: String?, extraValue2: String?) {
        var offset = startOffset
        val operations = ArrayList<ContentProviderOperation>()
        for (recurringInvoice in list!!) {
            val mapper = ValuesMapper
            val values = ContentValues().apply {
                put("transaction_id", recurringInvoice.recurring_invoice_id)
                // The recurrence name fills transaction_number.
                put("transaction_number", recurringInvoice.recurrence_name)
                putAll(mapper.toBaseListValues(recurringInvoice, companyId, extraValue1, extraValue2))
                // date_formatted is put after putAll, so the next invoice date overrides any
                // date_formatted that toBaseListValues returned.
                put("date_formatted", recurringInvoice.next_invoice_date_formatted)
            }
            val operation = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset)
                .build()
            operations.add(operation)
            offset++
        }
        applyBatch(resolver, operations)
    }

    /**
     * Stores TDS taxes and, for groups, their member taxes in a second table linked by the group's
     * tax id.
     */
    fun insertTaxGroups(
        response: ArrayList<RateOption>,
        context: Context,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        for (parentOption in response) {

            val parentOp = ContentProviderOperation.newInsert(ProviderContracts.TdsTaxes.CONTENT_URI).withValue("companyID", companyId)

            parentOp.withValue("tax_id", parentOption.getTaxId())
            parentOp.withValue("tax_text", parentOption.getTaxText())
            parentOp.withValue("type", parentOption.getType())
            parentOp.withValue("is_deleted", parentOption.isDeleted())
            parentOp.withValue("tax_percent", parentOption.getTaxPercent())

            // A tax group also stores its member taxes, linked by the group's tax id
            if (parentOption.getType() == "tds_tax_group") {
                val taxGroupItems = parentOption.getTaxGroupItems()
                // A group with null items stores only its own row.
                if (taxGroupItems != null) {
                    val groupId = parentOption.getTaxId()

                    val childOperations = ArrayList<ContentProviderOperation>()
                    for (childOption: TaxGroupItem in taxGroupItems) {

                        val childOp = ContentProviderOperation.newInsert(ProviderContracts.TdsGroupTaxes.CONTENT_URI).withValue("companyID", companyId)

                        childOp.withValue("tax_id", childOption.getTaxId())
                        childOp.withValue("tax_text", childOption.getTaxText())
                        childOp.withValue("type", childOption.getType())
                        childOp.withValue("is_deleted", childOption.isDeleted())
                        childOp.withValue("tax_percent", childOption.getTaxPercent())

                        // The child row reaches childOperations only through addWithValue, which
                        // receives the list.
                        BatchValueAppender.addWithValue(
                            childOp,
                            "tax_group_id",
                            groupId,
                            childOperations
                        )
                    }

                    // Each group's children are applied in their own batch inside the loop, before
                    // any parent row, since the parents are applied once after the loop.
                    applyBatch(
                        context.getContentResolver(),
                        childOperations
                    )
                }
            }

            operations.add(parentOp.build())
        }

        applyBatch(
            context.getContentResolver(),
            operations
        )
    }

    fun insertComments(
        comments: ArrayList<CommentDetails>?,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // A null comment list applies an empty batch.
        val operations = ArrayList<ContentProviderOperation>()
        comments?.forEach { comment ->

            val insertOp = ContentProviderOperation.newInsert(ProviderContracts.Comments.CONTENT_URI).withValue("companyID", companyId)

            insertOp.withValue("comment_id", comment.comment_id)
            insertOp.withValue("commented_by_id", comment.commented_by_id)
            insertOp.withValue("commented_by", comment.commented_by)
            insertOp.withValue("comment_date_formatted", comment.date_formatted)

            // The HTML form is stored when StringUtils.hasText accepts it; otherwise the plain
            // description.
            insertOp.withValue(
                "description",
                if (StringUtils.hasText(comment.htmlFormatComment)) comment.htmlFormatComment else comment.description
            )

            insertOp.withValue("operation_type", comment.operation_type)
            insertOp.withValue("transaction_type", comment.transaction_type)
            insertOp.withValue("entity_id", comment.entity_id)

            operations.add(insertOp.build())
        }
        applyBatch(
            resolver,
            operations
        )
    }

    fun insertSalesReceipts2(
        salesReceipts: ArrayList<SalesReceiptList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int,
        value2: String?,
        value3: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        var offset = startOffset
        // salesReceipts!! throws for null. The receipt id and number are put before putAll, so
        // base values with the same keys replace them.
        salesReceipts!!.forEach { item ->

            val values = ContentValues().apply {
                put("transaction_id", item.getSales_receipt_id())
                put("transaction_number", item.getReceipt_number())

                putAll(
                    ValuesMapper.toBaseListValues(
                        item,
                        companyId,
                        value2,
                        value3
                    )
                )
            }

            val builder = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)

            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Writes to Taxes, with the formatted percentage and type in tax_percent and tax_type and the
     * raw values in tax_percent_value and tax_type_value. Nothing is cleared here; queueTaxes
     * clears first and then calls this.
     */
    fun insertTaxes(
        response: ArrayList<Tax>,
        resolver: ContentResolver,
        companyId: String?
    ){
        val operations = ArrayList<ContentProviderOperation>()

        for (setter in response){
            val build = ContentProviderOperation.newInsert(ProviderContracts.Taxes.CONTENT_URI).withValue("companyID", companyId)

            build.withValue("tax_id", setter.getTax_id())
            build.withValue("tax_name", setter.getTax_name())
            build.withValue("tax_percent", setter.getTax_percentage_formatted())
            build.withValue("tax_percent_value", setter.getTax_percentage())
            build.withValue("tax_type", setter.getTax_type_formatted())
            build.withValue("tax_type_value", setter.getTax_type())
            build.withValue("tax_authority_name", setter.getTax_authority_name())
            build.withValue("is_value_added", setter.is_value_added())
            build.withValue("tax_specification", setter.getTax_specification())
            build.withValue("tax_specific_type", setter.getTax_specific_type())
            build.withValue("country", setter.getCountry())
            build.withValue("is_deleted", setter.getDeleted())
            build.withValue("is_default_tax", setter.is_default_tax())
            build.withValue("is_editable", setter.is_editable())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * One row per business type with value and label, under orgID.
     */
    fun insertBusinessTypes(
        response: ArrayList<ContactBusinessType>,
        resolver: ContentResolver,
        orgID: String
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {
            val build = ContentProviderOperation.newInsert(ProviderContracts.ContactBusinessTypes.CONTENT_URI).withValue("companyID", orgID)

            build.withValue("value", data.value)
            build.withValue("label", data.label)

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertClassificationCodeValues(
        response: ArrayList<ItemClassificationCodeValue>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // All rows are deleted directly with no selection, outside the batch, before the new
        // values are inserted.
        resolver.delete(
            ProviderContracts.ItemClassificationCodeValues.CONTENT_URI,
            null,
            null
        )
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {

            val build = ContentProviderOperation.newInsert(ProviderContracts.ItemClassificationCodeValues.CONTENT_URI).withValue("companyID", companyId)

            build.withValue("classification_code", data.getClassificationCode())
            build.withValue("description", data.getDescription())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * One row per tax authority with id, name and description.
     */
    fun insertTaxAuthorities(
        response: ArrayList<TaxAuthority>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        for (setter in response) {
            val build = ContentProviderOperation.newInsert(ProviderContracts.TaxAuthorities.CONTENT_URI).withValue("companyID", companyId)
            
            build.withValue("authority_id", setter.getTax_authority_id())
            build.withValue("authority_name", setter.getTax_authority_name())
            build.withValue("description", setter.getDescription())
            
            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertCountries(
        response: ArrayList<Country>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        for (setter in response) {
            val build = ContentProviderOperation.newInsert(ProviderContracts.Countries.CONTENT_URI).withValue("companyID", companyId)

            build.withValue("country", setter.getCountry())
            build.withValue("country_code", setter.getCountry_code())
            build.withValue("search_text", setter.getSearch_text())
            // getId is stored as country_id, next to the country, code, search text and mobile
            // code.
            build.withValue("country_id", setter.getId())
            build.withValue("mobile_code", setter.getMobile_code())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertClassificationCodes(
        response: ArrayList<ItemClassificationCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // All classification codes are deleted directly with no selection before the inserts.
        resolver.delete(
            ProviderContracts.ItemClassificationCodes.CONTENT_URI,
            null,
            null
        )
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {

            val build = ContentProviderOperation.newInsert(ProviderContracts.ItemClassificationCodes.CONTENT_URI).withValue("companyID", companyId)

            build.withValue("can_use_code", data.getCan_use_code())
            build.withValue("item_class_name", data.getItem_class_name())
            build.withValue("item_class_level", data.getItem_class_level())
            // The classification code is set through addWithValue, which receives operations and
            // is the only place a row is added in this loop.
            BatchValueAppender.addWithValue(
                build,
                "item_classification_code",
                data.getItem_classification_code(),
                operations
            )
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * One row per exemption with id, code, type, raw and formatted, and description.
     */
    fun insertTaxExemptions(
        response: ArrayList<TaxExemption>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        for (setter in response) {
            val build = ContentProviderOperation.newInsert(ProviderContracts.TaxExemptions.CONTENT_URI).withValue("companyID", companyId)
            
            build.withValue("exemption_id", setter.getTax_exemption_id())
            build.withValue("exemption_code", setter.getTax_exemption_code())
            build.withValue("type", setter.getType())
            build.withValue("description", setter.getDescription())
            build.withValue("type_formatted", setter.getType_formatted())
            
            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /** An edit page's exemptions (the organization's all) in place of the stored ones. */
    fun replaceTaxExemptions(response: ArrayList<TaxExemption>, resolver: ContentResolver, companyId: String?) {
        // The delete is scoped to companyID, so other companies' exemptions stay.
        // insertTaxExemptions then applies a separate batch.
        resolver.delete(ProviderContracts.TaxExemptions.CONTENT_URI, "companyID=?", arrayOf(companyId))
        insertTaxExemptions(response, resolver, companyId)
    }

    /** An edit page's taxes (the organization's all) in place of the stored ones. */
    fun queueTaxes(response: ArrayList<Tax>, resolver: ContentResolver, companyId: String?) {
        // Taxes of this company are deleted by selection, then insertTaxes writes the new rows in
        // its own batch.
        resolver.delete(ProviderContracts.Taxes.CONTENT_URI, "companyID=?", arrayOf(companyId))
        insertTaxes(response, resolver, companyId)
    }

    /**
     * Non-null credit note overload using ValuesMapper.toCreditNoteValues, numbered from
     * startOffset.
     */
    fun insertCreditNotes(
        response: ArrayList<CreditNoteList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        var offset = startOffset
        response.forEach { data ->

            val values = ValuesMapper.toCreditNoteValues(data, companyId)

            val builder = ContentProviderOperation.newInsert(uri).withValues(values)
                .withValue("offset_value", offset++)

            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Replaces units and writes each unit's conversions into a second table.
     */
    fun insertUnits(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        unitsList: ArrayList<Units>
    ) {
        val databaseAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val operations = ArrayList<ContentProviderOperation>()
        // The units table is cleared with no selection before the loop.
        databaseAccessor.clearTable(ProviderContracts.UnitsTable.CONTENT_URI, null, null)
        for (item in unitsList) {
            val data = item

            val unitBuild = ContentProviderOperation.newInsert(ProviderContracts.UnitsTable.CONTENT_URI).withValue("companyID", companyId)

            unitBuild.withValue("unit_name", data.getUnit())
            unitBuild.withValue("unit_id", data.getUnit_id())
            unitBuild.withValue("uqc", data.getUqc())
            unitBuild.withValue("name", data.getName())

            // Conversions are built only when StringUtils.hasItems accepts the unit's list.
            if (StringUtils.hasItems(data.getUnit_conversions())) {
                val insertList = ArrayList<ContentProviderOperation>()
                val unitConversions = data.getUnit_conversions()
                if (unitConversions != null) {
                    for (conversion in unitConversions) {

                        val insert = ContentProviderOperation.newInsert(ProviderContracts.UnitConversionsTable.CONTENT_URI)

                        // The target unit's details come from the full list of units
                        var targetUnit: com.zoho.invoice.model.common.Units? = null

                        // For each conversion the whole units list is scanned for the target id,
                        // and the first match wins. Example: 100 units with two conversions each
                        // cost up to 200 scans of 100 units. An id not in the list leaves
                        // target_unit and target_unit_name null.
                        for (u in unitsList) {
                            if (u.getUnit_id() == conversion.getTarget_unit_id()) {
                                targetUnit = u
                                break
                            }
                        }

                        insert.withValue("companyID", companyId)
                        insert.withValue(
                            "unit_conversion_id",
                            conversion.getUnit_conversion_id()
                        )
                        insert.withValue(
                            "target_unit",
                            targetUnit?.getUnit()
                        )
                        insert.withValue(
                            "target_unit_name",
                            targetUnit?.getName()
                        )
                        insert.withValue(
                            "conversion_rate",
                            conversion.getConversion_rate()
                        )
                        // The base unit and its id come from the unit being looped over.
                        insert.withValue("base_unit", data.getUnit())
                        insert.withValue("base_unit_id", data.getUnit_id())

                        // The conversion reaches insertList only through addWithValue, which
                        // receives the list.
                        BatchValueAppender.addWithValue(
                            insert,
                            "unit_group_id",
                            conversion.getUnit_group_id(),
                            insertList
                        )
                    }
                }

                // Each unit's conversions are applied in their own batch before any unit row,
                // since unit rows go in one batch after the loop.
                applyBatch(
                    resolver,
                    insertList
                )
            }

            operations.add(unitBuild.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * Currency rows use cur_ columns: the formatted name goes to cur_name and price_precision to
     * cur_decimal_place. Nothing is cleared here.
     */
    fun saveCurrencies(
        response: ArrayList<Currency>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (currency in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CurrencyContract.CONTENT_URI)
            cpo.withValue("cur_id", currency.currency_id)
            cpo.withValue(
                "cur_code",
                currency.currency_code
            )
            cpo.withValue(
                "cur_name",
                currency.currency_name_formatted
            )
            cpo.withValue(
                "cur_decimal_place",
                currency.price_precision
            )
            cpo.withValue(
                "cur_format",
                currency.currency_format
            )
            cpo.withValue(
                "cur_symbol",
                currency.currency_symbol
            )
            cpo.withValue(
                "is_base_currency",
                currency.`is_base_currency`
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Each entry's text is stored under value, next to its id.
     */
    fun saveCommonDetails(
        response: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (commonDetails in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CommonDetailsContract.CONTENT_URI)
            cpo.withValue("id", commonDetails.id)
            cpo.withValue("value", commonDetails.text)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Clears TaxesContract with no selection, then stores each tax's id, name, amount and status.
     */
    fun saveTaxes(
        taxes: ArrayList<Tax>,
        mContext: Context,
        companyID: String,
    ) {
        val commonDBHelper: CommonDatabaseAccessor?
        val batchOps = ArrayList<ContentProviderOperation>()
        commonDBHelper = DatabaseAccessor(mContext)
        commonDBHelper.clearTable(
            ProviderContracts.TaxesContract.CONTENT_URI,
            null,
            null,
        )
        for (tax in taxes) {
            // tax_amount is converted with toString, so the column receives text.
            batchOps.add(
                ContentProviderOperation.newInsert(
                    ProviderContracts.TaxesContract.CONTENT_URI,
                ).withValue("tax_id", tax.tax_id)
                    .withValue("tax_name", tax.tax_name)
                    .withValue(
                        "tax_amount",
                        tax.tax_amount.toString(),
                    )
                    .withValue("status", tax.status)
                    .withValue("companyID", companyID).build(),
            )
        }

        val contentResolver: ContentResolver = mContext.contentResolver
        applyBatch(contentResolver, batchOps)
    }

    /**
     * Returns an unbuilt Builder for one button row, so the caller decides when to build.
     * customButtonID fills menu_item_id, while the button's own id goes to custom_button_id.
     */
    private fun getCustomButtonValues(
        customButtonData: CustomButton,
        entity: String?,
        customButtonID: Int,
        companyID: String?,
    ): ContentProviderOperation.Builder {
        val cpo = ContentProviderOperation.newInsert(ProviderContracts.CustomButtonContract.CONTENT_URI)
        return cpo.withValue("companyID", companyID)
            .withValue(
                "action_id",
                customButtonData.actionId,
            )
            .withValue(
                "custom_button_id",
                customButtonData.custombuttonId,
            )
            .withValue(
                "is_redirect",
                customButtonData.isRedirect,
            )
            .withValue(
                "entity_type",
                customButtonData.entityType,
            )
            .withValue(
                "entity_type_formatted",
                customButtonData.entityTypeFormatted,
            )
            .withValue(
                "cb_name",
                customButtonData.name,
            )
            .withValue(
                "action_type",
                customButtonData.actionType,
            )
            .withValue(
                "page_view",
                customButtonData.pageView,
            )
            .withValue(
                "entity",
                entity,
            )
            .withValue(
                "menu_item_id",
                customButtonID,
            )
            .withValue(
                "page_view",
                customButtonData.pageView,
            )
    }

    /**
     * One row per manufacturer with name, id and selection flag.
     */
    fun saveManufacturers(
        manufacturerList: ArrayList<Manufacturer>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (manufacturer in manufacturerList) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.ManufacturerContract.CONTENT_URI)
            cpo.withValue(
                "manufacturer_name",
                manufacturer.manufacturer
            )
            cpo.withValue(
                "manufacturer_id",
                manufacturer.manufacturer_id
            )
            cpo.withValue(
                "is_selected",
                manufacturer.isSelected
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    fun buildCustomButtonOperations(
        customButtons: ArrayList<CustomButton>?,
        entity: String?,
        resolver: ContentResolver,
        companyId: String?,
        context: Context,
    ): ArrayList<ContentProviderOperation> {
        val batchOps = arrayListOf<ContentProviderOperation>()
        // menu item ids start at a random base between 1 and 100 and grow by the button's position
        val customButtonId = Random().nextInt(100) + 1
        // customButtons!! throws for null; saveMetaData calls this only inside a let on a non-null
        // list.
        val nodeCount = customButtons!!.size
        // Example: with a random base of 37, three buttons get menu_item_id 37, 38 and 39. The
        // base changes on every call.
        for (nodeCounter in 0 until nodeCount) {
            val customButtonItem = customButtons[nodeCounter]
            val cpo =
                getCustomButtonValues(customButtonItem, entity, customButtonId + nodeCounter, companyId)
            batchOps.add(cpo.build())
            // batching custom button param data
            val params: ArrayList<FunctionParamItem> =
                customButtonItem.functionDetails?.functionParam ?: continue
            // A button without function details or params skips to the next button through
            // continue, so no param batch or notifyChange happens for it.
            val customBtnParamOps = arrayListOf<ContentProviderOperation>()
            for (paramDetail in params) {
                val paramValues =
                    ContentProviderOperation.newInsert(ProviderContracts.CustomButtonParamContract.CONTENT_URI)
                paramValues.withValue("companyID", companyId)
                paramValues.withValue(
                    "custom_button_id",
                    customButtonItem.custombuttonId,
                )
                paramValues.withValue(
                    "sample_value",
                    paramDetail.sampleValue,
                )
                paramValues.withValue(
                    "param_name",
                    paramDetail.paramName,
                )
                paramValues.withValue(
                    "param_value",
                    paramDetail.paramValue,
                )
                paramValues.withValue(
                    "param_order",
                    paramDetail.paramOrder,
                )
                paramValues.withValue(
                    "param_type",
                    paramDetail.paramType,
                )
                paramValues.withValue(
                    "is_additional_param",
                    paramDetail.isAdditionalParam,
                )
                customBtnParamOps.add(paramValues.build())
            }
            // Params are applied now, per button, while the button rows are only returned for the
            // caller to apply, so params reach the provider first.
            applyBatch(resolver, customBtnParamOps)
            // Observers of the param table are notified after each button's params.
            resolver.notifyChange(ProviderContracts.CustomButtonParamContract.CONTENT_URI, null)
        }
        return batchOps
    }

    /**
     * Paged journal rows with status, totals, date and notes, numbered from offset.
     */
    fun saveManualJournals(
        response: ArrayList<ManualJournalList>,
        resolver: ContentResolver,
        orgID: String?,
        contentUri: Uri,
        offset: Int,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        var offset = offset
        for (manualJournal in response) {
            val cv = ContentValues()
            cv.put("companyID", orgID)
            cv.put("journal_id", manualJournal.journal_id)
            cv.put("entry_number", manualJournal.entry_number)
            cv.put("reference_number", manualJournal.reference_number)
            cv.put("status", manualJournal.status)
            cv.put("status_formatted", manualJournal.status_formatted)
            cv.put("total_formatted", manualJournal.total_formatted)
            cv.put("journal_date_formatted", manualJournal.journal_date_formatted)
            cv.put("notes", manualJournal.notes)

            val cpo =
                ContentProviderOperation.newInsert(contentUri)
                    .withValues(cv)
            cpo.withValue("offset_value", offset++)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    override fun replaceCustomFields(
        context: Context,
        orgID: String,
        entity: String,
        response: ArrayList<CustomField>,
    ) {
        val commonDBHelper: CommonDatabaseAccessor?
        commonDBHelper = DatabaseAccessor(context)
        // The clear is scoped to both companyID and entity, so fields of other entities stay.
        // saveCustomFields then writes the new fields with a null line item index.
        commonDBHelper.clearTable(
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            "companyID=? AND entity=?",
            arrayOf(orgID, entity),
        )
        saveCustomFields(
            response,
            context,
            orgID,
            entity,
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            null,
        )
    }

    /**
     * Paged item rows built by ValuesMapper.toItemValues and numbered from offset.
     */
    fun saveItems(
        response: ArrayList<ItemsList>,
        resolver: ContentResolver,
        orgID: String?,
        contentUri: Uri,
        offset: Int,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        var offset = offset

        for (item in response) {
            val cv = ValuesMapper.toItemValues(item, orgID)
            val cpo =
                ContentProviderOperation.newInsert(contentUri)
                    .withValues(cv)
            cpo.withValue("offset_value", offset++)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Same CurrencyContract table as saveCurrencies, fed from the CurrencyNew model, with the
     * automatic exchange rate flag as an extra column.
     */
    fun saveCurrenciesNew(
        response: ArrayList<CurrencyNew>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (currency in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CurrencyContract.CONTENT_URI)
            cpo.withValue("cur_id", currency.currencyId)
            cpo.withValue(
                "cur_code",
                currency.currencyCode
            )
            cpo.withValue(
                "cur_name",
                currency.currencyName
            )
            cpo.withValue(
                "cur_decimal_place",
                currency.pricePrecision
            )
            cpo.withValue(
                "cur_format",
                currency.currencyFormat
            )
            cpo.withValue(
                "cur_symbol",
                currency.currencySymbol
            )
            cpo.withValue(
                "is_base_currency",
                currency.isBaseCurrency
            )
            cpo.withValue(
                "is_auto_exchange_rate_enabled",
                currency.isAutoExchangeRateEnabled
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Each row links one tax group id to one tax id.
     */
    fun saveTaxGroups(
        response: ArrayList<TaxGroupDetails>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (commonDetails in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxGroupContract.CONTENT_URI)
            cpo.withValue("tax_group_id", commonDetails.taxGroupId)
            cpo.withValue("tax_id", commonDetails.taxId)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * One row per factor with raw and formatted value.
     */
    fun saveTaxRegimeFactors(
        response: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (factor in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxRegimeFactorContract.CONTENT_URI)
            cpo.withValue(
                "value_formatted",
                factor.valueFormatted
            )
            cpo.withValue("value", factor.value)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)

    }

    /**
     * Same TaxRegimeTaxFactor model as the factors, written to TaxRegimeContract with
     * supported_entities as well. saveMetaData calls this when tax_meta has a tax_regime list.
     */
    fun saveTaxRegimes(
        taxRegimes: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (taxRegimeTax in taxRegimes) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxRegimeContract.CONTENT_URI)
            cpo.withValue(
                "supported_entities",
                taxRegimeTax.supportedEntities
            )
            cpo.withValue(
                "value_formatted",
                taxRegimeTax.valueFormatted
            )
            cpo.withValue("value", taxRegimeTax.value)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    fun saveTaxRegistrationMeta(taxRegistrationMeta: TaxRegistrationMeta, resolver: ContentResolver, companyID: String?, context: Context) {
        // These settings go to the ServicePrefs file, not to PreferenceUtil's preferences. apply
        // updates memory at once and writes to disk in the background.
        val sharedPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean("is_multi_tax_registration_supported", taxRegistrationMeta.isMultiTaxRegistrationSupported)
        editor.putBoolean("is_tax_registration_supported", taxRegistrationMeta.isTaxRegistrationSupported)
        editor.putBoolean("is_tax_deregistration_supported", taxRegistrationMeta.isTaxDeregistrationSupported)
        // Null strings are stored as empty strings.
        editor.putString("tax_registration_number_field_name", taxRegistrationMeta.taxRegistrationNumberFieldName.orEmpty())
        editor.putString("tax_registration_settings_label", taxRegistrationMeta.taxRegistrationSettingsLabel.orEmpty())
        // The three date keys are written only when taxRegistrationDate is present; otherwise
        // earlier values under those keys remain.
        taxRegistrationMeta.taxRegistrationDate?.let {
            editor.putBoolean("is_tax_registration_date_supported", it.isSupported)
            editor.putBoolean("is_tax_registration_date_mandatory", it.isMandatory)
            editor.putString("tax_registration_date_field_name", it.fieldName.orEmpty())
        }
        // The type flag is written as false when taxRegistrationType is absent, unlike the date
        // keys.
        editor.putBoolean("is_tax_registration_type_supported", taxRegistrationMeta.taxRegistrationType?.isSupported == true)
        editor.putString("tax_registration_type_field_name", taxRegistrationMeta.taxRegistrationType?.fieldName.orEmpty())
        editor.apply()

        val taxRegList = taxRegistrationMeta.supportedTaxRegistrations.orEmpty()
        // The delete is scoped to companyID and runs even when the list is empty, so an absent
        // list removes this company's registrations.
        resolver.delete(ProviderContracts.TaxRegistrations.CONTENT_URI, "companyID=?", arrayOf(companyID))
        if (taxRegList.isNotEmpty()) {
            val operations = ArrayList<ContentProviderOperation>()
            operations.addAll(taxRegList.map { reg ->
                val builder = ContentProviderOperation.newInsert(ProviderContracts.TaxRegistrations.CONTENT_URI)
                    .withValue("companyID", companyID)
                    .withValue("tax_reg_type", reg.taxRegType)
                    .withValue("tax_reg_type_formatted", reg.taxRegTypeFormatted)
                    .withValue("tax_authority_name", reg.cylaRelName)
                    .withValue("jurisdiction", reg.jurisdiction)
                // Label, date and number-field columns are set only when those parts exist;
                // otherwise they are left out of the insert.
                reg.taxRegistrationNumberLabel?.let { label ->
                    builder.withValue("tax_reg_num_label_is_supported", label.isSupported)
                    // Example for the ids column: ids "12", " ", null and "34" give "12,34", and a
                    // null label list gives an empty string.
                    builder.withValue("tax_reg_num_label_field_name", label.fieldName.orEmpty())
                    // Comma separated ids of the labels, skipping empty ones
                    builder.withValue("tax_reg_num_label_ids", label.taxRegNumLabelList?.mapNotNull { item -> item.id?.takeIf { it.isNotBlank() } }?.joinToString(",").orEmpty())
                }
                reg.taxRegistrationDate?.let { date ->
                    builder.withValue("tax_reg_date_is_supported", date.isSupported)
                    builder.withValue("tax_reg_date_is_mandatory", date.isMandatory)
                    builder.withValue("tax_reg_date_field_name", date.fieldName.orEmpty())
                }
                reg.taxRegistrationNumberField?.let { numberField ->
                    builder.withValue("tax_reg_num_regex", numberField.regex.orEmpty())
                    builder.withValue("tax_reg_num_description", numberField.description.orEmpty())
                    builder.withValue("tax_reg_num_is_mandatory", numberField.isMandatory)
                    builder.withValue("tax_reg_num_field_name", numberField.fieldName.orEmpty())
                }
                builder.build()
            })
            if (operations.isNotEmpty()) {
                applyBatch(resolver, operations)
            }
        }
    }

    /**
     * Recursive: a table-type field calls back into this method for its columns and for each row.
     * Each call applies one batch holding the field rows of its own list.
     */
    fun saveCustomFields(response: ArrayList<CustomField>, context: Context, orgID: String, entity: String, uri: Uri, lineItemIndex: Int?) {
        val operations = ArrayList<ContentProviderOperation>()
        val resolver = context.contentResolver
        for (customField in response) {
            val insertOperation = ContentProviderOperation.newInsert(uri)
                .withValue("companyID", orgID)
                .withValue("label", customField.label)
                .withValue("value", customField.value)
                .withValue("index_value", customField.index)
                .withValue("is_active", customField.is_active)
                .withValue("status", customField.status)
                .withValue("is_mandatory", customField.is_mandatory)
                .withValue("data_type", customField.data_type)
                .withValue("data_type_formatted", customField.data_type_formatted)
                .withValue("is_base_currency_amount", customField.is_basecurrency_amount)
                .withValue("customfield_id", customField.customfield_id)
                .withValue("entity", entity)
                .withValue("show_in_all_pdf", customField.show_in_all_pdf)
                .withValue("value_formatted", customField.value_formatted)
                .withValue("pii_type", customField.pii_type)
                .withValue("api_name", customField.api_name)
                .withValue("is_custom_field", customField.isCustomField)
                .withValue("can_show_in_pdf", customField.can_show_in_pdf)
                .withValue("can_disable", customField.can_disable)
                .withValue("can_mark_mandatory", customField.can_mark_mandatory)
                .withValue("is_inherited_value", customField.isInheritedValue)
                .withValue("default_value", customField.default_value)

            // Table columns pass -1 and table rows pass their row index; a null index leaves the
            // column out.
            lineItemIndex?.let {
                insertOperation.withValue("line_item_index", it)
            }

            when (customField.data_type) {
                DataType.dropdown.toString(), DataType.multiselect.toString() -> {
                    // Drop-down values of this field are cleared by companyID and field id, then
                    // re-inserted right away, before the field row itself is applied.
                    DatabaseAccessor(context).clearTable(ProviderContracts.DropDownValues.CONTENT_URI, "companyID=? AND customfield_id=?", arrayOf(orgID, customField.customfield_id ?: ""))
                    val dropDownValueOperations = ArrayList<ContentProviderOperation>()
                    customField.values?.forEach {
                        val contentValues = ContentProviderOperation.newInsert(ProviderContracts.DropDownValues.CONTENT_URI)
                            .withValue("companyID", orgID)
                            .withValue("name", it.name)
                            .withValue("order_number", it.order)
                            .withValue("customfield_id", customField.customfield_id)
                        dropDownValueOperations.add(contentValues.build())
                    }
                    // A null or empty values list skips the batch, but the clear has already run.
                    if (dropDownValueOperations.isNotEmpty()) {
                        applyBatch(resolver, dropDownValueOperations)
                    }
                    // Multiselect fields also store their selected values as JSON in ms_value.
                    if (customField.data_type.equals(DataType.multiselect.toString())) {
                        insertOperation.withValue("ms_value", customField.convertMultiSelectValueToJson())
                    }
                }
                // Lookup fields store their autocomplete URL, related entity and display settings,
                // and multiselect lookups also store JSON in msl_value.
                DataType.lookup.toString(), DataType.multiselect_lookup.toString() -> {
                    insertOperation.withValue("autocomplete_url", customField.autocomplete_url)
                        .withValue("related_entity", customField.related_entity)
                        .withValue("related_entity_formatted", customField.related_entity_formatted)
                        .withValue("rendering_type", customField.rendering_type)
                        .withValue("display_param", customField.display_param)
                        .withValue("entity_param_id", customField.entityIDParam)
                        .withValue("is_supported_lookup_field",customField.isSupportedLookupField)
                        .withValue("lookup_autocomplete_entity_constant",customField.lookupFieldAutocompleteConstant)
                        if (customField.data_type.equals(DataType.multiselect_lookup.toString())) {
                            insertOperation.withValue("msl_value", customField.convertMultiSelectLookupValueToJson())

                        }
                }
                DataType.attachment.toString() -> {
                    insertOperation.withValue("attachment_file_type", customField.file_type)
                }
                DataType.image.toString() -> {
                    insertOperation.withValue("image_file_type", customField.file_type)
                }
                DataType.table.toString() -> {
                    // Columns and rows of a table field are stored as custom fields under the table's api name
                    DatabaseAccessor(context).clearTable(ProviderContracts.CustomFieldTable.CONTENT_URI,"companyID=? AND entity=?", arrayOf(orgID, customField.api_name ?: ""))
                    // Table columns are saved with line_item_index -1 and each row of values with
                    // its position 0, 1, 2 and so on, all under the table's api name. A table with
                    // two rows stores its columns once plus two row sets.
                    customField.table_fields?.let { tableFields ->
                        saveCustomFields(tableFields, context, orgID, customField.api_name ?: "",ProviderContracts.CustomFieldTable.CONTENT_URI, -1)
                    }
                    customField.table_values?.forEachIndexed { index, tableValues ->
                        (tableValues as ArrayList<CustomField>?)?.let {
                            saveCustomFields(it, context, orgID, customField.api_name ?: "", ProviderContracts.CustomFieldTable.CONTENT_URI, index)
                        }
                    }
                }
                DataType.external_lookup.toString() -> {
                    insertOperation.withValue("autocomplete_url", customField.autocomplete_url)
                    insertOperation.withValue("lookup_field", customField.lookup_field)
                }
                DataType.autonumber.toString() -> {
                    insertOperation.withValue("autonumber_prefix", customField.autonumber_prefix)
                    insertOperation.withValue("autonumber_starting", customField.autonumber_start)
                    insertOperation.withValue("autonumber_suffix", customField.autonumber_suffix)
                }
            }
            // The field row is added after its child rows were written.
            operations.add(insertOperation.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per merchant with id, name and GST number.
     */
    fun saveMerchants(response: ArrayList<Merchant>, resolver: ContentResolver, companyID: String?) {
        val operations = response.mapTo(ArrayList<ContentProviderOperation>()) {
            ContentProviderOperation.newInsert(ProviderContracts.Merchants.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("merchant_id", it.merchant_id)
                .withValue("merchant_name", it.merchant_name)
                .withValue("gst_no", it.gst_no)
                .build()
        }
        applyBatch(resolver, operations)
    }

    /**
     * One row per value with raw and formatted value.
     */
    fun saveTaxSpecificValues(response: ArrayList<TaxSpecificValues>, resolver: ContentResolver, companyID: String?) {
        val operations = response.mapTo(ArrayList<ContentProviderOperation>()) {
            ContentProviderOperation.newInsert(ProviderContracts.TaxSpecificValues.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("value_formatted", it.valueFormatted)
                .withValue("value", it.value)
                .build()
        }
        applyBatch(resolver, operations)
    }

    /**
     * Replaces Bills for one customer with a clear that has no selection. contact_name is stored
     * as vendor_name.
     */
    fun saveBills(context: Context, customerID: String?, companyID: String?, response: ArrayList<BillsList>) {
        DatabaseAccessor(context).clearTable(ProviderContracts.Bills.CONTENT_URI, null, null)
        val resolver = context.contentResolver
        val operations = ArrayList<ContentProviderOperation>()
        operations.addAll(response.map {
            ContentProviderOperation.newInsert(ProviderContracts.Bills.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("bill_id", it.bill_id)
                .withValue("bill_number", it.bill_number)
                .withValue("customer_id", customerID)
                .withValue("vendor_name", it.contact_name)
                .withValue("total_formatted", it.total_formatted)
                .withValue("date_formatted", it.date_formatted)
                .withValue("billable_amount_formatted", it.billable_amount_formatted)
                .build()
        })
        applyBatch(resolver, operations)
    }

    /**
     * Stores [metaData] (organization settings, permissions, user details, display names,
     * approval preferences and edition configurations) in the app preferences, then refreshes
     * the item field permission and UQC tables through [applyBatch].
     *
     * @param metaData The [MetaOrganizationData] parsed from the backend. May be null.
     * @param resolver The [android.content.ContentResolver] used to apply batch operations.
     * @param companyId Company identifier written into each inserted row.
     * @param context Android [android.content.Context] used to access shared preferences and the database.
     */
    fun saveOrganizationMeta(metaData: MetaOrganizationData?, resolver: ContentResolver, companyId: String?, context: Context) {
        // Organization level preferences and small utility calls.
        val editor = PreferenceUtil.getPreferences(context).edit()
        // Everything in this block needs a non-null organization. The other metaData parts below
        // are checked separately.
        metaData?.organization?.let { organization ->
            SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "org_version", organization.edition)
            if ("com.zoho.zsm" != "com.zoho.invoice") {
                SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "app_features", organization.features)
                // The in-memory feature set is reloaded right after the features are stored.
                FeatureAccess.appFeatures = FeatureAccess.loadAppFeatures()
            }
            editor.putBoolean("can_show_tags", organization.can_show_tags)
            editor.putBoolean("is_multi_discount_enabled", organization.isMultiDiscountEarlyAccessEnabled)
            editor.putBoolean("is_dsign_required", organization.is_dsign_required)
            editor.putBoolean("is_invoice_pmt_tds_allowed", organization.is_invoice_pmt_tds_allowed)
            editor.putString("tax_registered_date", organization.tax_registered_date)
            editor.putBoolean("is_international_trade_enabled", organization.is_international_trade_enabled)
            editor.putBoolean("is_shipping_charge_tax_enabled", organization.is_shipping_charge_new_flow)
            editor.putString("icici_status", organization.icici_status)
            editor.putBoolean("require_alternate_primary_email", organization.require_alternate_primary_email)
            editor.putString("reason_for_alternate_primary_email", organization.alternatePrimaryEmailReason)
            editor.putBoolean("can_show_markup", organization.can_show_markup)
            editor.putBoolean("is_einvoice_enabled", organization.einvoice_enabled)
            editor.putBoolean("can_show_documents", organization.can_show_document_tab)
            editor.putBoolean("can_show_ewaybill_tab", organization.can_show_ewaybill_tab)
            editor.putBoolean("is_portal_created", organization.is_portal_created())
            editor.putBoolean("is_avalara_enabled", organization.is_avalara_tax_settings)
            editor.putString("currency_code", organization.currency_code)
            editor.putString("currency_symbol", organization.currency_symbol)
            editor.putString("currency_id", organization.currency_id)
            editor.putString("org_lang", organization.language_code)
            editor.putString("date_format", organization.date_format)
            editor.putBoolean("is_composition_scheme_enabled", organization.is_registered_for_composite_scheme)
            editor.putBoolean("is_sales_reverse_charge_enabled", organization.is_sales_reverse_charge_enabled)
            editor.putBoolean("is_domestic_reverse_charge_enabled", organization.is_domestic_reverse_charge_enabled)
            editor.putString("plan_name", organization.plan_name)
            editor.putBoolean("is_vat_moss_enabled", organization.is_digital_service_enabled)
            editor.putInt("custom_field_type", organization.custom_field_type)
            editor.putInt("price_precision", organization.price_precision)
            editor.putBoolean("is_trial_extended", organization.is_trial_period_extended)
            editor.putString("clientportal_name", organization.portal_name)
            editor.putString("brexit_date", organization.brexit_date)
            editor.putBoolean("is_brexit_applicable", organization.is_brexit_applicable)
            editor.putBoolean("is_ni_protocol_applicable", organization.is_ni_protocol_applicable)
            editor.putBoolean("is_zom_pos_feature", organization.is_zom_pos_feature)
            editor.putInt("plan_code", organization.account_status)
            editor.putInt("trial_period", organization.trial_period)
            // Multi-branch counts as enabled for branching_enabled and for
            // branching_enable_in_progress.
            editor.putBoolean("is_multi_branch_enabled", organization.branching_status == "branching_enabled" || organization.branching_status == "branching_enable_in_progress")
            // A null app list stores null, and putString with null removes the key.
            editor.putString("zf_apps_list", organization.zf_apps_list?.joinToString(separator = ","))
            editor.putBoolean("can_show_inapp_subscription", organization.can_show_inapp_subscription)
            editor.putInt("plan_type", organization.plan_type)
            editor.putBoolean("can_enable_free_plan", organization.can_enable_free_plan)
            editor.putBoolean("is_previous_plan_paid_expired", organization.is_previous_plan_paid_expired)
            editor.putBoolean("is_books_free_plan", organization.is_books_free_plan)
            editor.putBoolean("is_invoice_free_lite_plan", organization.isInvoiceFreeLitePlan)
            editor.putBoolean("org_read_only", organization.org_in_read_only_mode)
            editor.putString("bankbiz_subscription_updated_time", organization.bankbiz_subscription_updated_time)
            editor.putString("bankbiz_subscription_updated_time_formatted", organization.bankbiz_subscription_updated_time_formatted)
            editor.putInt("bankbiz_trial_period", organization.bankbiz_trial_period)
            // org_creation_date is written only when non-empty; otherwise the previous value
            // stays.
            if (!TextUtils.isEmpty(organization.org_creation_date)) { editor.putString("org_creation_date", organization.org_creation_date) }
            // The small-taxpayer flag is false when hsn_preferences is null. The hsn block further
            // down writes the same keys again when it is present.
            editor.putBoolean("is_small_taxpayer", (organization.hsn_preferences?.is_small_taxpayer) == true)
            editor.putString("hsn_sac_effective_date", organization.hsn_preferences?.hsn_sac_effective_date)
            editor.putBoolean("is_tcs_enabled", organization.is_income_tcs_enabled)
            editor.putBoolean("can_show_unbilled_bills", organization.can_show_unbilled_bills)
            editor.putBoolean("is_tax_deregistered", organization.is_tax_deregistered())
            editor.putString("tax_deregistered_date", organization.tax_deregistered_date)
            editor.putBoolean("is_vendor_portal_enabled", organization.is_vendor_portal_enabled)
            editor.putBoolean("is_user_dsign_mandatory", organization.is_user_dsign_mandatory)
            editor.putBoolean("is_qbo_integrated", organization.is_qbo_integrated)
            editor.putBoolean("is_multi_series_enabled", organization.isMultiSeriesEnabled)
            editor.putBoolean("is_free", organization.is_free)
            editor.putBoolean("is_retainer_tax_supported", organization.is_retainer_tax_supported)
            editor.putBoolean("is_customer_multi_currency_enabled", organization.preferences.is_customer_multi_currency_enabled)
            editor.putBoolean("is_wave_auto_downgraded_to_free", organization.is_wave_auto_downgraded_to_free)
            editor.putBoolean("is_income_tds_enabled_in_invoice", organization.is_income_tds_enabled_in_invoice)
            editor.putBoolean("can_show_mobile_verification_banner", organization.canShowMobileVerificationBanner)
            editor.putBoolean("can_request_contact_payment_info", organization.can_request_contact_payment_info)
            editor.putBoolean("is_customer_segmentation_enabled", organization.isCustomerSegmentationEnabled)
            editor.putBoolean("is_bigin_enabled", (organization.crminfo?.isBiginEnabled) == true)
            editor.putBoolean("can_show_expected_payment_mode", organization.canShowExpectedPaymentMode)
            editor.putBoolean("can_show_bank_account_field", organization.canShowBankAccountField)
            // An absent mail meta stores 1.
            editor.putInt("public_domain_email_flow", organization.mailMeta?.publicDomainEmailFlow ?: 1)
            editor.putBoolean("is_bill_reconciliation_enabled", organization.isBillReconciliationEnabled)
            editor.putBoolean("can_show_po_against_bill_upload", organization.canShowPOAgainstBillUpload)
            editor.putBoolean("is_vendor_portal_receipt_enabled", organization.isZenmeRaReceiptEnabled)
            editor.putBoolean("pr_quantity_mapping_enabled", organization.pr_quantity_mapping_enabled)
            editor.putBoolean("is_scan_preference_enabled", organization.is_scan_preference_enabled())
            editor.putBoolean("is_user_mobile_field_enabled", organization.isUserMobileFieldEnabled)
            if ("com.zoho.zsm" == "com.zoho.zsm") {
                editor.putBoolean("is_metered_billing", organization.isMeteredBilling)
                editor.putBoolean("can_show_pause_feature", organization.canShowPauseFeature)
                editor.putBoolean("is_advance_invoice_enabled", organization.isAdvanceInvoiceEnabled)
                editor.putBoolean("is_exrate_feeds_enabled", organization.is_exrate_feeds_enabled)
                editor.putString("org_mode", organization.mode)
                editor.putBoolean("is_razorpay_and_ab_gtw_configured", organization.isRazorpayAndAbGatewayConfigured)
                organization.crminfo?.let { crmInfo ->
                    editor.putBoolean("is_crm_active", crmInfo.is_crm_active)
                    editor.putBoolean("is_crm_enabled", crmInfo.is_crm_enabled)
                    editor.putBoolean("is_new_crm", crmInfo.is_new_crm)
                    editor.putBoolean("is_valid_crm_credentials", crmInfo.valid_crm_credentials)
                    editor.putString("crm_contact_sync_type", crmInfo.crm_contact_sync_type)
                    editor.putBoolean("can_show_standalone_contacts_changes", crmInfo.can_show_standalone_contacts_changes)
                }
            }
            // Tax registration flag by edition: seven editions use is_tax_registered, uk and eu
            // use is_ukoreu_vat_reg, global is always true, and every other edition uses
            // is_registered_for_sales_tax.
            val flag = when (organization.edition) {
                com.zoho.finance.util.Version.uae.toString(), com.zoho.finance.util.Version.saudiarabia.toString(), com.zoho.finance.util.Version.bahrain.toString(), com.zoho.finance.util.Version.oman.toString(), com.zoho.finance.util.Version.kuwait.toString(), com.zoho.finance.util.Version.qatar.toString(), com.zoho.finance.util.Version.mx.toString() -> { organization.is_tax_registered }
                com.zoho.finance.util.Version.uk.toString(), com.zoho.finance.util.Version.eu.toString() -> { organization.is_ukoreu_vat_reg }
                com.zoho.finance.util.Version.global.toString() -> { true }
                else -> { organization.is_registered_for_sales_tax }
            }
            // Written through PreferenceUtil, separately from the editor.
            PreferenceUtil.setTaxRegistered(context, flag)
            organization.hsn_preferences?.let {
                editor.putBoolean("is_small_taxpayer", (it.is_small_taxpayer) == true)
                editor.putString("hsn_sac_effective_date", it.hsn_sac_effective_date)
            }
            // Setup state keys are written only when setup_states is present.
            organization.setup_states?.let { setupStates ->
                editor.putBoolean("is_org_setup_completed", setupStates.org_settings)
                editor.putBoolean("is_payment_gateway_integrated", setupStates.payment_gateway)
            }
            organization.preferences.let { preferences ->
                editor.putBoolean("is_purchase_approval_enabled", preferences.is_purchase_approval_enabled)
                editor.putBoolean("is_sales_approval_enabled", preferences.is_sales_approval_enabled)
                editor.putBoolean("is_lineitem_outofscope_enabled", preferences.is_lineitem_outofscope_enabled)
                editor.putBoolean("is_zoho_inventory_enabled", preferences.is_zoho_inventory_enabled)
                editor.putBoolean("is_customer_credit_limit_enabled", preferences.is_customer_creditlimit_enabled)
                editor.putBoolean("can_show_customer_credit_limit_error", preferences.can_show_customer_creditlimit_error)
                editor.putBoolean("is_credit_limit_enabled_for_sales_order", preferences.is_customer_creditlimit_for_salesorders_enabled)
                editor.putString("purchase_approval_type", preferences.purchase_approval_type)
                editor.putBoolean("is_sku_enabled", preferences.is_sku_enabled)
                editor.putBoolean("is_mrp_enabled", preferences.is_mrp_enabled)
                editor.putBoolean("is_mrp_mandatory", preferences.is_mrp_mandatory)
                editor.putBoolean("is_po_enabled", preferences.is_purchaseorder_enabled)
                editor.putBoolean("is_purchase_request_enabled", preferences.is_purchase_request_enabled)
                editor.putBoolean("is_so_enabled", preferences.is_salesorder_enabled || "com.zoho.zsm" == "com.zoho.commerce")
                editor.putBoolean("is_inventory_enabled", preferences.is_inventory_enabled)
                editor.putString("sales_approval_type", preferences.sales_approval_type)
                editor.putBoolean("is_customer_debit_note_enabled", preferences.is_customer_debit_note_enabled)
                editor.putBoolean("is_item_image_enabled", preferences.is_item_image_enabled || "com.zoho.zsm" == "com.zoho.commerce")
                editor.putBoolean("is_line_item_level_price_book_enabled", preferences.can_show_lineitem_pricebook)
                editor.putBoolean("is_payment_links_enabled", preferences.is_payment_links_enabled)
                editor.putBoolean("is_hsn_or_sac_enabled", preferences.is_hsn_or_sac_enabled)
                editor.putBoolean("is_warehouse_restriction_enabled", preferences.is_warehouse_restriction_enabled)
                editor.putBoolean("is_warehouse_enabled", preferences.is_warehouse_enabled)
                editor.putBoolean("is_composite_item_enabled", preferences.is_composite_item_enabled)
                editor.putBoolean("is_picklist_enabled", preferences.is_picklist_enabled)
                editor.putBoolean("is_estimate_enabled", preferences.is_estimate_enabled)
                editor.putBoolean("is_retainer_inv_enabled", preferences.is_rendaro_enabled)
                editor.putBoolean("is_deliverychallan_enabled", preferences.is_deliverychallan_enabled)
                editor.putBoolean("is_recurring_invoice_enabled", preferences.is_recurring_invoice_enabled)
                editor.putBoolean("is_subscriptions_module_enabled", preferences.isSubscriptionEnabled)
                editor.putBoolean("is_project_enabled", preferences.is_project_enabled)
                editor.putBoolean("is_bill_of_supply_enabled", preferences.is_bill_of_supply_enabled)
                editor.putBoolean("is_sku_mandatory", preferences.is_sku_mandatory)
                editor.putBoolean("is_batch_tracking_enabled", preferences.is_batch_tracking_enabled)
                editor.putBoolean("is_serial_number_enabled", preferences.is_serial_number_enabled)
                editor.putBoolean("is_reorder_notification_enabled", preferences.is_reorder_notification_enabled)
                editor.putBoolean("can_vendor_update_stock", preferences.can_vendor_update_stock)
                editor.putBoolean("is_unit_conversion_enabled", preferences.is_unit_conversion_enabled)
                editor.putBoolean("is_composite_bundling_enabled", preferences.is_composite_bundling_enabled)
                editor.putBoolean("is_item_category_enabled", preferences.is_item_category_enabled)
                editor.putBoolean("is_credit_note_enabled", preferences.is_creditnote_enabled)
                editor.putBoolean("is_price_books_enabled", preferences.is_pricebooks_enabled)
                editor.putBoolean("is_exchange_rate_feeds_enabled", preferences.is_exrate_feeds_enabled)
                editor.putBoolean("can_show_out_of_stock_warning", preferences.warning_out_of_stock)
                editor.putBoolean("is_inventory_approval_enabled", preferences.is_inventory_approval_enabled)
                editor.putString("inventory_approval_type", preferences.inventory_approval_type)
                editor.putBoolean("is_physical_stock_tracking", preferences.show_actual_stock)
                editor.putBoolean("is_manual_shipment_notification_enabled", preferences.is_manualshipment_notification_enabled)
                editor.putBoolean("is_online_shipment_notification_enabled", preferences.is_onlineshipment_notification_enabled)
                // This key goes through SharedPreferencesUtil, and then TrackingUtil reloads its
                // optional-tracking flag.
                SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "is_advanced_inventory_tracking_optional", preferences.advanced_inventory_tracking_optional)
                TrackingUtil.advancedTrackingOptional = TrackingUtil.loadAdvancedTrackingOptional()
                editor.putBoolean("is_sales_receipt_enabled", preferences.is_sales_receipt_enabled)
                editor.putBoolean("is_inventorycounting_enabled", preferences.is_inventorycounting_enabled)
                editor.putBoolean("is_unit_conversion_supported", preferences.is_unit_conversion_supported)
                editor.putBoolean("is_storage_location_tracking_enabled", preferences.is_storage_location_tracking_enabled)
                editor.putBoolean("is_decouple_item_type_enabled", preferences.decouple_item_type)
                editor.putBoolean("is_sms_integration_enabled", preferences.is_sms_integration_enabled)
                editor.putBoolean("is_currency_level_exrate_supported", preferences.is_currency_level_exrate_supported)
                editor.putBoolean("is_todo_enabled", preferences.isTodoEnabled)
                // Task reminder support is written only when orgSubscription exists.
                preferences.orgSubscription?.let {
                    editor.putBoolean("is_task_reminder_supported", it.isTaskReminderSupported)
                }
            }
            // Address keys are written only when an address exists. A null part removes its key,
            // since putString with null acts as remove.
            organization.address?.let { address ->
                editor.putString("state_code", address.state_code)
                editor.putString("org_country", address.country)
                editor.putString("org_country_code", address.country_code)
                editor.putString("org_street_address_1", address.street_address1)
                editor.putString("org_street_address_2", address.street_address2)
                editor.putString("org_city", address.city)
                editor.putString("org_zip_code", address.zip)
                editor.putString("organization_state", address.state)
                editor.putString("organization_phone", address.phone)
                if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isOrgAddressUpdated(context)) {
                    if (address.city?.length ?: 0 > 0 || address.street_address1?.length ?: 0 > 0 || address.street_address2?.length ?: 0 > 0 || address.zip?.length ?: 0 > 0 && !(organization.edition == com.zoho.finance.util.Version.mx.toString()) || organization.is_logo_uploaded) {
                        editor.putBoolean("is_org_address_updated", true)
                    }
                }
            }
            organization.cis_details?.let { cisDetails ->
                editor.putBoolean("is_cis_supported", cisDetails.is_cis_supported)
                editor.putBoolean("is_cis_enabled", cisDetails.is_cis_enabled)
                editor.putString("cis_role", cisDetails.cis_role)
            }
            if ("com.zoho.zsm" == "com.zoho.books") {
                val isEuOrganization = InvoiceUtil.isEuCountryCode(organization.address?.country_code ?: "")
                val isSaudi = CompanyUtil.getDomain() == "zoho.sa"
                val isIndia = organization.edition == com.zoho.finance.util.Version.india.toString()
                editor.putBoolean("is_token_io_enabled", false)
                editor.putBoolean("is_yodlee_enabled", !isEuOrganization && !isSaudi)
                editor.putBoolean("banking_can_show_direct_paypal", !isIndia)
            }
        }
        // Permission keys are written only for the permission parts that exist; absent parts leave
        // older values in place.
        metaData?.permission?.let {
            editor.putBoolean("has_only_timesheet_access", it.has_only_timesheet_access)
            it.item?.let { itemPermission ->
                editor.putBoolean("can_access_item_group", itemPermission.item_group)
            }
            it.account?.let { account ->
                editor.putBoolean("can_update_opening_balance", account.openingBalance)
            }
            it.project?.let { projectPermission ->
                editor.putBoolean("should_restrict_expense_time_sheet", projectPermission.dont_allow_expense_timesheet)
                editor.putBoolean("can_manage_other_user_time_entry", projectPermission.manage_other_user_timeentry)
            }
            it.documents?.let { documentPermission ->
                editor.putBoolean("can_view_documents", documentPermission.document_view)
                editor.putBoolean("can_delete_documents", documentPermission.documentDelete)
                editor.putBoolean("can_upload_documents", documentPermission.documentUpload)
            }
            it.customer?.let { customerPermission ->
                editor.putBoolean("can_access_customer_credit_limit", customerPermission.customer_credit_limit)
                editor.putBoolean("can_assign_customer_owner", customerPermission.assignOwner)
            }
            it.vendor?.let { vendorPermission ->
                if (!vendorPermission.subEntities.isNullOrEmpty()) {
                    vendorPermission.subEntities?.find { subEntity ->
                        subEntity.entity == "vendor_bank_account"
                    }.let { landeLinAccount ->
                        editor.putBoolean("can_view_vendor_bank_account", (landeLinAccount?.canView) == true)
                        editor.putBoolean("can_manage_vendor_bank_account", (landeLinAccount?.canManage) == true)
                    }
                } else {
                    editor.putBoolean("can_view_vendor_bank_account", vendorPermission.vendor_bank_account == true)
                    editor.putBoolean("can_manage_vendor_bank_account", vendorPermission.vendor_bank_account == true)
                }
            }
            it.setting?.let { settingPermission ->
                editor.putBoolean("can_manage_users", settingPermission.manage_users)
                editor.putBoolean("can_manage_templates", settingPermission.templates)
                editor.putBoolean("can_update_org_profile", settingPermission.update_org_profile)
                editor.putBoolean("can_update_general_preferences", settingPermission.preferences)
                editor.putBoolean("has_full_settings_access", settingPermission.full_access)
                editor.putBoolean("can_access_taxes", settingPermission.tax)
                editor.putBoolean("can_access_subscription", settingPermission.subscription)
                editor.putBoolean("can_show_vat_filing", settingPermission.tax_filing)
                editor.putBoolean("can_manage_email_templates", settingPermission.email_templates)
            }
            it.dashboard?.let { dashboardPermission ->
                editor.putBoolean("has_sales_activity_dashboard_permission", dashboardPermission.sales_activity_dashboard_report)
                editor.putBoolean("has_inventory_summary_dashboard_permission", dashboardPermission.inventory_summary_dashboard_report)
                editor.putBoolean("has_product_details_dashboard_permission", dashboardPermission.product_details_dashboard_report)
                editor.putBoolean("has_full_dashboard_access", dashboardPermission.full_access)
                editor.putBoolean("has_dashboard_view_access", dashboardPermission.dashboardView)
                editor.putBoolean("dashboard_cash_flow_permission", dashboardPermission.cashflow)
                editor.putBoolean("dashboard_invoice_aging_permission", dashboardPermission.invoice_aging)
                editor.putBoolean("dashboard_profit_and_loss_permission", dashboardPermission.profit_and_loss)
                editor.putBoolean("dashboard_bill_aging_permission", dashboardPermission.bill_aging)
                editor.putBoolean("dashboard_top_expenses_permission", dashboardPermission.top_expenses)
                editor.putBoolean("dashboard_income_and_expense_permission", dashboardPermission.income_and_expense)
                editor.putBoolean("dashboard_banking_permission", dashboardPermission.bank_accounts)
                editor.putBoolean("dashboard_projects_permission", dashboardPermission.projects)
                // Only enabled charts enter the set. With sales summary and shipping overview
                // enabled the set holds those two names; with none enabled it is empty.
                editor.putStringSet("dashboard_chart_preference", listOfNotNull(
                    if (dashboardPermission.itemsBySalesDashboardReport) "items_by_sales_dashboard_report" else null,
                    if (dashboardPermission.itemsByViewsDashboardReport) "items_by_views_dashboard_report" else null,
                    if (dashboardPermission.salesSummaryDashboardReport) "sales_summary_dashboard_report" else null,
                    if (dashboardPermission.shippingOverviewDashboardReport) "shipping_overview_dashboard_report" else null,
                    if (dashboardPermission.onlineStoreVisitsDashboardReport) "online_store_visits_dashboard_report" else null
                ).toSet())
            }
        }
        // User keys are written only when the user part exists.
        metaData?.user?.let {
            editor.putString("user_id", it.user_id)
            editor.putBoolean("can_access_all_warehouses", it.all_warehouses_permitted)
            editor.putBoolean("is_verified_user", it.is_verified_user)
            editor.putBoolean("bankbiz_unverified_user_restrict", it.bankbiz_unverified_user_restrict)
            editor.putString("name_of_current_user", it.name)
            editor.putString("zuid", it.zuId)
            // login_id changes only for a non-empty email address.
            if (!TextUtils.isEmpty(it.userEmailAddress)) { editor.putString("login_id", it.userEmailAddress) }
            // is_standard_user is true when any role has role_type standard_user; a null roles
            // list gives false.
            editor.putBoolean("is_standard_user", (it.roles?.any { roles -> "standard_user" == roles.role_type }) == true)
        }
        metaData?.entity_display_names?.let {
            editor.putString("title_estimate_plural", it.estimate?.plural?.titlecase)
            editor.putString("title_estimate_singular", it.estimate?.singular?.titlecase)
            editor.putString("lower_case_estimate_singular", it.estimate?.singular?.lowercase)
            editor.putString("lower_case_estimate_plural", it.estimate?.plural?.lowercase)
        }
        metaData?.organization?.approvalPreference?.let {
            editor.putString("bill_approval_type", it.bill?.approvalType)
            editor.putString("credit_note_approval_type", it.creditNote?.approvalType)
            editor.putString("estimate_approval_type", it.estimate?.approvalType)
            editor.putString("inventory_adjustment_approval_type", it.inventoryAdjustment?.approvalType)
            editor.putString("invoice_approval_type", it.invoice?.approvalType)
            editor.putString("journal_approval_type", it.journal?.approvalType)
            editor.putString("purchase_receive_approval_type", it.purchaseReceive?.approvalType)
            editor.putString("purchase_order_approval_type", it.purchaseorder?.approvalType)
            editor.putString("retainer_inv_approval_type", it.rendaRo?.approvalType)
            editor.putString("sales_order_approval_type", it.salesorder?.approvalType)
            editor.putString("transfer_order_approval_type", it.transferOrder?.approvalType)
            editor.putString("vendor_credit_approval_type", it.vendorCredit?.approvalType)
            editor.putString("vendor_payment_approval_type", it.vendorPayment?.approvalType)
            // Custom module approval keys are built from the record name, so a cmRecord of
            // cm_orders writes cm_orders_approval_type.
            it.cmApprovalPreferences?.forEach { cmApprovalPreference ->
                editor.putString("${cmApprovalPreference.cmRecord}_approval_type", cmApprovalPreference.approvalPreference?.approvalType)
            }
            editor.putString("is_vendor_approval_pref", it.vendor?.approvalType)
        }
        metaData?.let {
            // return@let skips the write when the flag is null, leaving the stored value as it
            // was. Example: a zuId of 100 writes is_new_approval_flow_enabled100.
            val isNewApprovalFlowEnabled = it.organization?.isNewApprovalFlowEnabled ?: return@let
            // The flag is stored per user
            editor.putBoolean("is_new_approval_flow_enabled" + it.user.zuId, isNewApprovalFlowEnabled)
        }
        metaData?.editionStaticConfigurations?.let {
            // Defaults to false when the credit note meta is absent.
            editor.putBoolean("is_invoice_number_supported_in_cn", it.entityMetaData?.creditNoteMeta?.isInvNumberSupported ?: false)
            it.entityMetaData?.additionalAddressFields?.let { additionalAddressFields ->
                editor.putBoolean("is_additional_number_field_supported", additionalAddressFields.isAdditionalNumberFieldSupported)
                editor.putBoolean("is_building_number_field_supported", additionalAddressFields.isBuildingNumberFieldSupported)
                editor.putBoolean("is_district_field_supported", additionalAddressFields.isDistrictFieldSupported)
            }
        }
        metaData?.taxMetaData?.let {
            editor.putBoolean("is_global_tax_return_flow", it.isGlobalTaxReturnFlow)
        }
        // Every editor write above is committed here in one apply, and the provider refreshes
        // below run after it.
        editor.apply()

        LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil)

        // Refresh item field permission rows when permission data exists.
        metaData?.field_permissions?.item?.let { itemPermissions ->
            DatabaseAccessor(context).clearTable(ProviderContracts.PermissionProviderUris.CONTENT_URI, null, null)
            // Each row is tagged with the entity items and goes into one batch after the
            // permission table was cleared.
            val batchOperations = arrayListOf<ContentProviderOperation>()
            itemPermissions.forEach { permission ->
                ContentProviderOperation.newInsert(ProviderContracts.PermissionProviderUris.CONTENT_URI).withValue("companyID", companyId).withValue("entity", "items").withValue("permission", permission.permission).withValue("field", permission.field_name).build().apply { batchOperations.add(this) }
            }
            applyBatch(resolver, batchOperations)
        }
        // Refresh UQC-related provider rows for Indian organizations.
        val organization = metaData?.organization
        // Other editions, or a null uqc_list, leave the UQC table as it is.
        if (organization?.edition == com.zoho.finance.util.Version.india.toString()) {
            metaData?.organization?.uqc_list?.let { uqcList ->
                DatabaseAccessor(context).clearTable(ProviderContracts.UqcProviderUris.CONTENT_URI, null, null)
                val myUqcOperation = arrayListOf<ContentProviderOperation>()
                uqcList.forEach { uqc ->
                    ContentProviderOperation.newInsert(ProviderContracts.UqcProviderUris.CONTENT_URI).withValue("companyID", companyId).withValue("uqc_name", uqc.uqc).withValue("uqc_display_name", uqc.uqcDisplayName).build().run { myUqcOperation.add(this) }
                }
                applyBatch(resolver, myUqcOperation)
            }
        }
        // Store the general permissions.
        savePermissions(metaData?.permission, resolver, companyId, context)
        // Called after all the preference and provider writes above.
        ZIAppDelegate.onOrganizationMetaUpdated()
        val serviceOptions = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // is_meta_details_loaded is set last, so it becomes true only when every earlier step
        // returned without throwing.
        SharedPreferencesUtil.putPreference(serviceOptions, "is_meta_details_loaded", true)
    }

    /**
     * Replace the stored tax-treatment set with [response] under company [orgID]: clear the table,
     * then insert one row per tax treatment.
     */
    fun replaceTaxTreatments(response: ArrayList<TaxTreatments>, context: Context, orgID: String) {
        DatabaseAccessor(context).clearTable(TaxTreatmentUris.CONTENT_URI, null, null)
        val operations = ArrayList<ContentProviderOperation>()
        // Each treatment stores its code, raw and formatted value, and whether it is allowed for
        // sales and for purchase.
        for (treatments in response) {
            val builder = ContentProviderOperation
                .newInsert(TaxTreatmentUris.CONTENT_URI)
                .withValue("companyID", orgID)
                .withValue("code", treatments.code)
                .withValue("value_formatted", treatments.value_formatted)
                .withValue("value", treatments.value)
                .withValue("is_allowed_for_sales", treatments.allowed_for_sales)
                .withValue("is_allowed_for_purchase", treatments.allowed_for_purchase)
            operations.add(builder.build())
        }
        applyBatch(context.contentResolver, operations)
    }

    /**
     * Insert [bills]'s summary rows, storing a running offset_value per row that starts at
     * [initialOffset] and advances by one for each row.
     */
    fun insertBillValues(
        bills: ArrayList<BillsList>?, resolver: ContentResolver,
        customerID: String?, uri: Uri, initialOffset: Int,
        status: String?, searchText: String?
    ) {
        val list = arrayListOf<ContentProviderOperation>()
        var offset = initialOffset
        // A null list applies an empty batch. ValuesMapper.toBillSummaryValues also receives
        // customerID, status and searchText.
        bills?.forEach { summary ->
            val builder = ContentProviderOperation.newInsert(uri)
                .withValues(
                    ValuesMapper.toBillSummaryValues(
                        summary, customerID, status, searchText
                    )
                )
            builder.withValue("offset_value", offset)
            offset++
            list.add(builder.build())
        }
        applyBatch(resolver, list)
    }

    /**
     * Writes the e-invoice labels, as JSON, to the app's preferences DataStore under the key that
     * PreferenceDataStore.getEInvoiceLabelsMeta reads; null labels remove the key.
     */
    override suspend fun persistEInvoiceLabels(einvoice: EInvoiceMeta) {
        // Returns without writing when the generated component is not an AppComponent2.
        val component = ZIAppDelegate.getInstance().generatedComponent() as? AppComponent2 ?: return
        val key = stringPreferencesKey("einvoice_labels_meta")
        // DataStore's edit runs the block as one read-modify-write transaction and suspends until
        // the change is persisted.
        component.preferencesDataStore.get().edit { prefs ->
            val labels = einvoice.eInvoiceLabelsMeta
            if (labels != null) prefs[key] = Gson().toJson(labels) else prefs.remove(key)
        }
    }

    /**
     * Splits the meta response across two ServicePrefs editors and many provider tables. The first
     * editor is applied before the provider work, and the second collects later keys and is
     * applied at the end.
     */
    fun saveMetaData(metaData: MetaParamsData, resolver: ContentResolver, companyId: String?, context: Context) {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()

        metaData.zsign_details?.let {
            prefs.putBoolean("is_invoice_zsign_enabled", it.is_invoice_zsign_required())
            prefs.putBoolean("is_estimate_zsign_required", it.is_estimate_zsign_required())
            prefs.putBoolean("is_estimate_client_zsign_required", it.is_estimate_client_zsign_required())
            prefs.putBoolean("is_creditnote_zsign_required", it.is_creditnote_zsign_required())
            prefs.putBoolean("is_user_dsign_mandatory", it.is_user_dsign_mandatory())
        }

        metaData.sms_details?.let {
            // Absent invoice or payment-link SMS details store false.
            prefs.putBoolean("is_invoice_sms_notify_permission", it.getInvoice()?.getEntity_notification() ?: false)
            prefs.putBoolean("is_payment_link_sms_notify_premission", it.getPaymentlinks()?.getPayment_link_notification() ?: false)
            prefs.putBoolean("txn_lvl_cp_sms_pref_enabled", it.txnLvlCpSmsPrefEnabled)
            prefs.putBoolean("is_txn_lvl_sms_pref_mig_initiated", it.txnLvlPrefMigInitiated)
        }

        metaData.indirectTDS?.let {
            prefs.putString("indirect_tds_type", it.indirectTDSType)
            prefs.putString("indirect_tds_label", it.indirectTDSLabel)
            prefs.putBoolean("is_indirect_tds_supported", it.isIndirectTDSSupported)
        }

        metaData.branch_settings?.let {
            // is_multi_branch_enabled is written only when a status exists, using the same two
            // values as saveOrganizationMeta.
            it.status?.let { status ->
                prefs.putBoolean("is_multi_branch_enabled", status == "branching_enabled" || status == "branching_enable_in_progress")
            }
        }

        metaData.invoices_meta?.let {
            prefs.putBoolean("can_generate_packing_slip", it.can_generate_packing_slip)
            prefs.putBoolean("can_generate_delivery_note", it.can_generate_delivery_note)
            prefs.putBoolean("is_invoice_level_payment_form", it.is_invoice_level_payment_form())
            prefs.putBoolean("can_disable_invoice_number_field", it.disableNumberField)
            prefs.putBoolean("is_invoices_meta_sent_renamed_to_open", it.isSentRenamedToOpen())
            prefs.putBoolean("is_addon_supported", it.isAddonSupported())
        }

        metaData.creditnotes_meta?.let {
            prefs.putBoolean("credit_note_payment_form_enabled", it.credit_note_payment_form_enabled)
            prefs.putBoolean("can_disable_creditnotes_number_field", it.disableNumberField)
            prefs.putBoolean("is_credit_notes_meta_sent_renamed_to_open", it.isSentRenamedToOpen())
        }

        // Registration details are stored as Gson JSON, or as an empty string when absent.
        prefs.putString("org_compliance_registration_details_json", metaData.orgComplianceMeta?.registrationDetails?.let { Gson().toJson(it) } ?: "")

        metaData.currencyMeta?.let {
            prefs.putBoolean("is_multi_currency_supported", it.isMultiCurrencySupported())
            prefs.putBoolean("is_automatic_exchange_rate_supported", it.isAutomaticExchangeRateSupported())
        }

        metaData.clientPortalMeta?.let {
            prefs.putBoolean("is_portal_rebranding_supported", it.isPortalRebrandingEnabled())
        }

        metaData.customers_meta?.let {
            prefs.putBoolean("can_add_additional_address", it.can_add_additional_address)
            // An absent limit is stored as -1.
            prefs.putInt("allowed_contact_persons", it.allowed_contact_persons?.toInt() ?: -1)
            prefs.putBoolean("is_customer_number_enabled", it.is_customer_number_enabled)
            prefs.putBoolean("is_vendor_number_enabled", it.is_vendor_number_enabled)
            prefs.putBoolean("can_enable_credit_limit", it.can_enable_credit_limit)
            prefs.putBoolean("is_contact_company_id_field_supported", it.isCompanyIDSupported())
            prefs.putBoolean("can_show_business_location_code_in_contacts", it.canShowBusinessLocationCodeInContacts)
            prefs.putString("contact_tax_reg_no_regex", it.contactTaxRegNoRegex)
            // Defaults to false when any link in the mandatory-fields chain is null.
            prefs.putBoolean("is_contact_billing_address_mandatory_for_country", it.billingAddressMandatoryFields?.both?.country ?: false)
            prefs.putBoolean("is_contact_registration_number_supported", it.isContactRegistrationNumberSupported())
            prefs.putString("org_level_credit_limit", it.orgLevelCreditLimit)
            prefs.putBoolean("is_org_level_credit_limit_available", it.isOrgLevelCreditLimitAvailable())
            prefs.putBoolean("is_contact_registration_number_label_supported", it.isContactRegistrationNumberLabelSupported())
        }

        metaData.tax_meta?.let {
            prefs.putBoolean("is_sales_tax_override_supported", it.isSalesTaxOverrideSupported())
            prefs.putBoolean("is_purchase_tax_override_supported", it.isPurchaseTaxOverrideSupported())
            prefs.putBoolean("is_itc_eligible", it.isITCEligibilitySupported())
            prefs.putBoolean("is_tax_group_supported", it.isTaxGroupSupported())
            prefs.putBoolean("is_tax_specific_type_supported", it.isTaxSpecificTypeSupported())
            prefs.putString("tax_settings_label", it.taxSettingsLabel)
            prefs.putString("tax_reg_no_desc", it.taxRegNoDesc)
            prefs.putBoolean("is_tax_calculation_on_label_price_supported", it.isTaxCalculationOnLabelPriceSupported())
        }

        metaData.tax_rules?.let {
            prefs.putBoolean("is_tax_rules_enabled", it.is_tax_rules_enabled)
            prefs.putBoolean("can_show_tax_rules", it.can_show_tax_rules)
            prefs.putBoolean("is_contact_tax_on_taxrule_supported", it.is_contact_tax_on_taxrule_supported())
        }

        metaData.construction_tax_meta?.let {
            prefs.putString("construction_tax_rule", it.constructionTaxRole)
            prefs.putBoolean("is_construction_tax_enabled", it.isConstructionTaxEnabled())
            prefs.putBoolean("is_construction_tax_supported", it.isConstructionTaxSupported())
        }

        metaData.whatsappDetails?.let {
            prefs.putBoolean("is_whatsapp_integration_enabled", it.isIntegrationEnabled())
            prefs.putBoolean("is_whatsapp_integration_active", it.isIntegrationActive())
        }

        prefs.putBoolean("can_switch_to_forever_freeplan", metaData.can_switch_to_forever_freeplan)
        prefs.putBoolean("can_show_free_plan_migration", metaData.can_show_free_plan_migration)
        prefs.putBoolean("is_msme_pmt_rule_supported", metaData.isMsmePmtRuleSupported())

        // This second tax_meta block writes the two override keys again with the same getters,
        // then the preference, use tax and reverse charge keys.
        metaData.tax_meta?.let {
            prefs.putBoolean("is_sales_tax_override_supported", it.isSalesTaxOverrideSupported())
            prefs.putBoolean("is_sales_tax_override_preference_supported", it.isSalesTaxOverridePreferenceSupported())
            prefs.putBoolean("is_purchase_tax_override_supported", it.isPurchaseTaxOverrideSupported())
            prefs.putBoolean("is_purchase_tax_override_preference_supported", it.isPurchaseTaxOverridePreferenceSupported())
            prefs.putBoolean("is_use_tax_supported", it.isUseTaxSupported())
            prefs.putBoolean("is_purchase_reverse_charge_preference_supported", it.isPurchaseReverseChargePreferenceSupported())
            prefs.putBoolean("is_purchase_reverse_charge_enabled", it.isPurchaseReverseChargeEnabled())
        }

        // Build-time app id check against the Books flavour
        if ("com.zoho.zsm" == "com.zoho.books") {
            val yodleeObMeta = metaData.yodleeObMeta ?: YodleeOBMeta()
            prefs.putBoolean("can_use_yodlee_sandbox", yodleeObMeta.canUseSandboxFastLink)
            prefs.putBoolean("is_plaid_enabled", yodleeObMeta.isPlaidEarlyAccessEnabled())
        }

        // The first editor is applied here, before the provider work below.
        prefs.apply()

        // Both button tables are deleted with no selection before the rebuild.
        metaData.customButtons?.let { customButtons ->
            val operations = ArrayList<ContentProviderOperation>()
            val uri = ProviderContracts.CustomButtons.CONTENT_URI
            resolver.delete(uri, null, null)
            resolver.delete(ProviderContracts.CustomButtonItems.CONTENT_URI, null, null)

            // Each module's buttons are built under a fixed entity key. Param rows are applied
            // inside buildCustomButtonOperations, and the returned button rows go in one batch
            // after all modules.
            customButtons.invoice?.let { operations.addAll(buildCustomButtonOperations(it, "invoices", resolver, companyId, context)) }
            customButtons.subscriptions?.let { operations.addAll(buildCustomButtonOperations(it, "subscription", resolver, companyId, context)) }
            customButtons.customer?.let { operations.addAll(buildCustomButtonOperations(it, "customers", resolver, companyId, context)) }
            customButtons.vendor?.let { operations.addAll(buildCustomButtonOperations(it, "vendors", resolver, companyId, context)) }
            customButtons.creditnote?.let { operations.addAll(buildCustomButtonOperations(it, "credit_notes", resolver, companyId, context)) }
            customButtons.estimate?.let { operations.addAll(buildCustomButtonOperations(it, "estimates", resolver, companyId, context)) }
            customButtons.salesOrder?.let { operations.addAll(buildCustomButtonOperations(it, "salesorder", resolver, companyId, context)) }
            customButtons.rendaRo?.let { operations.addAll(buildCustomButtonOperations(it, "retainer_invoices", resolver, companyId, context)) }
            customButtons.bill?.let { operations.addAll(buildCustomButtonOperations(it, "bills", resolver, companyId, context)) }
            customButtons.purchaseOrder?.let { operations.addAll(buildCustomButtonOperations(it, "purchase_order", resolver, companyId, context)) }
            customButtons.purchaseRequest?.let { operations.addAll(buildCustomButtonOperations(it, "purchase_requests", resolver, companyId, context)) }
            customButtons.packages?.let { operations.addAll(buildCustomButtonOperations(it, "packages", resolver, companyId, context)) }
            customButtons.shipmentOrder?.let { operations.addAll(buildCustomButtonOperations(it, "shipment", resolver, companyId, context)) }
            customButtons.customModules?.let { operations.addAll(buildCustomButtonOperations(it, "custom_modules_records", resolver, companyId, context)) }

            applyBatch(resolver, operations)
            // Observers of the button table are notified after the batch.
            resolver.notifyChange(uri, null)
        }

        // Clears locations and their addresses, then stores the locations and notes which ones
        // have storage locations enabled.
        metaData.branch_settings?.locations?.let { locationsList ->
            val dbAccessor = DatabaseAccessor(context)
            val branchLocationsUri = ProviderContracts.BranchLocations.CONTENT_URI
            dbAccessor.clearTable(branchLocationsUri, null, null)
            dbAccessor.clearTable(ProviderContracts.BranchLocationAddresses.CONTENT_URI, null, null)

            val operations = ArrayList<ContentProviderOperation>()
            val storageEnabledMap = HashMap<String, Boolean>()

            locationsList.forEach { loc ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.BranchLocations.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("branch_id", loc.location_id)
                    withValue("branch_name", loc.location_name)
                    withValue("is_branch_active", loc.is_location_active())
                    withValue("tax_settings_id", loc.tax_settings_id)
                    withValue("is_einvoice_connected", loc.is_einvoice_connected())
                    withValue("parent_location_id", loc.parent_location_id)
                    withValue("is_permitted_location", loc.is_permitted_location())
                    withValue("type", loc.type)
                    withValue("is_storage_location_enabled", loc.isStorageLocationEnabled())
                    withValue("default_receiving_storage_id", loc.default_receiving_storage_id)
                    withValue("is_user_default_location", loc.is_user_default_location())
                    withValue("is_user_default_line_item_location", loc.is_user_default_line_item_location())
                }

                loc.location_id?.let { id ->
                    storageEnabledMap[id] = loc.isStorageLocationEnabled()
                }

                // A location's address is applied immediately in its own batch, before the
                // location rows, which go in one batch after the loop.
                loc.address?.let { address ->
                    val addressOps = ArrayList<ContentProviderOperation>()
                    val addressOp = ContentProviderOperation.newInsert(ProviderContracts.BranchLocationAddresses.CONTENT_URI).apply {
                        withValue("companyID", companyId)
                        withValue("branch_id", loc.location_id)
                        withValue("state_code", address.stateCode)
                    }
                    // The address row reaches addressOps only through appendValue, which receives
                    // the list.
                    BatchValueAppender.appendValue(addressOp, "state", address.state, addressOps)
                    applyBatch(resolver, addressOps)
                }
                operations.add(op.build())
            }
            applyBatch(resolver, operations)

            val isLocationEnabled = LocationKeyHelper.isLocationEnabled()
            // The cache is merged only when the location feature is enabled and at least one
            // location had an id.
            if (isLocationEnabled && storageEnabledMap.isNotEmpty()) {
                TrackingUtil.storageLocationEnabledCache.putAll(storageEnabledMap)
            }
        }

        metaData.branch_settings?.tax_settings?.let { taxSettingsList ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.BranchTaxSettingsTable.CONTENT_URI, null, null)

            val operations = ArrayList<ContentProviderOperation>()
            taxSettingsList.forEach { taxSetting ->
                val taxSettingsId = taxSetting.tax_settings_id
                // Tax settings without an id, or with an empty id, are skipped.
                if (taxSettingsId != null && StringUtils.isNotEmpty(taxSettingsId)) {
                    val op = ContentProviderOperation.newInsert(ProviderContracts.BranchTaxSettingsTable.CONTENT_URI).apply {
                        withValue("companyID", companyId)
                        withValue("tax_settings_id", taxSetting.tax_settings_id)
                        withValue("is_sales_reverse_charge_enabled", taxSetting.is_sales_reverse_charge_enabled())
                        withValue("is_registered_for_composite_scheme", taxSetting.is_registered_for_composite_scheme())
                    }
                    operations.add(op.build())
                }
            }
            applyBatch(resolver, operations)
        }

        // Nothing is cleared before these inserts, so repeated saves add another set of rows.
        metaData.tax_meta?.gcc_vat_implementing_date?.let { gccVatList ->
            val operations = ArrayList<ContentProviderOperation>()
            gccVatList.forEach { gccVat ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.GccVatImplementingDates.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("country_code", gccVat.country_code)
                    withValue("vat_implemented_date", gccVat.vat_implementing_date)
                }
                operations.add(op.build())
            }
            applyBatch(resolver, operations)
        }

        // Tax regimes are written through saveTaxRegimes, in its own batch.
        metaData.tax_meta?.tax_regime?.let { saveTaxRegimes(it, resolver, companyId) }

        metaData.tax_meta?.reverseChargeConfiguration?.let { configs ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.ReverseChargeConfigurations.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            // The builder made in this block reaches operations only through appendValue, which
            // receives the list.
            configs.forEach { config ->
                ContentProviderOperation.newInsert(ProviderContracts.ReverseChargeConfigurations.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("can_apply_by_default", config.canApplyByDefault)
                    withValue("is_reverse_charge_supported", config.isReverseChargeSupported())
                    withValue("is_reverse_charge_required", config.isReverseChargeRequired())
                    withValue("reverse_charge_info", config.reverseChargeInfo)
                    withValue("reverse_charge_label", config.reverseChargeLabel)
                    withValue("supported_item_types", config.supportedItemTypes?.joinToString(","))
                    withValue("treatment", config.treatment)
                    BatchValueAppender.appendValue(this, "contact_type", config.contactType, operations)
                }
            }
            applyBatch(resolver, operations)
        }

        // The notification table is cleared, then each module's list is passed with a fixed module
        // key and the shared operations list.
        metaData.whatsappDetails?.notificationList?.let { notificationList ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.WhatsAppNotifications.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.invoice, companyId, "invoices")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.contact, companyId, "customers")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.estimate, companyId, "estimates")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.creditNote, companyId, "credit_notes")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.customerPayment, companyId, "payments_received")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.rendaRo, companyId, "retainer_invoices")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.salesOrder, companyId, "salesorder")
            EntityDataSaver.ContentOperations.saveWhatsAppNotification(operations, notificationList.salesReceipt, companyId, "sales_receipt")
            applyBatch(resolver, operations)
        }

        // A second editor on the same ServicePrefs file, applied at the end of the method.
        val p = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val editor = p.edit()
        editor.putBoolean("is_document_temp_flow_enabled", metaData.is_document_temp_flow_enabled)

        metaData.preference_meta?.let {
            editor.putBoolean("is_ksa_einvoice_enabled", it.is_ksa_einvoice_enabled())
            editor.putBoolean("is_shipping_charge_supported", it.is_shipping_charge_supported())
            editor.putBoolean("is_customfield_allowed", it.is_customfield_allowed())
            editor.putBoolean("can_enable_tax_inclusive_discount_pref", it.canEnableTaxInclusiveDiscountPref)
            editor.putBoolean("is_rounding_increment_supported", it.isRoundingIncrementSupported())
        }

        metaData.tds?.let {
            editor.putBoolean("can_open_tds_advance_revamp_flow", it.can_open_tds_advance_revamp_flow)
            editor.putBoolean("is_tds_enabled", it.is_tds_enabled())
            editor.putBoolean("is_tds_supported", it.is_tds_supported())
            editor.putBoolean("can_show_tds_preference", it.canShowTDSPreference)
            editor.putString("tds_type", it.tds_type)
            editor.putBoolean("is_tds_rounding_type_supported", it.isTDSRoundingTypeSupported())
        }

        metaData.feature_enabled_details?.let {
            editor.putBoolean("is_late_fee_enabled", it.isLateFeeAvailable())
            editor.putBoolean("can_show_revenue_recognition", it.can_show_revenue_recognition)
            editor.putBoolean("is_retainer_drawn_status_supported", it.is_retainer_drawn_status_supported())
            editor.putBoolean("is_line_item_discount_account_supported", it.isLineItemDiscountAccountSupported())
            editor.putBoolean("is_customer_payment_status_enabled", it.isCustomerPaymentStatusEnabled())
            editor.putBoolean("is_vendor_payment_status_enabled", it.isVendorPaymentStatusEnabled())
            editor.putBoolean("is_line_item_header_and_subtotal_supported", it.canOpenAdditionalLineItem)
        }

        metaData.asset_price_meta?.let {
            editor.putBoolean("can_show_asset_price_in_transfer_order", it.show_in_transferorder)
            editor.putBoolean("can_show_asset_price_in_credit_note", it.show_in_creditnote)
        }

        // Custom modules are written twice: as provider rows and, after that batch, through the
        // Room customModuleDao.
        metaData.custom_modules?.let { modules ->
            val dbAccessor = DatabaseAccessor(context)
            dbAccessor.clearTable(ProviderContracts.CustomModules.CONTENT_URI, null, null)
            val operations = ArrayList<ContentProviderOperation>()
            modules.forEach { module ->
                val op = ContentProviderOperation.newInsert(ProviderContracts.CustomModules.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("api_name", module.api_name)
                    withValue("plural_name", module.plural_name)
                    withValue("module", module.module_id)
                }
                operations.add(op.build())
            }
            applyBatch(context.contentResolver, operations)
            // The Room insert runs only after the provider batch returned.
            CommonRoomDatabase.getInstance(context).customModuleDao().insert(modules)
        }

        metaData.mobile_meta?.let {
            editor.putBoolean("is_custom_button_enabled_for_mobile", it.is_custom_button_enabled_in_mobile())
        }

        metaData.tax_meta?.let {
            editor.putBoolean("is_profit_margin_scheme_enabled", it.isPartialExemptionSupported() && ("com.zoho.zsm" == "com.zoho.books" || "com.zoho.zsm" == "com.zoho.inventory"))
            editor.putBoolean("can_apply_tax_to_sales_transaction", it.canApplyTaxesToSalesTxns)
            editor.putBoolean("can_apply_tax_to_purchase_transaction", it.canApplyTaxesToPurchaseTxn)
            editor.putBoolean("can_show_tax_in_purchases", it.canShowTaxInPurchases)
            editor.putString("sales_tax_type", it.salesTaxtype)
            editor.putBoolean("is_expense_tax_override_supported", it.is_expense_tax_override_supported())
            editor.putString("tax_automation_address_preference", it.taxAutomationAddressPreference)
            // The supported modules are joined with commas; the key is not written when the list
            // is null.
            it.taxAutomationSupportedModules?.let { modules -> editor.putString("tax_automation_supported_modules", modules.joinToString(",")) }
        }

        // saveTaxRegistrationMeta opens and applies its own editor right away, before this
        // editor's apply.
        metaData.tax_meta?.taxRegistrationMeta?.let { saveTaxRegistrationMeta(it, resolver, companyId, context) }

        metaData.earlyPaymentDiscountMeta?.let {
            editor.putBoolean("is_early_payment_discount_enabled", it.isEarlyPmtDiscountEnabled())
        }

        metaData.gatewayMeta?.let {
            val configuredGateways = it.gatewaysConfigured
            // A null gateway list gives false for both flags.
            editor.putBoolean("is_stripe_gateway_configured", configuredGateways?.contains("stripe") ?: false)
            editor.putBoolean("is_forte_configured", configuredGateways?.contains("forte") ?: false)
            editor.putBoolean("can_show_stripe_tap_to_pay", it.canShowStripeTapToPay)
            editor.putString("stripe_initializer_key", it.stripeInitializerKey)
            // The payment SDK's PaymentConfiguration is initialised with the key whenever one is
            // present. getInstance()!! throws if the app instance is null.
            it.stripeInitializerKey?.let { key -> PaymentConfiguration.init(ZIAppDelegate.getInstance()!!, key) }
        }

        metaData.baseCurrencyFormatter?.let {
            editor.putString("decimal_separator", it.decimalSeparator)
        }

        metaData.partialExemptionMeta?.let {
            editor.putBoolean("is_partial_exemption_enabled", it.isPartialExemptionEnabled())
            editor.putString("partial_exemption_code", it.partialExemptionCode)
            // putStringSet with a null set removes the key, so an absent list clears the earlier
            // value.
            editor.putStringSet("supported_entities", it.supportedEntities)
            editor.putStringSet("supported_product_types", it.supportedProductTypes)
            editor.putStringSet("bill_restricted_treatment", it.restrictedEntityTaxTreatments?.get("bill"))
            editor.putStringSet("vendor_credit_restricted_treatment", it.restrictedEntityTaxTreatments?.get("vendor_credit"))
        }

        metaData.revenue_recognition_meta?.let {
            editor.putBoolean("is_revenue_allocation_enabled", it.is_revenue_recognition_enabled())
            editor.putBoolean("is_revenue_allocation_mode_enabled", it.is_revenue_allocation_enabled())
        }

        metaData.progressiveInvoiceMeta?.let {
            editor.putBoolean("is_progressive_invoice_enabled", it.isProgressInvoiceEnabled())
        }

        metaData.ediFormats?.let {
            editor.putBoolean("can_export_xrechnung", it.canExportXRechnung)
            editor.putBoolean("can_export_facturx", it.canExportFacturX)
        }

        metaData.items_meta?.let {
            editor.putBoolean("is_kit_item_supported", it.is_kit_item_supported())
            editor.putBoolean("can_show_product_code_for_goods", it.canShowProductCodeForGoods)
            editor.putBoolean("can_show_product_code_for_services", it.canShowProductCodeForServices)
            editor.putBoolean("is_physical_valuation_enabled", it.isPhysicalValuationEnabled())
            editor.putBoolean("is_uqc_supported", it.isUqcSupported())
            editor.putString("default_inventory_valuation_method", it.defaultInventoryValuationMethod)

            // Only the first item code entry is stored.
            it.itemCode?.firstOrNull()?.let { itemCode ->
                editor.putString("item_code_value_node", itemCode.valueNode.orEmpty())
                editor.putString("item_code_content_node", itemCode.contentNode.orEmpty())
                editor.putString("item_code_field_name", itemCode.fieldName.orEmpty())
                editor.putBoolean("item_code_is_supported", itemCode.isSupported())
                editor.putBoolean("item_code_is_mandatory", itemCode.isMandatory())
                editor.putString("item_code_description", itemCode.description.orEmpty())
                editor.putString("item_code_regex", itemCode.regex.orEmpty())
                editor.putBoolean("item_code_can_allow_creation", itemCode.canAllowCreation)
                // Each line-item property flag is false when lineItemLevelProperties is null.
                editor.putBoolean("item_code_line_item_prop_is_supported", itemCode.lineItemLevelProperties?.isSupported() == true)
                editor.putBoolean("item_code_line_item_prop_is_editable", itemCode.lineItemLevelProperties?.isEditable() == true)
                editor.putBoolean("item_code_line_item_prop_is_mandatory", itemCode.lineItemLevelProperties?.isMandatory() == true)
            }
        }

        editor.putBoolean("can_allow_new_batch_in_transfer_order", metaData.can_allow_new_batch_in_transfer_order)
        TrackingUtil.loadTrackingOptionalSettings()

        metaData.bankingMeta?.let {
            editor.putBoolean("is_simplified_banking", it.isSimplifiedBanking())
        }

        metaData.smsCredits?.let {
            editor.putBoolean("is_sms_free_credits_availed", it.isFreeCreditsAvailed())
            editor.putBoolean("is_purchased_credits_once", it.isPurchasedCreditsOnce())
        }

        // Absent lists are stored as empty sets rather than removed.
        metaData.editionDynamicConfigurations?.taxMeta?.let { taxMeta ->
            editor.putStringSet("tax_basis_supported_entities", taxMeta.taxBasisSupportedEntities?.toSet() ?: emptySet())
            taxMeta.taxAutomationMeta?.let {
                editor.putBoolean("is_tax_automation_enabled", it.isTaxAutomationEnabled())
                editor.putBoolean("is_tax_automation_suspended", it.isTaxAutomationSuspended())
                editor.putBoolean("is_manual_address_verification_supported", it.isManualAddressVerificationSupported())
                editor.putStringSet("tax_automation_modes", it.taxAutomationModes?.toSet() ?: emptySet())

                it.taxCategory?.let { taxCategory ->
                    editor.putBoolean("can_show_tax_category_code", taxCategory.canShowCode)
                    editor.putBoolean("is_tax_category_mandatory", taxCategory.isMandatory())
                    editor.putString("tax_category_node_value", taxCategory.nodeValue)
                    editor.putString("shipping_charge_tax_category_code", taxCategory.shippingChargeTaxCategoryCode)
                    editor.putString("shipping_charge_tax_category_name", taxCategory.shippingChargeTaxCategoryName)
                }
            }
        }

        metaData.accountantMeta?.let {
            editor.putBoolean("is_period_end_journal_enabled", it.isPeriodEndJournalEnabled())
            editor.putBoolean("is_journal_approval_enabled", it.isJournalApprovalEnabled())
        }

        metaData.promotionMeta?.let {
            editor.putBoolean("is_org_paid_in_billing", it.isOrgPaidInBilling())
            editor.putBoolean("can_hide_inv_to_billing", it.getCanHideInvToBillingBanner())
            editor.putBoolean("can_allow_recinv_migration", it.getCanAllowRecInvMigration())
        }

        metaData.invoiceBooksPromotionMeta?.let {
            editor.putBoolean("is_upgraded_to_books", it.isUpgradedToBooks())
        }

        metaData.discountMeta?.let {
            // The first account flagged as default wins; with none flagged, the key keeps its
            // older value.
            it.getSalesDiscountAccountList()?.find { account -> account.is_default() }?.let { account ->
                editor.putString("default_sales_discount_account_id", account.account_id)
            }
            it.getPurchaseDiscountAccountList()?.find { account -> account.isDefaultPurchaseDiscountAccount() }?.let { account ->
                editor.putString("default_purchase_discount_account_id", account.account_id)
            }
        }

        metaData.zenmeRaDetails?.let {
            editor.putBoolean("is_enhanced_vendor_onboarding_enabled", it.isEnhancedVendorOnboardingEnabled())
        }

        // The second editor is applied last.
        editor.apply()
    }

    // Each inserted row gets a running "offset_value", starting at the given offset.
    fun insertTimesheets(
        timesheets: ArrayList<Timesheet>,
        resolver: ContentResolver,
        companyID: String?,
        packageUri: Uri,
        offset: Int,
    ) {
        val ops = ArrayList<ContentProviderOperation>()
        var mOffset = offset
        for (timesheet in timesheets) {
            val values = ContentValues().apply {
                put("companyID", companyID)
                put("time_entry_id", timesheet.timeEntryID)
                put("project_name", timesheet.projectName)
                put("task_id", timesheet.taskID)
                put("task_name", timesheet.taskName)
                put("user_id", timesheet.userID)
                put("user_name", timesheet.userName)
                // logDate_value is stored as log_date_formatted and the raw logDate as log_date.
                put("log_date_formatted", timesheet.logDate_value)
                put("log_time", timesheet.logTime)
                put("is_paused", timesheet.isPause)
                put("timer_started_at", timesheet.timerStartedAt)
                put("is_current_user", timesheet.isCurrentUser)
                put("project_id", timesheet.projectID)
                put("log_date", timesheet.logDate)
                put("notes", timesheet.notes)
                put("end_time", timesheet.endTime)
                put("begin_time", timesheet.beginTime)
                put("is_billable", timesheet.isBillable)
                put("billed_status_formatted", timesheet.billedStatusFormatted)
                put("billed_status_unformatted", timesheet.billedStatusUnformatted)
                put("customer_name", timesheet.customerName)
                put("can_start_timer", timesheet.canStartTimer)
            }
            // offset_value gets mOffset before it is incremented, so the first timesheet gets
            // offset itself.
            ops.add(ContentProviderOperation.newInsert(packageUri).withValues(values).withValue("offset_value", mOffset).build())
            mOffset++
        }
        applyBatch(resolver, ops)
    }

    /** Inserts the given roles for the company and applies the batch. */
    fun insertRoles(roles: ArrayList<Role>, resolver: ContentResolver, companyId: String?) {
        // One row per role with id, description, name and default flag.
        val batch = ArrayList<ContentProviderOperation>()
        for (record in roles) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.RoleT.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("role_id", record.roleID)
                    withValue("role_description", record.roleDescription)
                    withValue("role_name", record.roleName)
                    withValue("is_default", record.isDefault)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }

    /** Inserts the given organizations and applies the batch. */
    fun insertOrganizations(
        context: Context,
        response: ArrayList<OrgDetails>
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        val contentResolver = context.contentResolver

        // The current company id is read once, before the loop.
        val currentCompanyId = CompanyUtil.getCurrentCompanyID()

        // Only the current company's record updates preferences; every record is inserted.
        for (record in response) {
            // Check if this is the current company and update preferences if it is
            if (record.companyID == currentCompanyId) {
                // This is the selected organization - update its preferences
                PreferenceUtil.saveOrgDetails(context, record, false)
                // Application id check; both ids are fixed at build time
                if ("com.example.app" == "com.example.app") {
                    record.orgJoinedAppsList?.let { joinedAppsList ->
                        PreferenceUtil.getPreferences(context).edit {
                            putBoolean(
                                "is_org_joined_in_books",
                                joinedAppsList.contains("books")
                            )
                        }
                    }
                }
            }

            // No rows are deleted first.
            batch.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.OrganizationT.CONTENT_URI).apply {
                        withValue("companyID", record.companyID)
                        withValue("name", record.name)
                        withValue("role", record.role)
                        withValue("country_code", record.countryCode)
                        withValue("isDefault", record.isDefaultOrg)
                        withValue("push_notifications_count", record.pushNotificationsCount)
                        // The joined apps list is stored as its toString text; a null list stores
                        // null.
                        withValue("joined_apps_list", record.orgJoinedAppsList?.toString())
                        withValue("is_scan_preference_enabled", record.isScanPreferenceEnabled)
                        withValue("is_zbclient", record.isZBClient)
                        withValue("org_action", record.orgAction)
                        withValue("source", record.signupSource)
                        withValue("version", record.version)
                    }.build()
            )
        }
        applyBatch(contentResolver, batch)
        // Observers are notified once, after the batch.
        contentResolver.notifyChange(ProviderContracts.OrganizationT.CONTENT_URI, null)
    }

    /** Inserts the given users for the company and applies the batch. */
    fun insertUsers(
        users: ArrayList<User>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // One row per user with contact details, role, status, ids and the super-admin flag.
        val batch = ArrayList<ContentProviderOperation>()
        for (user in users) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.UserT.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("name", user.name)
                    withValue("email", user.email)
                    withValue("mobile", user.mobile)
                    withValue("role_id", user.roleID)
                    withValue("status", user.status)
                    withValue("status_formatted", user.statusFormatted)
                    withValue("user_id", user.userID)
                    withValue("user_role", user.userRole)
                    withValue("user_role_formatted", user.userRoleFormatted)
                    withValue("zuid", user.zuID)
                    withValue("is_super_admin", user.isSuperAdmin)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }

    /** Inserts the customer's unbilled expenses and applies the batch. */
    fun insertUnbilledExpenses(resolver: ContentResolver, customerId: String?, companyId: String?, response: ArrayList<UnbilledExpenses>) {
        // customerId is stored on every expense row.
        val batch = ArrayList<ContentProviderOperation>()
        for (record in response) {
            val valueAppender =
                ContentProviderOperation.newInsert(ProviderContracts.UnbilledExpenseT.CONTENT_URI).withValue("companyID", companyId)
                    .withValue("customer_id", customerId)
                    .withValue("account_name", record.account_name)
                    .withValue("date_formatted", record.date_formatted)
                    .withValue("expense_id", record.expense_id)
                    .withValue("total_formatted", record.total_formatted)
            batch.add(valueAppender.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts expense list rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertExpenseLists(
        expenseLists: ArrayList<ExpenseList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // expenseLists!! throws NullPointerException for a null list.
        for (expense in expenseLists!!) {
            val values = ValuesMapper.toExpenseSummaryValues(
                expense, companyId, entity, customerId)

            // Prefix increment: an offset of 10 numbers the rows 11, 12, 13, whereas the postfix
            // methods above start at the offset itself.
            batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                .withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts invoice list rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertInvoiceLists(
        invoiceLists: ArrayList<InvoiceList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // A null list yields an empty batch. Rows are numbered from offset plus one, as in
        // insertExpenseLists.
        invoiceLists?.let { invoices ->
            for (invoice in invoices) {
                val values = ValuesMapper.toInvoiceListValues(
                    invoice, companyId, entity, customerId)

                batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                    .withValue("offset_value", ++currentOffset).build())

            }
        }
        applyBatch(resolver, batch)
    }

    /** Inserts payment link rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertPaymentLinks(
        paymentLinkLists: ArrayList<PaymentLinksList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // paymentLinkLists!! throws for null, and numbering starts at offset plus one.
        for (paymentLink in paymentLinkLists!!) {
            val values = ValuesMapper.toPaymentLinkListValues(
                paymentLink, companyId, entity, customerId)

            batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                .withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts manual journal rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertManualJournals(
        journalLists: ArrayList<ManualJournalList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()
        // journalLists!! throws for null, and numbering starts at offset plus one.
        for (journal in journalLists!!) {
            val values = ContentValues().apply {
                put("companyID", companyId)
                put("entity", entity)
                put("total_formatted", journal.total_formatted)
                put("date_formatted", journal.journal_date_formatted)
                put("entry_number", journal.entry_number)
                put("transaction_id", journal.journal_id)
                put("reference_number", journal.reference_number)
                // cust_id is written only for a non-empty customerId.
                if(!customerId.isNullOrEmpty()) {
                    put("cust_id", customerId)
                }
            }
            batch.add(ContentProviderOperation.newInsert(uri).withValues(values).withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts account codes for the company and applies the batch. */
    fun insertAccountCodes(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        // One row per account with id, code, name and default flag.
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountCodeT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("account_code", account.accountCode)
                withValue("account_name", account.account_name)
                withValue("is_default", account.is_default)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts accounts for the company and applies the batch. */
    fun insertAccounts(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        // Same fields as insertAccountCodes, written to AccountT.
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("is_default", account.is_default)
                withValue("account_code", account.accountCode)
                withValue("account_name", account.account_name)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts account ids and names for the company and applies the batch. */
    fun insertAccountNames(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        // Stores only the id and name of each account.
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountNameT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("account_name", account.account_name)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts payment forms for the company and applies the batch. */
    fun insertPaymentForms(
        paymentFormArrayList: ArrayList<PaymentForm>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // One row per payment form with default flag, raw and formatted value.
        val batch = ArrayList<ContentProviderOperation>()
        for (record in paymentFormArrayList) {
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.PaymentFormT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("is_default", record.isDefault)
                withValue("value", record.value)
                withValue("value_formatted", record.value_formatted)
            }.build())

        }
        applyBatch(resolver, batch)
    }

    /**
     * Inserts payment gateways for the company. Gateways that also appear in [list] are marked
     * as default; for paypal the additional field is taken from the matching entry in [list].
     */
    fun insertPaymentGateways(
        resolver: ContentResolver,
        companyId: String?,
        response: ArrayList<PaymentGateway>,
        list : ArrayList<PaymentGateway>?
    ) {
        val batch = ArrayList<ContentProviderOperation>()

        for (gateway in response){
            val valueAppender = ContentProviderOperation.newInsert(ProviderContracts.PaymentGatewayT.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("gateway_name", gateway.gateway_name)
                .withValue("gateway_name_formatted", gateway.gateway_name_formatted)
                .withValue("additional_field1", gateway.additional_field1)
                .withValue("currency_id", gateway.currency_id)
            // Without a list, no gateway gets is_default.
            if(list != null){
                // Linear scan: the first name match sets is_default to true and break stops the
                // scan. Unmatched gateways have no is_default column.
                for (merchantGateway in list){
                    if (gateway.gateway_name == merchantGateway.gateway_name){
                        valueAppender.withValue("is_default", true)
                        if (gateway.gateway_name == "paypal") {
                            // For paypal, the matching entry's additional_field1 replaces the
                            // value set above, since the later withValue overwrites the same key.
                            valueAppender.withValue("additional_field1", merchantGateway.additional_field1)
                        }
                        break
                    }
                }
            }
            batch.add(valueAppender.build())
        }
        applyBatch(resolver, batch)
    }

    /** Replaces all package unit codes with the given ones and applies the batch. */
    fun replacePackageUnitCodes(
        response: ArrayList<PackageUnitCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // All codes are deleted directly with no selection, outside the batch, before the inserts.
        resolver.delete(ProviderContracts.PackageUnitCodeT.CONTENT_URI, null, null)
        val batch = ArrayList<ContentProviderOperation>()
        for (unitCode in response) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.PackageUnitCodeT.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("can_use_code", unitCode.can_use_code)
                    withValue("code_name", unitCode.code_name)
                    withValue("code_description", unitCode.code_description)
                    withValue("code", unitCode.code)
                    withValue("sort_order", unitCode.sort_order)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }
}
